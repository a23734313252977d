/*
 * Checks that N38APISesion's create and destroy calls each return an XML document whose root
 * element is "sesion".
 */
package n38a.exe;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class N38APISesionTest {

	@Test
	public void crearYDestruirDevuelvenLaSesion() {
		N38APISesion sesion = new N38APISesion();
		assertEquals("sesion", sesion.n38APISesionCrearApp("app").getDocumentElement().getNodeName());
		assertEquals("sesion", sesion.n38APISesionDestruir("id").getDocumentElement().getNodeName());
	}
}
