package net.calnovan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Static helpers only. The private constructor prevents instances.
 */
public class UtilUsuarios {
	private UtilUsuarios(){
	}
	/**
	 * Comprueba si una información en forma de Map cumple con los ambitos de acceso
	 * @param info Información a comprobar
	 * @param ambitosVigentes Lista de ámbitos vigentes
	 * @param recursivo si se comprueban también las agrupaciones (claves AGR*)
	 * @return true si cumple con los ámbitos y false en caso contrario
	 */
	public static boolean cumpleAmbitoMap(Map info, Map ambitosVigentes,
			boolean recursivo) {
			// Stops at the first key that fails. An exception inside a check is logged and counts
			// as a failure.
			boolean result = true;
			List lh = null;
		    boolean r = false;
			if (info == null || info.isEmpty())
				return true;

			String camoagr = "";
			Iterator it = info.keySet().iterator();
		    while (it.hasNext()) {
				// This cast is outside the try, so a non-String key throws ClassCastException to
				// the caller.
				camoagr = (String) it.next();
				if (camoagr.equals("INDICADORES_NIVEL")||(camoagr.equals("ERRORES"))){
		    		continue;
		    	}
		    	else
		    		if (camoagr.startsWith("AGR"))
		    		{
		    			if (!recursivo) continue;
					      try{
							// A HashMap is wrapped in a one-element list so that cumpleAmbitoList
							// handles both forms. Any other value is cast to List, and a failed
							// cast counts as a failure.
							if (info.get(camoagr) instanceof HashMap)
							{
								HashMap hs = (HashMap)info.get(camoagr);
								lh = new ArrayList();
								lh.add(hs);
							}
							else
								lh = (List) info.get(camoagr);
					        r = cumpleAmbitoList(lh, ambitosVigentes, recursivo);
					      }catch (Exception e) {
					    	Debug.error("local.util.UtilUsuarios::cumpleAmbitoMap::" + e);
					    	r = false;
					      }
				        if (!r) {
				            result = false;
				            break;
				        }
		    		}
		    		else
		    		{
					      try{
					    	  // Values that are not Strings are accepted without checking.
					    	  if (info.get(camoagr) instanceof String){
					    		  r = cumpleAmbitoCampo(camoagr, (String) info.get(camoagr),
					    				  ambitosVigentes);
					    	  }else
					    		  r = true;
					      }catch (Exception e) {
					    	  Debug.error("local.util.UtilUsuarios::cumpleAmbitoMap::" + e);
					    	  r = false;
					      }
					        if (!r) {
					            result = false;
					            break;
					        }
		    		}
		    }
		    return result;

	}
	/**
	 * Comprueba si una información en forma de List cumple con los ambitos de acceso
	 * @param lh Información a comprobar
	 * @param ambitosVigentes Lista de ámbitos vigentes
	 * @param recursivo si se comprueban también las agrupaciones (claves AGR*)
	 * @return true si cumple con los ámbitos y false en caso contrario
	 */
	public static boolean cumpleAmbitoList(List lh, Map ambitosVigentes,
			boolean recursivo) {
		if (lh == null || lh.isEmpty())
			return true;

		boolean result = true;
		boolean r = false;

		Iterator it = lh.iterator();
		while (it.hasNext()) {

			try {

				Object info = it.next();

				if (info instanceof Map) {

					r = cumpleAmbitoMap((Map) info, ambitosVigentes, recursivo);

				} else if (info instanceof List) {

					r = cumpleAmbitoList((List) info, ambitosVigentes,
							recursivo);

				} else {
					// The first element that is neither a Map nor a List makes the whole list
					// pass. The remaining elements are not checked.
					return true;
				}
			} catch (Exception e) {
				Debug.error("local.util.UtilUsuarios::cumpleAmbitoList::" + e);
				r = false;
			}
			if (!r) {
				result = false;
				break;
			}
		}

		return result;

	}
	/**
	 * Comprueba si un valor cumple con las restricciones existentes para unos campos dados
	 * @param cam_id Campo identificador
	 * @param codigo código a validar
	 * @param ambitosVigentes Lista de ambitos del usuario
	 * @return true si cumple con todas las restricciones y false en caso contrario
	 */
	public static boolean cumpleAmbitoCampo(String cam_id, String codigo,
			Map ambitosVigentes) {
		Debug.mensaje("local.util.UtilUsuarios::cumpleAmbitoCampo::camId:" + cam_id);
		Debug.mensaje("local.util.UtilUsuarios::cumpleAmbitoCampo::codigo:"+ codigo);
		// A null codigo or a null ambitosVigentes means no restriction applies.
		if (codigo == null || ambitosVigentes == null)
			return true;
		// Only fields listed in ambitosVigentes restrict. With {PROV=[01,02]}, PROV/03 fails,
		// while MUN/03 passes because MUN is not listed.
		List codigosValidos = (List)ambitosVigentes.get(cam_id);
		Debug.mensaje("local.util.UtilUsuarios::cumpleAmbitoCampo::ambitosVigentes:" + codigosValidos);
		if (codigosValidos != null	&& !codigosValidos.contains(codigo)) {
			Debug.mensaje("local.util.UtilUsuarios::cumpleAmbitoCampo::Restricción de ambito sobre campo:" + cam_id
					  + ", codigo:" + codigo);
			return false;
		}
		return true;
	}
	/**
	 * Verifica sin se cumple el ámbito especificado por los valores de la información
	 * @param info Valores empleados para filtrar los registros
	 * @param ambitosVigentes Lista de ámbitos vigentes
	 * @return true si cumple el ámbito y false en caso contrario
	 */
	public static boolean existeAmbito(Map info, Map ambitosVigentes) {
		// True only when both maps are non-null and the intersection from Hashlist.intersect is
		// non-empty.
		if (info != null&&ambitosVigentes!=null){
			Hashlist hlInfo = new Hashlist(info);
			Hashlist hlAmbVig = new Hashlist(ambitosVigentes);
			Hashlist hlRes = contieneAmbito(hlInfo, hlAmbVig);
			if (hlRes == null) return false;
			return true;
		}
		return false;
	}
	private static Hashlist contieneAmbito(Hashlist hlInfo, Hashlist hlAmbVig){
		if (hlInfo != null&&hlAmbVig!=null){
			Hashlist hlRes = hlInfo.intersect(hlAmbVig);
			Debug.mensaje("local.util.UtilUsuarios::contieneAmbito::hlRes:" + hlRes);
			// An empty intersection is returned as null, so the caller's single null check covers
			// both cases.
			if (hlRes.isEmpty())
				return null;
			else return hlRes;
		}
		return null;
	}
	public static boolean tieneAcceso(String modulo, String proceso, Map siThinAcciones){

		// siThinAcciones must not be null, and the module's value must be a HashMap. Access means
		// that map has the process as a key.
		HashMap procesos = (HashMap)siThinAcciones.get(modulo);

		if(procesos != null){

			if(procesos.containsKey(proceso))
				return true;

		}

		return false;
	}
	
