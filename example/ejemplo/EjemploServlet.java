/*
 * Serves GET requests on /n38 by building an N38API from the request and writing its DOM result
 * back as XML. main optionally sets the session XML path from the first argument, then runs Jetty
 * on port 8080 until the server stops.
 */
package ejemplo;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import n38c.exe.N38API;
import n38c.exe.N38SesionesUsuarios;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.w3c.dom.Document;

/**
 * Ejemplo de aplicación que pasa su request a N38API y devuelve el XML que responde.
 */
public class EjemploServlet extends HttpServlet {

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
		N38API api = new N38API(request);
		String usuario = request.getParameter("usuario");
		// A non-null usuario parameter takes precedence; otherwise expediente is passed, and it
		// may be null.
		Document doc = usuario != null ? api.n38ItemObtenerAutorizacion(usuario)
				: api.n38ItemSeguridad(request.getParameter("expediente"));
		response.setContentType("text/xml");
		response.setCharacterEncoding("UTF-8");
		try {
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc),
					new StreamResult(response.getOutputStream()));
		} catch (Exception e) {
			// Transformer configuration and transform failures are wrapped to fit the IOException
			// signature.
			throw new IOException(e);
		}
	}

	public static void main(String[] args) throws Exception {
		// The path is set before the server starts, so every request sees it.
		if (args.length > 0)
			N38SesionesUsuarios.setRutaXmlSesionUsuario(args[0]);
		Server server = new Server(8080);
		ServletContextHandler contexto = new ServletContextHandler();
		contexto.addServlet(EjemploServlet.class, "/n38");
		server.setHandler(contexto);
		server.start();
		server.join();
	}
}
