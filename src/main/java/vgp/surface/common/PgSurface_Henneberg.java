/*
 * Computes the Henneberg surface as a blend of two fixed base surfaces, weighted by the cosine and
 * sine of an angle parameter held in m_angle. calc_f and each hand-written derivative read the
 * angle on every call, so no cached geometry has to be refreshed when the angle changes. init
 * builds a parsed coordinate function with the same formulas, bound to a parameter "a". update
 * keeps "a" in step with m_angle when the angle changes, and useFunctionExpression is switched
 * off.
 */
package vgp.surface.common;

import jv.function.PuFunction;
import jv.number.PuDouble;
import jv.vecmath.PdVector;
import jv.vecmath.PuMath;

/**
 * Navigator class for the 'Henneberg' surface.
 * Second derivatives are provided.
 */
public class PgSurface_Henneberg extends PgSurfaceDescr {

	/**
	 * Read by calc_f and every derivative each time they are called, so a new value takes effect
	 * on the next evaluation.
	 */
	protected PuDouble m_angle;

	/**
	 * Lies at the lower end of the bounds set in init, from 0 to π/2.
	 */
	private double m_defAngle	= 0;	// Default angle.

/**
 * First derivative d(f)/d(u).
 */
protected PdVector calc_df_dU(double u, double v) {
	PdVector dfdu = new PdVector(3);
	double angle  = m_angle.getValue();
	// Each component is cos(a) times the u-derivative of the first base surface plus sin(a) times
	// that of the second, the same blend calc_f uses.
	dfdu.set(Math.cos(angle)*(-Math.sin(u)*PuMath.sinh(v) + PuMath.sinh(3.*v)*Math.sin(3.*u))
		   + Math.sin(angle)*(Math.cos(u)*PuMath.cosh(v) -PuMath.cosh(3.*v)*Math.cos(3.*u)),
		   Math.cos(angle)*(Math.cos(u)*PuMath.sinh(v) + PuMath.sinh(3.*v)*Math.cos(3.*u))
		   + Math.sin(angle)*(Math.sin(u)*PuMath.cosh(v) + PuMath.cosh(3.*v)*Math.sin(3.*u)),
		   -Math.cos(angle)*2.*Math.sin(2.*u)*PuMath.cosh(2.*v)
		   + Math.sin(angle)*2.*Math.cos(2.*u)*PuMath.sinh(2.*v));
	return dfdu;
}

/**
 * First derivative d(f)/d(v).
 */
protected PdVector calc_df_dV(double u, double v) {
	PdVector dfdv = new PdVector(3);
	double angle  = m_angle.getValue();
	// Same blend for v: for example, the third component of the first base surface,
	// cos(2u)cosh(2v), gives 2cos(2u)sinh(2v).
	dfdv.set(Math.cos(angle)*(Math.cos(u)*PuMath.cosh(v) - PuMath.cosh(3.*v)*Math.cos(3.*u))
		   + Math.sin(angle)*(Math.sin(u)*PuMath.sinh(v) - PuMath.sinh(3.*v)*Math.sin(3.*u)), 
		   Math.cos(angle)*(Math.sin(u)*PuMath.cosh(v) + PuMath.cosh(3.*v)*Math.sin(3.*u))
		   + Math.sin(angle)*(-Math.cos(u)*PuMath.sinh(v) - PuMath.sinh(3.*v)*Math.cos(3.*u)),
		   Math.cos(angle)*2.*Math.cos(2.*u)*PuMath.sinh(2.*v)
		   + Math.sin(angle)*2.*Math.sin(2.*u)*PuMath.cosh(2.*v));
	return dfdv;
}

/**
 * Second derivative d^2(f)/d(u)d(u).
 */
protected PdVector calc_ddf_dUdU(double u, double v) {
	PdVector ddfdudu = new PdVector(3);
	double angle  = m_angle.getValue();
	// Differentiating the u-derivative again turns sin(3u) into 3cos(3u), which is where the
	// factors of 3 and 4 come from.
	ddfdudu.set(Math.cos(angle)*(-Math.cos(u)*PuMath.sinh(v) + 3.*PuMath.sinh(3.*v)*Math.cos(3.*u))
		   + Math.sin(angle)*(-Math.sin(u)*PuMath.cosh(v) + 3.*PuMath.cosh(3.*v)*Math.sin(3.*u)),
		   Math.cos(angle)*(-Math.sin(u)*PuMath.sinh(v) - 3.*PuMath.sinh(3.*v)*Math.sin(3.*u))
		   + Math.sin(angle)*(Math.cos(u)*PuMath.cosh(v) + 3.*PuMath.cosh(3.*v)*Math.cos(3.*u)),
		   -Math.cos(angle)*4.*Math.cos(2.*u)*PuMath.cosh(2.*v)
		   - Math.sin(angle)*4.*Math.sin(2.*u)*PuMath.sinh(2.*v));
	return ddfdudu;
}

/**
 * Second derivative d^2(f)/d(u)d(v).
 */
protected PdVector calc_ddf_dUdV(double u, double v) {
	PdVector ddfdudv = new PdVector(3);
	double angle  = m_angle.getValue();
	// By symmetry of mixed partials, this equals the v-derivative of calc_df_dU.
	ddfdudv.set(Math.cos(angle)*(-Math.sin(u)*PuMath.cosh(v) + 3.*PuMath.cosh(3.*v)*Math.sin(3.*u))
		   + Math.sin(angle)*(Math.cos(u)*PuMath.sinh(v) - PuMath.sinh(3.*v)*3.*Math.cos(3.*u)),
		   Math.cos(angle)*(Math.cos(u)*PuMath.cosh(v) + 3.*PuMath.cosh(3.*v)*Math.cos(3.*u))
		   + Math.sin(angle)*(Math.sin(u)*PuMath.sinh(v) + PuMath.sinh(3.*v)*3.*Math.sin(3.*u)),
		   -Math.cos(angle)*4.*Math.sin(2.*u)*PuMath.sinh(2.*v)
		   + Math.sin(angle)*4.*Math.cos(2.*u)*PuMath.cosh(2.*v));
	return ddfdudv;
}

/**
 * Second derivative d^2(f)/d(v)d(v).
 */
protected PdVector calc_ddf_dVdV(double u, double v) {
	PdVector ddfdvdv = new PdVector(3);
	double angle  = m_angle.getValue();
	// The v-derivative of calc_df_dV; the sinh/cosh pairs swap with each differentiation in v.
	ddfdvdv.set(Math.cos(angle)*(Math.cos(u)*PuMath.sinh(v) - 3.*PuMath.sinh(3.*v)*Math.cos(3.*u))
		   + Math.sin(angle)*(Math.sin(u)*PuMath.cosh(v) - 3.*PuMath.cosh(3.*v)*Math.sin(3.*u)),
		   Math.cos(angle)*(Math.sin(u)*PuMath.sinh(v) + 3.*PuMath.sinh(3.*v)*Math.sin(3.*u))
		   + Math.sin(angle)*(-Math.cos(u)*PuMath.cosh(v) - 3.*PuMath.cosh(3.*v)*Math.cos(3.*u)),
		   Math.cos(angle)*4.*Math.cos(2.*u)*PuMath.cosh(2.*v)
		   + Math.sin(angle)*4.*Math.sin(2.*u)*PuMath.sinh(2.*v));
	return ddfdvdv;
}

/**
 * Surface is closed in u direction over a full period, or over a
 * half period if half the angle is an integer.
 */
public boolean isUPeriodic() {
	if (getUMax() - getUMin() >= 2*Math.PI) return true;
	// The cast test holds only when angle/2 is a whole number. Within the bounds 0 to π/2 that
	// happens only at angle 0; for example, angle 0.5 gives 0.25 ≠ 0, so a half-period range alone
	// is not enough.
	if (getUMax() - getUMin() >= Math.PI && (int)(m_angle.getValue()/2.) == m_angle.getValue()/2.) return true;
	return false;
}

/**
 * Passes a changed angle to the coordinate functions and updates the surface.
 */
public boolean update(Object event) {
	if (event == m_angle) {
		// The name "a" must match the parameter used in the expressions and the one registered in
		// init, or the parsed function keeps the old angle.
		m_function.setParameter("a", m_angle.getValue());
		return super.update(null);		
	} else {
		return super.update(event);
	}
}

/**
 * Constructor.
 */
public PgSurface_Henneberg() {
	setName("Henneberg");
	m_angle		  = new PuDouble("Ass. Fam. Angle", this);
	m_function	  = new PuFunction(2, 3);
	// init runs here only when the object is exactly this class, not a subclass.
	if(getClass() == PgSurface_Henneberg.class) init();
}

/**
 * init function that initializes the geometry.
 */
public void init() {
	setSize(0.0, -1.0, Math.PI, 1);
	setDiscr(33,17);
	// Angle range 0 to π/2, so only angle 0 passes the half-period test in isUPeriodic.
	m_angle.setDefBounds	(0.0, Math.PI/2.0, 0.02, 0.1);
	m_angle.setDefValue		(m_defAngle);
	m_angle.init();
	addParameter(m_angle);
	m_function.setName	("Coordinate Functions");
	m_function.setExpression	("cos(a)*(cos(u)*sinh(v)-cos(3.*u)*sinh(3.*v)/3.)"
								+ "+sin(a)*(sin(u)*cosh(v)-sin(3.*u)*cosh(3.*v)/3.)", 0);
	m_function.setExpression	("cos(a)*(sin(u)*sinh(v)+sin(3.*u)*sinh(3.*v)/3.)"
								+ "+sin(a)*(-cos(u)*cosh(v)-cos(3.*u)*cosh(3.*v)/3.)", 1);
	m_function.setExpression	("cos(a)*cos(2.*u)*cosh(2.*v)"
								+ "+sin(a)*sin(2.*u)*sinh(2.*v)", 2);
	// Registers "a" with the current angle; update later changes it through setParameter.
	m_function.addParameter("a", m_angle.getValue());
	setFunction	(m_function);
	useFunctionExpression(false);
	// Called last, after the size, discretization, parameter and function are set.
	super.init();
}

/**
 * Calculates and sets coordinates to given vector in given uv coordinates.
 */
 public boolean calc_f(PdVector v, double uu, double vv) {
	PdVector b1 = new PdVector(3);
	PdVector b2 = new PdVector(3);
	b1.set(Math.cos(uu)*PuMath.sinh(vv)-Math.cos(3.*uu)*PuMath.sinh(3.*vv)/3.,
		   Math.sin(uu)*PuMath.sinh(vv)+Math.sin(3.*uu)*PuMath.sinh(3.*vv)/3.,
		   Math.cos(2.*uu)*PuMath.cosh(2.*vv));
	b2.set(Math.sin(uu)*PuMath.cosh(vv)-Math.sin(3.*uu)*PuMath.cosh(3.*vv)/3.,
		   -Math.cos(uu)*PuMath.cosh(vv)-Math.cos(3.*uu)*PuMath.cosh(3.*vv)/3.,
		   Math.sin(2.*uu)*PuMath.sinh(2.*vv));
	// Sets v to cos(a)·b1 + sin(a)·b2; at angle 0 the result is exactly b1.
	v.blend(Math.cos(m_angle.getValue()), b1, Math.sin(m_angle.getValue()), b2);
	return true;
}
}
