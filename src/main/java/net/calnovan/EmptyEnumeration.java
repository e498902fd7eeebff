/*
 * Enumeration with no elements: both next methods return null instead of throwing.
 */
package net.calnovan;

public class EmptyEnumeration implements BindingEnumeration
{
	public boolean hasMoreElements()
	{
		return (false);
	}

	public Object nextKey()
	{
		return (null);
	}

	public Object nextElement()
	{
		return (null);
	}

	EmptyEnumeration()
	{
	}
}
