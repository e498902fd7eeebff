package net.calnovan;

public class Debug
{
	/**
	 * Decided once at class load and never changed afterwards; every method below dispatches on
	 * it.
	 */
	static boolean server;
	private static final String NOM_CLS_SRV = "local.util.Debug";
		
	static
	{
		try
		{
			// Only the presence of this class is tested; any Throwable, including a linkage error,
			// selects the applet logger instead.
			Class.forName(NOM_CLS_SRV);
			server = true;
		}
		catch (Throwable th)
		{
			server = false;
		}
	}
		
	/**
	 * Colocar un mensaje.
	 * @param ms String
	 */
	public static void mensaje(String ms)
	{
		// Exactly one of the two branches runs, because server does not change between the two
		// tests.
		if (server) local.util.Debug.mensaje(ms);
		if (!server) net.applet.sithinlet.util.Debug.mensaje(ms);
	}

	/**
	 * Colocar un mensaje.
	 * @param ob Object
	 * @param ms String
	 */
	public static void mensaje(Object ob, String ms)
	{
		if (server) local.util.Debug.mensaje(ob, ms);
		if (!server) net.applet.sithinlet.util.Debug.mensaje(ob, ms);
	}

	/**
	 * Colocar un mensaje.
	 * @param tag String
	 * @param flag Object
	 */
	public static void mensaje(String tag, Object flag)
	{
		if (server) local.util.Debug.mensaje(tag, flag);
		if (!server) net.applet.sithinlet.util.Debug.mensaje(tag, flag);
	}
	
	/**
	 * Colocar un mensaje.
	 * @param ob Object
	 * @param tag String
	 * @param flag Object
	 */
	public static void mensaje(Object ob, String tag, Object flag)
	{
		if (server) local.util.Debug.mensaje(ob, tag, flag);
		if (!server) net.applet.sithinlet.util.Debug.mensaje(ob, tag, flag);
	}

	/**
	 * Colocar un warning.
	 * @param ms String
	 */
	public static void warning(String ms)
	{
		if (server) local.util.Debug.warning(ms);
		else net.applet.sithinlet.util.Debug.warning(ms);
	}

	/**
	 * Colocar un warning.
	 * @param ob Object
	 * @param ms String
	 */
	public static void warning(Object ob, String ms)
	{
		if (server) local.util.Debug.warning(ob, ms);
		else net.applet.sithinlet.util.Debug.warning(ob, ms);
	}
	
	/**
	 * Colocar un error.
	 * @param ms String
	 */
	public static void error(String ms)
	{
		if (server) local.util.Debug.error(ms);
		if (!server) net.applet.sithinlet.util.Debug.error(ms);
	}

	/**
	 * Colocar un error.
	 * @param ob Object
	 * @param ms String
	 */
	public static void error(Object ob, String ms)
	{
		if (server) local.util.Debug.error(ob, ms);
		if (!server) net.applet.sithinlet.util.Debug.error(ob, ms);
	}
	
	/**
	 * Colocar una excepcion.
	 * @param ex Throwable
	 */
	public static void error(Throwable ex)
	{
		if (server) local.util.Debug.error(ex);
		if (!server) net.applet.sithinlet.util.Debug.error(ex);
	}

	/**
	 * Colocar una excepcion.
	 * @param ob Object
	 * @param ex Throwable
	 */
	public static void error(Object ob, Throwable ex)
	{
		if (server) local.util.Debug.error(ob, ex);
		if (!server) net.applet.sithinlet.util.Debug.error(ob, ex);
	}

	/**
	 * Colocar una excepcion con un mensaje.
	 * @param ob Object
	 * @param ex Throwable
	 * @param msg String
	 */
	public static void error(Object ob, Throwable ex, String msg)
	{
		if (server) local.util.Debug.error(ob, ex, msg);
		if (!server) net.applet.sithinlet.util.Debug.error(ob, ex, msg);
	}

	/**
	 * Colocar una excepcion con un mensaje.
	 * @param ex Throwable
	 * @param msg String
	 */
	public static void error(Throwable ex, String msg)
	{
		if (server) local.util.Debug.error(ex, msg);
		if (!server) net.applet.sithinlet.util.Debug.error(ex, msg);
	}

	/**
	 * ¿Se ha activado el flag para enviar mensajes de este tipo?
	 * 
	 * @return boolean.
	 */
	public static boolean isMensajeEnabled()
	{
		// The enabled flags are read from whichever logger was selected, so callers may check them
		// before building costly messages.
		if (server) return local.util.Debug.isMensajeEnabled();
		return net.applet.sithinlet.util.Debug.isMensajeEnabled();
	}

	/**
	 * ¿Se ha activado el flag para enviar warnings de este tipo?
	 * 
	 * @return boolean.
	 */
	public static boolean isWarningEnabled()
	{
		if (server) return local.util.Debug.isWarningEnabled();
		else return net.applet.sithinlet.util.Debug.isWarningEnabled();
	}

	/**
	 * ¿Se ha activado el flag para enviar errores de este tipo?
	 * 
	 * @return boolean.
	 */
	public static boolean isErrorEnabled()
	{
		if (server) return local.util.Debug.isErrorEnabled();
		return net.applet.sithinlet.util.Debug.isErrorEnabled();
	}
}
