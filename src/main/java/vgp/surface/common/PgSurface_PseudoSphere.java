package vgp.surface.common;

import jv.function.PuFunction;
import jv.vecmath.PdVector;
import jv.vecmath.PuMath;

/**
 * PgSurface_PseudoSphere implements constant negative curvature surface of revolution (curvature=-1).
 */
public class PgSurface_PseudoSphere extends PgSurfaceDescr {

  /**
   * The surface closes in u only when the parameter range spans a full turn of the cos(u), sin(u)
   * circle.
   */
  public boolean isUPeriodic() {
      if ((getUMax() - getUMin()) >= 2 * Math.PI) {
          return true;
      } else {
          return false;
      }
  }

  
  /**
   * Constructor.
   */
  public PgSurface_PseudoSphere() {
    setName("Pseudo Sphere");
    m_function = new PuFunction(2,3);
    if(getClass() == PgSurface_PseudoSphere.class) {
      init();
    }
  }

  /**
   * Update object if any subobject has changed.
   * @param event object from which event has been sent.
   */
  public boolean update(Object event) {
    if(event == m_numVLines && getNumVLines()<5) m_numVLines.setValue(5);
    return super.update(event);
  }

  /**
   * Init geometry.
   */
  public void init() {
    setMaxSize(0,-5.,2.*Math.PI,5.);
    setSize(0,-2.5,2.*Math.PI,2.5);
    setDiscr(17,33);
    m_function.setExpression("exp(-abs(v))*cos(u)",0);	
    m_function.setExpression("exp(-abs(v))*sin(u)",1);	
    m_function.setExpression("-sign(v)*(sqrt(1.-exp(-2.*abs(v)))-log((1.+sqrt(1.-exp(-2.*abs(v))))/exp(-abs(v))))",2);	
    m_function.setName("Coordinate Functions");
    setFunction(m_function);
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
    double vmin = getVMin();
    double vmax = getVMax();
    // Swaps the two bounds without a temporary; vmin already holds the new value when vmax is
    // computed.
    if(vmin>vmax) {
      double sum = vmin+vmax;
      vmin = sum-vmin;
      vmax = sum-vmin;
    }
    double s = v;
    // When the v range straddles zero, the grid line nearest zero is mapped to s=0, so the cusp at
    // v=0 falls exactly on a grid line.
    if(vmin<0 && vmax>0) {
      int n = getNumVLines()-1;
      double dr = (vmax-vmin)/n;
      int mid = (int)Math.round(-vmin/dr);
      // Keeps the cusp line strictly inside the grid so neither side has zero width and divides by
      // zero.
      if(mid==0) mid++;
      if(mid==n) mid--;
      double r = vmin+mid*dr;
      if(v<=r) {
	// Linear map of [vmin,r] onto [vmin,0]; for example vmin=-2.5, r=0 leaves s=v.
	s = vmin/(r-vmin)*(r-v);
      } else {
	s = vmax/(vmax-r)*(v-r);
      }
    }
    // c lies in (0,1], so a is real and (1+a)/c is at least 1, keeping the log non-negative.
    double c = Math.exp(-Math.abs(s));
    double a = Math.sqrt(1.-c*c);
    x.set(
    c * Math.cos(u),
    c *	Math.sin(u),
   -PuMath.sign(s)*(a - Math.log((1+a)/c)));
    return true;
  }
  
}
