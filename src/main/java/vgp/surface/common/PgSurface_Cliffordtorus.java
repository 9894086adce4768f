package vgp.surface.common;

import jv.function.PuFunction;
import jv.vecmath.PdVector;

/**
 * Parametrized patch of the Clifford torus; is applied on a rectangular domain.
 */

public class PgSurface_Cliffordtorus	extends PgSurfaceDescr{

	/**
	 * Only PI is needed for u, because the formulas use u+v and v-u, and v covers 2*PI.
	 */
	public boolean isUPeriodic(){return	getUMax()-getUMin()>=Math.PI;}

	public boolean isVPeriodic(){return	getVMax()-getVMin()>=(2*Math.PI);}

	/** Constructor for Clifford's Torus realized as general Functiontable*/
	public PgSurface_Cliffordtorus() {
		super();
		setName("Cliffordtorus");
		m_function = new PuFunction(2,3);
		
		if (getClass() == PgSurface_Cliffordtorus.class)
		            init();
	}

	public boolean update(Object event) {
		return super.update(event);
	}

	/** 
	  * initializing method
	  */ 
	public void init() {
		setSize(0.0,0.0, Math.PI, 2*Math.PI);
		setDiscr(17,33);
		m_function.setName("Coordinate Functions");
		// These expressions must match calc_f; vertices come from calc_f, not from the parsed
		// strings.
		m_function.setExpression("cos(u+v)/(sqrt(2.)+cos(v-u))",0);
		m_function.setExpression("sin(u+v)/(sqrt(2.)+cos(v-u))",1);
		m_function.setExpression("sin(v-u)/(sqrt(2.)+cos(v-u))",2);
		setFunction(m_function);
		useFunctionExpression(false);
		super.init();
	}

	/** 
	  * Evaluate the surface at the given parameter values u,v. 
	  * @return vertex
	  */ 
	public boolean calc_f(PdVector vertex, double u, double v) {
		vertex.set(
			Math.cos(u+v),
			Math.sin(u+v),
			Math.sin(v-u));
		// Since cos is at least -1, the denominator is at least sqrt(2)-1 and so never zero.
		vertex.multScalar(1/(Math.sqrt(2.)+Math.cos(v-u)));
		
		return true;
	}
}
