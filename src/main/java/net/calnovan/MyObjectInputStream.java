/*
 * Deserializes objects, mapping an unresolvable class named int to the primitive int type. When
 * built with an InterfaceTV, it also passes that instance to each resolved object whose package is
 * net.obj, by reflectively calling that object's setInterfaceTV(InterfaceTV) method. The
 * one-argument constructor leaves oTV null and object resolution off, so no injection happens
 * there.
 */
package net.calnovan;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;
import java.lang.reflect.Method;

import net.interfaces.InterfaceTV;

public class MyObjectInputStream extends ObjectInputStream 
{
	static String CTE_MET_ITV = "setInterfaceTV";
	transient InterfaceTV oTV = null;
	
	public MyObjectInputStream( InputStream is ) throws java.io.IOException, java.io.StreamCorruptedException
	{
		super( is );
	}
	
	public MyObjectInputStream( InputStream is, InterfaceTV itv ) throws java.io.IOException, java.io.StreamCorruptedException
	{
		super( is );
		oTV = itv;
		// Without this call the stream never invokes resolveObject.
		super.enableResolveObject(true);
	}

	public Class resolveClass( ObjectStreamClass desc )throws java.io.IOException, ClassNotFoundException 
	{
		try 
		{
			return super.resolveClass( desc );
		} 
		catch (ClassNotFoundException e) 
		{
			// Only this name is mapped; any other unresolved class still throws.
			if ( desc.getName().equals( "int" ) )
			{
				return Integer.TYPE;
			}
			else 
			{
				throw e;
			}
		}
	}
	
	protected Object resolveObject(Object obj) throws IOException
	{
		try 
		{
			if ( oTV != null )
			{
				// Ha especificado una visión: se pasa al objeto
				anyadirMetodo(obj);
			}
			return super.resolveObject( obj );
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
			return null;
		}
	}
	
	private void anyadirMetodo( Object o )
	{
		try
		{
			if ( o == null ) return;

			String paquete = o.getClass().getPackage().getName();
			// Colocar la visión a objetos mios únicamente
			if ( !paquete.equals( "net.obj" ) ) return ;
	
			Class[] argumentTypes = { InterfaceTV.class };
			Method metodo = o.getClass().getMethod( CTE_MET_ITV, argumentTypes );
	
			Object[] methodParameters = new Object[1];
			methodParameters[0] = oTV;
	
			metodo.invoke( o, methodParameters );
		}
		catch (Exception e)
		{
			// Errors such as a missing setter are only logged, so reading carries on.
			if (Debug.isMensajeEnabled()) Debug.mensaje( MyObjectInputStream.class.getName() + "| " + e.getMessage() );
		}
	}

}
