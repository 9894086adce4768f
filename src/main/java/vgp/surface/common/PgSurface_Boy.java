package vgp.surface.common;

import jv.number.PuComplex;
import jv.number.PuDouble;
import jv.number.PuInteger;
import jv.vecmath.PdVector;

/**
 * Parametrized patch of Boy's surface dependent on an angle, a translation and an exponent;
 * is applied on a general mapping of the closed sphere.
 */

public class PgSurface_Boy extends PgSurfaceDescr{

	protected PuDouble m_angle;
	protected PuDouble m_translation;
	protected PuInteger m_exponent;
	private double m_defAngle = 0.0;
	protected double r;

	public boolean isUPeriodic() {return	getUMax()-getUMin()>=(2*Math.PI);}

	/** Constructor */
	public PgSurface_Boy() {
		super();
		setName("Boy's surface");
		m_angle = new PuDouble("Ass. Fam. Angle",this);
		m_translation = new PuDouble("Translation", this);
		m_exponent = new PuInteger("Exponent", this);

		if (getClass() == PgSurface_Boy.class)
            init();
	}

	// Listens to changes of the parameters
	public boolean update(Object event) {
		if (event == m_angle)
			return super.update(null);
		else if (event == m_translation)
			return super.update(null);
		else if (event == m_exponent){
			double n = m_exponent.getValue();
			// Cached factor used by calc_f; it must be recomputed whenever the exponent changes.
			// For n=3 it is 2*sqrt(5)/2, about 2.236; n=1 would divide by zero, so the lower bound
			// of 2 matters.
			r = 2*Math.sqrt(2*n-1)/(n-1);
			return super.update(null);
		}
		else
			return super.update(event);
	}

	/** 
	  * initializing method
	  */ 
	public void init() {
		setSize(0.0, 0.3, 2*Math.PI, 1.0);
        setDiscr(121, 17);		
		m_angle.setDefBounds(0., 2*Math.PI, 0.01*Math.PI, 0.1*Math.PI);
		m_angle.setDefValue(m_defAngle);
		m_angle.init();
		addParameter(m_angle);
		
		m_translation.setDefBounds(0.,1., 0.01,0.1);
		m_translation.setDefValue(0.5);
		m_translation.init();
		addParameter(m_translation);
		
		m_exponent.setDefBounds(2,10,1,2);
		m_exponent.setDefValue(3);
		m_exponent.init();
		addParameter(m_exponent);
		// Computed here as well as in update, because calc_f may run before any exponent event
		// arrives.
		double n = m_exponent.getValue();
		r = 2*Math.sqrt(2*n-1)/(n-1);	
		super.init();
	}

	/** Evaluate the surface at the given parameter values u,v. 
	  * @return vertex
	  */ 
	public boolean calc_f(PdVector vertex, double u, double v) {
		// The domain is polar: u is the angle and v the radius of the complex point g, so v runs
		// over the radius range given in init.
		PuComplex g = new PuComplex(PuComplex.polarToRect(v,u));
		int n = m_exponent.getValue();
		PuComplex z1 = PuComplex.pow(g, 2.0*n);
		z1.add(PuComplex.mult(PuComplex.pow(g, n),r));
		z1.sub(1);
		PuComplex z2 = PuComplex.pow(g, 2.0*n-1.0);
		PuComplex z3 = new PuComplex(z2);
		z2.sub(g);
		z2.mult(PuComplex.I);
		z3.add(g);
		PuComplex z4 = PuComplex.pow(g, 2.0*n);
		z4.add(1);
		z4.mult(PuComplex.mult(PuComplex.I,(n-1.0)/n));
		// Rotating by the family angle before taking real parts selects one member of the family;
		// angle 0 leaves the ratio at 1 over z1.
		PuComplex ratio = PuComplex.polarToRect(1,m_angle.getValue());
		ratio.div(z1);
		z2.mult(ratio);
		z3.mult(ratio);
		z4.mult(ratio);
		vertex.m_data[0]   = z2.re;
		vertex.m_data[1]   = z3.re;
		// The translation shifts z before the inversion below, so it changes the shape, not just
		// the position.
		vertex.m_data[2]   = z4.re + m_translation.getValue();
		// divide by the squared length of the vertex
		vertex.multScalar(1/vertex.sqrLength());
		return true;
	}
}
