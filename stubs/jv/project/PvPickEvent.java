// Stand-in for the viewer library's pick event: the picked point.
package jv.project;

import jv.vecmath.PdVector;

/**
 * Event sent by the display when the user picks a point.
 */
public class PvPickEvent {
	protected PdVector m_vertex;

	/** Event picking the given point. */
	public PvPickEvent(PdVector vertex) { m_vertex = vertex; }
	/** Returns the picked point. */
	public PdVector getVertex() { return m_vertex; }
}
