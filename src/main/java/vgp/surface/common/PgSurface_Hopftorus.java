package vgp.surface.common;

import jv.function.PuFunction;
import jv.number.PuDouble;
import jv.vecmath.PdVector;

/**
 * Navigator class for the 'Hopf Torus' surface.
 * Surface is closed in u and v direction.
 */

public class PgSurface_Hopftorus extends PgSurfaceDescr {

	protected PuDouble m_leaf;

	private double m_defLeaf = 0.45;   // Default leaf size.

/**
 * Passes a changed leaf to the coordinate functions and updates the surface.
 */
public boolean update(Object event) {
	if (event == m_leaf) {
		// The expression parameter "l" must follow the leaf value so the expressions stay equal to
		// calc_f.
		m_function.setParameter("l", m_leaf.getValue());
		return super.update(null);		
	} else {
		return super.update(event);
	}
}

/**
 * Constructor.
 */
public PgSurface_Hopftorus() {
	setName("Hopftorus");
	m_leaf		  = new PuDouble("Leaf", this);
	m_function	  = new PuFunction(2, 3);
	if(getClass() == PgSurface_Hopftorus.class) init();
}

/**
 * init function that initializes the discretization and
 * parameter bounds.
 */
public void init() {
	// Both ranges span a full period, so the surface closes in u and v by default.
	setSize(0.0, 0.0, 2*Math.PI, 2*Math.PI);
	setDiscr(17,17);
	// Leaf stays in [0, PI/2], so sin(l) < 1 except at the upper bound, keeping 1+sin(l)*cos(v)
	// positive; at l = PI/2 and v = PI it becomes zero.
	m_leaf.setDefBounds	(0.0, Math.PI/2.0, 0.02, 0.1);
	m_leaf.setDefValue	(m_defLeaf);
	m_leaf.init();
	addParameter(m_leaf);
	m_function.setName	("Coordinate Functions");
	m_function.setExpression	("cos(l)*cos(u+v)/(1.+sin(l)*cos(v))",0);
	m_function.setExpression	("cos(l)*sin(u+v)/(1.+sin(l)*cos(v))",1);
	m_function.setExpression	("sin(l)*sin(v)/(1.+sin(l)*cos(v))",2);
	m_function.addParameter("l", m_leaf.getValue());
	setFunction	(m_function);
	useFunctionExpression(false);
	super.init();
}

/**
 * Surface is closed in u direction.
 */
public boolean isUPeriodic() {
	if (getUMax() - getUMin() < 2*Math.PI) return false;
	return true;
}
/**
 * Surface is closed in v direction.
 */
public boolean isVPeriodic() {
	if (getVMax() - getVMin() < 2*Math.PI) return false;
	return true;
}

/**
 * Calculates and sets coordinates to given vector in given uv coordinates.
 */
public boolean calc_f(PdVector v, double uu, double vv) {
	double l = m_leaf.getValue();
	v.set(Math.cos(l)*Math.cos(uu+vv), Math.cos(l)*Math.sin(uu+vv), Math.sin(l)*Math.sin(vv));
	// Scaling the whole vector by 1/(1+sin(l)*cos(v)) gives the same quotient as each expression
	// divided separately.
	v.multScalar(1/(1+Math.sin(l)*Math.cos(vv)));
	return true;
}
}
