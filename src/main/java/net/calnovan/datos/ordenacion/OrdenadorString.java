package net.calnovan.datos.ordenacion;

/**
 * Clase comparadora de objetos Map que contienen cadenas.
 * 
 */
public class OrdenadorString extends OrdenadorMap {

    // flag que indica si se comparan el principio de los campos
    private boolean comparaInicio = true;

    // número de caracteres a comparar. Si es 0 se comparan todos.
    private int nChars = 0;

    /**
     * Constructor.
     * 
     * @param claveOrdenacion
     *            clave en los objetos Map por la que se va a ordenar.
     * @param nullMaximo
     *            true si los elementos con la clave null tienen que
     *            considerarse con el valor máximo.
     */
    public OrdenadorString(String claveOrdenacion, boolean nullMaximo) {

        super(claveOrdenacion, nullMaximo);

    }

    /**
     * Constructor.
     * 
     * @param claveOrdenacion
     *            clave en los objetos Map por la que se va a ordenar.
     * @param nullMaximo
     *            true si los elementos con la clave null tienen que
     *            considerarse con el valor máximo.
     * @param comparaInicio
     *            true si se tiene que comparar por los primeros caracteres. En
     *            otro caso se comparan por los últimos.
     * @param nChars
     *            número de caracteres a comparar. Si es cero se comparan todo
     *            el campo.
     */
    public OrdenadorString(String claveOrdenacion, boolean nullMaximo,
            boolean comparaInicio, int nChars) {

        super(claveOrdenacion, nullMaximo);
        this.comparaInicio = comparaInicio;
        this.nChars = nChars;
    }

    /*
     * (non-Javadoc)
     * 
     * @see net.calnovan.datos.ordenacion.OrdenadorMap#comparaCampo(java.lang.Object,
     *      java.lang.Object)
     */
    protected int comparaCampo(Object obj, Object obj2) {

        String st1 = (String) obj;
        String st2 = (String) obj2;
        // A value of zero or below means the whole string is compared.
        if (nChars > 0) {
            if (comparaInicio) {
                // Each value must have at least nChars characters, or substring throws
                // StringIndexOutOfBoundsException; for example nChars 3 with "ab" fails.
                st1 = st1.substring(0, nChars);
                st2 = st2.substring(0, nChars);
            } else {
                // This keeps the last nChars characters, for example nChars 2 turns "2024" into
                // "24".
                st1 = st1.substring(st1.length() - nChars);
                st2 = st2.substring(st2.length() - nChars);
            }
        }

        return comparaValorCampo(st1, st2);
    }

    /**
     * Método que se llama para comparar los objetos incluidos en el campo a
     * ordenar. Se puede sobrecargar por si se quiere obtener el valor compara
     * aplicando una transformación previa al comparación.
     * 
     * @param st1
     *            datos del primer objeto a comparar
     * @param st2
     *            datos del segundo objeto a comparar.
     * @return el resultado de la comparación.
     */
    protected int comparaValorCampo(String st1, String st2) {

        // compareTo orders by UTF-16 char values and is case sensitive, so "Z" sorts before "a".
        return st1.compareTo(st2);
    }

}