	/*
	* Filtra una lista de modulos y accioens dados con los que se le pasan como parametros
	* 
	* @param siThinAcciones tabla hash con los modulos y procesos con los que se quiere filtrar
	* 
	* @param procesos modulos y accioens ("modulo.accion") que se quieren filtrar
	* 
	* @return Lista de modulos y acciones permitidos
	* 
	*/
	public static ArrayList filtrarModAcc(Map siThinAcciones, List procesos){
		try {
			
			ArrayList permitidos = new ArrayList();
			
			// A null procesos gives null, while a null siThinAcciones gives an empty list. Any
			// exception also gives null.
			if (procesos == null)
				return null;
			
			if(siThinAcciones == null)
				return new ArrayList();

			for(int i=0; i<procesos.size(); i++){

				String mod_acc = (String)procesos.get(i);
				// Splits at the first dot, so "ventas.alta.x" gives module "ventas" and action
				// "alta.x". An entry with no dot throws, which makes the whole call return null.
				String mod_nom = mod_acc.substring(0,mod_acc.indexOf("."));
				String acc_nom = mod_acc.substring(mod_acc.indexOf(".")+1);
				if (siThinAcciones.containsKey(mod_nom)){
					
					HashMap acciones = (HashMap)siThinAcciones.get(mod_nom);
					
					if(acciones.containsKey(acc_nom))
						
						permitidos.add(mod_acc);
					
				}
				
			}
			
			return permitidos;
			
		} catch (Exception e) {
			Debug.error("ERROR filtrando los módulos "+e);
			return null;
		}
	}

}
