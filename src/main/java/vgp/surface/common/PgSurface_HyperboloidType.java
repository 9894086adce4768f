package vgp.surface.common;

import jv.number.PuDouble;
import jv.vecmath.PdVector;
import jv.vecmath.PuMath;

/**
 * Navigator class for the 'Hyperboloid' Surface.
 * Surface is closed in u direction.
 */

public class PgSurface_HyperboloidType extends PgSurfaceDescr {

	protected PuDouble m_angle;

	private double m_defAngle	= 0.5;		  // Default boundary angle.

/**
 * Surface is closed in u direction.
 */
public boolean isUPeriodic() {
	if (getUMax() - getUMin() < 2*Math.PI) return false;
	return true;
}

/**
 * Updates the surface when the angle changes.
 */
public boolean update(Object event) {
	if (event == m_angle) {
		// No function expression is used here, so only a rebuild via the null event is needed.
		return super.update(null);		
	} else {
		return super.update(event);
	}
}

/**
 * Constructor.
 */
public PgSurface_HyperboloidType() {
	setName("Hyperboloid Type");
	m_angle		  = new PuDouble("Border Angle", this);
	if(getClass() == PgSurface_HyperboloidType.class) init();
}

/**
 * init function that initializes the discretization and
 * parameter bounds.
 */
public void init() {
	// v range is +-asinh(1/0.5) = +-asinh(2) (about +-1.444), so the default angle times cosh(v)
	// reaches 0.5*sqrt(1+4) (about 1.118) at the border.
	setSize(0.0,  -PuMath.asinh(1/m_defAngle), 2*Math.PI,  PuMath.asinh(1/m_defAngle));
	setDiscr(17,17);
	// Lower bound 0 would make x and y vanish; the size above is fixed from the default and does
	// not follow later angle changes.
	m_angle.setDefBounds	(0.0, 4*m_defAngle, 0.1, 0.2);
	m_angle.setDefValue		(m_defAngle);
	m_angle.init();
	addParameter(m_angle);
	super.init();
}

/**
 * Calculates and sets coordinates to given vector in given uv coordinates.
 */
public boolean calc_f(PdVector v, double uu, double vv) {
	// The angle scales only x and y; z comes from PuSurfaceMath.I3 with v and a step of |v|/100.
	v.set(m_angle.getValue()*Math.cos(uu)*PuMath.cosh(vv), m_angle.getValue()*Math.sin(uu)*PuMath.cosh(vv), PuSurfaceMath.I3(0, vv, 0, Math.abs(vv)/100.));
	return true;
}
}
