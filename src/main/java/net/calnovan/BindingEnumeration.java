/*
 * Enumeration that also hands out keys; EMPTY is a shared empty instance.
 */
package net.calnovan;

import java.util.Enumeration;

public interface BindingEnumeration extends Enumeration
{
	static final BindingEnumeration EMPTY = new EmptyEnumeration ();
	
	public Object nextKey ();
}
