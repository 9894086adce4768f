package vgp.surface.common;

import jv.number.PuDouble;
import jv.vecmath.PdVector;

/**
 * PgSurface_SphereWithParams implements sphere surface of revolution with parameters.
 */
public class PgSurface_SphereWithParams extends PgSurfaceDescr {

  // Fields:
  private double m_defRadius =    1.;
  private double m_defX =         0.6;
  private double m_defY =         0;
  private double m_defZ =         0.5;
  protected PuDouble m_radius;
  protected PuDouble m_x;
  protected PuDouble m_y;
  protected PuDouble m_z;

  /**
   * The mesh closes in u only when the range spans a full turn.
   */
  public boolean isUPeriodic() {
      if ((getUMax() - getUMin()) >= 2 * Math.PI) {
          return true;
      } else {
          return false;
      }
  }

  
  /**
   *  PgSurface_SphereWithParams default constructor.
   */
  public PgSurface_SphereWithParams() {
    setName("Sphere With Params");
    m_radius =  new PuDouble("Sphere Radius", this);
    m_x =  new PuDouble("Sphere Center (x)", this);
    m_y =  new PuDouble("Sphere Center (y)", this);
    m_z =  new PuDouble("Sphere Center (z)", this);
    if(getClass() == PgSurface_SphereWithParams.class) {
      init();
    }
  }

  /**
   * Update object if any subobject has changed.
   * @param event object from which event has been sent.
   */
  public boolean update(Object event) {
    // Any change to the radius or centre is passed on as update(null), so the parent recomputes
    // the surface rather than handling a foreign event.
    if(event == m_radius) {
      return super.update(null);
    } else if(event == m_x) {
      return super.update(null);
    } else if(event == m_y) {
      return super.update(null);
    } else if(event == m_z) {
      return super.update(null);
    } else {
      return super.update(event);
    }
  }

  /**
   * Initialize geometry and parameters of this class.
   */  
  public void init() {
    setSize(-Math.PI/2,-Math.PI/2,3*Math.PI/2,Math.PI/2);
    setDiscr(17,17);	
    
    // Negative radii are allowed and reflect the sphere through its centre.
    m_radius.setDefBounds(-100.,100.,0.1,1.);
    m_radius.setDefValue( m_defRadius);
    m_radius.init();
    addParameter(m_radius);

    m_x.setDefBounds(-100.,100.,0.1,1.);
    m_x.setDefValue( m_defX);
    m_x.init();
    addParameter(m_x);

    m_y.setDefBounds(-100.,100.,0.1,1.);
    m_y.setDefValue( m_defY);
    m_y.init();
    addParameter(m_y);

    m_z.setDefBounds(-100.,100.,0.1,1.);
    m_z.setDefValue( m_defZ);
    m_z.init();
    addParameter(m_z);

    super.init();
  }
  
  /**
   * Calculate f(u,v).
   * @param x 3D Point to hold f(u,v)
   * @param u first parameter
   * @param v second parameter
   */
  public boolean calc_f(PdVector x, double u, double v) {
    x.set(
    	 Math.cos(v) * Math.cos(u),
	     Math.cos(v) * Math.sin(u),
	     Math.sin(v));
    // The radius scales the unit sphere before the centre is added, so the centre does not get
    // scaled.
    x.multScalar(m_radius.getValue());
    PdVector center = new PdVector(3);
    center.set( m_x.getValue(), m_y.getValue(), m_z.getValue());
    x.add(center);
    return true;
  }
  
}
