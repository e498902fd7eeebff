package net.zenremex.clases.fecha;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.StringTokenizer;
import java.util.TimeZone;

import net.calnovan.Debug;

/**
 * <p>T&iacute;tulo: Clase Fecha</p>
 * <p>Descripci&oacute;n: Proporciona funcionalidad para el manejo de fechas.<br>
 * Esta clase proporciona algunas funcionalidades extra que la clase
 * <B>GregorianCalendar</B>, entre ellas el almacenamiento de las horas, minutos y
 * segundos, que sino tendria que almacenar o calcular la soc. Adem&aacute;s, esta clase proporciona
 * un formato concreto y muy usado para fechas completas: dd-MM-yyyy HH:mm, por ejemplo usado a
 * la hora de leer o escribir en la base de datos
 * </p>
 */
public class Fecha implements CtesFechas {
    private Date fecha;
    private Calendar cal;
	
	public static final String FORMATOFECHA = "dd-MM-yyyy";
	public static final String FORMATOFECHAJUNTO = "ddMMyyyy";
	public static final String FORMATOFECHAJUNTOINVERSO = "yyyyMMdd";
	public static final String FORMATOFECHAHORA = "dd-MM-yyyy HH:mm";
    public static final String FORMATOCOM="yyyyDDDHHmmss";
	public static final String FORMATOHORA = "HH:mm";
	public static final String FORMATOORACLE = "dd-MM-yyyy HH24:MI";
	public static final String FORMATOORACLECORTO = "dd-MM-yyyy";
	public static final String FORMATOFECHAHORASEGUNDOS = "dd-MM-yyyy HH:mm:ss";
    
	private SimpleDateFormat sdf = null;
    private SimpleDateFormat sdfd, sdfh,sdfc,sdh,sdfhs;
	
	
	static Fecha instancia = null;

	/**
	 * This returns the date-and-time pattern used by fechaAString and toString.
	 */
	public static String getFormato(){
		return FORMATOFECHAHORA;
	}
	
	
	/**
	 * Constructor por defecto
	 */
    public Fecha() {
        try {
            
            fecha = new Date();
            setCalendar();
        }
        catch (Exception ex) {
			Debug.error(this, ex);
        }
    }

    /**
     * Constructor donde se indica la fecha
     * @param fechaAsString String fecha inicial
     */
    public Fecha(String fechaAsString) throws FechaException {
		try {
			if (fechaAsString == null){
				fecha = null;
				cal = null;
			}
			else {
				if (fechaAsString.equals("01-01-1901")){
					fechaAsString="02-01-1901";
				}
				if (fechaAsString.equals("01-01-1901 00:00")){
					fechaAsString="02-01-1901 00:00";
				}
				if (fechaAsString.equals("01011901")){
					fechaAsString="02011901";
				}
				if (fechaAsString.equals("01011901")){
					Debug.mensaje(this, "Valor antes de parsear (String): " + fechaAsString);
				}
				setFecha(fechaAsString);
				if (fechaAsString.equals("01011901")){
					Debug.mensaje(this, "Antes de calendario: (Fecha)", fecha);
				}
				setCalendar();
				if (fechaAsString.equals("01011901")){
					Debug.mensaje(this, "Despues de calendario: (Fecha)", fecha);
				}
			}
		}
		catch (FechaException fEx) {
			throw fEx;
		}
    }

    /**
     * Constructor donde se indica la fecha
     * @param f Date fecha inicial
     */
    public Fecha(Date f) throws FechaException {
        try {
            fecha = f;
			if (f == null){
				cal = null;
			}
			else {
				setCalendar();
			}			
        }
		catch (Exception fEx){
			Debug.error(this, fEx);
			throw new FechaException("F0001");
		}
    }

    /**
     * Constructor donde se indica la fecha
     * @param ts Timestamp fecha inicial
     */
    public Fecha(Timestamp ts) {
    	if (ts == null){
    		fecha = null;
			cal = null;
    	}
    	else {
	        fecha = ts;
	        setCalendar();
    	}
    }
	
	/**
	 * Recupera una instancia de la fecha
	 * @return Fecha
	 */
	private static synchronized Fecha getInstancia(){
		
		if (instancia == null){
			try {
				instancia = new Fecha();
				instancia.sdfd = new SimpleDateFormat(FORMATOFECHA);
	            instancia.sdfh = new SimpleDateFormat(FORMATOFECHAHORA);
	            instancia.sdfc = new SimpleDateFormat(FORMATOCOM);
	            instancia.sdh = new SimpleDateFormat(FORMATOHORA);
                instancia.sdfhs = new SimpleDateFormat(Fecha.FORMATOFECHAHORASEGUNDOS);
			}
			catch (Exception e){
			}
		}
		return instancia;
	}

