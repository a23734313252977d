package n38a.exe;

import es.ejie.frmk.control.arranque.Q70GestorArranqueConfiguracion;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import n38c.exe.N38SesionesUsuarios;

import org.w3c.dom.Document;

/**
 * Session facade that ignores its arguments: both public methods parse the same session XML, whose
 * path is fetched once per instance.
 */
public class N38APISesion {
	private String rutaXmlSesionUsuario = null;

	public Document n38APISesionCrearApp(String aplicacion) {
		return getFichero(getRutaXMLSesion());
	}

	/**
	 * Returns null when the resource is missing or unparsable, because there is no fallback
	 * document; the cause is written to the error output.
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
			System.err.println("getFichero():no se ha podido leer el xml " + nombre + ": " + e1);
		}
		return doc;
	}

	public Document n38APISesionDestruir(String sesionId) {
		return getFichero(getRutaXMLSesion());
	}

	private String getRutaXMLSesion() {
		// The path is cached on first use, so a later setRutaXmlSesionUsuario does not reach an
		// instance that has already read it.
		if (rutaXmlSesionUsuario == null) {
			rutaXmlSesionUsuario = N38SesionesUsuarios.getRutaXmlSesionUsuario();
		}
		return rutaXmlSesionUsuario;
	}
}
