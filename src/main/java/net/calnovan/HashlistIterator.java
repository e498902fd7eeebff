/*
 * Extends ListIterator with the positioning calls start and end, a hasCurrent test, and key, value
 * and index accessors; the ListIterator methods are redeclared unchanged with raw Object types.
 */
package net.calnovan;

import java.util.ListIterator;

public interface HashlistIterator extends ListIterator {

	  public abstract void start();

	  public abstract void end();

	  public abstract boolean hasCurrent();

	  public abstract boolean hasNext();

	  public abstract boolean hasPrevious();

	  public abstract Object key();

	  public abstract Object value();

	  public abstract Object next();

	  public abstract int nextIndex();

	  public abstract int index();

	  public abstract Object previous();

	  public abstract int previousIndex();

	  public abstract void add(Object obj);

	  public abstract void remove();

	  public abstract void set(Object obj);
	

}
