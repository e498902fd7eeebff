/*
 * Produces GZIP output: the constructor writes a fixed header, written data is deflated with its
 * CRC-32 tracked, and finishing adds a trailer with the checksum and input size. A Deflater
 * created by the stream takes its level from the system property sicas.compresion.valor, keeping
 * no compression if that property is absent or not an integer. finish or close must be called for
 * a complete file; close ends only a Deflater this stream created.
 */
package net.calnovan;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class sicasGzipOutputStream extends DeflaterOutputStream 
{
    protected CRC32 crc;
    private static final int GZIP_MAGIC = 0x8b1f;
	private static int valorDef = Deflater.NO_COMPRESSION;
	// Indica si el Deflater lo ha creado este flujo, que entonces lo libera al cerrarse.
	private boolean deflaterPropio = false;
	static {
		try {
			String valorParametro = System.getProperty("sicas.compresion.valor");
			valorDef = Integer.parseInt(valorParametro.trim());
		} catch (Throwable ignorar) {}
	}

    public sicasGzipOutputStream(OutputStream out, int size) throws IOException 
    {
    	// The true argument makes the Deflater emit raw deflate data, since this class writes the
    	// GZIP wrapper itself.
    	super(out, new Deflater(valorDef, true), size);
    	deflaterPropio = true;
    	crc = new CRC32();
    	writeHeader();
		crc.reset();
    }

    public sicasGzipOutputStream(OutputStream out) throws IOException 
    {
		this(out, 512);
    }

    public sicasGzipOutputStream(OutputStream out, Deflater def) throws IOException 
    {
		this(out, def, 512);
    }

    public sicasGzipOutputStream(OutputStream out, Deflater def, int size) throws IOException 
    {
		super(out, def, size);
		crc = new CRC32();
		writeHeader();
		crc.reset();
    }

    public synchronized void write(byte[] buf, int off, int len) throws IOException 
    {
		super.write(buf, off, len);
		crc.update(buf, off, len);
    }

    public void finish() throws IOException 
    {
		// Checking finished keeps a close after finish from writing a second trailer.
		if (!def.finished()) 
		{
			def.finish();
			while (!def.finished()) 
			{
	    		deflate();
			}
	   		writeTrailer();
		}
    }

    public void close() throws IOException 
    {
		finish();
		out.close();
		if (deflaterPropio) def.end();
    }

    private void writeHeader() throws IOException 
    {
		// Fields are little-endian, so the magic goes out as 1f then 8b; flags, time, extra flags
		// and OS are zero.
		writeShort(GZIP_MAGIC);
		out.write(Deflater.DEFLATED);
		out.write(0);
		writeInt(0);
		out.write(0);
		out.write(0);
    }

    private void writeTrailer() throws IOException 
    {
		writeInt((int)crc.getValue());
		writeInt(def.getTotalIn());
    }

    private void writeInt(int i) throws IOException 
    {
		writeShort(i & 0xffff);
		writeShort((i >> 16) & 0xffff);
    }

    private void writeShort(int s) throws IOException 
    {
		out.write(s & 0xff);
		out.write((s >> 8) & 0xff);
    }
}
