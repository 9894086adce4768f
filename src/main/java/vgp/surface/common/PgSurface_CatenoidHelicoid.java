package vgp.surface.common;

import jv.anim.PsAnimation;
import jv.anim.PsTimeEvent;
import jv.anim.PsTimeListenerIf;
import jv.function.PuFunction;
import jv.number.PuDouble;
import jv.vecmath.PdVector;
import jv.vecmath.PuMath;

/**
 * Parametrized catenoidhelicoid patch dependent on one parameter; is applied on a rectangular domain. This family of surfaces goes from a catenoid to a helicoid.
 */

public class PgSurface_CatenoidHelicoid	extends PgSurfaceDescr	implements PsTimeListenerIf{

	protected PuDouble m_angle;
	private double m_defAngle = 0.0; 
	protected PsAnimation m_anim=null;

	public boolean isUPeriodic(){ 		 	
		// The height term sin(angle)*u is periodic in u only where sin(angle) is 0; within the
		// default bounds in practice only angle 0 passes.
		return	getUMax()-getUMin()>=(2*Math.PI) && Math.sin(m_angle.getValue())==0;
	}

	/** Constructor for general Surface using setFunction() */
	public PgSurface_CatenoidHelicoid() {
		super();
		setName("Catenoid / Helicoid");
		m_angle = new PuDouble("Ass. Fam. Angle",this);
		// Two inputs and three outputs; the expressions set in init must match calc_f.
		m_function = new PuFunction(2,3);
		
		if (getClass() == PgSurface_CatenoidHelicoid.class)
		            init();
	}

	/** Evaluate derivative in u direction at the given parameter values u,v. 
	  * @return df_dU
	  */ 
	protected PdVector calc_df_dU(double u, double v) {
		PdVector	df_dU = new PdVector(3);
		double	angle = m_angle.getValue();

		// The third component is constant because z is linear in u and v; its second derivatives
		// are therefore zero.
		df_dU.set(
			-Math.cos(angle)*Math.sin(u)*PuMath.cosh(v)+Math.sin(angle)*Math.cos(u)*PuMath.sinh(v), 
			-Math.cos(angle)*Math.cos(u)*PuMath.cosh(v)-Math.sin(angle)*Math.sin(u)*PuMath.sinh(v),  
			Math.sin(angle));
		return	df_dU;
	}

	/** Evaluate derivative in v direction at the given parameter values u,v. 
	  * @return df_dV
	  */ 
	protected PdVector calc_df_dV(double u, double v) {
		PdVector	df_dV = new PdVector(3);
		double	angle = m_angle.getValue();

		df_dV.set(
			Math.cos(angle)*Math.cos(u)*PuMath.sinh(v)+Math.sin(angle)*Math.sin(u)*PuMath.cosh(v), 
			-Math.cos(angle)*Math.sin(u)*PuMath.sinh(v)+Math.sin(angle)*Math.cos(u)*PuMath.cosh(v), 
			Math.cos(angle));
		return	df_dV;
	}

	/** Evaluate 2.derivative in uu direction at the given parameter values u,v. 
	  * @return ddf_dUdU
	  */ 
	protected PdVector calc_ddf_dUdU(double u, double v) {
		PdVector	ddf_dUdU = new PdVector(3);
		double	angle = m_angle.getValue();

		ddf_dUdU.set(
			-Math.cos(angle)*Math.cos(u)*PuMath.cosh(v)-Math.sin(angle)*Math.sin(u)*PuMath.sinh(v), 
			Math.cos(angle)*Math.sin(u)*PuMath.cosh(v)-Math.sin(angle)*Math.cos(u)*PuMath.sinh(v), 
			0);
		return	ddf_dUdU;
	}

