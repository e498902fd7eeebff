package net.calnovan;

// Constantes necesarias.
public interface CtesLocalUtil
{
	// NOMBRES T3 de los módulos, usuarios, pantallas y xsl.
	// Nombres: modulos, usuarios, pantallas y xsl.
	public final static String MODULOS_T3NAME 		= "modulos";
	public final static String USUARIOS_T3NAME 		= "usuarios";
	public final static String PANTALLAS_T3NAME 	= "pantallas";
	public final static String XSL_T3NAME 			= "xsl";
	
	// Nombre de los ficheros de propiedades y configuración.
	public final static String FICHERO_PROP 		= "local/conf/parametros.prop";
	public final static String FICHERO_CONF 		= "local/conf/parametros.conf";
	public final static String FICHERO_ERRORES 		= "local/conf/mensajeserror.conf";
	public final static String FICHERO_ETIQUETAS 	= "local/conf/etiquetaspantallas.conf";
}
