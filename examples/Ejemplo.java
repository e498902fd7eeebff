import java.io.File;

import net.calnovan.FiltraNomFich;
import net.zenremex.clases.fecha.Fecha;
import net.zenremex.clases.fecha.FechaException;

/**
 * Ejemplo: lista los ficheros de una carpeta que cumplen un patrón y
 * calcula los días entre dos fechas.
 * Uso: java -cp target/classes examples/Ejemplo.java CARPETA PATRON FECHA1 FECHA2
 */
public class Ejemplo
{
	public static void main(String[] args)
	{
		// args must hold four values. File.list gives null when the folder does not exist or
		// cannot be read, and the loop condition below allows for that.
		String[] nombres = new File(args[0]).list(new FiltraNomFich(args[1]));
		System.out.println("Ficheros que cumplen " + args[1] + ":");
		for (int i = 0; nombres != null && i < nombres.length; i++)
		{
			System.out.println("  " + nombres[i]);
		}
		try
		{
			Fecha f1 = new Fecha(args[2]);
			Fecha f2 = new Fecha(args[3]);
			System.out.println("Fecha 1: " + f1);
			System.out.println("Fecha 2: " + f2);
			System.out.println("Días entre ambas: " + f1.diferenciaDias(f2));
		}
		catch (FechaException ex)
		{
			System.out.println("Fecha no válida: " + ex.getMessage());
		}
	}
}
