/*
 * Checks that DeepClone.clone copies nested lists, maps, arrays and tree nodes, so later changes
 * to the originals never reach the copy. It also checks that cloneByRef returns the same object or
 * a new one depending on the system property "sicas.ejb.callref".
 */
package net.calnovan;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;

class DeepCloneTest
{
	/**
	 * Implements Cloneable but keeps Object's protected clone, so it has no public clone method;
	 * the last test expects DeepClone.clone to throw an Error for it.
	 */
	static class SinClonePublico implements Cloneable
	{
	}

	@Test
	void copiaListasMapasYArraysAnidados()
	{
		List interna = new ArrayList(Arrays.asList("x"));
		Map mapa = new HashMap(Map.of("k", "v"));
		String[] array = { "a" };
		List origen = new ArrayList(Arrays.asList(interna, mapa, array));

		// The cast to Object selects the clone(Object) overload.
		List copia = (List) DeepClone.clone((Object) origen);
		// Each original is changed after copying, and the copy must keep the old values, so every
		// level must be copied and not shared.
		interna.add("y");
		mapa.put("k", "w");
		array[0] = "b";

		assertEquals(Arrays.asList("x"), copia.get(0));
		assertEquals(Map.of("k", "v"), copia.get(1));
		assertArrayEquals(new String[] { "a" }, (Object[]) copia.get(2));
	}

	@Test
	void copiaUnArbolDeTresNiveles()
	{
		DefaultMutableTreeNode raiz = new DefaultMutableTreeNode(new HashMap(Map.of("n", "raiz")));
		DefaultMutableTreeNode hijo = new DefaultMutableTreeNode(new HashMap(Map.of("n", "hijo")));
		DefaultMutableTreeNode nieto = new DefaultMutableTreeNode(new HashMap(Map.of("n", "nieto")));
		raiz.add(hijo);
		hijo.add(nieto);

		DefaultMutableTreeNode copia = (DefaultMutableTreeNode) DeepClone.clone((Object) raiz);
		((Map) raiz.getUserObject()).put("n", "cambiado");
		((Map) hijo.getUserObject()).put("n", "cambiado");
		((Map) nieto.getUserObject()).put("n", "cambiado");
		// A child added to the original grandchild must leave the copied grandchild with 0
		// children, so child lists are not shared either.
		nieto.add(new DefaultMutableTreeNode(new HashMap()));

		DefaultMutableTreeNode copiaHijo = (DefaultMutableTreeNode) copia.getChildAt(0);
		DefaultMutableTreeNode copiaNieto = (DefaultMutableTreeNode) copiaHijo.getChildAt(0);
		assertEquals(Map.of("n", "raiz"), copia.getUserObject());
		assertEquals(Map.of("n", "hijo"), copiaHijo.getUserObject());
		assertEquals(Map.of("n", "nieto"), copiaNieto.getUserObject());
		assertEquals(0, copiaNieto.getChildCount());
	}

	@Test
	void copiaPorReferenciaYErrores()
	{
		List lista = new ArrayList(Arrays.asList("a"));
		try
		{
			// With "false" the same list comes back; with "true" a distinct object comes back.
			System.setProperty("sicas.ejb.callref", "false");
			assertSame(lista, DeepClone.cloneByRef(lista));
			System.setProperty("sicas.ejb.callref", "true");
			assertNotSame(lista, DeepClone.cloneByRef(lista));
		}
		finally
		{
			// Clearing the property in finally keeps it from affecting other tests.
			System.clearProperty("sicas.ejb.callref");
		}
		assertThrows(Error.class, () -> DeepClone.clone(new SinClonePublico()));
	}
}
