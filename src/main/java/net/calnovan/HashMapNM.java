package net.calnovan;

import java.util.HashMap;
import java.util.Map;

public class HashMapNM extends HashMap<Object, Object>
{
  /**
   * Marca que indica que este mapa no puede ser modificado.
   */
  protected boolean nm = false;

  /**
   * Constructor por defecto.
   */
  public HashMapNM ()
  {
  }

  /**
   * Constructor que recibe un mapa para sembrar los valores iniciales del
   * nuevo mapa.
   * 
   * @param ini Map Mapa inicial.
   */
  public HashMapNM (Map ini)
  {
     super (ini);
  }

  /**
   * Para mostrar que este mapa no debe ser modificado.
   */
  public void setNoModi (boolean flag)
  {
    nm = flag;
  }

  /**
   * Para saber si este mapa está marcado como no modificable.
   */
  public boolean getNM ()
  {
    return nm;
  }

  /**
   * Método clear de Map.
   * 
   * @throws UnsupportedOperationException
   */
  public void clear()
    throws UnsupportedOperationException
  {
    if (nm) throw new UnsupportedOperationException ();
    super.clear ();
  }

  /**
   * Método put de Map.
   * 
   * @param key Object
   * @param value Object
   * @return Object
   */
  public Object put (Object key, Object value)
  {
    // A null return here cannot be told apart from a key that had no previous value.
    if (nm) return null;
    return super.put (key, value);
  }

  /**
   * Método remove de Map.
   * 
   * @param key Object
   * @return Object
   */
  public Object remove (Object key)
  {
    if (nm) return null;
    return super.remove (key);
  }

  /**
   * Método putAll de Map.
   * 
   * @param t Map
   */
  public void putAll (Map t)
  {
    // A blocked putAll returns silently, so the caller gets no signal.
    if (nm) return;
    super.putAll (t);
  }
}
