package net.interfaces;

/**
 * Visión que el llamador entrega a MyObjectInputStream y que éste pasa a
 * cada objeto del paquete net.obj mediante setInterfaceTV(InterfaceTV).
 * La implementa el llamador.
 */
public interface InterfaceTV
{
}
