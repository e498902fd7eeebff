package net.zenremex.clases.fecha;

/**
 * Clase para definir los errores propios de las clases Fecha.
 */
public class FechaException extends Exception
{
	/**
	 * Constructor vacío.
	 */
	public FechaException ()
	{
		super ();
	}

	/**
	 * Constructor con literal.
	 * 
	 * @param  ms Literal asociado al objeto.
	 */
	public FechaException (String ms)
	{
		// The literal becomes the exception message returned by getMessage.
		super (ms);
	}
}
