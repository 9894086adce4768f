package vgp.surface.common;

import jv.function.PuFunction;
import jv.number.PuDouble;
import jv.vecmath.PdVector;

/**
 * PgSurface_StereographicSphere implements standard stereographic mapping of a sphere with interpolation.
 */
public class PgSurface_StereographicSphere extends PgSurfaceDescr {

  // Fields:
  private double m_defGrade =    1.;
  protected PuDouble m_grade;

  /**
   * Constructor.
   */
  public PgSurface_StereographicSphere() {
    setName("Stereographic Sphere");
    m_grade =  new PuDouble("Mapping Grade", this);
    m_function = new PuFunction(2,3);
    if(getClass() == PgSurface_StereographicSphere.class) {
      init();
    }
  }

  /**
   * Update object if any subobject has changed.
   * @param event object from which event has been sent.
   */
  public boolean update(Object event) {
    // A grade change is passed on as update(null) so the surface is recomputed.
    if(event == m_grade) {
      return super.update(null);
    } else {
      return super.update(event);
    }
  }

  /**
   * Init geometry and parameters of this class.
   */
  public void init() {
    setSize(-2,-2,2,2);
    setDiscr(17,17);
    
    // Grade is limited to [0,1]: 1 gives the sphere and 0 gives the flat plane.
    m_grade.setDefBounds(0.,1.,0.05,0.2);
    m_grade.setDefValue( m_defGrade);
    m_grade.init();
    addParameter(m_grade);

    m_function.setExpression("2.*u/(u*u+v*v+1.)",0);	
    m_function.setExpression("2.*v/(u*u+v*v+1.)",1);	
    m_function.setExpression("(u*u+v*v-1.)/(u*u+v*v+1.)",2);	
    m_function.setName("Coordinate Functions");
    setFunction(m_function);
    useFunctionExpression(false);  // use function and not expressions.
    super.init();
  }
  
  /**
   * Calculate f(u,v).
   * @param x 3D Point to hold f(u,v)
   * @param u first parameter
   * @param v second parameter
   */
  public boolean calc_f(PdVector x, double u, double v) {
    PdVector flat = new PdVector(3);
    flat.set(u,v,0);
    // Inverse stereographic projection; the denominator is at least 1, so it never divides by
    // zero.
    x.set(2*u,2*v,u*u+v*v-1.);
    x.multScalar(1./(u*u+v*v+1.));
    // Linear blend between sphere point and plane point; with grade 0.5, u=1, v=0 the sphere point
    // (1,0,0) and plane point (1,0,0) give (1,0,0).
    x.blend( m_grade.getValue(),x, 1.-m_grade.getValue(), flat);
    return true;
  }
  
}
