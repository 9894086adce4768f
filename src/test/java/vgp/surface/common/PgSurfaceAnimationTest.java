/*
 * Checks that the "Time" slider of an animated surface drives the associated family angle, that
 * the mesh and the Function tab follow it, and that the other surfaces of a scene follow too.
 */
package vgp.surface.common;

import static org.junit.jupiter.api.Assertions.*;
import static vgp.surface.common.SurfaceTestSupport.*;

import org.junit.jupiter.api.Test;

import jv.function.PuFunction_IP;
import jv.number.PuDouble;
import jv.vecmath.PdVector;

class PgSurfaceAnimationTest {
	@Test
	void timeSliderMovesFamilyAngle() {
		PjSurface project = start("CatenoidHelicoid", null, null);
		// Step 50 must give an angle of exactly PI, and step 0 further down must give 0.
		slide(domainPanel(project, "Time"), 50);
		assertEquals(Math.PI, ((PuDouble)project.m_geom.getDescr().getParameter("Ass. Fam. Angle")).getValue(), 1e-12);
		assertTrue(((PuFunction_IP)panel(project).m_tabPanel.getPanel("Function")).getText().contains("a = "+Math.PI));
		// at angle PI the vertex at (u,v) = (-PI,-2) is minus the catenoid point
		PdVector x = project.m_geom.getVertex(0);
		assertArrayEquals(new double[] {-Math.cos(-Math.PI)*Math.cosh(-2), Math.sin(-Math.PI)*Math.cosh(-2), 2},
			x.m_data, 1e-9);
		// At angle 0 the same vertex is the catenoid point itself: each coordinate has the
		// opposite sign of the check above.
		slide(domainPanel(project, "Time"), 0);
		assertArrayEquals(new double[] {Math.cos(-Math.PI)*Math.cosh(-2), -Math.sin(-Math.PI)*Math.cosh(-2), -2},
			project.m_geom.getVertex(0).m_data, 1e-9);
		choose(project, "Torus");
		// The torus description gets no animation, so its Domain tab has no "Time" slider and
		// domainPanel finds no label to match.
		assertNull(domainPanel(project, "Time"));
	}

	@Test
	void timeSliderMovesSceneToo() {
		PjSurface project = start(null, null, null);
		choose(project, "Minimal Families");
		slide(domainPanel(project, "Time"), 25);
		// The slider belongs to the first surface of the scene, but the test checks the second
		// one.
		PgSurface henneberg = (PgSurface)project.getGeometries().elementAt(1);
		assertEquals(Math.PI/2, ((PuDouble)henneberg.getDescr().getParameter("Ass. Fam. Angle")).getValue(), 1e-12);
		assertArrayEquals(point(henneberg.getDescr(), 0., -1.).m_data, henneberg.getVertex(0).m_data, 1e-12);
	}
}
