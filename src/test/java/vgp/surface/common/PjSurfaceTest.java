/*
 * Tests of the surface project: the default start, choosing each surface, loading scenes and
 * argument lists, and keeping the mesh and the Function tab in step with the sliders.
 */
package vgp.surface.common;

import static org.junit.jupiter.api.Assertions.*;
import static vgp.surface.common.SurfaceTestSupport.*;

import java.awt.Color;

import org.junit.jupiter.api.Test;

import jv.function.PuFunction_IP;
import jv.number.PuDouble;
import jv.vecmath.PdVector;

class PjSurfaceTest {
	@Test
	void startLoadsDupinCycloid() {
		PjSurface project = start(null, null, null);
		PjSurface_IP ip = panel(project);
		assertEquals("Dupin Cycloid", ip.m_surfChoice.getSelectedItem());
		assertEquals("Info of Dupin Cycloid", ip.getTitle());
		assertNotNull(ip.m_tabPanel.getPanel("Domain"));
		assertNotNull(ip.m_tabPanel.getPanel("Function"));
		// setDiscr(33,17) with a domain closed in u and v gives vertU = 32 and vertV = 16 in
		// computeSurface, so 512 vertices and 32*16 = 512 quads.
		assertTrue(displayText(project).startsWith("Dupin Cycloid: 512 vertices, 512 elements"));
		// vertex 3*16+5 lies at u = 3*2PI/32, v = 5*2PI/16 (closed in u and v)
		double u = 3*2*Math.PI/32, v = 5*2*Math.PI/16, a = 1, c = 0.5, d = 0.75, b = Math.sqrt(a*a-c*c);
		double den = a-c*Math.cos(u)*Math.cos(v);
		// computeSurface stores grid point (i,j) at index i*vertV+j, with vertV = 16 here.
		PdVector x = project.m_geom.getVertex(3*16+5);
		assertEquals((d*(c-a*Math.cos(u)*Math.cos(v))+b*b*Math.cos(u))/den, x.m_data[0], 1e-12);
		assertEquals(b*Math.sin(u)*(a-d*Math.cos(v))/den, x.m_data[1], 1e-12);
		assertEquals(b*Math.sin(v)*(c*Math.cos(u)-d)/den, x.m_data[2], 1e-12);
	}

	@Test
	void everySurfaceCanBeChosen() {
		PjSurface project = start(null, null, null);
		String[] names = PgSurfaceDescr.getListOfSurfaces();
		// The list also holds the scene key "MinimalFamilies", which is why the loop below skips
		// "Minimal Families".
		assertEquals(18, names.length);
		for (int i=0; i<panel(project).m_surfChoice.getItemCount(); i++) {
			String item = panel(project).m_surfChoice.getItem(i);
			// A scene loads several geometries rather than one PgSurface_ class, so the checks on
			// the class name and on the Domain tab do not apply to it.
			if (item.equals("Minimal Families"))
				continue;
			choose(project, item);
			PgSurfaceDescr descr = project.m_geom.getDescr();
			// The choice item without spaces must be the class suffix: "Dupin Cycloid" gives
			// PgSurface_DupinCycloid.
			assertEquals("PgSurface_"+item.replace(" ", ""), descr.getClass().getSimpleName());
			assertEquals("Info of "+descr.getName(), panel(project).getTitle());
			assertTrue(displayText(project).startsWith(descr.getName()+": "), item);
			// The Domain tab must be the description's own info panel, the same object and not a
			// copy.
			assertSame(descr.getInfoPanel(), panel(project).m_tabPanel.getPanel("Domain"));
			assertTrue(project.m_geom.getNumVertices() > 0);
			// Double.isFinite rejects NaN and infinities, so a zero denominator or the root of a
			// negative number in any calc_f fails here.
			for (int j=0; j<project.m_geom.getNumVertices(); j++)
				for (double coord : project.m_geom.getVertex(j).m_data)
					assertTrue(Double.isFinite(coord), item+" vertex "+j);
		}
	}

	@Test
	void sceneLoadsSeveralSurfaces() {
		PjSurface project = start(null, null, null);
		choose(project, "Minimal Families");
		// The scene "MinimalFamilies:CatenoidHelicoid;Henneberg:E;e:,,y;,r" lists two names.
		// Params E and e show the elements of the first surface and hide those of the second.
		// Colors ",,y" set the third field of the first surface to yellow (elements), and ",r"
		// sets the second field of the second surface to red (edges).
		assertEquals(2, project.getGeometries().size());
		PgSurface first = (PgSurface)project.getGeometries().elementAt(0);
		PgSurface second = (PgSurface)project.getGeometries().elementAt(1);
		assertEquals("Catenoid / Helicoid", first.getName());
		assertTrue(first.isShowingElements());
		assertEquals(Color.yellow, first.getGlobalElementColor());
		assertEquals("Henneberg", second.getName());
		assertFalse(second.isShowingElements());
		assertEquals(Color.red, second.getGlobalEdgeColor());
		assertTrue(displayText(project).contains("Henneberg: "));
	}

