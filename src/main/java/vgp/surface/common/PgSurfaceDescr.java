package vgp.surface.common;

import java.util.Enumeration;
import java.util.Vector;

import jv.function.PuFunction;
import jv.number.PuDouble;
import jv.number.PuInteger;
import jv.object.PsObject;
import jv.vecmath.PdVector;

/**
 * Description of a parametrized surface: its domain, its parameters and the coordinate
 * function calc_f, from which PgSurface computes the mesh.
 */
public abstract class PgSurfaceDescr extends PsObject {
	/** Step of the central differences of the default derivatives. */
	private static final double EPS = 1.e-5;
	/**
	 * Each parameter is created with this as parent, so slider changes reach this description.
	 */
	protected PuDouble		m_uMin, m_uMax, m_vMin, m_vMax;
	protected PuInteger		m_numULines, m_numVLines;
	protected PuFunction	m_function;
	/**
	 * Only parameters of the surface go in here, not the domain; their order is the order of the
	 * sliders.
	 */
	protected Vector		m_parameters = new Vector();
	/** Set by setMaxSize; until then setSize gives the bounds of the domain too. */
	private boolean			m_hasMaxSize = false;

	/**
	 * Creates the domain parameters; subclasses set their defaults and call init.
	 */
	public PgSurfaceDescr() {
		m_uMin = new PuDouble("Minimum u", this);
		m_uMax = new PuDouble("Maximum u", this);
		m_vMin = new PuDouble("Minimum v", this);
		m_vMax = new PuDouble("Maximum v", this);
		m_numULines = new PuInteger("Number of u Lines", this);
		m_numVLines = new PuInteger("Number of v Lines", this);
	}

	/**
	 * Returns the names of all surfaces, the part after PgSurface_, and the keys of the scenes.
	 */
	public static String[] getListOfSurfaces() {
		// Names must match a class PgSurface_+name. The last entry is a scene key and must stay in
		// step with getListOfScenes.
		return new String[] {"Boy", "Catalan", "CatenoidHelicoid", "Cliffordtorus", "ConicType",
			"DupinCycloid", "Henneberg", "Hopftorus", "HyperbolicHelicoid", "HyperbolicParaboloid",
			"HyperboloidType", "PseudoSphere", "Sphere", "SphereWithParams", "StereographicSphere",
			"Torus", "UpperHyperboloid", "MinimalFamilies"};
	}
	/**
	 * Returns the scenes, each "key:names:params:colors" with the lists of PjSurface.
	 */
	public static String[] getListOfScenes() {
		// The lists after the key run per surface, separated by ';'. Here CatenoidHelicoid gets
		// params E and colors ",,y", and Henneberg gets e and ",r".
		return new String[] {"MinimalFamilies:CatenoidHelicoid;Henneberg:E;e:,,y;,r"};
	}

