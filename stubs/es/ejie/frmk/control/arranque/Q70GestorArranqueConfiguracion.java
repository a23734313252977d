/*
 * Sustituto del gestor de arranque del framework, que no se publica en ningun repositorio:
 * solo el metodo que llaman N38API y N38APISesion, servido desde el classpath.
 */
package es.ejie.frmk.control.arranque;

import java.io.InputStream;

public class Q70GestorArranqueConfiguracion {

	/**
	 * Devuelve el recurso del classpath con ese nombre, con o sin barra inicial, o null si no existe.
	 */
	public static InputStream getResourceAsStream(String nombre) {
		String ruta = nombre.startsWith("/") ? nombre.substring(1) : nombre;
		return Q70GestorArranqueConfiguracion.class.getClassLoader().getResourceAsStream(ruta);
	}
}
