/*
 * Stand-in del logger del programa servidor (local.util.Debug), que no forma parte
 * de esta librería: escribe a través de java.util.logging, en el Logger "local.util.Debug".
 */
package local.util;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Debug
{
	private static final Logger LOG = Logger.getLogger("local.util.Debug");

	public static void mensaje(String ms)
	{
		LOG.info(ms);
	}

	public static void mensaje(Object ob, String ms)
	{
		mensaje(ob.getClass().getName() + ": " + ms);
	}

	public static void mensaje(String tag, Object flag)
	{
		mensaje(tag + flag);
	}

	public static void mensaje(Object ob, String tag, Object flag)
	{
		mensaje(ob, tag + flag);
	}

	public static void warning(String ms)
	{
		LOG.warning(ms);
	}

	public static void warning(Object ob, String ms)
	{
		warning(ob.getClass().getName() + ": " + ms);
	}

	public static void error(String ms)
	{
		LOG.severe(ms);
	}

	public static void error(Object ob, String ms)
	{
		error(ob.getClass().getName() + ": " + ms);
	}

	public static void error(Throwable ex)
	{
		error(ex, String.valueOf(ex));
	}

	public static void error(Object ob, Throwable ex)
	{
		error(ob, ex, String.valueOf(ex));
	}

	public static void error(Object ob, Throwable ex, String msg)
	{
		error(ex, ob.getClass().getName() + ": " + msg);
	}

	public static void error(Throwable ex, String msg)
	{
		LOG.log(Level.SEVERE, msg, ex);
	}

	public static boolean isMensajeEnabled()
	{
		return LOG.isLoggable(Level.INFO);
	}

	public static boolean isWarningEnabled()
	{
		return LOG.isLoggable(Level.WARNING);
	}

	public static boolean isErrorEnabled()
	{
		return LOG.isLoggable(Level.SEVERE);
	}
}
