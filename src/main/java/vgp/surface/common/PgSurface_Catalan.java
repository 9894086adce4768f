package vgp.surface.common;

import jv.function.PuFunction;
import jv.number.PuDouble;
import jv.vecmath.PdVector;
import jv.vecmath.PuMath;

/**
 * Parametrized patch of Catalan's surface dependent on the associate family angle; is applied on a rectangular domain.
 */

public class PgSurface_Catalan	extends PgSurfaceDescr{

	protected PuDouble m_angle;
	private double m_defAngle = Math.PI/2;

	public boolean isUPeriodic(){
		// Closed in u only after a full 4*PI sweep, because the z terms use u/2, and only at angle
		// 0.
		return	getUMax()-getUMin()>=(4*Math.PI) && m_angle.getValue()==0;
	}

	/** Constructor for general Surface using setFunction() */
	public PgSurface_Catalan() {
		super();
		setName("Catalan");
		m_angle = new PuDouble("Ass. Fam. Angle",this);
		// Two inputs (u,v) and three coordinate outputs; the expressions set in init must match
		// calc_f and the derivatives.
		m_function = new PuFunction(2,3);
		
		if (getClass() == PgSurface_Catalan.class)
		            init();
	}

	/** Evaluate derivative in u direction at the given parameter values u,v. 
	  * @return df_dU
	  */ 
	protected PdVector calc_df_dU(double u, double v) {
		PdVector	df_dU = new PdVector(3);
		double	angle = m_angle.getValue();

		// Each component is sin(a) times the derivative of the first blended vector plus cos(a)
		// times that of the second, matching calc_f.
		df_dU.set( 
			Math.sin(angle)*( 1- Math.cos(u)*PuMath.cosh(v))+Math.cos(angle)*Math.sin(u)*PuMath.sinh(v), 
			Math.sin(angle)*Math.sin(u)*PuMath.cosh(v)+Math.cos(angle)*Math.cos(u)*PuMath.sinh(v), 
			Math.sin(angle)*(-2*Math.cos(u/2)*PuMath.sinh(v/2))+Math.cos(angle)*2*Math.sin(u/2)*PuMath.cosh(v/2)   );
		return	df_dU;
	}

	/** Evaluate derivative in v direction at the given parameter values u,v. 
	  * @return df_dV
	  */ 
	protected PdVector calc_df_dV(double u, double v) {
		PdVector	df_dV = new PdVector(3);
		double	angle = m_angle.getValue();

		df_dV.set(
			-Math.sin(angle)*Math.sin(u)*PuMath.sinh(v)-Math.cos(angle)*Math.cos(u)*PuMath.cosh(v)+Math.cos(angle), 
			-Math.sin(angle)*Math.cos(u)*PuMath.sinh(v)+Math.cos(angle)*Math.sin(u)*PuMath.cosh(v), 
			-Math.sin(angle)*2* Math.sin(u/2)*PuMath.cosh(v/2)-Math.cos(angle)*2*Math.cos(u/2)*PuMath.sinh(v/2));
		return	df_dV;
	}

	/** Evaluate 2.derivative in uu direction at the given parameter values u,v. 
	  * @return ddf_dUdU
	  */ 
	protected PdVector calc_ddf_dUdU(double u, double v) {
		PdVector	ddf_dUdU = new PdVector(3);
		double	angle = m_angle.getValue();

		ddf_dUdU.set(
			Math.sin(angle)*Math.sin(u)*PuMath.cosh(v)+Math.cos(angle)*Math.cos(u)*PuMath.sinh(v), 
			Math.sin(angle)*Math.cos(u)*PuMath.cosh(v)-Math.cos(angle)*Math.sin(u)*PuMath.sinh(v), 
			Math.sin(angle)*Math.sin(u/2)*PuMath.sinh(v/2)+Math.cos(angle)*Math.cos(u/2)*PuMath.cosh(v/2)); 
		return	ddf_dUdU;
	}

