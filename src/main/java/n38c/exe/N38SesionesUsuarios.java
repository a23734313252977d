/*
 * Holds one static session XML resource path, shared by the whole class loader, that N38API and
 * N38APISesion load as the user's session document. Each of those instances caches the path on
 * first use, so setting a new path only affects instances that have not read it yet.
 */
package n38c.exe;

import n38a.exe.N38APISesion;

/**
 * clase que simula un fichero post autentificacion donde se vuelcan todos los datos del usuario GOB.
 */

public class N38SesionesUsuarios extends N38APISesion{
	
	private static String rutaXmlSesionUsuario = "n38c/exe/sesion.xml";
	
	public N38SesionesUsuarios(){
		
	}
	
	public static String getRutaXmlSesionUsuario(){
		System.out.println("*************************************************");
		System.out.println("getRutaXmlSesionUsuario():XML del usuario conectado:"+rutaXmlSesionUsuario);
		System.out.println("*************************************************");
		return rutaXmlSesionUsuario;
	}
	
	/**
	 * A null argument is ignored, leaving the previous path in place.
	 */
	public static void setRutaXmlSesionUsuario(String rutaXmlSesionUsuarioMock){
		if (rutaXmlSesionUsuarioMock==null)
			return;
		rutaXmlSesionUsuario = rutaXmlSesionUsuarioMock;
		System.out.println("*************************************************");
		System.out.println("setRutaXmlSesionUsuario():XML del usuario conectado:"+rutaXmlSesionUsuario);
		System.out.println("*************************************************");

	}

}
