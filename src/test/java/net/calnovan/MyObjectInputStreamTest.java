/*
 * Checks that MyObjectInputStream hands its InterfaceTV to deserialized objects of package net.obj
 * through setInterfaceTV. A subclass declared in another package is skipped, and plain values such
 * as a Class object still read back.
 */
package net.calnovan;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import net.interfaces.InterfaceTV;
import net.obj.Vista;

import org.junit.jupiter.api.Test;

class MyObjectInputStreamTest
{
	/** Fuera de net.obj: no debe recibir la visión. */
	public static class Otra extends Vista
	{
	}

	@Test
	void pasaLaVisionSoloALosObjetosDeNetObj() throws Exception
	{
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(bos);
		oos.writeObject(new Vista());
		oos.writeObject(new Otra());
		oos.writeObject(int.class);
		oos.close();
		InterfaceTV vision = new InterfaceTV()
		{
		};

		MyObjectInputStream in = new MyObjectInputStream(new ByteArrayInputStream(bos.toByteArray()), vision);

		// tv is transient, so it can only be non-null after reading if the stream called
		// setInterfaceTV.
		assertSame(vision, ((Vista) in.readObject()).tv);
		// Otra inherits setInterfaceTV but is declared in net.calnovan, so its tv stays null.
		assertNull(((Otra) in.readObject()).tv);
		assertEquals(int.class, in.readObject());
	}
}
