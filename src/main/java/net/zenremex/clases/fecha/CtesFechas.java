package net.zenremex.clases.fecha;

public interface CtesFechas
{
	// Formatos de fecha.
	public static final String MASCARA_FECHA_BBDD = "yyyyMMddHH24MI";
	public static final String MASCARA_FECHA_JAVA = "yyyyMMddHHmm";

	// Tipos de usos.
	public final static String DATOS 			= "D";
	public final static String PRESENTACION		= "P";
	
	// Tipos de variables fecha.
	public static final int STRING 	= 0;
	public static final int DATE	= 1;
	public static final int FECHA	= 2;

	// Sumar y restar fechas.
	public static final int DIAS		= 0;
	public static final int SEMANAS		= 1;
	public static final int MESES		= 2;
	public static final int ANYOS		= 3;
	
	/**
	 * ADICION and SUSTRACCION start at 10 so they cannot be confused with the unit codes DIAS to
	 * ANYOS.
	 */
	public static final int ADICION 	= 10;
	public static final int SUSTRACCION = 11;
}
