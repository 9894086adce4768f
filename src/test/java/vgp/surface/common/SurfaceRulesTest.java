/*
 * Checks how the lists of colors and of display flags are parsed, compares the integrals of
 * PuSurfaceMath with reference values, and checks where the pseudo sphere puts the grid line next
 * to its cusp.
 */
package vgp.surface.common;

import static org.junit.jupiter.api.Assertions.*;
import static vgp.surface.common.SurfaceTestSupport.*;

import java.awt.Color;

import org.junit.jupiter.api.Test;


class SurfaceRulesTest {
	@Test
	void parseColorsSetsOnlyGivenFields() {
		PjSurface project = start("Torus", null, null);
		PgSurface fresh = new PgSurface(3);
		// The fields of a color list go vertex, edge, element, boundary. An empty field keeps the
		// default of a fresh PgSurface, so ",r" changes only the edge color.
		project.loadSurfaces("Torus", null, ",r");
		assertEquals(fresh.getGlobalVertexColor(), project.m_geom.getGlobalVertexColor());
		assertEquals(Color.red, project.m_geom.getGlobalEdgeColor());
		assertEquals(fresh.getGlobalElementColor(), project.m_geom.getGlobalElementColor());
		project.loadSurfaces("Torus", null, "x,,w,g,y");
		assertEquals(Color.black, project.m_geom.getGlobalVertexColor());
		assertEquals(fresh.getGlobalEdgeColor(), project.m_geom.getGlobalEdgeColor());
		assertEquals(Color.white, project.m_geom.getGlobalElementColor());
		assertEquals(Color.green, project.m_geom.getGlobalBndColor());
	}

	@Test
	void parseParamsUpperCaseWins() {
		// When both cases of a letter are given, the upper case wins. For the torus, e and E show
		// the elements, N shows the normals and v hides the vertices. For the sphere, L shows the
		// edges, b hides the boundaries and V shows the vertices.
		PjSurface project = start("Torus;Sphere", "eENnv;lLbV", null);
		PgSurface sphere = (PgSurface)project.getGeometries().elementAt(1);
		assertTrue(project.m_geom.isShowingElements());
		assertTrue(project.m_geom.isShowingVertexNormals());
		assertFalse(project.m_geom.isShowingVertices());
		assertTrue(sphere.isShowingEdges());
		assertFalse(sphere.isShowingBoundaries());
		assertTrue(sphere.isShowingVertices());
	}

	@Test
	void integralsMatchKnownValues() {
		// complete elliptic integral of the second kind E(k) for k = 0 and k = 0.5
		assertEquals(Math.PI/2, PuSurfaceMath.I1(0, Math.PI/2, 0, 1e-3, 0), 1e-12);
		// The tolerance 2e-3 allows for the error of the step 1e-3, while k = 0 must give PI/2 to
		// within 1e-12.
		assertEquals(1.4674622093394272, PuSurfaceMath.I1(0, Math.PI/2, 0, 1e-3, 0.5), 2e-3);
		// integrals of sqrt(1-cosh(x)^2/4) and sqrt(1-sinh(x)^2/4) over [0,1], by Simpson's rule
		assertEquals(0.8026523620682958, PuSurfaceMath.I2(0, 1, 0, 0.01), 2e-3);
		// Flipping the upper bound from 1 to -1 must negate the result, because the integrand is
		// even.
		assertEquals(-0.8026523620682958, PuSurfaceMath.I2(0, -1, 0, 0.01), 2e-3);
		assertEquals(0.9462879577999607, PuSurfaceMath.I3(0, 1, 5, 0.01), 2e-3);
		// Equal bounds must give exactly 0, with no rounding error.
		assertEquals(0., PuSurfaceMath.I3(1, 1, 0, 0.01));
	}

	@Test
	void pseudoSphereMapsGridLineNearZeroToCusp() {
		PgSurface_PseudoSphere descr = new PgSurface_PseudoSphere();
		double cusp = point(descr, 0., -2.).m_data[2];	// s = v on the default domain
		descr.m_vMin.setValue(-2.);
		descr.m_vMax.setValue(3.);
		// The grid value 13 steps of 5/32 above -2 is 0.03125, and this point must map to z = 0
		// and x = 1.
		double r = -2.+13*5./32.;	// grid line nearest zero
		assertEquals(0., point(descr, 0., r).m_data[2], 1e-12);
		assertEquals(1., point(descr, 0., r).m_data[0], 1e-12);
		assertEquals(cusp, point(descr, 0., -2.).m_data[2], 1e-12);
		descr.m_vMin.setValue(3.);
		// Swapping the bounds must move that point just the same.
		descr.m_vMax.setValue(-2.);
		assertEquals(0., point(descr, 0., r).m_data[2], 1e-12);
		descr.m_vMin.setValue(-0.01);
		descr.m_vMax.setValue(5.);
		// For bounds -0.01 and 5, the point one step of 5.01/32 above the lower bound, about
		// 0.1466, must be at z = 0.
		assertEquals(0., point(descr, 0., -0.01+5.01/32.).m_data[2], 1e-12);
	}
}
