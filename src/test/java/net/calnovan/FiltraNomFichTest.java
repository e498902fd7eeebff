/*
 * Checks FiltraNomFich as a filename filter in which "*" matches any run of characters, including
 * none, and "?" matches exactly one character.
 */
package net.calnovan;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FiltraNomFichTest
{
	@Test
	void listaLosNombresQueCumplenElPatron(@TempDir File dir) throws Exception
	{
		for (String n : new String[] { "copia.txt.txt", "a.txt", "a.txtx", "ab", "abb", "abc", "abcc", "b.log" })
		{
			new File(dir, n).createNewFile();
		}
		// The pattern must match the whole name: "a.txtx" fails because of the extra character
		// after ".txt".
		assertEquals(Set.of("copia.txt.txt", "a.txt"), Set.of(dir.list(new FiltraNomFich("*.txt"))));
		assertEquals(Set.of("abb", "abc"), Set.of(dir.list(new FiltraNomFich("ab?"))));
		assertEquals(Set.of("abc", "abcc"), Set.of(dir.list(new FiltraNomFich("a*c"))));
		// "ab" is rejected because its single b cannot be both the b after a and the final b.
		assertEquals(Set.of("abb"), Set.of(dir.list(new FiltraNomFich("ab*b"))));
		assertEquals(Set.of("a.txtx"), Set.of(dir.list(new FiltraNomFich("a*t*x"))));
		assertEquals(Set.of("ab", "abb", "abc", "abcc"), Set.of(dir.list(new FiltraNomFich("ab*"))));
	}
}
