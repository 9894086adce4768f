package vgp.surface.common;

import static org.junit.jupiter.api.Assertions.*;
import static vgp.surface.common.SurfaceTestSupport.*;

import org.junit.jupiter.api.Test;

import jv.vecmath.PdVector;

class PgSurfaceMeshTest {
	@Test
	void periodicSurfacesCloseTheirMesh() {
		PjSurface project = start("Torus", null, null);
		// 17 lines closed in u and v give 16x16 vertices, and still 16x16 elements.
		assertEquals(16*16, project.m_geom.getNumVertices());
		assertEquals(256, project.m_geom.getNumElements());
		// The last element wraps in both directions: {15*16+15, 0*16+15, 0, 15*16}.
		assertArrayEquals(new int[] {15*16+15, 15, 0, 15*16}, project.m_geom.getElement(255));
		assertTrue(displayText(project).startsWith("Torus: 256 vertices, 256 elements"));
		choose(project, "Sphere");
		// The sphere closes in u only.
		assertEquals(16*17, project.m_geom.getNumVertices());
		assertEquals(16*16, project.m_geom.getNumElements());
		choose(project, "Hyperbolic Paraboloid");
		// The paraboloid is open, so all 17x17 lines are vertices.
		assertEquals(17*17, project.m_geom.getNumVertices());
		assertEquals(16*16, project.m_geom.getNumElements());
		assertTrue(displayText(project).startsWith("Hyperbolic Paraboloid: 289 vertices, 256 elements"));
	}

	@Test
	void shrinkingTheDomainOpensTheMesh() {
		PjSurface project = start("Torus", null, null);
		// Step 99 sets Maximum u to 0.99*2PI, below a full turn, so u opens to 17 lines. Vertex
		// 16*16 starts the last u line.
		slide(domainPanel(project, "Maximum u"), 99);
		assertEquals(17*16, project.m_geom.getNumVertices());
		assertEquals(16*16, project.m_geom.getNumElements());
		assertArrayEquals(point(project.m_geom.getDescr(), 2*Math.PI*0.99, 0.).m_data,
			project.m_geom.getVertex(16*16).m_data, 1e-12);
	}

	@Test
	void normalsAreUnitAndPerpendicular() {
		PjSurface project = start("Torus;Sphere", "N", null);
		assertTrue(project.m_geom.isShowingVertexNormals());
		assertTrue(displayText(project).contains("normals true"));
		double du = 2*Math.PI/16;
		for (int i=0; i<16; i++) {
			for (int j=0; j<16; j++) {
				PdVector n = project.m_geom.getVertexNormal(i*16+j);
				// the torus normal is plus or minus (cos u cos v, sin u cos v, sin v)
				double side = Math.cos(i*du)*Math.cos(j*du)*n.m_data[0]+Math.sin(i*du)*Math.cos(j*du)*n.m_data[1]
					+Math.sin(j*du)*n.m_data[2];
				assertEquals(1., Math.abs(side), 1e-12);
			}
		}
		PgSurface sphere = (PgSurface)project.getGeometries().elementAt(1);
		// A unit sphere at the origin has its normal parallel to its position.
		for (int j=17; j<sphere.getNumVertices(); j++)
			if (j%17 != 0 && j%17 != 16)	// not at a pole
				assertEquals(1., Math.abs(sphere.getVertexNormal(j).dot(sphere.getVertex(j))), 1e-12);
	}

	@Test
	void normalsByDifferencesOrOwnDerivativesArePerpendicularToChords() {
		PgSurface boy = start("Boy", null, null).m_geom;	// 120 x 17 vertices, closed in u
		// -1 never equals i%16, so no point is skipped.
		assertNormalsPerpendicular(boy, 120, 17, -1);
		PjSurface project = start("Catalan", "N", null);
		slide(domainPanel(project, "Ass. Fam. Angle"), 0);	// closed in u: 32 x 17 vertices
		assertNormalsPerpendicular(project.m_geom, 32, 17, 8);	// singular at u = 0 and 2*PI, v = 0
	}

	@Test
	void mixedSecondDerivativesAreVDerivativesOfDfDU() {
		PjSurface project = start("Henneberg;HyperbolicParaboloid", null, null);
		// Step 30 gives an angle whose cos and sin are both nonzero.
		slide(domainPanel(project, "Ass. Fam. Angle"), 30);	// cos and sin of the angle both nonzero
		PgSurface_Henneberg henneberg = (PgSurface_Henneberg)project.m_geom.getDescr();
		assertArrayEquals(dfdUdV(henneberg), henneberg.calc_ddf_dUdV(.3, .4).m_data, 1e-6);
		PgSurface_HyperbolicParaboloid paraboloid =
			(PgSurface_HyperbolicParaboloid)((PgSurface)project.getGeometries().elementAt(1)).getDescr();
		assertArrayEquals(dfdUdV(paraboloid), paraboloid.calc_ddf_dUdV(.3, .4).m_data, 1e-6);
	}

	/** Returns the central difference in v of calc_df_dU at (u,v) = (0.3,0.4). */
	private static double[] dfdUdV(PgSurfaceDescr descr) {
		// h differs from the EPS of the description's differences; the tolerance is 1e-6.
		double h = 1e-6;
		PdVector diff = new PdVector(3);
		diff.blend(.5/h, descr.calc_df_dU(.3, .4+h), -.5/h, descr.calc_df_dU(.3, .4-h));
		return diff.m_data;
	}

	/**
	 * Checks unit normals perpendicular to the chords around each inner vertex, but for the
	 * singular points in the middle column of the rows singularU and singularU+16.
	 */
	private static void assertNormalsPerpendicular(PgSurface geom, int numU, int numV, int singularU) {
		assertEquals(numU*numV, geom.getNumVertices());
		for (int i=0; i<numU; i++) {
			for (int j=1; j<numV-1; j++) {
				// Across 32 rows, i%16 hits both singularU and singularU+16.
				if (i%16 == singularU && j == numV/2)
					continue;
				PdVector n = geom.getVertexNormal(i*numV+j);
				assertEquals(1., n.length(), 1e-9);
				// Chords are secants rather than tangents, hence the loose tolerance 0.05. u wraps
				// through (i+numU-1)%numU.
				assertEquals(0., n.dot(chord(geom, ((i+1)%numU)*numV+j, ((i+numU-1)%numU)*numV+j)), 0.05);
				assertEquals(0., n.dot(chord(geom, i*numV+j+1, i*numV+j-1)), 0.05);
			}
		}
	}

	/** Returns the unit vector from vertex b to vertex a. */
	private static PdVector chord(PgSurface geom, int a, int b) {
		PdVector chord = new PdVector(3);
		chord.blend(1., geom.getVertex(a), -1., geom.getVertex(b));
		chord.normalize();
		return chord;
	}
}
