/*
 * Declares an entry with a key, a settable value and removal.
 */
package net.calnovan;

public interface Holder {

	  public abstract Object getKey();

	  public abstract Object getValue();

	  public abstract Object setValue(Object obj);

	  public abstract Object remove();

}