    /**
     * Establece la fecha a partir de un String
     * @param f String fecha en formato "dd-MM-yyyy" o "dd-MM-yyyy HH:mm"
     */
    private void setFecha(String f) throws FechaException {
        try {
        	// A null, empty or all-blank string is not an error. It leaves the object in the null
        	// state, where fecha and cal are both null.
        	if (stringValido(f)){
				// Fija la zona Europe/Madrid por defecto en toda la JVM antes de crear el
				// formateador, que toma la zona vigente al crearse.
				setTimeZone();
	            if (sdf==null)
	                sdf = new SimpleDateFormat();
				sdf.setLenient(false);
	            int fecLen = f.length();
	            // The pattern is picked by string length alone: 16 characters means "dd-MM-yyyy
	            // HH:mm", 13 means FORMATOCOM, 10 means "dd-MM-yyyy", 8 means "ddMMyyyy" and 19
	            // means the form with seconds. Any other length is rejected before parsing.
	            String formato = null;
	            if (fecLen == FORMATOFECHAHORA.length())
	                formato = FORMATOFECHAHORA;
	            else if (fecLen == FORMATOCOM.length())
	                formato = FORMATOCOM;
				else if (fecLen == FORMATOFECHA.length())
					formato = FORMATOFECHA;
				else if (fecLen == FORMATOFECHAJUNTO.length())
					formato = FORMATOFECHAJUNTO;
                else if (fecLen == FORMATOFECHAHORASEGUNDOS.length())
                    formato = FORMATOFECHAHORASEGUNDOS;
				if (formato == null) {
					Debug.mensaje(this, "Formato:" + formato + "," + f);
					throw new Exception("F0001");
				}

	            ParsePosition pp = new ParsePosition(0);
	            sdf.applyPattern(formato);
	            // Strict parsing plus the ParsePosition check means the whole string must be
	            // consumed. For example, "31-02-2020" fails, and so does a valid prefix followed
	            // by extra characters. On failure fecha is left null and FechaException("F0001")
	            // is thrown.
	            fecha = sdf.parse(f, pp);
	            if (pp.getIndex() != fecLen) {
	                fecha = null;
					throw new Exception("F0001");
	            }
        	}
        	else {
        		fecha = null;
        		cal = null;
        	}
        }
        catch (Exception ex) {
			throw new FechaException("F0001");
        }
    }
    
    /**
	 * Si la fecha/hora es parseable para el formato dd-MM-yyyy HH:mm o
	 * para el formato dd-MM-yyyy o para el formato ddMMyyyy se devuelve true
	 * En otro caso se devuelve false
	 * @param strFecha
	 * @return
	 */
	public boolean esFechaValida(String strFecha){
		boolean bEsValida=false;

		// The formats are tried in order. Each attempt first rejects a string whose length differs
		// from its pattern.
		if (!bEsValida)
			bEsValida=esFechaValidaFormato(strFecha,FORMATOFECHAHORA);
		if (!bEsValida)
			bEsValida=esFechaValidaFormato(strFecha,FORMATOFECHA);
		if (!bEsValida)
			bEsValida=esFechaValidaFormato(strFecha,FORMATOFECHAJUNTO);

		return bEsValida;
	}
    
    /**
	 * Si la hora es parseable para el formato HH:mm  se devuelve true
	 * En otro caso se devuelve false
	 * @param strHora
	 * @return
	 */
	public boolean esHoraValida(String strHora){
		boolean bEsValida=false;

		bEsValida=esFechaValidaFormato(strHora,FORMATOHORA);
		
		return bEsValida;
	}
	
	/**
	*	Si la fecha es parseable para el formato recibido se devuelve true
	*	En otro caso se devuelve false
	*	@param strFecha: string con la fecha a chequear
	*	@param formato. formato de fecha con el que parsear la fecha
	*/
	public boolean esFechaValidaFormato(String strFecha, String formato){
		try{
			
			// The string length must equal the pattern length, so unpadded values such as
			// "1-1-2020" are rejected. A null argument is caught and returns false.
			if (strFecha.length()!=formato.length()){
				return false;
			}

			setTimeZone();
			if (sdf==null)
                sdf = new SimpleDateFormat();
			sdf.setLenient(false);
			sdf.applyPattern(formato);
            ParsePosition pp = new ParsePosition(0);
            sdf.parse(strFecha, pp);

            return (pp.getIndex() == strFecha.length());

		}
		catch (Exception ex) {
			if (Debug.isMensajeEnabled())
				Debug.mensaje(this,"net.zenremex.clases.fecha.Fecha : ",  ex.getMessage() );
		  return false;
		}
	}

    /**
     * Cambia la fecha
     * @param fechaAsString String fecha en formato "dd-MM-yyyy" o "dd-MM-yyyy HH:mm"
     */
    public void parseString(String fechaAsString) throws FechaException {
        try {
            setFecha(fechaAsString);
            setCalendar();
        }
		catch (Exception ex) {
			Debug.error(this, ex);
			throw new FechaException("F0001");
        }
    }

    /**
     * Establece el calendario segun la fecha
     */
    private void setCalendar() {
        if (fecha != null) {
            // The calendar is rebuilt from fecha. Every mutator must keep fecha and cal in step by
            // writing cal.getTime() back to fecha.
            // El calendario toma la zona Europe/Madrid, fijada antes de crearlo.
            setTimeZone();
            cal = new GregorianCalendar();
            cal.setTime(fecha);
            // Sunday is set as the first day of the week, which affects WEEK_OF_YEAR arithmetic in
            // sumaSemanas.
            cal.setFirstDayOfWeek(Calendar.SUNDAY);
        }
        else {
			Debug.mensaje("setCalendar: fecha NULL ");
            cal = null;
        }
    }

    /**
     * Utiliza el calendario interno para sumar un tiempo
     * @param tipo int tipo de periodo (Dia, mes, ...)
     * @param cantidad int tama&ntilde;o del intervalo
     */
    private void add(int tipo, int cantidad) {
        if (cal != null) {
            cal.add(tipo, cantidad);
            // The change is copied back to fecha so both representations stay consistent. On a
            // null date this does nothing.
            fecha = cal.getTime();
        }
    }

	/**
	 * Indica si la fecha es nula
	 * @return boolean
	 */
	public boolean esNulo(){
		return (fecha==null);
	}

    /**
     * Devuelve la fecha interna
     * @return Date
     */
    public Date getFecha() {
        // This returns a copy, so callers cannot change the internal date through it.
        return (fecha!=null) ? ((Date)fecha.clone()) : null;
    }

