/*
 * Sorts Map rows by several keys in priority order: compare asks each comparator in the list, in
 * the order they were added, and returns the first nonzero result. addOrdenacion and
 * removeOrdenacion change that shared list, so they should not run while a sort is using it. main
 * builds sample rows and sorts them.
 */
package net.calnovan.datos.ordenacion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Clase comparadora de objetos Map para ordenación múltiple.
 * 
 */
public class OrdenadorMultiple implements Comparator {

    // lista de subcomparaciones
    private List subordenaciones;

    /**
     * Constructor.
     */
    public OrdenadorMultiple() {

        // An empty list makes compare return 0 for every pair.
        subordenaciones = new ArrayList();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.util.Comparator#compare(java.lang.Object,
     *      java.lang.Object)
     */
    public int compare(Object objeto1, Object objeto2) {

        int comparacion = 0;

        int totalSub = 0;

        // Stops at the first nonzero result, so lower-priority comparators are only called on
        // ties.
        while (totalSub < subordenaciones.size() && comparacion == 0) {
            Comparator comp = (Comparator) subordenaciones.get(totalSub);
            comparacion = comp.compare(objeto1, objeto2);
            totalSub++;
        }

        return comparacion;
    }

    /**
     * Añade una ordenación. El orden de prioridad será el del orden de llamada
     * a este método.
     * 
     * @param ordenador
     *            comparador a añadir a las ordenaciones.
     */
    public void addOrdenacion(Comparator ordenador) {

        subordenaciones.add(ordenador);
    }

    /**
     * Quita la última ordenación añadida.
     */
    public void removeOrdenacion() {

        // Removes by index, so on an empty list it throws IndexOutOfBoundsException.
        subordenaciones.remove(subordenaciones.size() - 1);
    }

    public static void main(String[] args) {
        OrdenadorMultiple ord = new OrdenadorMultiple();
        // Priority is campo3, then campo1, then campo2 in reverse date order. campo3 is compared
        // as a string, so "10" would sort before "2".
        ord.addOrdenacion(new OrdenadorString("campo3", true));
        ord.addOrdenacion(new OrdenadorString("campo1", true));
        ord.addOrdenacion(new OrdenadorInverso(new OrdenadorFecha("campo2", true)));

        Object[][] datos = {
                { "abc", "02-02-2002", "4" },
                { "zxy", "01-01-2001", "2" },
                { "abc", "03-02-2002", "7" },
        };
        String[] campos = { "campo1", "campo2", "campo3" };
        List lista = new ArrayList();
        for (int i = 0; i < datos.length; i++) {
            Map mapa = new HashMap();
            lista.add(mapa);
            for (int j = 0; j < datos[i].length; j++) {
                // Column j goes under campos[j], so campo3 holds "4", "2" and "7".
                mapa.put(campos[j], datos[i][j]);

            }
        }
        imprimeLista(lista);
        // The campo3 values all differ, so they decide the order alone: "2" (zxy), then "4", then
        // "7".
        Collections.sort(lista, ord);
        imprimeLista(lista);
    }

    private static void imprimeLista(List lista) {

        System.out.println("inicio lista");
        for (int i = 0; i < lista.size(); i++) {
            System.out.println("item " + i);
            Map mapa = (Map) lista.get(i);
            // HashMap gives no fixed key order, so the fields of an item may print in any order.
            for (Iterator it = mapa.keySet().iterator(); it.hasNext();) {
                Object clave = it.next();
                System.out.println(clave + "=" + mapa.get(clave));
            }
        }
        System.out.println("fin lista");
    }
}