	@Test
	void argumentsAreLoadedAndUnknownNameFallsBack() {
		// The third name has no class and falls back to the Dupin cycloid. The lists of params and
		// colors have only two entries, which go to the first two surfaces.
		PjSurface project = start("Torus;Sphere;NoSuchSurface", "E;e", ",,r;,b");
		assertEquals(3, project.getGeometries().size());
		PgSurface torus = (PgSurface)project.getGeometries().elementAt(0);
		PgSurface sphere = (PgSurface)project.getGeometries().elementAt(1);
		PgSurface fallback = (PgSurface)project.getGeometries().elementAt(2);
		assertEquals("Torus", panel(project).m_surfChoice.getSelectedItem());
		assertEquals(Color.red, torus.getGlobalElementColor());
		assertFalse(sphere.isShowingElements());
		assertEquals(Color.blue, sphere.getGlobalEdgeColor());
		assertEquals("Dupin Cycloid", fallback.getName());
		assertEquals("Dupin Cycloid", start("NoSuchSurface", null, null).m_geom.getName());
	}

	@Test
	void parameterSliderRecomputesMesh() {
		PjSurface project = start("Torus", null, null);
		// With major radius 2, each vertex must lie at distance 1.5 from the central circle.
		slide(domainPanel(project, "Tube Radius"), 15);	// 0..4 in steps of 0.1
		assertEquals(1.5, ((PuDouble)project.m_geom.getDescr().getParameter("Tube Radius")).getValue(), 1e-12);
		for (int j=0; j<project.m_geom.getNumVertices(); j++) {
			PdVector x = project.m_geom.getVertex(j);
			double ring = Math.hypot(x.m_data[0], x.m_data[1])-2.;
			assertEquals(1.5, Math.hypot(ring, x.m_data[2]), 1e-12);
		}
		// 9 lines in v, closed in v, give 8 vertex rows, and 17 lines closed in u give 16 columns:
		// 16*8 = 128.
		slide(domainPanel(project, "Number of v Lines"), 7);	// 2 + 7 lines
		assertEquals(16*8, project.m_geom.getNumVertices());
		assertTrue(displayText(project).startsWith("Torus: 128 vertices"));
	}

	@Test
	void sceneFollowsBaseSurface() {
		PjSurface project = start(null, null, null);
		choose(project, "Minimal Families");
		slide(domainPanel(project, "Ass. Fam. Angle"), 30);	// 0..2PI in steps of 0.02
		PgSurface second = (PgSurface)project.getGeometries().elementAt(1);
		PuDouble angle = (PuDouble)second.getDescr().getParameter("Ass. Fam. Angle");
		// The range 0..2PI is split into round(2PI/0.02) = 314 steps, so step 30 gives 30*2PI/314,
		// about 0.6003.
		assertEquals(30*2*Math.PI/Math.round(2*Math.PI/0.02), angle.getValue(), 1e-12);
		PdVector expected = point(second.getDescr(), 0., -1.);
		assertArrayEquals(expected.m_data, second.getVertex(0).m_data, 1e-12);
	}

	@Test
	void pseudoSphereKeepsFiveVLines() {
		PjSurface project = start("PseudoSphere", null, null);
		// Step 0 is the lowest slider position, yet the test expects the pseudo sphere to keep 5 v
		// lines: 16 columns closed in u times 5 open rows.
		slide(domainPanel(project, "Number of v Lines"), 0);
		assertEquals(5, project.m_geom.getDescr().getNumVLines());
		assertEquals(16*5, project.m_geom.getNumVertices());
	}

	@Test
	void functionTabFollowsParameter() {
		PjSurface project = start("Torus", null, null);
		PuFunction_IP function = (PuFunction_IP)panel(project).m_tabPanel.getPanel("Function");
		assertTrue(function.getText().contains("z(u,v) = tr*sin(v)"));
		assertTrue(function.getText().contains("tr = 1.0"));
		slide(domainPanel(project, "Tube Radius"), 5);
		// "tr = 0.5" shows that the parameter of the parser followed the slider and not only the
		// PuDouble.
		assertTrue(function.getText().contains("tr = 0.5"), function.getText());
	}
}
