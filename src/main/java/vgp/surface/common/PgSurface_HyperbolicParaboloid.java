package vgp.surface.common;

import jv.function.PuFunction;
import jv.number.PuDouble;
import jv.vecmath.PdVector;

/**
 * Navigator class for the 'Hyperbolic Paraboloid' surface.
 * Second derivatives are provided.
 */

public class PgSurface_HyperbolicParaboloid extends PgSurfaceDescr {
	
	protected PuDouble m_x;
	protected PuDouble m_y;

	private double m_defX			= 1;		  // Default x.
	private double m_defY			= 1;		  // Default y.

/**
 * First derivative d(f)/d(u).
 */
protected PdVector calc_df_dU(double u, double v) {
	PdVector dfdu = new PdVector(3);
	// From f = (x(u-v), y(u+v), uv): df/du = (x, y, v).
	dfdu.set(m_x.getValue(), m_y.getValue(), v);
	return dfdu;
}

/**
 * First derivative d(f)/d(v).
 */
protected PdVector calc_df_dV(double u, double v) {
	PdVector dfdv = new PdVector(3);
	// df/dv = (-x, y, u).
	dfdv.set(-m_x.getValue(), m_y.getValue(), u);
	return dfdv;
}

/**
 * Second derivative d^2(f)/d(u)d(u).
 */
protected PdVector calc_ddf_dUdU(double u, double v) {
	PdVector ddfdudu = new PdVector(3);
	// f is linear in u alone, so the pure second derivative is zero.
	ddfdudu.set(0, 0, 0);
	return ddfdudu;
}

/**
 * Second derivative d^2(f)/d(u)d(v).
 */
protected PdVector calc_ddf_dUdV(double u, double v) {
	PdVector ddfdudv = new PdVector(3);
	// The mixed derivative of uv is 1.
	ddfdudv.set(0, 0, 1);
	return ddfdudv;
}

/**
 * Second derivative d^2(f)/d(v)d(v).
 */
protected PdVector calc_ddf_dVdV(double u, double v) {
	PdVector ddfdvdv = new PdVector(3);
	ddfdvdv.set(0, 0, 0);
	return ddfdvdv;
}

/**
 * Passes changed scales to the coordinate functions and updates the surface.
 */
public boolean update(Object event) {
	if (event == m_x) {
		// Each scale updates its own expression parameter, then the null event makes the base
		// class rebuild the surface.
		m_function.setParameter("x", m_x.getValue());
		return super.update(null);		
	} else
	if (event == m_y) {
		m_function.setParameter("y", m_y.getValue());
		return super.update(null);		
	} else {
		return super.update(event);
	}
}

/**
 * Constructor.
 */
public PgSurface_HyperbolicParaboloid() {
	setName("Hyperbolic Paraboloid");
	m_x			= new PuDouble("Scale (x)", this);
	m_y			= new PuDouble("Scale (y)", this);
	m_function	  = new PuFunction(2, 3);
	if(getClass() == PgSurface_HyperbolicParaboloid.class) init();
}

/**
 * init function that initializes the discretization and
 * parameter bounds.
 */
public void init() {
	setSize(-1.0, -1.0,  1.0,  1.0);
	setDiscr(17,17);
	// A scale of 0 is allowed, collapsing the surface onto a plane through the z axis.
	m_x.setDefBounds	(0.0, 4*m_defX, 0.1, 1.0);
	m_x.setDefValue		(m_defX);
	m_x.init();
	addParameter(m_x);
	m_y.setDefBounds	(0.0, 4*m_defY, 0.1, 1.0);
	m_y.setDefValue		(m_defY);
	m_y.init();
	addParameter(m_y);
	m_function.setName	("Coordinate Functions");
	m_function.setExpression	("x*(u-v)",0);
	m_function.setExpression	("y*(u+v)",1);
	m_function.setExpression	("u*v",2);
	m_function.addParameter("x", m_x.getValue());
	m_function.addParameter("y", m_y.getValue());
	setFunction	(m_function);
	// calc_f and the derivative methods must match the expressions above, since they are the ones
	// used.
	useFunctionExpression(false);
	super.init();
}

/**
 * Calculates and sets coordinates to given vector in given uv coordinates.
 */
public boolean calc_f(PdVector v, double uu, double vv) {
	v.set(m_x.getValue()*(uu-vv), m_y.getValue()*(uu+vv), uu*vv);
	return true;
}
}
