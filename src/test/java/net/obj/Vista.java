package net.obj;

import java.io.Serializable;

import net.interfaces.InterfaceTV;

/** Objeto del paquete net.obj, como los de los llamadores, que recibe la visión. */
public class Vista implements Serializable
{
	/**
	 * Being transient, the vision is never serialized and only arrives through setInterfaceTV.
	 */
	public transient InterfaceTV tv;

	public void setInterfaceTV(InterfaceTV tv)
	{
		this.tv = tv;
	}
}
