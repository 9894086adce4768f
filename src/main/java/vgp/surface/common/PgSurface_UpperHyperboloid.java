package vgp.surface.common;

import jv.number.PuDouble;
import jv.vecmath.PdVector;
import jv.vecmath.PuMath;

/**
 * PgSurface_UpperHyperboloid implements hyperboloid surface of revolution.
 */
public class PgSurface_UpperHyperboloid extends PgSurfaceDescr {

  // Fields:
  private double m_defWaist =    1.;
  private double m_defAngle =    Math.PI/2.;
  protected PuDouble m_waist;
  protected PuDouble m_angle;

  /**
   * Here v is the angle of rotation, so periodicity is checked on v.
   */
  public boolean isVPeriodic() {
      if ((getVMax() - getVMin()) >= 2 * Math.PI) {
          return true;
      } else {
          return false;
      }
  }

  
  /**
   *  PgSurface_UpperHyperboloid default constructor.
   */
  public PgSurface_UpperHyperboloid() {
    setName("Upper Sheet Hyperboloid");
    m_waist =  new PuDouble("Waist Radius", this);
    m_angle =  new PuDouble("Opening Angle", this);
    if(getClass() == PgSurface_UpperHyperboloid.class) {
      init();
    }
  }

  /**
   * Update object if any subobject has changed.
   * @param event object from which event has been sent.
   */
  public boolean update(Object event) {
    if(event == m_waist) {
      return super.update(null);
    } else if(event == m_angle) {
      return super.update(null);
    } else {
      return super.update(event);
    }
  }

  /**
   * Initialize geometry and parameters of this class.
   */
	
  public void init() {
    setSize(0,-Math.PI,2,Math.PI);
    setDiscr(17,33);

    m_waist.setDefBounds(0.2,2.,0.02,0.1);
    m_waist.setDefValue( m_defWaist);
    m_waist.init();
    addParameter(m_waist);

    m_angle.setDefBounds(0.001, 3., Math.PI/50., Math.PI/10.);
    m_angle.setDefValue( m_defAngle);
    m_angle.init();
    addParameter(m_angle);

    super.init();
  }

  /**
   * Calculate f(u,v).
   * @param x 3D Point to hold f(u,v)
   * @param u first parameter
   * @param v second parameter
   */
  public boolean calc_f(PdVector x, double u, double v) {
    int p = 5;
    // The opening angle is at most 3, so half of it stays below PI/2 and cot stays positive and
    // finite; at angle PI/2 cot is 1.
    double cot = 1./Math.tan(m_angle.getValue()/2.);
    double w0 =m_waist.getValue();
    double vstar = Math.log(Math.sqrt(2./(1.+cot*cot))/w0);
    double umax =getUMax();
    double umin =getUMin();
    // Swaps the two bounds without a temporary, as in the pseudo sphere.
    if(umax<umin) {
      double sum = umax+umin;
      umin = sum-umin;
      umax = sum-umin;
    }
    // ch is the relative position of u within the range, so the rescaled range can be sampled at
    // the same fraction.
    double ch = (u-umin)/(umax-umin);
    // A logistic weight with steepness p chooses between the two stretchings depending on whether
    // waist*cot is below or above 1.
    double mw = 1./(Math.exp((m_waist.getValue()*cot-1.)*p)+1.);
    // A zero bound stays zero, so u=0 still maps to the waist circle.
    umax = umax > 0? (umax/w0/cot)*(1-mw)+(umax+vstar)*mw :
                     umax < 0? (umax/w0/cot)*(1.-mw)+(umax-vstar)*mw : umax;
    umin = umin > 0? (umin/w0/cot)*(1-mw)+(umin+vstar)*mw :
                     umin < 0? (umin/w0/cot)*(1-mw)+(umin-vstar)*mw : umin;
    u = umin + ch*(umax - umin);
    // With w0 scaling below, the radius at height t is w0*sinh(u) and the height is
    // w0*cosh(u)*cot, so the waist sits at height w0*cot.
    x.set( PuMath.sinh(u)*Math.sin(v), PuMath.sinh(u)*Math.cos(v), PuMath.cosh(u)*cot);
    x.multScalar(w0);
    return true;
  }
}
