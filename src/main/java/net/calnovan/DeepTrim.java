/*
 * Returns copies of nested structures with every String trimmed and leaves the input untouched,
 * while eliminarNulls prunes a collection in place. trim(Object) dispatches by type, and the
 * collection, map and array versions call back into it for each element, so nesting is handled by
 * recursion. Containers are copied as the same class through DeepClone.cloner, then emptied and
 * refilled.
 */
package net.calnovan;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class DeepTrim
{
	public static Collection trim(Collection collection)
	{
		if (collection == null) return null;
  
		Collection  retorno = (Collection) DeepClone.cloner(collection);
		Iterator    iterator;
		Object      objeto;
    
		retorno.clear();
    
		iterator = collection.iterator();
   
		while (iterator.hasNext())
		{
			objeto = iterator.next();
      
			objeto = DeepTrim.trim(objeto);
      
			// A set can shrink here, since " a" and "a" trim to the same element.
			retorno.add(objeto);
		}
    
		return retorno;
	}
  
	public static Map trim(Map map)
	{
		if (map == null) return null;
  
		Map        retorno = (Map) DeepClone.cloner(map);
		Iterator   iterator;
		Object     clave;
		Object     objeto;
    
		retorno.clear();
  
		iterator = map.keySet().iterator();
    
		while (iterator.hasNext())
		{
			clave = iterator.next();
			objeto = map.get(clave);
      
			// Only values are trimmed; keys are kept as they are.
			objeto = DeepTrim.trim(objeto);
      
			retorno.put(clave, objeto);
		}
    
		return retorno;
	}
  
	public static Object trim(Object objeto)
	{
		Object retorno = null;
    
		if (objeto == null) return null;
    
		if (objeto instanceof String)
		{
			retorno = ((String) objeto).trim();
		}
		else if (objeto instanceof Collection)
		{
			retorno = DeepTrim.trim((Collection) objeto);
		}
		else if (objeto instanceof Map)
		{
			retorno = DeepTrim.trim((Map) objeto);
		}
		else if (objeto.getClass().isArray())
		{
			retorno = DeepTrim.arrayTrim(objeto);
		}	
		else
		{
			// Leaves that are not Strings, such as numbers, are shared, not copied.
			retorno = objeto;
		}
    
		return retorno;
	}
  
	public static Object arrayTrim(Object array)
	{
		Class clase = array.getClass().getComponentType();
		int   numElems = Array.getLength(array);
		Object retorno = Array.newInstance(clase, numElems);
     
		for (int i = numElems - 1; i >= 0; i--)
		{
			Array.set(retorno, i, DeepTrim.trim(Array.get(array, i)));
		}
    
		return retorno;
	}

	/**
	 * Método para eliminar nulls de una colección.
	 * Elimina aquellos contenedores que contengan todos sus elementos
	 * a nulo o bien que tengan otros contenedores vacios.
	 * 
	 * @param collection Collection
	 * @return Collection
	 */
	public static Collection eliminarNulls(Collection collection)
	{
		if (collection == null) return null;
		
		// Works in place and returns the same collection; for [null, {a=null, b=[]}, [null], "x"]
		// it leaves ["x"], because the map's values are all null or emptied and the inner list
		// ends empty.
		Iterator iterator = collection.iterator();
		while (iterator.hasNext())
		{
			Object objeto = iterator.next();
			if (objeto == null)
			{
				iterator.remove();
			}
			else if (objeto instanceof Map)
			{
				Map m = (Map) objeto;
				Iterator it = m.keySet().iterator();

				// Se considera eliminable hasta que se demuestre
				// que alguno de los elementos no es nulo.
				boolean eliminar = true; 
				while (it.hasNext())
				{
					Object clave = it.next();
					Object valor = m.get(clave);

					if (valor instanceof Collection)
					{
						// Collections held as map values are pruned in place too, so the caller's
						// data changes even when the map itself survives.
						eliminarNulls((Collection) valor);
						if (valor != null && ((Collection) valor).size() == 0)
						{
							valor = null;
						}
					}
					
					if (valor != null)
					{
						eliminar = false;
					}
				}
				
				if (eliminar) 
				{
					iterator.remove();
				}
			}
			else if (objeto instanceof Collection)
			{
				Collection c = eliminarNulls((Collection) objeto);
				if (c == null || c.size() == 0)
				{
					iterator.remove();
				}
			}
		}
		return collection;
	}	
}