	/** Evaluate 2.derivative in uv direction at the given parameter values u,v. 
	  * @return ddf_dUdV
	  */ 
	protected PdVector calc_ddf_dUdV(double u, double v) {
		PdVector	ddf_dUdV = new PdVector(3);
		double	angle = m_angle.getValue();

		ddf_dUdV.set(
			-Math.sin(angle)*Math.cos(u)*PuMath.sinh(v)+Math.cos(angle)*Math.sin(u)*PuMath.cosh(v), 
			Math.sin(angle)*Math.sin(u)*PuMath.sinh(v)+Math.cos(angle)*Math.cos(u)*PuMath.cosh(v), 
			-Math.sin(angle)*Math.cos(u/2)*PuMath.cosh(v/2)+Math.cos(angle)*Math.sin(u/2)*PuMath.sinh(v/2));
		return	ddf_dUdV;
	}

	/** Evaluate 2.derivative in vv direction at the given parameter values u,v. 
	  * @return ddf_dVdV
	  */ 
	protected PdVector calc_ddf_dVdV(double u, double v) {
		PdVector ddf_dVdV = new PdVector(3);
		double angle = m_angle.getValue();

		ddf_dVdV.set(
			-Math.sin(angle)*Math.sin(u)*PuMath.cosh(v)-Math.cos(angle)*Math.cos(u)*PuMath.sinh(v), 
			-Math.sin(angle)*Math.cos(u)*PuMath.cosh(v)+Math.cos(angle)*Math.sin(u)*PuMath.sinh(v), 
			-Math.sin(angle)*Math.sin(u/2)*PuMath.sinh(v/2)-Math.cos(angle)*Math.cos(u/2)*PuMath.cosh(v/2));
		return	ddf_dVdV;
	}

	/** 
	  * Evaluate the surface at the given parameter values u,v. 
	  * @return vertex
	  */ 
	public boolean calc_f(PdVector vertex, double u, double v) {
		PdVector v1=new PdVector(3);
		PdVector v2=new PdVector(3);
		
		v1.set(	-PuMath.cosh(v)*Math.sin(u)+u-Math.PI, 
		-PuMath.cosh(v)*Math.cos(u), 
		-PuMath.sinh(v/2)*Math.sin(u/2)*4);
		
		v2.set(	-PuMath.sinh(v)*Math.cos(u)+v, 
		PuMath.sinh(v)*Math.sin(u), 
		-PuMath.cosh(v/2)*Math.cos(u/2)*4+4);
		
		// Mixes the two conjugate parametrizations: angle PI/2 gives v1 alone, angle 0 gives v2
		// alone.
		vertex.blend(Math.sin(m_angle.getValue()),v1,Math.cos(m_angle.getValue()),v2);
		
		return true;
	}

	// Listens to changes of the parameter angle
	public boolean update(Object event) {
		if	(event == m_angle) {
			// The parsed expression keeps its own copy of "a", so it is pushed on every change to
			// stay in step with calc_f.
			m_function.setParameter("a", m_angle.getValue());
			return super.update(null);
		}
		else
			return super.update(event);
	}

	/** 
	  * initializing method
	  */
	public void init() {
		// u runs over 4*PI, twice the period of the u/2 terms, so the surface closes.
		setSize(-Math.PI,-2,3*Math.PI,2);
		setDiscr(33,17);
		m_angle.setDefBounds(0.0, Math.PI/2, 0.02, 0.1);
		m_angle.setDefValue(m_defAngle);
		m_angle.init();
		addParameter(m_angle);
		m_function.setName("Coordinate Functions");
		m_function.setExpression("sin(a)*(-cosh(v)*sin(u)+u-pi)+cos(a)*(-sinh(v)*cos(u)+v)",0);
		m_function.setExpression("sin(a)*(-cosh(v)*cos(u))+cos(a)*(sinh(v)*sin(u))",1);
		m_function.setExpression("sin(a)*(-sinh(v/2.)*sin(u/2.)*4.)+cos(a)*(-cosh(v/2.)*cos(u/2.)*4.+4.)",2);
		m_function.addParameter("a",m_angle.getValue());
		setFunction(m_function);
		// Vertices come from calc_f rather than from the parsed expressions, which are kept only
		// in step for display and editing.
		useFunctionExpression(false);
		super.init();
	}
}
