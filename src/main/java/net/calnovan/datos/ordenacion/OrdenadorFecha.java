package net.calnovan.datos.ordenacion;

import net.zenremex.clases.fecha.Fecha;
import net.zenremex.clases.fecha.FechaException;

/**
 * Clase comparadora de objetos Map que contienen fechas en cadenas.
 * 
 */
public class OrdenadorFecha extends OrdenadorMap {

    /**
     * Defaults to true, so the two-argument constructor compares hours as well as days; only the
     * three-argument constructor can turn it off.
     */
    boolean comparaHoras = true;

    /**
     * Constructor.
     * 
     * @param claveOrdenacion
     *            clave en los objetos Map por la que se va a ordenar.
     * @param nullMaximo
     *            true si los elementos con la clave null tienen que
     *            considerarse con el valor máximo de fecha.
     */
    public OrdenadorFecha(String claveOrdenacion, boolean nullMaximo) {

        super(claveOrdenacion, nullMaximo);

    }

    /**
     * Constructor.
     * 
     * @param claveOrdenacion
     *            clave en los objetos Map por la que se va a ordenar.
     * @param nullMaximo
     *            true si los elementos con la clave null tienen que
     *            considerarse con el valor máximo de fecha.
     * @param comparaHoras
     *            comparar horas o solo dias.
     */
    public OrdenadorFecha(String claveOrdenacion, boolean nullMaximo,
            boolean comparaHoras) {

        this(claveOrdenacion, nullMaximo);
        this.comparaHoras = comparaHoras;

    }

    /*
     * (non-Javadoc)
     * 
     * @see net.calnovan.datos.ordenacion.OrdenadorMap#comparaCampo(java.lang.Object,
     *      java.lang.Object)
     */
    protected int comparaCampo(Object obj, Object obj2) {

        // Both values must be strings that Fecha can parse; a non-string value throws
        // ClassCastException, which is not converted below.
        try {
            Fecha fec = new Fecha((String) obj);
            Fecha fec2 = new Fecha((String) obj2);
            return fec.comparaFechas(fec2, comparaHoras);
        } catch (FechaException e) {
            // Any parse failure of either value is rethrown unchecked, which aborts the whole sort
            // in progress.
            throw new IllegalArgumentException(
                    "el valor indicado no es de tipo fecha.");
        }
    }

}
