/*
 * Checks that DeepTrim.trim trims strings inside nested maps, lists and arrays into new containers
 * of the same classes. It also checks that eliminarNulls drops nulls and drops containers that
 * hold nothing else.
 */
package net.calnovan;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;

class DeepTrimTest
{
	@Test
	void recortaCadenasAnidadasConservandoLasClases()
	{
		LinkedList lista = new LinkedList(Arrays.asList(" a ", new String[] { " b " }));
		TreeMap mapa = new TreeMap(Map.of("k", lista));

		Map res = (Map) DeepTrim.trim((Object) mapa);

		assertTrue(res instanceof TreeMap);
		List resLista = (List) res.get("k");
		assertTrue(resLista instanceof LinkedList);
		assertEquals("a", resLista.get(0));
		assertArrayEquals(new String[] { "b" }, (Object[]) resLista.get(1));
		// The source list still holds " a ", so trim builds new containers instead of changing its
		// input.
		assertEquals(" a ", lista.get(0));
	}

	@Test
	void eliminaNulosYContenedoresVacios()
	{
		Map soloNulos = new HashMap();
		soloNulos.put("a", null);
		Map conListaDeNulos = new HashMap();
		conListaDeNulos.put("l", new ArrayList(Arrays.asList((Object) null)));
		Map conValor = new HashMap(Map.of("a", "x"));
		List lista = new ArrayList(Arrays.asList(null, soloNulos, conListaDeNulos,
				new ArrayList(Arrays.asList((Object) null)), conValor, "y"));

		// soloNulos and conListaDeNulos are dropped because their only content is null, even one
		// level down; conValor keeps its single entry.
		assertEquals(Arrays.asList(conValor, "y"), DeepTrim.eliminarNulls(lista));
	}
}
