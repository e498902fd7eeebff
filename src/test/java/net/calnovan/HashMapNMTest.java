/*
 * Checks that after setNoModi(true) the calls put, remove and putAll leave the map unchanged,
 * while clear throws UnsupportedOperationException.
 */
package net.calnovan;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import org.junit.jupiter.api.Test;

class HashMapNMTest
{
	@Test
	void noModificableNoCambia()
	{
		HashMapNM m = new HashMapNM(Map.of("a", "1"));
		m.setNoModi(true);
		m.put("b", "2");
		m.remove("a");
		m.putAll(Map.of("c", "3"));
		assertEquals(Map.of("a", "1"), m);
		assertThrows(UnsupportedOperationException.class, m::clear);
	}
}
