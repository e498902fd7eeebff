package net.calnovan;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Mapa que conserva el orden en que se añadieron sus claves.
 */
public class Hashlist extends LinkedHashMap
{
	/**
	 * Constructor que copia las entradas de un mapa; un mapa nulo da una lista vacía.
	 * 
	 * @param m Map
	 */
	public Hashlist(Map m)
	{
		if (m != null) putAll(m);
	}

	/**
	 * Intersección por claves.
	 * 
	 * @param otra Hashlist
	 * @return Hashlist Nueva lista con las entradas de ésta cuyas claves están también en la otra.
	 */
	public Hashlist intersect(Hashlist otra)
	{
		// This copies the list first, so retainAll on the copy's key view leaves this list
		// untouched and keeps its key order.
		Hashlist res = new Hashlist(this);
		res.keySet().retainAll(otra.keySet());
		return res;
	}
}
