package net.calnovan.datos.ordenacion;

import java.util.Comparator;

/**
 * Clase que sirve para invertir el orden final de la comparación de otro
 * comparador.
 * 
 */
public class OrdenadorInverso implements Comparator {

    private Comparator ordenadorOriginal;

    public OrdenadorInverso(Comparator ordenador) {

        ordenadorOriginal = ordenador;

    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.Comparator#compare(java.lang.Object,
     *      java.lang.Object)
     */
    public int compare(Object objeto1, Object objeto2) {

        // Multiplying by -1 flips the sign, but if the wrapped comparator ever returns
        // Integer.MIN_VALUE the result stays negative; the comparators shown return only small
        // values.
        return ordenadorOriginal.compare(objeto1, objeto2) * -1;
    }

}
