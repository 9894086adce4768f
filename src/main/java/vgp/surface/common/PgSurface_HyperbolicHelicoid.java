package vgp.surface.common;

import jv.function.PuFunction;
import jv.number.PuDouble;
import jv.vecmath.PdVector;
import jv.vecmath.PuMath;

/**
 * Navigator class for the 'Hyperbolic Helicoid' surface.
 */

public class PgSurface_HyperbolicHelicoid extends PgSurfaceDescr {

	protected PuDouble m_torsion;

	private double m_defTorsion		= 4;		  // Default torsion.

/**
 * Passes a changed torsion to the coordinate functions and updates the surface.
 */
public boolean update(Object event) {
	if (event == m_torsion) {
		// Keeps the expression parameter "t" equal to the torsion used by calc_f.
		m_function.setParameter("t", m_torsion.getValue());
		return super.update(null);		
	} else {
		return super.update(event);
	}
}

/**
 * Constructor.
 */
public PgSurface_HyperbolicHelicoid() {
	setName("Hyperbolic Helicoid");
	m_torsion		= new PuDouble("Torsion", this);
	m_function	  = new PuFunction(2, 3);
	if(getClass() == PgSurface_HyperbolicHelicoid.class) init();
}

/**
 * init function that initializes the discretization
 * and parameter bounds.
 */
public void init() {
	setSize(-2.5,-4.0, 2.5,  4.0);
	setDiscr(65,17);
	// Bounds span zero to four times the default, so 0 to 16 for the default 4.
	m_torsion.setDefBounds	(0.0, 4*m_defTorsion, 0.1, 1.0);
	m_torsion.setDefValue	(m_defTorsion);
	m_torsion.init();
	addParameter(m_torsion);
	m_function.setName	("Coordinate Functions");
	// Expressions must stay identical to calc_f, which is the one used since useFunctionExpression
	// is false.
	m_function.setExpression	("sinh(v)*cos(t*u)/(1.+cosh(u)*cosh(v))",0);
	m_function.setExpression	("sinh(v)*sin(t*u)/(1.+cosh(u)*cosh(v))",1);
	m_function.setExpression	("cosh(v)*sinh(u)/(1.+cosh(u)*cosh(v))",2);
	m_function.addParameter("t", m_torsion.getValue());
	setFunction	(m_function);
	useFunctionExpression(false);
	super.init();
}

/**
 * Calculates and sets coordinates to given vector in given uv coordinates.
 */
public boolean calc_f(PdVector v, double uu, double vv) {
	v.set(PuMath.sinh(vv)*Math.cos(m_torsion.getValue()*uu), PuMath.sinh(vv)*Math.sin(m_torsion.getValue()*uu), PuMath.cosh(vv)*PuMath.sinh(uu));
	// cosh is at least 1, so the denominator is at least 2 and the division never fails.
	v.multScalar(1/(1+PuMath.cosh(uu)*PuMath.cosh(vv)));
	return true;
}
}
