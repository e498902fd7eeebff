/*
 * Checks that data written through sicasGzipOutputStream decompresses back to the same bytes with
 * the JDK GZIPInputStream. The data is a short text and 5000 random bytes.
 */
package net.calnovan;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Random;
import java.util.zip.GZIPInputStream;

import org.junit.jupiter.api.Test;

class sicasGzipOutputStreamTest
{
	@Test
	void loEscritoSeLeeConGzipInputStream() throws Exception
	{
		byte[] grande = new byte[5000];
		// A fixed seed of 1 makes the random data the same on every run.
		new Random(1).nextBytes(grande);
		for (byte[] datos : new byte[][] { "hola".getBytes(), grande })
		{
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			// try-with-resources closes the stream before bos is read back.
			try (sicasGzipOutputStream out = new sicasGzipOutputStream(bos))
			{
				out.write(datos);
			}
			assertArrayEquals(datos, new GZIPInputStream(new ByteArrayInputStream(bos.toByteArray())).readAllBytes());
		}
	}
}