    /**
     * Recupera la fecha como long
     * @return long
     */
    public long fecha2Long() {
        return (cal != null) ? cal.getTime().getTime() : 0;
    }

    /**
     * Recupera la fecha como Date para la base de datos
     * @return Date La fecha interna
     */
    public java.sql.Date fecha2Date() {
    	return (fecha!=null) ? (new java.sql.Date(fecha.getTime())) : null;
    }

    /**
     * Recupera la fecha como Timestamp para la base de datos
     * @return Time La fecha interna
     */
    public Timestamp fecha2Timestamp() {
        if (fecha != null)
            return new Timestamp(fecha.getTime());
        else
            return null;
    }

    /**
     * Devuelve la fecha en formato oracle, usable en las
     * query, dando el formato "to_date('fecha','formatoOrcale en horas y minutos')
     * @return String
     */
    public String fecha2Query() throws FechaException {
        try {
            if (fecha == null)
                return null;
			String s = "to_date('";
			s += fechaAString();
			// The Oracle mask HH24:MI matches the Java pattern produced by fechaAString, which is
			// dd-MM-yyyy HH:mm.
			s += "','dd-MM-yyyy HH24:MI')";
			return s;
        }
		catch (FechaException ex) {
			throw ex;
		}
    }
    
    /**
     * Devuelve la fecha en formato oracle, usable en las
     * query, dando el formato "to_date('fecha 23:59','formatoOrcale en horas y minutos')
     * @return String
     */
    public String fechaFin2Query () throws FechaException {
        try {
            if (fecha == null)
                return null;
            // This works on a copy, so setting 23:59 does not change this object.
            Fecha fechaAux = new Fecha(this.fecha);
            fechaAux.ponerHoraMinuto(23,59);
            String s = "to_date('";
            s += fechaAux.fechaAString();
            s += "','dd-MM-yyyy HH24:MI')";
            return s;
        }
        catch (FechaException ex) {
            throw ex;
        }
    }

	/**
	 * Devuelve la fecha en formato oracle, usable en las
	 * query, dando el formato "to_date('fecha','formatoOrcale corto en dias, sin horas,minutos')
	 * @return String
	 */
	public synchronized String fechaCorta2Query () throws FechaException {
		try {
            if (fecha == null) return null;
            Fecha fec = getInstancia();
			String s = "to_date('";
			s += fec.formatear(fec.sdfd, fecha);
			s += "','dd-MM-yyyy')";
			return s;
		}
		catch(Exception ex) {
			Debug.error(this, ex);
			throw new FechaException("F0001");
		}
	}

    /**
     * Recupera el calendario interno de la fecha
     * @return Calendar
     */
    public Calendar getCalendar() {
		// This returns a copy, so changes made by the caller do not reach the internal state.
		return (cal != null) ? (Calendar) cal.clone() : null;
	}

    /**
     * Recupera el dia
     * @return El numero de dia
     */
    public int getDia() {
		// Every field getter returns 0 for a null date instead of throwing.
		return (cal != null) ? cal.get(Calendar.DAY_OF_MONTH) : 0;
		
    }

    /**
     * Recupera el dia del a&ntilde;o
     * @return El numero de dia
     */
    public int getDiaAgno() {
        return (cal!=null) ? cal.get(Calendar.DAY_OF_YEAR):0;
    }

    /**
     * Recupera el mes. Numera los mes desde 1 (Enero)
     * @return El numero de mes
     */
    public int getMes() {
        return (cal != null) ? (cal.get(Calendar.MONTH) + 1) : 0;
    }

    /**
     * Recupera el agno
     * @return El numero de agno
     */
    public int getAgno() {
        return (cal != null) ? cal.get(Calendar.YEAR) : 0;
    }

    public int getHora(){
        return (cal != null) ? cal.get(Calendar.HOUR_OF_DAY) : 0;
    }
    
    public int getMinuto(){
        return (cal != null) ? cal.get(Calendar.MINUTE) : 0;
    }

    public int getSegundo(){
        return (cal != null) ? cal.get(Calendar.SECOND) : 0;
    }

    public int getMilisegundo(){
        return (cal != null) ? cal.get(Calendar.MILLISECOND) : 0;
    }
	
	public int comparaFechas(Fecha f) throws FechaException{
		
		int agno = getAgno();
		int mes = getMes();
		int dia = getDia();
		int hora = getHora();
		int min = getMinuto();
		
		try{
			// Both dates are packed into a yyyyMMddHHmm number so they can be compared as plain
			// longs. For example, 15-03-2020 10:30 becomes 202003151030. Seconds only break ties
			// and milliseconds are ignored. A null date packs to 0, so it sorts before any real
			// date.
			long res = (long)min * 1L;
			res += (long)hora * 100L;
			res += (long)dia * 10000L;
			res += (long)mes * 1000000L;
			res += (long)agno * 100000000L;
			
			long resf = (long)f.getMinuto() * 1L;
			resf += (long)f.getHora() * 100L;
			resf += (long)f.getDia() * 10000L;
			resf += (long)f.getMes() * 1000000L;
			resf += (long)f.getAgno() * 100000000L;
			
			if (res == resf){
				if (getSegundo()== f.getSegundo())
					return 0;
				else if (getSegundo()> f.getSegundo())
					return 1;
				else{
					return -1;
				}				
			}				
			else if (res <=resf)
				return -1;
			else{
				return 1;
			}
		}
		catch(Exception ex){
			Debug.error(this, ex);
			throw new FechaException("F0001");
		}
	}
    
