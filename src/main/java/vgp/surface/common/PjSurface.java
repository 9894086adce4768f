package vgp.surface.common;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Vector;

import jv.number.PuDouble;
import jv.number.PuInteger;
import jv.object.PsObject;
import jv.object.PsPanel;
import jv.project.PjProject;
import jv.project.PvPickEvent;
import jv.vecmath.PdVector;

/**
 *	This is a simple project instance, which does load and setup all the surface geometries 
 *	based on surface descriptions.
 */

public class PjSurface extends PjProject {
	/**
	 * Prefix joined with a surface name to find its class, e.g. "DupinCycloid" gives
	 * "vgp.surface.common.PgSurface_DupinCycloid".
	 */
	public static final String BASE_SURFACE_NAME = "vgp.surface.common.PgSurface_";
	protected PgSurface m_geom;
	protected Vector	m_vec;
	protected String	m_defaultName 		= "DupinCycloid";
	/**
	 * Names are separated by ';'; the first entry is the base surface m_geom, the others become
	 * extra geometries.
	 */
	protected String	m_surfaceNames 	= m_defaultName;		// list of all loaded surfaces.
	/**
	 * One ';'-separated entry per surface, in the same order as the names; may be null, then no
	 * flags are applied.
	 */
	protected String	m_surfaceParams;	// list of all parameters of the surfaces.
	/**
	 * One ';'-separated entry per surface, each up to four color letters split by ','; may be
	 * null.
	 */
	protected String	m_surfaceColors;	// list of all colors of the surfaces.

	/**
	* Empty Constructor.
	*/
	public PjSurface() {
		super("Explicit Surface");

		// vector of all loaded surfaces.
		m_vec = new Vector();

		m_geom = new PgSurface(3);
		m_geom.setParent(this);
		// Only the exact class runs init here, so a subclass can finish its own construction
		// before calling init itself.
		if (this.getClass() == PjSurface.class)
			init();
	}
	
	/**
	* Returns list of surface names.
	*/
	public String getSurfaceNames() {
		return m_surfaceNames;
	}
	/**
	* Removes all surfaces and sets new surface names, their parameters, and colors.
	*/
	public void setSurfaceNames(String names, String params, String colors) {
		// Clears the project and m_vec before new names are stored, so the next loadSurfaces
		// starts from an empty list.
		this.removeGeometries();
		m_vec.removeAllElements();
		m_geom.init();
		m_surfaceNames	= names;
		m_surfaceParams = params;
		m_surfaceColors = colors;
	}
	/**
	* If the base surface was updated, its parameters are copied to all further surfaces,
	* otherwise the event is passed to the superclass.
	*/
	public boolean update(Object event) {
		// Only an update sent by the base surface is copied to the others; every other event goes
		// to the superclass.
		if (event == null || m_geom != event)
			return super.update(event);

		// update parameter field of all objects.
		if (m_vec.size() <= 1)
			return true;
		// get description of base surface
		PgSurfaceDescr descr = m_geom.getDescr();
		if (descr == null)
			return true;
		// for all surfaces do
		for (int i=1; i<m_vec.size(); i++) {
			// A fresh enumeration is needed for every target surface, since the previous one is
			// used up.
			Enumeration paramVec = descr.getParameters();
			if (paramVec == null)
				continue;
			PgSurface		geomLoop	= (PgSurface)m_vec.elementAt(i);
			PgSurfaceDescr	descrLoop	= geomLoop.getDescr();
			Object obj;
			while (paramVec.hasMoreElements()) {
				obj = paramVec.nextElement();
				if (obj instanceof PuDouble) {
					PuDouble doubleTmp = (PuDouble)obj;
					// A parameter the target surface lacks is skipped; a same-named parameter of
					// another type would throw a ClassCastException.
					PuDouble puTmp = (PuDouble)descrLoop.getParameter(doubleTmp.getName());
					if (puTmp != null)
						puTmp.setValue(doubleTmp.getValue());
				} else if (obj instanceof PuInteger) {
					PuInteger intTmp = (PuInteger)obj;
					PuInteger puTmp = (PuInteger)descrLoop.getParameter(intTmp.getName());
					if (puTmp != null)
						puTmp.setValue(intTmp.getValue());
				}
			}
			// update surface with the copied parameters.
			geomLoop.update(descrLoop);
		}
		return true;
	}

