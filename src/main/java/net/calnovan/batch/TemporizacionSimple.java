package net.calnovan.batch;

import java.util.Date;
import java.util.StringTokenizer;

import net.calnovan.Debug;

/**
 * Clase que almacena una temporización de tipo simple
 */
public class TemporizacionSimple extends Temporizacion {
    /**
     * A null field means absent and is written as "?".
     */
    private Date fechaInicio = null;
    private Date fechaFin = null;
    private Integer repeticiones = null;
    private Long intervalo = null;

    public TemporizacionSimple() {
        fechaInicio = null;
        fechaFin = null;
        repeticiones = null;
        intervalo = null;
    }

    /**
     * Format is inicio%fin%repeticiones%intervalo, with dates in epoch milliseconds. Only inicio
     * is required, and it must be numeric. For example, "1000%?%5%60000" gives a start at 1000 ms,
     * no end, 5 repetitions and intervalo 60000.
     */
    public TemporizacionSimple(String temporizacion)throws Exception{
        try{
        // StringTokenizer skips empty tokens, so "1000%%5%60000" yields only three tokens and
        // fails. Absent values must be written as "?".
        StringTokenizer stknz = new StringTokenizer(temporizacion, "%");
        fechaInicio = new java.util.Date(Long.parseLong(stknz.nextToken()));
        String ends = stknz.nextToken();
        String repeats = stknz.nextToken();
        String repint = stknz.nextToken();
        if (!ends.equals("?"))
        	fechaFin = new java.util.Date(Long.parseLong(ends));
        if (!repeats.equals("?"))
        	repeticiones = new Integer(repeats);
        if (!repint.equals("?"))
        	intervalo = new Long(repint);

        }catch(Exception e){
            Debug.error(this, e, "ERROR en parseTemporizacion");
            throw e;
        }
    }

    /**
     * Each item is followed by "%". The constructor accepts this form back only if fechaInicio is
     * set, because a "?" start cannot be parsed.
     */
    public String getExprTemp(){
       String temporizacion = "";
       try{
           temporizacion += addItem(fechaInicio);
           temporizacion += addItem(fechaFin);
           temporizacion += addItem(repeticiones);
           temporizacion += addItem(intervalo);
       }catch(Exception e){
           Debug.error(this, e, "ERROR al obtener expresion de temporizacion");
       }
       return temporizacion;
    }

    /**
     * Dates are written as getTime milliseconds, matching what the constructor parses.
     */
    private String addItem(Object item){
        String temporizacion = "";
        if (item == null)
            temporizacion += "?";
        else if (java.util.Date.class.isAssignableFrom(item.getClass()))
            temporizacion += ((java.util.Date)item).getTime();
        else
            temporizacion += item;

        temporizacion += "%";
        return temporizacion;
    }

    public String getTipoTemp(){
        return "Simple";
    }

	/**
	 * @return Returns the fechaInicio.
	 */
	public Date getFechaInicio() {
		return fechaInicio;
	}
	/**
	 * @param fechaInicio The fechaInicio to set.
	 */
	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}
	/**
	 * Establece una fecha de inicio teniendo como parámetro el valor de la fecha
	 * en milisegundos y en formato String
	 * @param fechaInicio 
	 */
	public void setFechaInicio(String fechaInicio) {
		// Unparseable text, including "?", is logged and clears the start date.
		try{
			if (fechaInicio != null)
				this.fechaInicio = new java.util.Date(new Long(fechaInicio).longValue());
			else
				this.fechaInicio = null;
		}catch(Exception e){
			Debug.error(this, e, "ERROR al establecer la fecha de inicio");
			this.fechaInicio = null;
		}
	}
	/**
	 * @return Returns the fechaFin.
	 */
	public Date getFechaFin() {
		return fechaFin;
	}
	/**
	 * @param fechaFin The fechaFin to set.
	 */
	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}
	/**
	 * Establece la fecha de fin con el valor en milisegundos en formato String
	 * @param fechaFin
	 */
	public void setFechaFin(String fechaFin) {
		try{
			// Null, "?" or unparseable text all leave no end date. Parse errors are only logged.
			if (fechaFin != null){
				if (!fechaFin.equals( "?" ))
					this.fechaFin = new java.util.Date(new Long(fechaFin).longValue());
				else
					this.fechaFin = null;
			}else
				this.fechaFin = null;
		}catch(Exception e){
			Debug.error(this, e, "ERROR al establecer la fecha de fin");
			this.fechaFin = null;
		}
	}
	/**
	 * @return Returns the repeticiones.
	 */
	public Integer getRepeticiones() {
		return repeticiones;
	}
	/**
	 * @param repeticiones The repeticiones to set.
	 */
	public void setRepeticiones(Integer repeticiones) {
		this.repeticiones = repeticiones;
	}
	/**
	 * Establece el número de repeticiones a través del parámetro en formato String
	 * @param repeticiones
	 */
	public void setRepeticiones(String repeticiones) {
		// Text other than "?" that is not numeric throws NumberFormatException to the caller,
		// unlike the date setters.
		if (repeticiones != null){
			if (!repeticiones.equals( "?" ))
				this.repeticiones = new Integer(repeticiones);
			else
				this.repeticiones = null;
		}else
			this.repeticiones = null;
	}
	/**
	 * @return Returns the intervalo.
	 */
	public Long getIntervalo() {
		return intervalo;
	}
	/**
	 * @param intervalo The intervalo to set.
	 */
	public void setIntervalo(Long intervalo) {
		this.intervalo = intervalo;
	}
	/**
	 * Establece el intervalor a partir del parámetro con formato String
	 * @param intervalo
	 */
	public void setIntervalo(String intervalo) {
    		// Same rules as setRepeticiones: "?" or null clear the value, and other non-numeric
    		// text throws.
    		if (intervalo != null){
				if (!intervalo.equals( "?" ))
					this.intervalo = new Long(intervalo);
				else
					this.intervalo = null;
			}else
				this.intervalo = null;
	}
}