    public int comparaFechas(Fecha f,boolean comprobarHoras) throws FechaException{
        try{
            // This works on a copy so the argument is never modified. When comprobarHoras is
            // false, the copy takes this object's time of day, so only the calendar day decides
            // the result. A null internal date in f ends up as FechaException.
            Fecha fClon = (Fecha)f.clone();
            if(!comprobarHoras){
                fClon.ponerHoraMinutoSegundoMiliseg(this.getHora(),this.getMinuto(),this.getSegundo(),this.getMilisegundo());
            }            
            return comparaFechas(fClon);
        }
        catch(Exception ex){
            Debug.error(this, ex);
            throw new FechaException("F0001");
        }
    }
    
    /**
     * Indica si la fecha actual (this) se encuentra en el intervalo fechaInicio-fechaFin (ambas inclusive)
     * @param fechaInicio
     * @param fechaFin
     * @return
     * @throws FechaException
     */
    public boolean fechaEnIntervalo(Fecha fechaInicio, Fecha fechaFin) throws FechaException{
        try{
            // Unlike isEnIntervalo, this compares with the time of day included, and it does not
            // check the order of the bounds.
            return  this.comparaFechas(fechaInicio)>=0 && this.comparaFechas(fechaFin)<=0;
        }
        catch(FechaException fex){
            throw fex;
        }
    }

    /**
     * Devuelve la fecha formateada para la visualizacion
     * @return Fecha formateada
     */
    private synchronized String formatear(SimpleDateFormat sdf,Date fec) {
        return sdf.format(fec);
    }
	
	public String fechaAString() throws FechaException {
		try{

            Fecha fec = getInstancia();
			return (fecha!=null)?fec.formatear(fec.sdfh,fecha):null;
		}
		catch (Exception ex){
			Debug.error(this, ex);
			throw new FechaException("F0001");
		}
	}

	public String fechaSegundosAString() throws FechaException {
		try{

            Fecha fec = getInstancia();
        	return (fecha!=null)?fec.formatear(fec.sdfhs,fecha):null;
		}
		catch (Exception ex){
			Debug.error(this, ex);
			throw new FechaException("F0001");
		}
	}
	
	public String fechaAStringCom() throws FechaException  {
		try{

            Fecha fec = getInstancia();
			return (fecha!=null)?fec.formatear(fec.sdfc,fecha):null;
		}
		catch (Exception ex){
			Debug.error(this, ex);
			throw new FechaException("F0001");
		}
	}

    /**
     * Recupera la fecha corta con formato "dd-MM-yyyy"
     */
    public String getFechaCorta() throws FechaException {
        try {

            Fecha fec = getInstancia();
            return (fecha!=null)?fec.formatear(fec.sdfd,fecha):null;
        }
        catch (Exception ex) {
			Debug.error(this, ex);
			throw new FechaException("F0001");
        }
    }

    public String getFechaCorta(String format) throws FechaException {
        try {
            Fecha fec = getInstancia();
            // A new formatter is built for each call, so the caller's pattern never touches the
            // shared formatters.
            return (fecha!=null)?fec.formatear(new SimpleDateFormat(format),fecha):null;
        }
        catch (Exception ex) {
            Debug.error(this, ex);
            throw new FechaException("F0001");
        }
    }

    public String getSoloHora() throws FechaException {
        try {

            Fecha fec = getInstancia();
            return (fecha!=null)?fec.formatear(fec.sdh,fecha):null;
        }
        catch (Exception ex) {
			Debug.error(this, ex);
			throw new FechaException("F0001");
        }
    }

    /**
     * Incrementa la fecha segun los dias indicados
     * @param cantidad int Numero de dias a sumar
     */
    public void sumaDias(int cantidad) {
        if (cal != null)
            add(Calendar.DATE, cantidad);
    }

    /**
	 * Incrementa la fecha segun las semanas indicadas
	 * @param cantidad int Numero de semanas a sumar
	 */
	public void sumaSemanas(int cantidad) {
		if (cal != null)
			add(Calendar.WEEK_OF_YEAR, cantidad);
	}

	/**
	 * Incrementa la fecha segun los meses indicados. Incremento real
     * de 30 dias por cada mes
	 * @param cantidad int Numero de meses a sumar
	 */
	public void sumaMeses(int cantidad) {
		if (cal != null)
			sumaDias(cantidad * 30);
    }

    /**
     * Incrementa la fecha segun los agnos indicados.
	 * @param cantidad int Numero de agnos a sumar
     */
    public void sumaAgnos(int cantidad) {

        if (cal != null)
            add(Calendar.YEAR, cantidad);
    }

    public void sumaHoras(int cantidad) {
        if (cal != null)
            add(Calendar.HOUR_OF_DAY, cantidad);
    }

    public void sumaMinutos(int cantidad) {
        if (cal != null)
            add(Calendar.MINUTE, cantidad);
    }

    public void sumaSegundos(int cantidad) {
        if (cal != null)
            add(Calendar.SECOND, cantidad);
    }

    public void sumaMilisegundos(int cantidad) {
        if (cal != null)
            add(Calendar.MILLISECOND, cantidad);
    }

    /**
     * Pone el segundo indicado
     * @param seg int Indica el segundo (0-59)
     */
    public void ponerSegundo(int seg){
        if(cal == null) return;
        
        cal.set(Calendar.SECOND, seg);
        fecha = cal.getTime();
    }
    
    public void ponerMinuto(int min){
        if(cal == null) return;
        
        cal.set(Calendar.MINUTE, min);
        fecha = cal.getTime();
    }

