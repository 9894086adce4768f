// Stand-in for the viewer library's mesh: vertices, normals, quad elements, colours and show
// flags, with no rendering.
package jv.geom;

import java.awt.Color;
import java.util.Vector;

import jv.object.PsObject;
import jv.object.PsUpdateIf;
import jv.vecmath.PdVector;

/**
 * Mesh of vertices with vertex normals and quadrilateral elements, with the colours and show
 * flags the renderer uses.
 */
public class PgElementSet extends PsObject {
	protected int			m_dim;
	protected PdVector[]	m_vertex		= new PdVector[0];
	protected PdVector[]	m_vertexNormal	= new PdVector[0];
	protected int[][]		m_element		= new int[0][];
	protected Color			m_globalVertexColor, m_globalEdgeColor, m_globalElementColor, m_globalBndColor;
	protected boolean		m_showVertices, m_showEdges, m_showElements, m_showBoundaries, m_showVertexNormals;
	protected Vector		m_listeners		= new Vector();

	/** Empty mesh whose vertices have the given dimension. */
	public PgElementSet(int dim) { m_dim = dim; }
	/** Removes vertices and elements and resets colours and show flags. */
	public void init() {
		setNumVertices(0);
		setNumElements(0);
		m_globalVertexColor = Color.red;
		m_globalEdgeColor = Color.black;
		m_globalElementColor = Color.cyan;
		m_globalBndColor = Color.blue;
		m_showVertices = false;
		m_showEdges = true;
		m_showElements = true;
		m_showBoundaries = true;
		m_showVertexNormals = false;
	}
	/** Allocates the given number of vertices and normals, all zero. */
	public void setNumVertices(int num) {
		m_vertex = new PdVector[num];
		m_vertexNormal = new PdVector[num];
		for (int i=0; i<num; i++) {
			m_vertex[i] = new PdVector(m_dim);
			m_vertexNormal[i] = new PdVector(m_dim);
		}
	}
	public int getNumVertices() { return m_vertex.length; }
	/** Returns the vertex itself, not a copy. */
	public PdVector getVertex(int ind) { return m_vertex[ind]; }
	/** Returns the vertex normal itself, not a copy. */
	public PdVector getVertexNormal(int ind) { return m_vertexNormal[ind]; }
	/** Allocates the given number of quadrilateral elements. */
	public void setNumElements(int num) { m_element = new int[num][4]; }
	public int getNumElements() { return m_element.length; }
	/** Returns the vertex indices of an element, not a copy. */
	public int[] getElement(int ind) { return m_element[ind]; }
	/** Returns the smallest and the largest coordinates of the vertices. */
	public PdVector[] getBounds() {
		PdVector[] bounds = {new PdVector(m_dim), new PdVector(m_dim)};
		for (int j=0; j<m_dim; j++) {
			bounds[0].m_data[j] = Double.POSITIVE_INFINITY;
			bounds[1].m_data[j] = Double.NEGATIVE_INFINITY;
			for (PdVector vertex : m_vertex) {
				bounds[0].m_data[j] = Math.min(bounds[0].m_data[j], vertex.m_data[j]);
				bounds[1].m_data[j] = Math.max(bounds[1].m_data[j], vertex.m_data[j]);
			}
		}
		return bounds;
	}
	public void setGlobalVertexColor(Color color) { m_globalVertexColor = color; }
	public void setGlobalEdgeColor(Color color) { m_globalEdgeColor = color; }
	public void setGlobalElementColor(Color color) { m_globalElementColor = color; }
	public void setGlobalBndColor(Color color) { m_globalBndColor = color; }
	public Color getGlobalVertexColor() { return m_globalVertexColor; }
	public Color getGlobalEdgeColor() { return m_globalEdgeColor; }
	public Color getGlobalElementColor() { return m_globalElementColor; }
	public Color getGlobalBndColor() { return m_globalBndColor; }
	public void showVertices(boolean flag) { m_showVertices = flag; }
	public void showEdges(boolean flag) { m_showEdges = flag; }
	public void showElements(boolean flag) { m_showElements = flag; }
	public void showBoundaries(boolean flag) { m_showBoundaries = flag; }
	public void showVertexNormals(boolean flag) { m_showVertexNormals = flag; }
	public boolean isShowingVertices() { return m_showVertices; }
	public boolean isShowingEdges() { return m_showEdges; }
	public boolean isShowingElements() { return m_showElements; }
	public boolean isShowingBoundaries() { return m_showBoundaries; }
	public boolean isShowingVertexNormals() { return m_showVertexNormals; }
	/** Adds an object, such as a display, to be told whenever this mesh is updated. */
	public void addUpdateListener(PsUpdateIf listener) {
		if (!m_listeners.contains(listener))
			m_listeners.addElement(listener);
	}
	/** Tells the listeners, then passes the update on as every object does. */
	public boolean update(Object event) {
		for (int i=0; i<m_listeners.size(); i++)
			((PsUpdateIf)m_listeners.elementAt(i)).update(this);
		return super.update(event);
	}
}
