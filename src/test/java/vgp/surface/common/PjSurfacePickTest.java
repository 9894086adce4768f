/*
 * Checks that picking the text "1 2 3" in the display moves a sphere that has center parameters,
 * and leaves a surface without such parameters unchanged.
 */
package vgp.surface.common;

import static org.junit.jupiter.api.Assertions.*;
import static vgp.surface.common.SurfaceTestSupport.*;

import java.awt.Label;

import org.junit.jupiter.api.Test;

import jv.vecmath.PdVector;

class PjSurfacePickTest {
	@Test
	void pickMovesSphereCenter() {
		PjSurface project = start("SphereWithParams", null, null);
		assertEquals("Sphere With Params", panel(project).m_surfChoice.getSelectedItem());
		project.getDisplay().pick("1 2 3");
		PgSurface geom = project.m_geom;
		PdVector center = new PdVector(3);
		center.set(1., 2., 3.);
		for (int j=0; j<geom.getNumVertices(); j++) {
			PdVector offset = new PdVector(3);
			offset.blend(1., geom.getVertex(j), -1., center);
			// Each vertex stays at distance 1 from the new center (1, 2, 3).
			assertEquals(1., offset.length(), 1e-12);
		}
		// The bounds are the center plus or minus the radius 1 on each axis, printed with three
		// decimals.
		assertTrue(displayText(project).contains("bounds (0.000, 1.000, 2.000) to (2.000, 3.000, 4.000)"));
		assertEquals("Sphere Center (x): 1.0", ((Label)domainPanel(project, "Sphere Center (x)").getComponent(0)).getText());
	}

	@Test
	void pickLeavesSurfaceWithoutSuchParameters() {
		PjSurface project = start("Boy", null, null);	// its "Exponent" is an integer parameter
		PdVector before = point(project.m_geom.getDescr(), 0.5, 0.5);
		project.getDisplay().pick("1 2 3");
		// Boy has no center parameters, so calc_f and the 120 x 17 vertex count must stay the same
		// after the pick.
		assertArrayEquals(before.m_data, point(project.m_geom.getDescr(), 0.5, 0.5).m_data);
		assertEquals(120*17, project.m_geom.getNumVertices());
	}
}