    public void ponerHoraMinuto(int hora, int min) {
        if(cal == null) return;
        
        cal.set(Calendar.HOUR_OF_DAY, hora);
        cal.set(Calendar.MINUTE, min);
        fecha = cal.getTime();
    }

    public void ponerHoraMinutoSegundo(int hora, int min, int seg) {
        if (cal == null) return;
        cal.set(Calendar.HOUR_OF_DAY, hora);
        cal.set(Calendar.MINUTE, min);
        cal.set(Calendar.SECOND, seg);
        fecha = cal.getTime();
    }

    public void ponerHoraMinutoSegundoMiliseg(int hora, int min, int seg, int mil) {
        if (cal == null)
            return;
        cal.set(Calendar.HOUR_OF_DAY, hora);
        cal.set(Calendar.MINUTE, min);
        cal.set(Calendar.SECOND, seg);
        cal.set(Calendar.MILLISECOND, mil);
        fecha = cal.getTime();

    }

	/**
	 * Indica la diferencia en dias que separan a las dos fechas.
	 * Siempre devuelve un valor positivo o cero
	 * @param f Fecha
	 * @return int
	 */
	public int diferenciaDias(Fecha f) throws FechaException{
		int dias = 0;
		int diaFin, diaIni;
		int agnoFin, agnoIni;
		
		try{
			// The direction comes from the full comparison, including the time of day. The count
			// itself uses only day-of-year and year, so any hours are ignored and the result is
			// never negative.
			int comp = comparaFechas(f);
			if (comp == 1){
				diaFin = getDiaAgno();
				agnoFin = getAgno();
				diaIni = f.getDiaAgno();
				agnoIni = f.getAgno();
			}
			else if (comp == -1){
				diaFin = f.getDiaAgno();
				agnoFin = f.getAgno();
				diaIni = getDiaAgno();
				agnoIni = getAgno();
			}				
			else{
				// Son iguales. Devolvemos 0
				return dias;
			}
		}
		catch (FechaException fEx){
			throw fEx;
		}
		catch(Exception ex){
			Debug.error(this, ex);
			throw new FechaException("F0001");
		}

		try{
			if (agnoIni != agnoFin){
				// Primero dias que faltan hasta una fecha
				int restoDias = 365 - diaIni;
				if (esBisiesto(agnoIni))
				 	restoDias++;
				dias += diaFin + restoDias;

				agnoIni++;
				// Ahora los dias por cada año
				for (int i=agnoIni; i<agnoFin; i++){
					dias += 365;
					if (esBisiesto(i))
						dias++;
				}
			}
			else{
				dias = diaFin - diaIni;
			}
		}
		catch(Exception ex){
			Debug.error(this, ex);
			throw new FechaException("F0001");
		}

		return dias;
	}

	/**
	 * Indica la diferencia en meses (de 30 dias) que separan a las dos fechas
	 * @param f Fecha
	 * @return int
	 */
	public int diferenciaMeses(Fecha f) throws FechaException{

		try{
			int dias = diferenciaDias(f);
			// The day count is rounded to months of 30 days. For example, 45 days gives 1.5, which
			// rounds to 2, and 44 days gives 1.
			return Math.round((float)dias / 30f);
		}
		catch (Exception ex){
			throw new FechaException("F0001");
		}
	}

	/**
	 * Indica la diferencia en semanas que separan a las dos fechas
	 * @param f Fecha
	 * @return int
	 */
	public int diferenciaSemanas(Fecha f) throws FechaException{

		try{
			int dias = diferenciaDias(f);
			// The day count is rounded to weeks of 7 days. For example, 10 days gives 1.43, which
			// rounds to 1.
			return Math.round((float)dias / 7f);
		}
		catch(Exception ex){
			Debug.error(this, ex);
			throw new FechaException("F0001");
		}
	}

	/**
	 * Calcula la diferencia en minutos entre esta fecha y la recibida
	 * @param f
	 * @return
	 * @throws FechaException
	 */
	public int diferenciaMinutos(Fecha f) throws FechaException{

		try{
			// The day difference is converted to minutes in int arithmetic, at 1440 minutes per
			// day.
			int difDiasEnMin = diferenciaDias(f) * 24 * 60;
			int min = getHora() * 60 + getMinuto();
			int minF = f.getHora() *60 + f.getMinuto();
			// La diferencia de horas se toma desde la fecha anterior hacia la posterior
			int difMin = (comparaFechas(f) >= 0) ? min - minF : minF - min;
			return difDiasEnMin + difMin;
		}
		catch(Exception ex){
			Debug.error(this, ex);
			throw new FechaException("F0001");
		}
	}

	public boolean esBisiesto(int agno){
		return ((agno % 400) ==0) ||
			   (((agno % 4) == 0) && ((agno % 100) != 0));
	}

  	/**
	 * Indica si la fecha es un dia laborable (ni sabado ni domingo)
	 * @return boolean
     */
	public boolean esLaborable(){
		int dia = cal.get(Calendar.DAY_OF_WEEK);
		return ((dia != Calendar.SUNDAY) && (dia != Calendar.SATURDAY));
	}

	/**
	 * Indica si la fecha es domingo
	 * @return boolean
     */
	public boolean esDomingo(){
		int dia = cal.get(Calendar.DAY_OF_WEEK);
		return (dia == Calendar.SUNDAY);
	}

