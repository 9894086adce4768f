package vgp.surface.common;

import static org.junit.jupiter.api.Assertions.*;
import static vgp.surface.common.SurfaceTestSupport.*;

import org.junit.jupiter.api.Test;

import jv.vecmath.PdVector;

class PgSurfaceMeshTest {
	@Test
	void periodicSurfacesCloseTheirMesh() {
		PjSurface project = start("Torus", null, null);
		assertEquals(16*16, project.m_geom.getNumVertices());
		assertEquals(256, project.m_geom.getNumElements());
		assertArrayEquals(new int[] {15*16+15, 15, 0, 15*16}, project.m_geom.getElement(255));
		assertTrue(displayText(project).startsWith("Torus: 256 vertices, 256 elements"));
		choose(project, "Sphere");
		assertEquals(16*17, project.m_geom.getNumVertices());
		assertEquals(16*16, project.m_geom.getNumElements());
		choose(project, "Hyperbolic Paraboloid");
		assertEquals(17*17, project.m_geom.getNumVertices());
		assertEquals(16*16, project.m_geom.getNumElements());
		assertTrue(displayText(project).startsWith("Hyperbolic Paraboloid: 289 vertices, 256 elements"));
	}

	@Test
	void shrinkingTheDomainOpensTheMesh() {
		PjSurface project = start("Torus", null, null);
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
		for (int j=17; j<sphere.getNumVertices(); j++)
			if (j%17 != 0 && j%17 != 16)	// not at a pole
				assertEquals(1., Math.abs(sphere.getVertexNormal(j).dot(sphere.getVertex(j))), 1e-12);
	}

	@Test
	void normalsByDifferencesArePerpendicularToChords() {
		PgSurface boy = start("Boy", null, null).m_geom;	// 120 x 17 vertices, closed in u
		for (int i=0; i<120; i++) {
			for (int j=1; j<16; j++) {
				PdVector n = boy.getVertexNormal(i*17+j);
				assertEquals(1., n.length(), 1e-9);
				assertEquals(0., n.dot(chord(boy, ((i+1)%120)*17+j, ((i+119)%120)*17+j)), 0.05);
				assertEquals(0., n.dot(chord(boy, i*17+j+1, i*17+j-1)), 0.05);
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
