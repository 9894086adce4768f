// Stand-in for the viewer library's project: holds the geometries that the display shows.
package jv.project;

import java.util.Vector;

import jv.geom.PgElementSet;
import jv.object.PsObject;
import jv.viewer.PvDisplay;

/**
 * A project: geometries shown in a display, and the reactions to picks.
 */
public class PjProject extends PsObject {
	protected Vector		m_geometries = new Vector();
	protected PvDisplay		m_display;

	/** Project with the given name. */
	public PjProject(String name) { setName(name); }
	/** Starts the project: the display shows its geometries. */
	public void start() {
		if (m_display != null)
			m_display.init();
	}
	/** Sets the display which shows the geometries. */
	public void setDisplay(PvDisplay display) { m_display = display; }
	/** Returns the display, or null. */
	public PvDisplay getDisplay() { return m_display; }
	/** Returns the geometries of the project. */
	public Vector getGeometries() { return m_geometries; }
	/** Adds a geometry; the display is told whenever it is recomputed. */
	public void addGeometry(PgElementSet geom) {
		m_geometries.addElement(geom);
		if (m_display != null)
			geom.addUpdateListener(m_display);
	}
	/** Removes all geometries. */
	public void removeGeometries() {
		m_geometries.removeAllElements();
	}
	/** Selects a geometry; the display stand-in has no selection to show. */
	public void selectGeometry(PgElementSet geom) {}
	/** Called by the display on a pick; nothing to do here. */
	public void pickInitial(PvPickEvent event) {}
}