	public List getSemana() throws FechaException {
  		Calendar c = getCalendar();
  		// On a Sunday, null is returned. Otherwise the list holds Monday 00:00:00.000 and Saturday
  		// 23:59:59.999 of the same week.
  		int dia = c.get(Calendar.DAY_OF_WEEK);
  		if (dia == Calendar.SUNDAY){
  			return null;
  		}
  		else{
  			try {
	  			Fecha f = null;
	  			List lsSemana = new ArrayList();
	  			// MONDAY minus the current day is zero or negative. For example, Thursday (5)
	  			// moves back 3 days to Monday (2).
	  			c.add(Calendar.DAY_OF_MONTH, (Calendar.MONDAY - dia));
	  			f = new Fecha(c.getTime());
	  			f.ponerHoraMinutoSegundoMiliseg(
	  					c.getMinimum(Calendar.HOUR_OF_DAY),
	  					c.getMinimum(Calendar.MINUTE),
	  					c.getMinimum(Calendar.SECOND),
	  					c.getMinimum(Calendar.MILLISECOND)
	  			);
	  			lsSemana.add(f);
	  			// From Monday, 5 more days reach Saturday. The range never reaches Sunday.
	  			c.add(Calendar.DAY_OF_MONTH, (Calendar.SATURDAY - Calendar.MONDAY));
	  			f = new Fecha(c.getTime());
				f.ponerHoraMinutoSegundoMiliseg(
						c.getMaximum(Calendar.HOUR_OF_DAY),
						c.getMaximum(Calendar.MINUTE),
						c.getMaximum(Calendar.SECOND),
						c.getMaximum(Calendar.MILLISECOND)
				);
	  			lsSemana.add(f);
	  			return lsSemana;
  			}
  			catch (FechaException fex){
  				throw fex;
  			}

  		}
	}

	public String getCodigoDia(){
		return "" + cal.get(Calendar.DAY_OF_WEEK);
	}

	public String getCodigoMes(){
		return "" + (cal.get(Calendar.MONTH) + 1);
	}


	/**
	 * Recupera la fecha como String
	 * @return String Fecha formateada
	 */
	@Override
	public String toString(){
		try{
			return fechaAString();
		}
		catch(Exception ex){
			Debug.error(this, ex);
			return "";
		}
	}

	/**
	 * Convierte una fecha a su representaci&oacute;n en texto
	 * Formato: dd-MM-yyyy HH:mm
	 * @param currentDate
	 * @return String
	 */
	public static String dateToString(Date currentDate){
        // A new formatter is built for each call, so this static helper does not share state with
        // the instance formatters.
        SimpleDateFormat sdfh = new SimpleDateFormat(Fecha.FORMATOFECHAHORA);
        return sdfh.format(currentDate);
	}

	/**
	 * Convierte una fecha a su representaci&oacute;n en texto
	 * Formato: dd-MM-yyyy HH:mm
	 * @param currentDate
	 * @return String
	 */
	public static String timeStampToString(Timestamp currentDate){
        SimpleDateFormat sdfh = new SimpleDateFormat(Fecha.FORMATOFECHAHORA);
        return sdfh.format(currentDate);
	}
  
    /**
    * Convierte una fecha a su representaci&oacute;n en texto
    * Formato: dd-MM-yyyy HH:mm:ss
    * @param currentDate
    * @return String
    */
	public static String timeStampToStringSegundos(Timestamp currentDate){
        SimpleDateFormat sdfhs = new SimpleDateFormat(Fecha.FORMATOFECHAHORASEGUNDOS);
        return sdfhs.format(currentDate);
	}


	/**
	 * The trimmed string is used only for the blank test. The original, untrimmed string is what
	 * gets parsed.
	 */
	private boolean stringValido(String f){
		if (f!=null){
			f=f.trim();
			if (!f.equals("")){
				return true;
			}
		}
		return false;
	}
    @Override
	public Object clone(){
		try{
			// The copy shares no Date with this object.
			Date fechaClone=(Date)fecha.clone();

			return new Fecha(fechaClone);
		}
		catch(FechaException fex){
			return null;
		}
	}

	/**
	 * Recupera un String con la fecha y la hora actuales
	 * Formato fecha y hora: dd-MM-yyyy HH:mm
	 * @return
	 */
	public static String getFechaHoy(){
        Fecha fec = getInstancia();
		return fec.formatear(fec.sdfh, new Date());

	}

    /**
     * Recupera un String con la fecha y la hora actuales
     * Formato fecha y hora: dd-MM-yyyy HH:mm:ss
     * @return
     */
    public static String getFechaHoySegundos(){
        Fecha fec = getInstancia();
        return fec.formatear(fec.sdfhs, new Date());
    }


	/**
	 * A null date counts as having an empty time, and so does exactly 00:00:00.000.
	 */
	public boolean esHoraVacia(){
		if (cal!=null){
			return ((getHora() == 0) &&
				    (getMinuto() == 0) &&
				    (getSegundo() == 0) &&
				    (getMilisegundo() == 0));
		}
		else{
			return true;
		}
	}
	
	  /**
	   * Obtiene la representación en texto de la fecha
	   * en el idioma del sistema
	   * @param formatLarge boolean (Si el formato es completo o largo)
	   * @return String
	   */
	public String toFormatoIdioma(boolean formatLarge, boolean mayusculas) {
		  
		String idiomaOmision = System.getProperty("sicas.idioma.omision");
		// The same system property value is used as both language and country for the locale.
		Locale currentLocale = new Locale(idiomaOmision, idiomaOmision);
		
		DateFormat dateFormatter = DateFormat.getDateInstance(formatLarge? DateFormat.FULL:DateFormat.LONG ,currentLocale);
		String dateLong = dateFormatter.format(this.fecha);
		
		String dateLng = dateLong;
		
		// Only output that contains "/" is rebuilt, in the form "<first part> de <month> de
		// <year>". When the month starts with "a" or "o", "d'" is used instead of " de ".
		int idx = dateLong.indexOf("/");
		if (idx > 0){
			StringTokenizer strtok = new StringTokenizer(dateLong, "/");
			dateLng = strtok.nextToken().trim();
			if (strtok.hasMoreTokens()){
				String mes = strtok.nextToken().trim();
				String anyo = strtok.nextToken().trim();
				// Apostrofo ante los meses que empiezan por "a" u "o"
				dateLng +=  ( mes.startsWith("a") || mes.startsWith("o")? " d'" : " de ")  + mes + " de " + anyo;
			}

		}
		
		return mayusculas ? dateLng.toUpperCase() : dateLng;
	}
	
