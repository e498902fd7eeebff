/*
 * Checks the access helpers of UtilUsuarios on user data held as maps. The ambits map each key to
 * the list of values allowed for it. The tests check whether a map, or a list of maps, stays
 * within those values and whether a module and action pair is granted.
 */
package net.calnovan;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class UtilUsuariosTest
{
	/**
	 * "OFICINA" is the only restricted key, and its allowed values are "01" and "02".
	 */
	private static final Map AMBITOS = Map.of("OFICINA", Arrays.asList("01", "02"));

	/**
	 * Builds an insertion-ordered map from alternating key and value arguments; an odd count
	 * throws ArrayIndexOutOfBoundsException when the last key has no value.
	 */
	private static Map info(Object... claveValor)
	{
		Map m = new LinkedHashMap();
		for (int i = 0; i < claveValor.length; i += 2) m.put(claveValor[i], claveValor[i + 1]);
		return m;
	}

	@Test
	void cumpleAmbitoMap()
	{
		// Keys that have no ambit, like "OTRO", are not checked. Null ambits accept any value.
		assertTrue(UtilUsuarios.cumpleAmbitoMap(info("OFICINA", "01", "OTRO", "9"), AMBITOS, false));
		assertFalse(UtilUsuarios.cumpleAmbitoMap(info("OFICINA", "03"), AMBITOS, false));
		assertTrue(UtilUsuarios.cumpleAmbitoMap(info("OFICINA", "03"), null, false));
		assertFalse(UtilUsuarios.cumpleAmbitoMap(info("INDICADORES_NIVEL", "x", "OFICINA", "03"), AMBITOS, false));
	}

	@Test
	void agrupacionesSoloSiEsRecursivo()
	{
		Map agrLista = info("AGR1", new ArrayList(Arrays.asList(info("OFICINA", "03"))));
		// A list under a key is accepted when the last argument is false. When it is true, the
		// "03" inside the list makes the check fail. Nested maps are also checked when it is true:
		// "02" passes and "03" fails. An extra value "x" under "AGR2" makes the whole map fail.
		assertTrue(UtilUsuarios.cumpleAmbitoMap(agrLista, AMBITOS, false));
		assertFalse(UtilUsuarios.cumpleAmbitoMap(agrLista, AMBITOS, true));
		assertFalse(UtilUsuarios.cumpleAmbitoMap(info("AGR1", new HashMap(info("OFICINA", "03"))), AMBITOS, true));
		assertTrue(UtilUsuarios.cumpleAmbitoMap(info("AGR1", new HashMap(info("OFICINA", "02"))), AMBITOS, true));
		assertFalse(UtilUsuarios.cumpleAmbitoMap(info("AGR1", new HashMap(info("OFICINA", "02")), "AGR2", "x"), AMBITOS, true));
	}

	@Test
	void cumpleAmbitoList()
	{
		// Lists nested inside the list are checked too, so one map with "03" two levels down makes
		// the whole check fail.
		List bien = Arrays.asList(info("OFICINA", "01"), Arrays.asList(info("OFICINA", "02")));
		assertTrue(UtilUsuarios.cumpleAmbitoList(bien, AMBITOS, false));
		assertFalse(UtilUsuarios.cumpleAmbitoList(Arrays.asList(info("OFICINA", "01"), Arrays.asList(info("OFICINA", "03"))), AMBITOS, false));
	}

	@Test
	void existeAmbito()
	{
		// existeAmbito is true as soon as one key of the map has an ambit, whatever its value. A
		// null map or null ambits give false.
		assertTrue(UtilUsuarios.existeAmbito(info("OTRO", "9", "OFICINA", "03"), AMBITOS));
		assertFalse(UtilUsuarios.existeAmbito(info("OTRO", "9"), AMBITOS));
		assertFalse(UtilUsuarios.existeAmbito(null, AMBITOS));
		assertFalse(UtilUsuarios.existeAmbito(info("OFICINA", "01"), null));
	}

	@Test
	void accesoAModulosYAcciones()
	{
		// An action is granted when its module maps to a map that has the action as a key; the
		// empty value shows that only the key counts.
		Map acciones = Map.of("ventas", new HashMap(Map.of("alta", "")));
		assertTrue(UtilUsuarios.tieneAcceso("ventas", "alta", acciones));
		assertFalse(UtilUsuarios.tieneAcceso("ventas", "baja", acciones));
		assertFalse(UtilUsuarios.tieneAcceso("compras", "alta", acciones));

		// Only "ventas.alta" is granted, so it is the only string kept. A null list gives null,
		// and null actions give an empty list.
		assertEquals(Arrays.asList("ventas.alta"),
				UtilUsuarios.filtrarModAcc(acciones, Arrays.asList("ventas.alta", "ventas.baja", "compras.alta")));
		assertNull(UtilUsuarios.filtrarModAcc(acciones, null));
		assertEquals(new ArrayList(), UtilUsuarios.filtrarModAcc(null, Arrays.asList("ventas.alta")));
	}
}
