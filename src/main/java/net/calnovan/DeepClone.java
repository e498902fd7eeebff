/*
 * Makes deep copies by type: collections and maps are copied as the same class and refilled with
 * copied contents, arrays are rebuilt element by element, tree nodes are rebuilt with copied map
 * payloads, and other Cloneable objects have their public clone called reflectively. clone(Object)
 * is the entry point the container methods call back into, so nesting is handled by recursion;
 * objects that are neither containers nor Cloneable are shared.
 */
package net.calnovan;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;

public class DeepClone
{
	/**
	 * Calls the object's public no-argument clone by reflection; a class without a public clone,
	 * or whose clone throws, ends in an Error carrying only the cause's message.
	 */
	public static Object cloner(Object that)
	{
		if (that == null) return null;

		try
		{
			Class               clazz = that.getClass();

			if (clazz.isPrimitive()) return that;
			
			Class[]             signatureParameters = new Class[] {};
			Method              clone;
			Object[]            methodParameters = new Object[] {};

			clone = clazz.getMethod("clone", signatureParameters);

			return clone.invoke(that, methodParameters);

		}
		catch (NoSuchMethodException noSuchMethodException)
		{
			throw new Error(noSuchMethodException.getMessage());
		}
		catch (IllegalAccessException illegalAccessException)
		{
			throw new Error(illegalAccessException.getMessage());
		}
		catch (InvocationTargetException invocationTargetException)
		{
			throw new Error(invocationTargetException.getMessage());
		}
	}

	public static Collection clone(Collection collection)
	{
		if (collection == null) return null;

		Collection  retorno = (Collection) DeepClone.cloner(collection);
		Iterator    iterator = DeepClone.getIterator(collection);
		Object      objeto;
     
		if (iterator != null)
		{
			// The reflective clone gives a container of the same concrete class; it is emptied so
			// that only copied elements are added back.
			retorno.clear();
			
			while (iterator.hasNext())
			{
				objeto = iterator.next();
        
				// Nested containers are deep-copied first; if that copy is itself Cloneable, such
				// as an ArrayList, the branch below clones it once more.
				if (DeepClone.getIterator(objeto) != null) objeto = DeepClone.clone(objeto);
        
				if (objeto instanceof Cloneable)
				{
					Class cl = objeto.getClass();
          
					if (cl.isArray())
					{
						retorno.add(DeepClone.arrayCopy(objeto));
					}
					else
					{
						retorno.add(DeepClone.cloner(objeto));
					}
				}
				else
				{
					// Non-Cloneable elements go through clone(Object), which shares them unless
					// they are a collection or map.
					retorno.add(DeepClone.clone(objeto));
				}
			}
		}
    
		return retorno;
	}
  
	public static Map clone(Map map)
	{
		if (map == null) return null;

		Map        retorno = (Map) DeepClone.cloner(map);
		Iterator   iterator = DeepClone.getIterator(map);
		Object     key;
		Object     objeto;
		Class      cl;
     
		if (iterator != null)
		{
			retorno.clear();
			
			while (iterator.hasNext())
			{
				key = iterator.next();
				objeto = map.get(key);
        
				if (DeepClone.getIterator(objeto) != null) objeto = DeepClone.clone(objeto);
        
				if (objeto instanceof Cloneable)
				{
					cl = objeto.getClass();
          
					if (cl.isArray())
					{
						retorno.put(key, DeepClone.arrayCopy(objeto));
					}
					else
					{
						retorno.put(key, DeepClone.cloner(objeto));
					}
				}
				else
				{
					// Non-Cloneable values are stored by reference here, and keys are never
					// copied.
					retorno.put(key, objeto);
				}
			} 
		}
    
		return retorno;
	}
	