	/**
	 * Comprueba si la fecha está en el intervalo fIni-fFin (ambos incluidos)
	 * @param fIni
	 * @param fFin
	 * @return
	 * @throws FechaException
	 */
	public boolean isEnIntervalo(Fecha fIni, Fecha fFin) throws FechaException {
		if( fIni == null || fFin == null )
			throw new FechaException("Fecha nula en el intervalo");
		
		// The interval must be ordered. Both this check and the bounds below compare calendar days
		// only, ignoring the time.
		if( fIni.isMayorQue(fFin) )
			throw new FechaException("El intervalo recibido no es correcto. La fecha de inicio debe ser anterior a la de fin");
		
		return this.isMayorIgualQue(fIni) && this.isMenorIgualQue(fFin);
	}
	
	public boolean isMayorQue(Fecha fec) throws FechaException {
		if( fec == null )
			throw new FechaException("Fecha de comparación nula");
		return comparaFechas(fec, false) > 0;
	}
	public boolean isMayorIgualQue( Fecha fec) throws FechaException{
		return isMayorQue(fec) || isIgualQue(fec);
	}
	public boolean isMenorQue(Fecha fec) throws FechaException{
		if( fec == null )
			throw new FechaException("Fecha de comparación nula");
		// "Less than" is derived as neither greater than nor equal to, so it shares the day-only
		// comparison.
		return !isMayorQue(fec) && !isIgualQue(fec);
	}
	public boolean isMenorIgualQue(Fecha fec) throws FechaException{
		return isMenorQue(fec) || isIgualQue(fec);
	}
	public boolean isIgualQue(Fecha fec) throws FechaException{
		if( fec == null )
			throw new FechaException("Fecha de comparación nula");
		return this.comparaFechas(fec, false) == 0;
	}

    static Calendar fechabug=new GregorianCalendar(1940,Calendar.JUNE,15); // 15 Junio 1940
    static Calendar fechabugini=new GregorianCalendar(1944,Calendar.OCTOBER,9); // 9 Octubre 1944
    static Calendar fechabugfin=new GregorianCalendar(1945,Calendar.APRIL,2); // 2 Abril 1945
    static Calendar fechabugfinTotal=new GregorianCalendar(1946,Calendar.APRIL,14); // 14 Abril 1946

	public void pruebaFechaAleatorias(){
       try {
           int errores=0;
           int i=0;
           local.util.Debug.mensaje("");
           local.util.Debug.mensaje("Probando fecha Incidencia 08-10-1939");
           Fecha  fBad=new Fecha ("08101939");
           local.util.Debug.mensaje("Fecha(08101939)-- usando timestamp --> "+fBad.fecha2Timestamp()+"");
           local.util.Debug.mensaje("Fecha(08101939)-- usando toString  --> "+fBad.toString()+"");
           local.util.Debug.mensaje("");

           int dia=0;
           int mes=0;
           int año=0;
           // Each iteration builds an 8-character ddMMyyyy string, so parsing takes the
           // FORMATOFECHAJUNTO path.
           for (i=0; i < 100000; i++) {
               try{

                   dia=dameDia();
                   String stringDia=null;
                   if(dia<10) {
                       stringDia="0"+dia;
                   } else {
                       stringDia=(new Integer(dia)).toString();
                   }


                   mes=dameMes();

                   String stringMes=null;
                   if(mes<10) {
                       stringMes="0"+mes;
                   } else {
                       stringMes=(new Integer(mes)).toString();
                   }

                   año=dameAño();
                   Fecha f=new Fecha(stringDia+stringMes+año);
                   local.util.Debug.mensaje("Fecha("+año+","+mes+","+dia+")-- usando timestamp --> "+f.fecha2Timestamp()+"");
                   local.util.Debug.mensaje("Fecha("+año+","+mes+","+dia+")-- usando toString  --> "+f.toString()+"");

               } catch (FechaException e){
                    local.util.Debug.mensaje("Error de fecha recogido:");
                    local.util.Debug.mensaje(e.getMessage());
                    errores++;
               }
             }
           local.util.Debug.mensaje("");
           local.util.Debug.mensaje("Pruebas realizadas: "+i);
           local.util.Debug.mensaje("Fachas falladas: "+errores);

       }
       catch (Exception e) {
           local.util.Debug.mensaje("Error desconocido recogido:");
       }

   }

