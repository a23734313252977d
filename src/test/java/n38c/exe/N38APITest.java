/*
 * Tests N38API with mocked servlet requests by checking root element names and the first "usuario"
 * element's text. assertTodos runs four queries that must all share one root name. The user-change
 * test alters a static path in N38SesionesUsuarios, so it restores the default in finally.
 */
package n38c.exe;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;
import org.w3c.dom.Document;

public class N38APITest {

	private static String raiz(Document doc) {
		return doc.getDocumentElement().getNodeName();
	}

	private static String usuario(Document doc) {
		// item(0) is null when no usuario element exists, so this throws instead of failing an
		// assertion.
		return doc.getElementsByTagName("usuario").item(0).getTextContent();
	}

	private static void assertTodos(N38API api, String esperado) {
		assertEquals(esperado, raiz(api.n38ItemSeguridad("exp")));
		assertEquals(esperado, raiz(api.n38ItemSesion()));
		assertEquals(esperado, raiz(api.n38ItemObtenerPuestos("P001")));
		assertEquals(esperado, raiz(api.n38ItemObtenerPersonas("00000000T")));
	}

	@Test
	public void sinLogonSesionConLogonErrorYSinRequestSesion() {
		HttpServletRequest sinLogon = mock(HttpServletRequest.class);
		assertTodos(new N38API(sinLogon), "sesion");

		HttpServletRequest conLogon = mock(HttpServletRequest.class);
		// An empty logon parameter turns every query into "error", while an absent one returns
		// null from the mock and yields "sesion".
		when(conLogon.getParameter("logon")).thenReturn("");
		assertTodos(new N38API(conLogon), "error");

		assertTodos(new N38API((Document) null), "sesion");
	}

	@Test
	public void autorizacionDelUsuarioOAviso() {
		N38API api = new N38API(mock(HttpServletRequest.class));
		Document autorizacion = api.n38ItemObtenerAutorizacion("prueba01");
		assertEquals("autorizacion", raiz(autorizacion));
		assertEquals("prueba01", usuario(autorizacion));
		assertEquals("aviso", raiz(api.n38ItemObtenerAutorizacion("nadie")));
	}

	@Test
	public void cambiarElUsuarioConectado() {
		try {
			N38SesionesUsuarios.setRutaXmlSesionUsuario("n38c/exe/sesionprueba02.xml");
			// The expected user shows that passing null leaves the previously set prueba02 session
			// in effect.
			N38SesionesUsuarios.setRutaXmlSesionUsuario(null);
			assertEquals("prueba02", usuario(new N38API(mock(HttpServletRequest.class)).n38ItemSesion()));
		} finally {
			N38SesionesUsuarios.setRutaXmlSesionUsuario("n38c/exe/sesion.xml");
		}
	}
}
