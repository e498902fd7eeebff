/*
 * Tests that net.calnovan.Debug sends its calls to whichever logger it can load. The first test
 * attaches a Handler to the java.util.logging Logger named "local.util.Debug" and records the
 * level and text of each record. The second test loads Debug again in a class loader that refuses
 * local.util.Debug and captures System.out instead.
 */
package net.calnovan;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

class DebugTest
{
	@Test
	void conElLoggerDelServidorEscribeEnSuNivel()
	{
		List niveles = new ArrayList();
		List textos = new ArrayList();
		Handler h = new Handler()
		{
			public void publish(LogRecord r)
			{
				niveles.add(r.getLevel());
				textos.add(r.getMessage());
			}

			public void flush()
			{
			}

			public void close()
			{
			}
		};
		Logger log = Logger.getLogger("local.util.Debug");
		log.addHandler(h);
		try
		{
			// mensaje(Object, String) must arrive at INFO with text ending in "m", since a prefix
			// may come first; the warning and error texts must arrive unchanged.
			Debug.mensaje(this, "m");
			Debug.warning("w");
			Debug.error(new RuntimeException("x"), "e");
		}
		finally
		{
			// Loggers are shared by name across the JVM, so the handler is removed in finally to
			// keep later tests from adding to these lists.
			log.removeHandler(h);
		}
		assertEquals(Arrays.asList(Level.INFO, Level.WARNING, Level.SEVERE), niveles);
		assertTrue(((String) textos.get(0)).endsWith("m"));
		assertEquals(Arrays.asList("w", "e"), textos.subList(1, 3));
	}

	@Test
	void sinElLoggerDelServidorEscribeEnLaConsolaDelApplet() throws Exception
	{
		URL clases = Debug.class.getProtectionDomain().getCodeSource().getLocation();
		// The parent is the platform loader, so classes on the test classpath are loaded by this
		// loader itself and not delegated; only "local.util.Debug" is refused.
		ClassLoader sinServidor = new URLClassLoader(new URL[] { clases }, ClassLoader.getPlatformClassLoader())
		{
			protected Class loadClass(String nombre, boolean resolver) throws ClassNotFoundException
			{
				if (nombre.equals("local.util.Debug")) throw new ClassNotFoundException(nombre);
				return super.loadClass(nombre, resolver);
			}
		};
		PrintStream antes = System.out;
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(salida, true));
		try
		{
			// Reflection is needed because this Debug is a different Class object from the one the
			// test imports.
			Class.forName("net.calnovan.Debug", true, sinServidor).getMethod("mensaje", String.class).invoke(null, "hola applet");
		}
		finally
		{
			System.setOut(antes);
		}
		assertEquals("hola applet", salida.toString().trim());
	}
}