    public void pruebaFecha2(){
        try {
            int errores=0;
            int i=0;
            Debug.mensaje("");
            Debug.mensaje("Probando fecha Incidencia 08-10-1939");
            Fecha  fBad=new Fecha ("08101939");
            Debug.mensaje("Fecha(08101939)-- usando timestamp --> "+fBad.fecha2Timestamp()+"");
            Debug.mensaje("Fecha(08101939)-- usando toString  --> "+fBad.toString()+"");
            Debug.mensaje("");

            Debug.mensaje("Probando fecha Problematica 01-01-1901");
            Fecha  fBad2=new Fecha ("01011901");
            Debug.mensaje("Fecha(01011901)-- usando timestamp --> "+fBad2.fecha2Timestamp()+"");
            Debug.mensaje("Fecha(01011901)-- usando toString  --> "+fBad2.toString()+"");
            Debug.mensaje("");

            for (int año=1900;año<2150;año++) {
                for (int mes=1;mes<13;mes++) {
                    for (int dia=1;dia<32;dia++) {

                        try{
                            String stringDia=null;
                            if(dia<10) {
                                stringDia="0"+dia;
                            } else {
                                stringDia=(new Integer(dia)).toString();
                            }

                            String stringMes=null;
                            if(mes<10) {
                                stringMes="0"+mes;
                            } else {
                                stringMes=(new Integer(mes)).toString();
                            }
                            Fecha f=new Fecha(stringDia+stringMes+año);

                            // Una fecha sin hora debe formatearse con la hora 00:00
                            String fechaString=f.toString();
                            // The formatted text is split on spaces and colons, giving the date,
                            // the hour and the minutes. A date built without a time must show
                            // 00:00.
                            StringTokenizer token=new StringTokenizer(fechaString," :");

                            token.nextToken();
                            String horaDelString=token.nextToken();
                            String minutosDelString=token.nextToken();

                            if((!horaDelString.equals("00"))||(!minutosDelString.equals("00"))) {
                                throw new FechaException ("Fecha incorrecta: "+fechaString);
                            } else {
                                i++;
                            }

                        } catch (FechaException e){
                            // Only exceptions whose message starts with "Fecha incorrecta" are
                            // counted. Parse failures for impossible days such as 31-02 are
                            // ignored.
                            StringTokenizer toke=new StringTokenizer(e.getMessage(),":");
                            if(toke.nextToken().equals("Fecha incorrecta")) {
                                Debug.mensaje("Error de fecha recogido:");
                                Debug.mensaje(e.getMessage());
                                errores++;
                            }
                        }
                    }
                }
            }
            Debug.mensaje("");
            Debug.mensaje(" ------ Pruebas desde 1900 hasta 2150 ------");
            Debug.mensaje("Total pruebas realizadas: "+i);
            Debug.mensaje("Fechas falladas: "+errores);

        }
        catch (Exception e) {
            Debug.mensaje("Error desconocido recogido:");
            Debug.mensaje(e.getMessage());
        }

    }

    public void pruebaFechaConsola(){
        try {
            int errores=0;
            int i=0;
            System.out.println("");
            System.out.println("Probando fecha Incidencia 08-10-1939");
            Fecha  fBad=new Fecha ("08101939");
            System.out.println("Fecha(08101939)-- usando timestamp --> "+fBad.fecha2Timestamp()+"");
            System.out.println("Fecha(08101939)-- usando toString  --> "+fBad.toString()+"");
            System.out.println("");

            System.out.println("Probando fecha Problematica 01-01-1901");
            Fecha  fBad2=new Fecha ("01011901");
            System.out.println("Fecha(01011901)-- usando timestamp --> "+fBad2.fecha2Timestamp()+"");
            System.out.println("Fecha(01011901)-- usando toString  --> "+fBad2.toString()+"");
            System.out.println("");

            for (int año=1900;año<2150;año++) {
                for (int mes=1;mes<13;mes++) {
                    for (int dia=1;dia<32;dia++) {

                        try{
                            String stringDia=null;
                            if(dia<10) {
                                stringDia="0"+dia;
                            } else {
                                stringDia=(new Integer(dia)).toString();
                            }

                            String stringMes=null;
                            if(mes<10) {
                                stringMes="0"+mes;
                            } else {
                                stringMes=(new Integer(mes)).toString();
                            }
                            Fecha f=new Fecha(stringDia+stringMes+año);

                            // Una fecha sin hora debe formatearse con la hora 00:00
                            String fechaString=f.toString();
                            StringTokenizer token=new StringTokenizer(fechaString," :");

                            token.nextToken();
                            String horaDelString=token.nextToken();
                            String minutosDelString=token.nextToken();

                            if((!horaDelString.equals("00"))||(!minutosDelString.equals("00"))) {
                                throw new FechaException ("Fecha incorrecta: "+fechaString);
                            } else {
                                i++;
                            }

                        } catch (FechaException e){
                            StringTokenizer toke=new StringTokenizer(e.getMessage(),":");
                            if(toke.nextToken().equals("Fecha incorrecta")) {
                                System.out.println("Error de fecha recogido:");
                                System.out.println(e.getMessage());
                                errores++;
                            }
                        }
                    }
                }
            }
            System.out.println("");
            System.out.println(" ------ Pruebas desde 1900 hasta 2150 ------");
            System.out.println("Total pruebas realizadas: "+i);
            System.out.println("Fechas falladas: "+errores);

        }
        catch (Exception e) {
            System.out.println("Error desconocido recogido:");
            System.out.println(e.getMessage());
        }

    }


    private int dameAño() {
        Random aleatorio=new Random();
        int result=aleatorio.nextInt(150);
        // This returns years from 1900 to 2049.
        result=result+1900; //Entre 1900 y 2049
        return result;
    }



    private int dameMes() {
        Random aleatorio=new Random();
        int result=aleatorio.nextInt(12)+1;
        return result;
    }

    private int dameDia() {
        Random aleatorio=new Random();
        int result=aleatorio.nextInt(31)+1;
        return result;
    }
	
	private void setTimeZone(){
		System.setProperty("user.timezone", "Europe/Madrid");
		try{
		synchronized(TimeZone.class){
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Madrid"));
		}
		}catch(Exception e){
		    Debug.error("Error a Fecha.setTimeZone()",e);
		}
	}

}
