package net.calnovan;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.StringTokenizer;

public class FiltraNomFich implements FilenameFilter
{
	private String[] p = null;

	/**
	 * Constructor público.
	 * 
	 * @param filtro String
	 */
	public FiltraNomFich(String filtro)
	{
		p = parsePattern(filtro);
	}

	/**
	 * Analizar el patrón de búsqueda.
	 * 
	 * @param filtro String El patrón a analizar.
	 * @return String[] Las partes del patrón, con los comodines como elementos propios.
	 */
	private static String[] parsePattern(String filtro)
	{
		// Returning the delimiters keeps each * and ? as a separate token; for example "a*.txt"
		// gives ["a", "*", ".txt"].
		StringTokenizer  st = new StringTokenizer(filtro, "*?", true);
		String[]         out = new String[st.countTokens()];

		for (int idx = 0; idx < out.length; idx++)
		{
			out[ idx ] = st.nextToken();
		}

		return out;
	}

	/**
	 * Definir si el nombre de archivo está aceptado o no.
	 *
	 * @param dir File
	 * @param name String
	 * @return boolean
	 */
	public boolean accept(File dir, String name)
	{
		int start = 0;

		for (int idx = 0; idx < p.length; idx++)
		{
			if (p[idx].equals("?"))
			{
				start++;
			}
			else if (p[idx].equals("*"))
			{
				// El resto del patrón se prueba desde cada posición a partir de start.
				FiltraNomFich resto = new FiltraNomFich(String.join("", Arrays.copyOfRange(p, idx + 1, p.length)));
				for (int pos = start; pos <= name.length(); pos++)
				{
					if (resto.accept(dir, name.substring(pos))) return true;
				}
				return false;
			}
			else
			{
				if (!name.startsWith(p[idx], start)) return false;
				start += p[idx].length();
			}
		}

		// The whole name must be used up; each ? consumes exactly one character.
		return start == name.length();
	}
}
