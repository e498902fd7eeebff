/*
 * Checks the map comparators. OrdenadorString, OrdenadorNumero and OrdenadorFecha each compare the
 * value of one key. OrdenadorInverso reverses another comparator. OrdenadorMultiple chains several
 * comparators and moves to the next one on a tie.
 */
package net.calnovan.datos.ordenacion;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class OrdenadoresTest
{
	/** Ordena mapas con el valor en la clave "c" (null: sin clave) y devuelve los valores. */
	private static List ordena(Comparator ord, String... valores)
	{
		List lista = new ArrayList();
		for (String v : valores)
		{
			Map m = new HashMap();
			// A null value leaves the key out, so the comparator sees a map without "c".
			if (v != null) m.put("c", v);
			lista.add(m);
		}
		Collections.sort(lista, ord);
		List res = new ArrayList();
		for (Object m : lista) res.add(((Map) m).get("c"));
		return res;
	}

	@Test
	void ordenaCadenasYNulos()
	{
		// With true, a map without the key sorts last; with false it sorts first. The other values
		// ascend in both cases, so the boolean places the missing values and does not reverse the
		// order.
		assertEquals(Arrays.asList("ab1", "ab9", "bb", null), ordena(new OrdenadorString("c", true), "ab9", null, "bb", "ab1"));
		assertEquals(Arrays.asList(null, "ab1", "bb"), ordena(new OrdenadorString("c", false), "bb", "ab1", null));
		// With a limit of 2, "ab9" and "ab1" tie on "ab" and keep their input order, because
		// Collections.sort is stable. With false and 1, "b1" comes before "a2", the reverse of
		// comparing first characters.
		assertEquals(Arrays.asList("ab9", "ab1", "bb"), ordena(new OrdenadorString("c", true, true, 2), "ab9", "bb", "ab1"));
		assertEquals(Arrays.asList("b1", "a2"), ordena(new OrdenadorString("c", true, false, 1), "a2", "b1"));
		assertEquals(Arrays.asList("bb", "ab9", "ab1"), ordena(new OrdenadorInverso(new OrdenadorString("c", true)), "ab9", "bb", "ab1"));
	}

	@Test
	void ordenaNumerosYFechas()
	{
		// Numeric comparison puts "9" before "10", unlike string order.
		assertEquals(Arrays.asList("9", "10"), ordena(new OrdenadorNumero("c", true), "10", "9"));
		assertEquals(Arrays.asList("15-03-2020 10:30", "15-03-2020 18:00"),
				ordena(new OrdenadorFecha("c", true), "15-03-2020 18:00", "15-03-2020 10:30"));
		assertEquals(Arrays.asList("14-03-2020 23:00", "15-03-2020 18:00", "15-03-2020 10:30"),
				ordena(new OrdenadorFecha("c", true, false), "15-03-2020 18:00", "15-03-2020 10:30", "14-03-2020 23:00"));
		// A value that cannot be read as a date makes the comparison throw
		// IllegalArgumentException out of Collections.sort.
		assertThrows(IllegalArgumentException.class, () -> ordena(new OrdenadorFecha("c", true), "ayer", "15-03-2020"));
	}

	@Test
	void ordenacionMultiple()
	{
		Map a1 = new HashMap(Map.of("x", "a", "y", "1"));
		Map a2 = new HashMap(Map.of("x", "a", "y", "2"));
		Map b1 = new HashMap(Map.of("x", "b", "y", "1"));
		OrdenadorMultiple ord = new OrdenadorMultiple();
		// Sorts by x ascending, then by y descending: a2 comes before a1 because both have "a",
		// and b1 comes last.
		ord.addOrdenacion(new OrdenadorString("x", true));
		ord.addOrdenacion(new OrdenadorInverso(new OrdenadorString("y", true)));
		List lista = new ArrayList(Arrays.asList(b1, a1, a2));
		Collections.sort(lista, ord);
		assertEquals(Arrays.asList(a2, a1, b1), lista);

		// removeOrdenacion drops the last comparator added, the inverse on y. Only x is left, so
		// a1 and a2 tie and keep their input order b1, a1, a2, which gives a1, a2, b1.
		ord.removeOrdenacion();
		lista = new ArrayList(Arrays.asList(b1, a1, a2));
		Collections.sort(lista, ord);
		assertEquals(Arrays.asList(a1, a2, b1), lista);
	}

	@Test
	void demoDeOrdenacionMultiple()
	{
		PrintStream antes = System.out;
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(salida, true));
		try
		{
			OrdenadorMultiple.main(new String[0]);
		}
		finally
		{
			System.setOut(antes);
		}
		// Only the text after the first "fin lista" is searched; there the records with campo3 2,
		// 4 and 7 must appear in that order.
		String ordenada = salida.toString().split("fin lista")[1];
		int zxy = ordenada.indexOf("campo3=2");
		int abc4 = ordenada.indexOf("campo3=4");
		int abc7 = ordenada.indexOf("campo3=7");
		assertTrue(0 <= zxy && zxy < abc4 && abc4 < abc7, ordenada);
	}
}
