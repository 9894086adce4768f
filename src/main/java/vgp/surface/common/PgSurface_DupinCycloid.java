package vgp.surface.common;

import jv.function.PuFunction;
import jv.number.PuDouble;
import jv.vecmath.PdVector;

/**
 * PgSurface_DupinCycloid implements the Dupin cyclide, an inversion of a torus, with
 * parameters a, c, d via PuDouble parameters, where b^2 = a^2 - c^2.
 */
public class PgSurface_DupinCycloid extends PgSurfaceDescr {

  // Fields:
  private double m_defA =    1.;
  private double m_defC =    0.5;
  private double m_defD =    0.75;
  protected PuDouble m_a;
  protected PuDouble m_c;
  protected PuDouble m_d;

  /**
   * The surface closes in u only when the u range spans a full turn.
   */
  public boolean isUPeriodic() {
      // The default 0..2PI is a full turn, so by default the mesh closes in both directions.
      if ((getUMax() - getUMin()) >= 2 * Math.PI) {
          return true;
      } else {
          return false;
      }
  }

  /**
   * The surface closes in v only when the v range spans a full turn.
   */
  public boolean isVPeriodic() {
      if ((getVMax() - getVMin()) >= 2 * Math.PI) {
          return true;
      } else {
          return false;
      }
  }

  /**
   *  PgSurface_DupinCycloid default constructor class.
   */
  public PgSurface_DupinCycloid() {
    setName("Dupin Cycloid");
    m_a =  new PuDouble("Major Axis", this);
    m_c =  new PuDouble("Focal Distance", this);
    m_d =  new PuDouble("Tube Radius", this);
    // Two arguments u, v and the three coordinate expressions set in init.
    m_function = new PuFunction(2,3);
    // Only the exact class initialises here; subclasses call init themselves.
    if(getClass() == PgSurface_DupinCycloid.class) {
      init();
    }
  }

  /**
   * Update object if any subobject has changed.
   * @param event object from which event has been sent.
   */
  public boolean update(Object event) {
    // The parser parameters are kept in step with the PuDoubles so the expressions match calc_f.
    if(event == m_a) {
      // The parser values follow the sliders, so the Function tab shows the current a, c, d.
      m_function.setParameter("a",m_a.getValue());
      return super.update(null);
    } else if(event == m_c) {
      m_function.setParameter("c",m_c.getValue());
      return super.update(null);
    } else if(event == m_d) {
      m_function.setParameter("d",m_d.getValue());
      return super.update(null);
    } else {
      return super.update(event);
    }
  }

  public void init() {
    // The domain and line defaults must be set before super.init applies them.
    setSize(0,0,2*Math.PI,2*Math.PI);
    setDiscr(33,17);

    // Each parameter is bounded to [0, 4 times default]; c above a leaves b imaginary.
    m_a.setDefBounds(0., 4.*m_defA, 0.01, 0.1);
    m_a.setDefValue( m_defA);
    m_a.init();
    addParameter(m_a);

    m_c.setDefBounds(0., 4.*m_defC, 0.01, 0.1);
    m_c.setDefValue( m_defC);
    m_c.init();
    addParameter(m_c);

    m_d.setDefBounds(0., 4.*m_defD, 0.01, 0.1);
    m_d.setDefValue( m_defD);
    m_d.init();
    addParameter(m_d);

    m_function.setName("Coordinate Functions");
    m_function.setExpression("(d*(c-a*cos(u)*cos(v))+(a*a-c*c)*cos(u))/(a-c*cos(u)*cos(v))",0);
    m_function.setExpression("sqrt(a*a-c*c)*sin(u)*(a-d*cos(v))/(a-c*cos(u)*cos(v))",1);
    m_function.setExpression("sqrt(a*a-c*c)*sin(v)*(c*cos(u)-d)/(a-c*cos(u)*cos(v))",2);
    // These parser values are only the values at init; update keeps them current afterwards.
    m_function.addParameter("a",m_a.getValue());
    m_function.addParameter("c",m_c.getValue());
    m_function.addParameter("d",m_d.getValue());
    setFunction(m_function);
    // Vertices come from calc_f; the expressions are only shown.
    useFunctionExpression(false);
    super.init();
  }

  /**
   * Calculate f(u,v).
   * @param x 3D Point to hold f(u,v)
   * @param u first parameter
   * @param v second parameter
   */
  public boolean calc_f(PdVector x, double u, double v) {
    double a = m_a.getValue();
    double c = m_c.getValue();
    double d = m_d.getValue();
    // c above a makes b NaN. Where c <= a, b*b below equals the a*a-c*c of the expressions.
    double b = Math.sqrt(a*a-c*c);
    // With the defaults a=1 and c=0.5, denom stays at least 0.5.
    double denom = a-c*Math.cos(u)*Math.cos(v);
    // Must match the expressions set in init.
    x.set((d*(c-a*Math.cos(u)*Math.cos(v))+b*b*Math.cos(u))/denom,
            b*Math.sin(u)*(a-d*Math.cos(v))/denom,
            b*Math.sin(v)*(c*Math.cos(u)-d)/denom);
    return true;
  }

}
