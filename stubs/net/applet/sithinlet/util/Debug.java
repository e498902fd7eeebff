/*
 * Stand-in de la consola Java del applet (net.applet.sithinlet.util.Debug), que no forma
 * parte de esta librería: mensajes y warnings van a System.out, errores a System.err con
 * la traza de la excepción. La consola muestra todos los niveles.
 */
package net.applet.sithinlet.util;

public class Debug
{
	public static void mensaje(String ms)
	{
		System.out.println(ms);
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
		System.out.println(ms);
	}

	public static void warning(Object ob, String ms)
	{
		warning(ob.getClass().getName() + ": " + ms);
	}

	public static void error(String ms)
	{
		System.err.println(ms);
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
		error(msg);
		ex.printStackTrace();
	}

	public static boolean isMensajeEnabled()
	{
		return true;
	}

	public static boolean isWarningEnabled()
	{
		return true;
	}

	public static boolean isErrorEnabled()
	{
		return true;
	}
}
