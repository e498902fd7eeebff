package net.calnovan.datos.ordenacion;

import java.util.Comparator;
import java.util.Map;

/**
 * Clase comparadora de objetos Map básica.
 * 
 */
public abstract class OrdenadorMap implements Comparator {

    private String clave;

    private boolean nullMaximo;

    /**
     * Constructor.
     * 
     * @param claveOrdenacion
     *            clave en los objetos Map por la que se va a ordenar.
     * @param nullMaximo
     *            true si los elementos con la clave null tienen que
     *            considerarse con el valor máximo.
     */
    protected OrdenadorMap(String claveOrdenacion, boolean nullMaximo) {
        clave = claveOrdenacion;

        this.nullMaximo = nullMaximo;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.Comparator#compare(java.lang.Object,
     *      java.lang.Object)
     */
    public int compare(Object objeto1, Object objeto2) {

        int comparacion = 0;

        // Both arguments must be Map instances; anything else fails with ClassCastException.
        Map hmEntrada1 = (Map) objeto1;
        Map hmEntrada2 = (Map) objeto2;
        Object obj = hmEntrada1.get(clave);
        Object obj2 = hmEntrada2.get(clave);
        // A missing key and a key mapped to null are treated alike, as null.
        if (obj != null && obj2 != null) {
            // ordenación por clave normal
            comparacion = comparaCampo(obj, obj2);
        } else {
            // Null ordering is handled here so that comparaCampo never receives a null.
            comparacion = comparaConNulos(obj, obj2);
        }

        return comparacion;

    }

    /**
     * Método que se llama para comparar los objetos incluidos en el campo a
     * ordenar. Tiene que ser implementado por las clases hijas.
     * 
     * @param obj
     *            datos del primer objeto a comparar
     * @param obj2
     *            datos del segundo objeto a comparar.
     * @return el resultado de la comparación.
     */
    protected abstract int comparaCampo(Object obj, Object obj2);

    /**
     * Método que se llama cuando las condiciones de ordenación son nulas.
     * 
     * @param obj
     *            datos del primer objeto a comparar
     * @param obj2
     *            datos del segundo objeto a comparar.
     * @return el resultado de la comparación.
     */
    protected int comparaConNulos(Object obj, Object obj2) {

        int comparacion = 0;

        if (obj == null && obj2 == null) {
            comparacion = 0;
        } else if (obj == null && obj2 != null) {
            // With nullMaximo true a null sorts after every value, for example [null, "b", "a"]
            // becomes a, b, null; with false it sorts first.
            comparacion = this.nullMaximo ? 1 : -1;
        } else if (obj != null && obj2 == null) {
            comparacion = this.nullMaximo ? -1 : 1;
        } else {
            // Unreachable through compare, which only calls this when at least one value is null.
            throw new IllegalArgumentException(
                    "ninguno de los elementos es null.");
        }

        return comparacion;
    }
}
