package net.calnovan.datos.ordenacion;

/**
 * Clase comparadora de objetos Map que contienen números en cadenas.
 * 
 */
public class OrdenadorNumero extends OrdenadorMap {

    /**
     * Constructor.
     * 
     * @param claveOrdenacion
     *            clave en los objetos Map por la que se va a ordenar.
     * @param nullMaximo
     *            true si los elementos con la clave null tienen que
     *            considerarse con el valor máximo numérico.
     */
    public OrdenadorNumero(String claveOrdenacion, boolean nullMaximo) {

        super(claveOrdenacion, nullMaximo);
    }

    /*
     * (non-Javadoc)
     * 
     * @see net.calnovan.datos.ordenacion.OrdenadorMap#comparaCampo(java.lang.Object,
     *      java.lang.Object)
     */
    protected int comparaCampo(Object obj, Object obj2) {

        // realizamos la ordenación con los valores en long
        long l = Long.parseLong((String) obj);
        // Values must be decimal integer strings that fit in a long; otherwise
        // NumberFormatException is thrown and the sort is aborted.
        long l2 = Long.parseLong((String) obj2);

        // Long.compare avoids the overflow a subtraction cast to int would have on large
        // differences.
        return Long.compare(l, l2);
    }

}
