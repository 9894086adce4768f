/*
 * Maps parameters (u,v) onto the unit sphere at the origin, with u as longitude and v as latitude.
 * calc_f gives the point, and the calc_df/calc_ddf methods give its exact first and second partial
 * derivatives. init sets the domain and registers coordinate expressions with the same formulas.
 */
package vgp.surface.common;

import jv.function.PuFunction;
import jv.vecmath.PdVector;

public class PgSurface_Sphere extends PgSurfaceDescr {

  public PgSurface_Sphere() {
    setName("Sphere");
    m_function = new PuFunction(2,3);
    if(getClass() == PgSurface_Sphere.class) {
      // Runs init only for this exact class, so a subclass has to call init from its own
      // constructor.
      init();
    }
  }

  /**
   * Differentiating the horizontal circle of radius cos(v) twice in u gives the negated x and y
   * parts and no z part.
   */
  protected PdVector calc_ddf_dUdU(double u, double v) {
    PdVector ddf_dUdU =  new PdVector(3);
    ddf_dUdU.set(-Math.cos( u)*Math.cos(v), 
		-Math.sin( u)*Math.cos(v), 0);
    return ddf_dUdU;
  }

  /**
   * The default u range from -π/2 to 3π/2 spans exactly 2π, so this returns true until the range
   * is narrowed.
   */
  public boolean isUPeriodic() {
      if ((getUMax() - getUMin()) >= 2 * Math.PI) {
          return true;
      } else {
          return false;
      }
  }

  protected PdVector calc_df_dU(double u, double v) {
    PdVector df_dU =  new PdVector(3);
    df_dU.set(-Math.sin( u)*Math.cos(v), 
	       Math.cos( u)*Math.cos(v), 0);
    return df_dU;
  }

  protected PdVector calc_ddf_dVdV(double u, double v) {
    PdVector ddf_dVdV =  new PdVector(3);
    ddf_dVdV.set(-Math.cos( u)*Math.cos(v), 
	       	       -Math.sin( u)*Math.cos(v), -Math.sin(v));
    return ddf_dVdV;
  }

  protected PdVector calc_ddf_dUdV(double u, double v) {
    PdVector ddf_dUdV =  new PdVector(3);
    ddf_dUdV.set( Math.sin( u)*Math.sin(v), 
	       	 -Math.cos( u)*Math.sin(v), 0);
    return ddf_dUdV;
  }

  public boolean update(Object event) {
    return super.update(event);
  }

  protected PdVector calc_df_dV(double u, double v) {
    PdVector df_dV =  new PdVector(3);
    df_dV.set(-Math.cos( u)*Math.sin(v), 
	       	 -Math.sin( u)*Math.sin(v), Math.cos(v));
    return df_dV;
  }

  public void init() {
    // v runs pole to pole over [-π/2, π/2], where cos(v) is never negative; at v=±π/2 every u
    // gives the same pole point.
    setSize(-Math.PI/2, -Math.PI/2, 3*Math.PI/2, Math.PI/2);
    // 17 gives center lines in u and v direction
    setDiscr(17,17);
    m_function.setExpression("cos(u)*cos(v)",0);	
    m_function.setExpression("sin(u)*cos(v)",1);	
    m_function.setExpression("sin(v)",2);	
    m_function.setName("Coordinate Functions");
    setFunction(m_function);
    useFunctionExpression(false);
    super.init();
  }

  private String print(PdVector vec) {
    return "("+vec.getEntry(0)+","+vec.getEntry(1)+","+vec.getEntry(2)+")";
  }

  /**
   * Calculate f(u,v).
   * @param x 3D Point to hold f(u,v)
   * @param u first parameter
   * @param v second parameter
   */
  public boolean calc_f(PdVector x, double u, double v) {
    // For example, u=0, v=0 gives (1,0,0), and v=π/2 gives (0,0,1) for any u.
    x.set(Math.cos(u)*Math.cos(v), 
	  Math.sin(u)*Math.cos(v), 
	   Math.sin(v));
    return true;
  }
}
