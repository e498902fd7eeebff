package net.calnovan.batch;

import java.util.StringTokenizer;

import net.calnovan.Debug;
import net.calnovan.SicasException;

/**
 * Clase que almacena una temporización de tipo Cron, con los campos
 * <code>segundos</code>, <code>minutos</code>, <code>horas</code>,
 * <code>diames</code>, <code>mes</code>, <code>diasemana</code> y <code>ano</code>
 * en ese orden.
 * <b>NOTA:</b> Los campos de la expresión han de <b>separarse por espacios</b>.
 */
 
public class TemporizacionCron extends Temporizacion {
    private String segundos = null;
    private String minutos = null;
    private String horas = null;
    private String diames = null;
    private String diasemana = null;
    private String mes = null;
    private String ano = null;

    /**
     * All fields are null, so getExprTemp gives "? ? ? ? ? ? ? ".
     */
    public TemporizacionCron() {
        segundos = null;
        minutos = null;
        horas = null;
        diames = null;
        diasemana = null;
        mes = null;
        ano = null;
    }

    /**
     * Needs at least seven space-separated tokens in the order segundos, minutos, horas, diames,
     * mes, diasemana, ano. Extra tokens are ignored. For example, "0 30 8 ? * MON *" sets horas to
     * "8" and diasemana to "MON".
     */
    public TemporizacionCron(String temporizacion)throws SicasException{
        try{
        // A null text or too few tokens throws, and the error is rethrown as SicasException.
        StringTokenizer stknz = new StringTokenizer(temporizacion, " ");
        setSegundos(stknz.nextToken());
        setMinutos(stknz.nextToken());
        setHoras(stknz.nextToken());
        setDiames(stknz.nextToken());
        setMes(stknz.nextToken());
        setDiasemana(stknz.nextToken());
        setAno(stknz.nextToken());
        }catch(Exception e){
            Debug.error(this, e, "ERROR en parseTemporizacion");
            throw new SicasException(e.getMessage());
        }
    }

    /**
     * A null field is written as "?", and every field is followed by a space. Parsing the text
     * back gives the same fields, but former nulls come back as the string "?".
     */
    public String getExprTemp(){
       String temporizacion = "";
       temporizacion += addItem(segundos);
       temporizacion += addItem(minutos);
       temporizacion += addItem(horas);
       temporizacion += addItem(diames);
       temporizacion += addItem(mes);
       temporizacion += addItem(diasemana);
       temporizacion += addItem(ano);
       return temporizacion;
    }

    private String addItem(Object item){
        String temporizacion = "";
        if (item == null)
            temporizacion += "?";
        else
            temporizacion += item;

        temporizacion += " ";
        return temporizacion;
    }

    public String getTipoTemp(){
        return "Cron";
    }

    /**
     * @return Returns the segundos.
     */
    public String getSegundos() {
        return segundos;
    }
    /**
     * @param segundos The segundos to set.
     */
    public void setSegundos(String segundos) {
        this.segundos = segundos;
    }
    /**
     * @return Returns the minutos.
     */
    public String getMinutos() {
        return minutos;
    }
    /**
     * @param minutos The minutos to set.
     */
    public void setMinutos(String minutos) {
        this.minutos = minutos;
    }
    /**
     * @return Returns the horas.
     */
    public String getHoras() {
        return horas;
    }
    /**
     * @param horas The horas to set.
     */
    public void setHoras(String horas) {
        this.horas = horas;
    }
    /**
     * @return Returns the diames.
     */
    public String getDiames() {
        return diames;
    }
    /**
     * @param diames The diames to set.
     */
    public void setDiames(String diames) {
        this.diames = diames;
    }
    /**
     * @return Returns the diasemana.
     */
    public String getDiasemana() {
        return diasemana;
    }
    /**
     * @param diasemana The diasemana to set.
     */
    public void setDiasemana(String diasemana) {
        this.diasemana = diasemana;
    }
    /**
     * @return Returns the mes.
     */
    public String getMes() {
        return mes;
    }
    /**
     * @param mes The mes to set.
     */
    public void setMes(String mes) {
        this.mes = mes;
    }
    /**
     * @return Returns the ano.
     */
    public String getAno() {
        return ano;
    }
    /**
     * @param ano The ano to set.
     */
    public void setAno(String ano) {
        this.ano = ano;
    }
}
