package n38c.exe;

import es.ejie.frmk.control.arranque.Q70GestorArranqueConfiguracion;

import javax.servlet.http.HttpServletRequest;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Mock security API that answers every call from XML resources instead of a real authentication
 * service.
 */
public class N38API {
	
	private HttpServletRequest request=null;
	private String rutaXmlSesionUsuario=null;
	
	public N38API (HttpServletRequest r){
		request = r;
	};

	/**
	 * The document argument is ignored and request stays null, so every method on this instance
	 * returns the session XML.
	 */
	public N38API (Document d){
	};
	
	/**
	 * Metodo de seguridad.
	 * Sin request, o si el request no trae el parametro logon, devuelve el xml de la sesion.
	 * Si el request trae el parametro logon, devuelve el xml correspondiente al error de autenticación.
	 * Los xmls se consideran una factoría de mensajes de respuesta
	 * @param expediente 
	 *
	 * @return Xml con los datos de seguridad
	 */
	public Document n38ItemSeguridad(String expediente) {
		// With no request there is no logon parameter to check, so the session XML is always
		// returned.
		if (request == null)
			return getFichero(getRutaXMLSesion());
		// Only the presence of logon matters; any value, even an empty one, selects the error XML.
		if (request.getParameter("logon") != null) { // si se viene por autentifacion
			return getFichero("n38c/exe/error.xml");
		} else
			return getFichero(getRutaXMLSesion());
	}
	

	/**
	 * Metodo de seguridad.
	 * Devuelve el xml de autorización "n38c/exe/obtenerAutorizacion" + user + ".xml".
	 * Los xmls se consideran una factoría de mensajes de respuesta
	 * @param user 
	 *
	 * @return Xml con los datos de autorización
	 */

	public Document n38ItemObtenerAutorizacion(String user) { // permisos
		// The user value is concatenated into the path unchecked; a null user gives
		// "obtenerAutorizacionnull.xml", and a missing resource falls back to the warning XML.
		return getFichero( "n38c/exe/obtenerAutorizacion"+user+".xml"); 
		} 

	/**
	 * Metodo de Organización.
	 * Sin request, o si el request no trae el parametro logon, devuelve el xml de la sesion.
	 * Si el request trae el parametro logon, devuelve el xml correspondiente al error de autenticación.
	 * Los xmls se consideran una factoría de mensajes de respuesta
	 *
	 * @return Xml con los datos de autentificacion
	 */

	public Document n38ItemSesion() {
		if (request == null)
			return getFichero(getRutaXMLSesion());
		if (request.getParameter("logon") != null) { // si se viene por autentifacion
			return getFichero("n38c/exe/error.xml");
		} else {
			return getFichero(getRutaXMLSesion());
		}
	};
	

	/**
	 * Metodo de Organización.
	 * Sin request, o si el request no trae el parametro logon, devuelve el xml de la sesion.
	 * Si el request trae el parametro logon, devuelve el xml correspondiente al error de autenticación.
	 * Los xmls se consideran una factoría de mensajes de respuesta
	 *
	 * @return Xml con los datos de autentificacion
	 */

	public Document n38ItemObtenerPuestos(String uidPuesto) {
		if (request == null)
			return getFichero(getRutaXMLSesion());
		if (request.getParameter("logon") != null) { // si se viene por autentifacion
			return getFichero("n38c/exe/error.xml");
		} else {
			return getFichero(getRutaXMLSesion());
		}
	}


	/**
	 * Metodo de Organización.
	 * Sin request, o si el request no trae el parametro logon, devuelve el xml de la sesion.
	 * Si el request trae el parametro logon, devuelve el xml correspondiente al error de autenticación.
	 * Los xmls se consideran una factoría de mensajes de respuesta
	 *
	 * @return Xml con los datos de autentificacion
	 */

	public Document n38ItemObtenerPersonas(String dni) {
		if (request == null)
			return getFichero(getRutaXMLSesion());
		if (request.getParameter("logon") != null) { // si se viene por autentifacion
			return getFichero("n38c/exe/error.xml");
		} else {
			return getFichero(getRutaXMLSesion());
		}
	}

	

	/**
	 * If reading fails, the warning XML is parsed with the same restrictions; if that also fails,
	 * null is returned.
	 */
	private Document getFichero(String nombre) {
		Document doc = null;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// no se resuelven entidades ni DTDs externos
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder docBuilder = dbf.newDocumentBuilder();
			doc = docBuilder.parse(Q70GestorArranqueConfiguracion
					.getResourceAsStream(nombre));
		} catch (Exception e1) {
			// si falla la lectura se devuelve el xml de aviso
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder;
			try {
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				docBuilder = dbf.newDocumentBuilder();
				doc = docBuilder
						.parse(Q70GestorArranqueConfiguracion
								.getResourceAsStream("/n38c/exe/warning.xml"));
			} catch (Exception e2) {
			}
		}
		return doc;
	}

	private String getRutaXMLSesion() {
		// Cached per instance: a path changed after the first call is not seen by that instance.
		if (rutaXmlSesionUsuario == null){ 
			rutaXmlSesionUsuario = N38SesionesUsuarios.getRutaXmlSesionUsuario();
		}
		return rutaXmlSesionUsuario;
	}

}
