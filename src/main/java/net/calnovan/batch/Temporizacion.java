/*
 * Serializable base for schedules, each subclass supplying its expression string and type name.
 */
package net.calnovan.batch;

import java.io.Serializable;

/**
 * Clase abstracta de temporizacion.
 */
public abstract class Temporizacion implements Serializable {
    public abstract String getExprTemp();
    public abstract String getTipoTemp();
}