	/** Evaluate 2.derivative in uv direction at the given parameter values u,v. 
	  * @return ddf_dUdV
	  */ 
	protected PdVector calc_ddf_dUdV(double u, double v) {
		PdVector	ddf_dUdV = new PdVector(3);
		double	angle = m_angle.getValue();

		ddf_dUdV.set(
			-Math.cos(angle)*Math.sin(u)*PuMath.sinh(v)+Math.sin(angle)*Math.cos(u)*PuMath.cosh(v), 
			-Math.cos(angle)*Math.cos(u)*PuMath.sinh(v)-Math.sin(angle)*Math.sin(u)*PuMath.cosh(v), 
			0);
		return	ddf_dUdV;
	}

	/** Evaluate 2.derivative in vv direction at the given parameter values u,v. 
	  * @return ddf_dVdV
	  */ 
	protected PdVector calc_ddf_dVdV(double u, double v) {
		PdVector ddf_dVdV = new PdVector(3);
		double angle = m_angle.getValue();

		ddf_dVdV.set(
			Math.cos(angle)*Math.cos(u)*PuMath.cosh(v)+Math.sin(angle)*Math.sin(u)*PuMath.sinh(v), 
			-Math.cos(angle)*Math.sin(u)*PuMath.cosh(v)+Math.sin(angle)*Math.cos(u)*PuMath.sinh(v), 
			0);
		return	ddf_dVdV;
	}

	/** 
	  * Evaluate the surface at the given parameter values u,v. 
	  * @return vertex
	  */ 
	public boolean calc_f(PdVector vertex, double u, double v) {
		PdVector v1=new PdVector(3);
		PdVector v2=new PdVector(3);

		v1.set(Math.cos(u)*PuMath.cosh(v), -Math.sin(u)*PuMath.cosh(v), v); 
		v2.set(Math.sin(u)*PuMath.sinh(v), Math.cos(u)*PuMath.sinh(v), u); 

		// Angle 0 gives the catenoid v1, and angle PI/2 gives the helicoid v2.
		vertex.blend(Math.cos(m_angle.getValue()),v1,Math.sin(m_angle.getValue()),v2);
		return true;

	}

	// Listens to changes of the parameter angle
	public boolean update(Object event) {
		if	(event == m_angle) {
			// Keeps the parsed expression's "a" equal to the slider, since it holds its own copy.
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
		setSize(-Math.PI,-2,Math.PI,2);
		setDiscr(33,17);
		m_angle.setDefBounds(0.0, 2*Math.PI, 0.02, 0.1);
		m_angle.setDefValue(m_defAngle);
		m_angle.init();
		addParameter(m_angle);
		m_function.setName("Coordinate Functions");
		m_function.setExpression("cos(a)*cos(u)*cosh(v)+sin(a)*sin(u)*sinh(v)",0);
		m_function.setExpression("-cos(a)*sin(u)*cosh(v)+sin(a)*cos(u)*sinh(v)",1);
		m_function.setExpression("cos(a)*v+sin(a)*u",2);
		m_function.addParameter("a",m_angle.getValue());
		setFunction(m_function);
		// Vertices come from calc_f; the expressions serve only for display and editing.
		useFunctionExpression(false);
		super.init();
	}

	/**
	 *	Maps the animation time onto the range of the angle.
	 */

	public boolean setTime(PsTimeEvent e){
		double time = e.getTime();

		double min=m_angle.getMin();
		double max =m_angle.getMax();
		// Time is taken as a percentage: 0 maps to the minimum angle and 100 to the maximum;
		// values outside that range go past the bounds.
		m_angle.setValue(min +(max-min)*(time/100.));
		// Goes through this class's update branch, which keeps the function's "a" equal to the angle.
		update(m_angle);
		return true;
	}

	public	boolean hasAnimation(){
		// Only true after setAnimation has been given a non-null animation.
		return m_anim!=null;
	}

	/**
	 * get method for animation
	 */  
	public PsAnimation getAnimation(){return m_anim;}
	/**
	 * sets animation for Family
	 */ 
	public void setAnimation(PsAnimation anim){m_anim=anim;}
}