	/**
	 * Sets the domain and the numbers of lines to their defaults.
	 */
	public void init() {
		// Applies the defaults, so setSize and setDiscr must come before this.
		m_uMin.init();
		m_uMax.init();
		m_vMin.init();
		m_vMax.init();
		m_numULines.init();
		m_numVLines.init();
	}
	/**
	 * Sets the default domain; it is also the bound of the domain where setMaxSize is not called.
	 */
	public void setSize(double uMin, double vMin, double uMax, double vMax) {
		m_uMin.setDefValue(uMin);
		m_uMax.setDefValue(uMax);
		m_vMin.setDefValue(vMin);
		m_vMax.setDefValue(vMax);
		// Whichever order setSize and setMaxSize are called in, the bounds of setMaxSize win.
		if (!m_hasMaxSize)
			setDomainBounds(uMin, vMin, uMax, vMax);
	}
	/**
	 * Sets the bounds of the domain.
	 */
	public void setMaxSize(double uMin, double vMin, double uMax, double vMax) {
		m_hasMaxSize = true;
		setDomainBounds(uMin, vMin, uMax, vMax);
	}
	private void setDomainBounds(double uMin, double vMin, double uMax, double vMax) {
		// Slider steps are 1/100 and 1/10 of the range. For 0..2PI that is about 0.0628 and 0.628.
		m_uMin.setDefBounds(uMin, uMax, (uMax-uMin)/100., (uMax-uMin)/10.);
		m_uMax.setDefBounds(uMin, uMax, (uMax-uMin)/100., (uMax-uMin)/10.);
		m_vMin.setDefBounds(vMin, vMax, (vMax-vMin)/100., (vMax-vMin)/10.);
		m_vMax.setDefBounds(vMin, vMax, (vMax-vMin)/100., (vMax-vMin)/10.);
	}
	/**
	 * Sets the default numbers of lines in u and v, bounded by 2 and four times the default.
	 */
	public void setDiscr(int numULines, int numVLines) {
		m_numULines.setDefValue(numULines);
		// The lower bound 2 keeps numU-1 positive in PgSurface.computeSurface. For example, 33
		// lines give a range of 2..132.
		m_numULines.setDefBounds(2, 4*numULines, 1, 4);
		m_numVLines.setDefValue(numVLines);
		m_numVLines.setDefBounds(2, 4*numVLines, 1, 4);
	}
	public double getUMin() { return m_uMin.getValue(); }
	public double getUMax() { return m_uMax.getValue(); }
	public double getVMin() { return m_vMin.getValue(); }
	public double getVMax() { return m_vMax.getValue(); }
	public int getNumULines() { return m_numULines.getValue(); }
	public int getNumVLines() { return m_numVLines.getValue(); }

	/**
	 * Adds a parameter of the surface, a PuDouble or PuInteger.
	 */
	public void addParameter(PsObject param) {
		m_parameters.addElement(param);
	}
	/**
	 * Returns the parameters of the surface, not those of the domain.
	 */
	public Enumeration getParameters() {
		return m_parameters.elements();
	}
	/**
	 * Returns the parameter of the surface with the given name, or null.
	 */
	public PsObject getParameter(String name) {
		// The first parameter with the name wins.
		for (int i=0; i<m_parameters.size(); i++)
			if (((PsObject)m_parameters.elementAt(i)).getName().equals(name))
				return (PsObject)m_parameters.elementAt(i);
		return null;
	}
	public void setFunction(PuFunction function) { m_function = function; }
	public PuFunction getFunction() { return m_function; }
	/**
	 * The vertices always come from calc_f; the expressions of the function are only shown.
	 */
	public void useFunctionExpression(boolean flag) {}

	/**
	 * Calculates the point x of the surface at (u,v).
	 */
	public abstract boolean calc_f(PdVector x, double u, double v);
	/**
	 * Returns true where the surface closes in u over its domain.
	 */
	public boolean isUPeriodic() { return false; }
	/**
	 * Returns true where the surface closes in v over its domain.
	 */
	public boolean isVPeriodic() { return false; }
	/**
	 * First derivative d(f)/d(u) by central differences, where a surface does not give its own.
	 */
	protected PdVector calc_df_dU(double u, double v) {
		// The central difference has an error of order EPS^2.
		return calc_difference(u, v, EPS, 0.);
	}
	/**
	 * First derivative d(f)/d(v) by central differences, where a surface does not give its own.
	 */
	protected PdVector calc_df_dV(double u, double v) {
		return calc_difference(u, v, 0., EPS);
	}
	private PdVector calc_difference(double u, double v, double du, double dv) {
		// Points are always three-dimensional here.
		PdVector plus = new PdVector(3);
		PdVector minus = new PdVector(3);
		calc_f(plus, u+du, v+dv);
		calc_f(minus, u-du, v-dv);
		// Exactly one of du and dv is EPS, so this is (f(+)-f(-))/(2*EPS).
		plus.blend(.5/EPS, plus, -.5/EPS, minus);
		return plus;
	}
}
