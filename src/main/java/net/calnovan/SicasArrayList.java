/*
 * An ArrayList with Vector-style addElement and elementAt aliases that forward to add and get, so
 * index rules and exceptions are those of ArrayList.
 */
package net.calnovan;

import java.util.ArrayList;
import java.util.Collection;

public class SicasArrayList extends ArrayList {
  public SicasArrayList() {
    super();
    }
  public SicasArrayList(int initialCapacity) {
    super(initialCapacity);
    }
  public SicasArrayList(Collection c) {
    super(c);
    }
  public void addElement(Object elemento) {
    super.add(elemento);
    }
  public Object elementAt(int indice) {
    return super.get(indice);
    }  
  }