	/**
	 * Método para clonar un arbol profundo.
	 *
	 * @param toClone DefaultMutableTreeNode
	 * @return DefaultMutableTreeNode
	 */
	private static DefaultMutableTreeNode clone(DefaultMutableTreeNode toClone)
	{
		// Each node's user object must be a Map whose copy is a HashMap, or the casts fail.
		HashMap nodo = (HashMap) DeepClone.clone((Map) toClone.getUserObject());
		DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(nodo);
		
		for (int i=0; i<toClone.getChildCount(); i++)
		{
			DefaultMutableTreeNode hijo = (DefaultMutableTreeNode) toClone.getChildAt(i);
			HashMap mapaHijo = (HashMap) DeepClone.clone((Map) hijo.getUserObject());
			newNode.add(new DefaultMutableTreeNode(mapaHijo));
		
			int numHijos = hijo.getChildCount();
			if (numHijos > 0)
			{
				// The child just appended sits at index i as well, because children are appended
				// in order; the recursive call copies each grandchild's whole subtree.
				DefaultMutableTreeNode newHijo = (DefaultMutableTreeNode) newNode.getChildAt(i);
				for (int t=0; t<numHijos; t++)
				{
					DefaultMutableTreeNode subHijo = (DefaultMutableTreeNode) hijo.getChildAt(t);
					newHijo.add(DeepClone.clone(subHijo));			
				}
			}	
		}	
		return newNode;
	}	
  
	// Para saber si hay que llamar por referencia o por valor.
	public static Object cloneByRef(Object objeto)
	{
	    String valor = System.getProperty("sicas.ejb.callref");
      
	    // An unset property means deep copying; only a case-insensitive "true" copies, and any
	    // other value returns the same reference.
	    if (valor == null) valor = "true";

	    if (Boolean.valueOf(valor).booleanValue())
	    {
	        return DeepClone.clone(objeto);
	    }
	    else
	    {
	        return objeto;
	    }
	}
	
	public static Object clone(Object objeto)
	{
		Object retorno = null;
      
		if (objeto == null) return null;
      
		if (objeto instanceof Collection)
		{
			retorno = DeepClone.clone((Collection) objeto);
		}
		else if (objeto instanceof Map)
		{
			retorno = DeepClone.clone((Map) objeto);
		}
		else if (objeto.getClass().isArray())
		{
			retorno = DeepClone.arrayCopy(objeto);
		}
		else if (objeto instanceof DefaultMutableTreeNode)
		{
			retorno = DeepClone.clone((DefaultMutableTreeNode) objeto);
		}		
		else if (objeto instanceof Cloneable)
		{
			retorno = DeepClone.cloner(objeto);
		}
		else
		{
			retorno = objeto; 
		}
      
		return retorno;
	}
  
	private static Iterator getIterator(Object objeto)
	{
		Iterator iterator;
      
		if (objeto == null)	return null;
      
		if (objeto.getClass().isArray())
		{
			Class cl = objeto.getClass();
        
			if (!cl.getComponentType().isPrimitive())
			{
				Arrays.asList((Object[]) objeto).iterator();
			}
		}
      
		// Yields elements, a Map's keys, or the iterator itself; null marks a value that is not a
		// container.
		if (objeto instanceof Collection)
		{
			iterator = ((Collection) objeto).iterator();
		}
		else if (objeto instanceof Iterator)
		{
			iterator = (Iterator) objeto;
		}
		else if (objeto instanceof Map)
		{
			iterator = ((Map) objeto).keySet().iterator();
		}
		else
		{
			iterator = null;
		}
		
		return iterator;
	}
  
	public static Object arrayCopy(Object array)
	{
		// Builds an array of the same type and length and fills it from the last index down; for
		// int[]{1,2} it sets index 1 then 0, with Array.get boxing and Array.set unboxing each
		// value.
		Class clazz = array.getClass().getComponentType();
		int   tam = Array.getLength(array);
		Object copy = Array.newInstance(clazz, tam);
    
		for (int j = tam; j-- > 0;)
		{
			Array.set(copy, j, DeepClone.clone(Array.get(array, j)));
		}
    
		return copy;
	}
}