	/**
	*	Parses surface colors from String .
	*/
	private void parseColors(PgSurface geom, String colors) {
		// Fields are vertex, edge, element and boundary color, in that order. An empty field
		// leaves that color unchanged, e.g. ",r" sets only the edge color. Characters after the
		// fourth field are ignored.
		char col;
		int i=0;
		if (i < colors.length()) {
			col = colors.charAt(i);
			if (col != ',') {
				geom.setGlobalVertexColor(transColors(col));
				i++;	// jump over character.
			}
			i++;	// jump over comma ','.
		}
		if (i < colors.length()) {
			col = colors.charAt(i);
			if (col != ',') {
				geom.setGlobalEdgeColor(transColors(col));
				i++;	// jump over character.
			}
			i++;	// jump over comma ','.
		}
		if (i < colors.length()) {
			col = colors.charAt(i);
			if (col != ',') {
				geom.setGlobalElementColor(transColors(col));
				i++;	// jump over character.
			}
			i++;	// jump over comma ','.
		}
		if (i < colors.length()) {
			col = colors.charAt(i);
			if (col != ',') {
				geom.setGlobalBndColor(transColors(col));
				i++;	// jump over character.
			}
			i++;	// jump over comma ','.
		}
	}
	/**
	* Start Project.
	*/
	public void start() {
		loadSurfaces();
		// Sends the project as event, which goes to the superclass path and does not copy
		// parameters.
		this.update(this);
		m_geom.update(m_geom);
		super.start();
	}
	/**
	 * Replaces all loaded surfaces with the given lists and loads them again.
	 */
	public boolean loadSurfaces(String names, String params, String colors) {
		setSurfaceNames(names, params, colors);
		return loadSurfaces();
	}
	/**
	* Sets name of surface and loads surface.
	*/
	public boolean loadSurfaces() {
	// Load Surface for base geometry from SurfaceName.

		// ---------------------------------------------------------
		// compute base surface and insert geometry in project.
		// ---------------------------------------------------------
		String colors, params, name;	// storage.
		// After the base entry, params and colors hold only the rest of their lists and
		// iParams/iColors mark the end of the next entry.
		int		iColors = -1, iParams = -1, iName;// counter and flags.
		// get name of first surface.
		iName = m_surfaceNames.indexOf(';');
		if (iName == -1) iName = m_surfaceNames.length();
		name = m_surfaceNames.substring(0, iName);
		

		// The base surface goes into m_vec before loading, so it stays at index 0 even when false
		// is returned.
		m_vec.addElement(m_geom);
		// An unknown name falls back to m_defaultName; false only when that fails too.
		if (!m_geom.setSurfaceName(name, BASE_SURFACE_NAME))
			if (!m_geom.setSurfaceName(m_defaultName, BASE_SURFACE_NAME))
				return false;
		m_geom.computeSurface();

		// initialize parameters of base geometry.
		params = m_surfaceParams;
		if (params != null) {
			iParams = params.indexOf(';');
			if (iParams == -1) iParams = params.length();
			parseParams(m_geom, params.substring(0, iParams));
			// When the list had only one entry, the remaining surfaces get an empty entry, so
			// substring(0, 0) stays in range.
			if (iParams == params.length()) {
				params = "";
				iParams = 0; // no parameters for any other surfaces.
			} else {
				params = params.substring(iParams+1);
				iParams = params.indexOf(';');
				if (iParams == -1) iParams = params.length();
			}
		}


		// initialize colors of base geometry.
		colors = m_surfaceColors;
		if (colors != null) {
			iColors = colors.indexOf(';');
			if (iColors == -1) iColors = colors.length();
			parseColors(m_geom, colors.substring(0, iColors));
			if (iColors == colors.length()) {
				colors = "";
				iColors = 0; // no colors for any other surfaces.
			} else {
				colors = colors.substring(iColors+1);
				iColors = colors.indexOf(';');
				if (iColors == -1) iColors = colors.length();
			}
		}


		this.addGeometry(m_geom);
		this.selectGeometry(m_geom);
		// ---------------------------------------------------------
		// load further surfaces.
		// ---------------------------------------------------------
		PgSurface geom;
		// Each ';' in the name list starts one further surface, e.g. "A;B;C" adds B and C after
		// base A.
		iName = m_surfaceNames.indexOf(';');
		// On false the surfaces already in m_vec stay there without having been added to the
		// project.
		for( ; iName != -1; iName = m_surfaceNames.indexOf(';', iName+1)) {
			// get name of surface.
			int iNext = m_surfaceNames.indexOf(';', iName+1);
			if (iNext == -1) iNext = m_surfaceNames.length();
			name = m_surfaceNames.substring(iName+1, iNext);
			// create surface.
			geom = new PgSurface(3);
			m_vec.addElement(geom);
			if (!geom.setSurfaceName(name, BASE_SURFACE_NAME))
				if (!geom.setSurfaceName(m_defaultName, BASE_SURFACE_NAME))
					return false;
			geom.computeSurface();

			// compute parameters of geometry.
			if (params != null) {
				parseParams(geom, params.substring(0, iParams));
				// Takes the next entry of the remaining list in the same way as for the base
				// surface; when entries run out, the rest stay empty.
				if (iParams == params.length()) {
					params = "";
					iParams = 0; // no parameters for any other surfaces.
				} else {
					params = params.substring(iParams+1);
					iParams = params.indexOf(';');
					if (iParams == -1) iParams = params.length();
				}
			}
			// compute colors of geometry.
			if (colors != null) {
				parseColors(geom, colors.substring(0, iColors));
				if (iColors == colors.length()) {
					colors = "";
					iColors = 0; // no colors for any other surfaces.
				} else {
					colors = colors.substring(iColors+1);
					iColors = colors.indexOf(';');
					if (iColors == -1) iColors = colors.length();
				}
			}

			this.addGeometry(geom);
		}
		PsPanel infoPanel=this.getInfoPanel();
		if(infoPanel!= null)infoPanel.setParent(this);
		return true;
	}
	/**
	* Standard initialization of the project.
	*/
	public void init() {
		super.init();
	}
	/*
	* Translates a color character into a color, black by default.
	*/
	private Color transColors(char col) {
		switch(col) {
			case 'b': return Color.blue;
			case 'c': return Color.cyan;
			case 'g': return Color.green;
			case 'k': return Color.black;
			case 'm': return Color.magenta;
			case 'r': return Color.red;
			case 'w': return Color.white;
			case 'y': return Color.yellow;
		}
		return Color.black;
	}
	// <code>pickInitial</code> is called by viewer on an initial pick.
	public void pickInitial(PvPickEvent event) {
		if (m_vec.size() <= 0)
			return;
		// get description of base surface
		PgSurfaceDescr descr = ((PgSurface)m_vec.elementAt(0)).getDescr();
		if (descr == null)
			return;
		// for all surfaces do
		for (int i=0; i<m_vec.size(); i++) {
			// Parameter names come from the base surface descr, and each is looked up by name in
			// every surface.
			Enumeration paramVec = descr.getParameters();
			if (paramVec == null)
				continue;
			PgSurface		geomLoop	= (PgSurface)m_vec.elementAt(i);
			PgSurfaceDescr	descrLoop	= geomLoop.getDescr();
			String param;
			while (paramVec.hasMoreElements()) {
				param = ((PsObject)paramVec.nextElement()).getName();
				// Names shorter than three characters cannot carry the "(x)" suffix.
				if (param.length() < 3)
					continue;
				PdVector vertex = event.getVertex();
				if (param.substring(param.length()-3).equalsIgnoreCase("(x)")) {
					PuDouble puTmp = (PuDouble)descrLoop.getParameter(param);
					if (puTmp != null)
						puTmp.setValue(vertex.m_data[0]);
				}
				if (param.substring(param.length()-3).equalsIgnoreCase("(y)")) {
					PuDouble puTmp = (PuDouble)descrLoop.getParameter(param);
					if (puTmp != null)
						puTmp.setValue(vertex.m_data[1]);
				}
				if (param.substring(param.length()-3).equalsIgnoreCase("(z)")) {
					PuDouble puTmp = (PuDouble)descrLoop.getParameter(param);
					if (puTmp != null)
						puTmp.setValue(vertex.m_data[2]);
				}
			}
			// update surface with the changed parameters.
			geomLoop.update(descrLoop);
		}
	}
	/**
	 * A lower-case letter hides a feature and the upper-case letter shows it. If both appear, the
	 * upper case wins because it runs second.
	 */
	private void parseParams(PgSurface geom, String params) {
		if (params.indexOf('v') != -1) geom.showVertices(false);
		if (params.indexOf('V') != -1) geom.showVertices(true);
		if (params.indexOf('l') != -1) geom.showEdges(false);
		if (params.indexOf('L') != -1) geom.showEdges(true);
		if (params.indexOf('e') != -1) geom.showElements(false);
		if (params.indexOf('E') != -1) geom.showElements(true);
		if (params.indexOf('b') != -1) geom.showBoundaries(false);
		if (params.indexOf('B') != -1) geom.showBoundaries(true);
		if (params.indexOf('n') != -1) geom.showVertexNormals(false);
		if (params.indexOf('N') != -1) geom.showVertexNormals(true);
	}
}
