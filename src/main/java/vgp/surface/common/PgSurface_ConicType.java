package vgp.surface.common;

import jv.number.PuDouble;
import jv.vecmath.PdVector;
import jv.vecmath.PuMath;

/**
 * Parametrized Patch of a surface of conical type dependent on one parameter; is applied on a rectangular domain.
 *
 */

public class PgSurface_ConicType	extends PgSurfaceDescr{

	protected PuDouble m_angle;
	private double m_defAngle = 0.5; 

	public boolean isUPeriodic(){return	getUMax()-getUMin()>=(2*Math.PI);}

	/** Constructor */
	public PgSurface_ConicType() {
		super();
		setName("Conic Type");
		m_angle = new PuDouble("Border Angle",this);

		if (getClass() == PgSurface_ConicType.class)
            init();
	}

	/** 
	  * Evaluate the surface at the given parameter values u,v. 
	  * @return vertex
	  */ 
	public boolean calc_f(PdVector vertex, double u, double v) {
		// Radius scales with the parameter times sinh(v); the height comes from PuSurfaceMath.I2
		// as a function of v.
		vertex.set(m_angle.getValue()*Math.cos(u)*PuMath.sinh(v),m_angle.getValue()*Math.sin(u)*PuMath.sinh(v),PuSurfaceMath.I2(0.,v,0.,Math.abs(v)/100.));

  		return true;
		}

	// Listens to changes of the parameter angle
	public boolean update(Object event) {
		if	(event == m_angle){
			return super.update(null);
			}
		else
			return super.update(event);
		}

	/** 
	  * initializing method
	  */ 
	public void init() {
		// The v range is fixed by the default value: acosh(1/0.5)=acosh(2), about 1.317. It does
		// not follow later changes of the parameter, and a default above 1 would make acosh
		// undefined.
		setSize(0., -PuMath.acosh(1/m_defAngle),2*Math.PI, PuMath.acosh(1/m_defAngle));
		setDiscr(17,17);
		// The upper bound is four times the default, so 2.0.
		m_angle.setDefBounds(0.0, 4*m_defAngle, 0.1, 1.0);
		m_angle.setDefValue(m_defAngle);
		m_angle.init();
		addParameter(m_angle);
		super.init();
		}
}
