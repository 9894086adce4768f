/*
 * Builds a torus around the z axis from two adjustable radii: ir, the distance from the axis to
 * the tube centre, and tr, the tube radius. u turns around the axis and v turns around the tube.
 * calc_f and the derivative methods read both PuDouble values on every call. The coordinate
 * expressions keep their own copies named ir and tr, and update refreshes these whenever a radius
 * changes.
 */
package vgp.surface.common;

import jv.function.PuFunction;
import jv.number.PuDouble;
import jv.vecmath.PdVector;

/**
 * PgSurface_Torus implements a standard torus surface of revolution with parameteric
 * radii via PuDouble parameters.
 */
public class PgSurface_Torus extends PgSurfaceDescr {

  // Fields:
  private double m_defInnerRadius =    2.;
  private double m_defTubeRadius =     1.;
  protected PuDouble m_innerRadius;
  protected PuDouble m_tubeRadius;

  protected PdVector calc_ddf_dUdU(double u, double v) {
    PdVector ddf_dUdU =  new PdVector(3);
    // Reading the radii on each call keeps the derivatives in step with the current parameter
    // values.
    double 	tr = m_tubeRadius.getValue();
    double 	ir = m_innerRadius.getValue();
    ddf_dUdU.set(-Math.cos( u)*(tr*Math.cos(v)+ir), 
		-Math.sin( u)*(tr*Math.cos(v)+ir), 0);
    return ddf_dUdU;
  }

  /**
   * The default u and v ranges are both 0 to 2π, exactly 2π wide, so this and isVPeriodic return
   * true until a range is narrowed.
   */
  public boolean isUPeriodic() {
      if ((getUMax() - getUMin()) >= 2 * Math.PI) {
          return true;
      } else {
          return false;
      }
  }

  public boolean isVPeriodic() {
      if ((getVMax() - getVMin()) >= 2 * Math.PI) {
          return true;
      } else {
          return false;
      }
  }

  
  /**
   *  PgSurface_Torus default constructor class.
   */
  public PgSurface_Torus() {
    setName("Torus");
    m_innerRadius =  new PuDouble("Inner Radius", this);
    m_tubeRadius =  new PuDouble("Tube Radius", this);
    m_function = new PuFunction(2,3);
    if(getClass() == PgSurface_Torus.class) {
      init();
    }
  }

  /**
   * Only the ring radius tr*cos(v)+ir scales this tangent to the circle around the axis, so the z
   * part is zero.
   */
  protected PdVector calc_df_dU(double u, double v) {
    PdVector df_dU =  new PdVector(3);
    double 	tr = m_tubeRadius.getValue();
    double 	ir = m_innerRadius.getValue();
    df_dU.set(-Math.sin( u)*(tr*Math.cos(v)+ir), 
	       Math.cos( u)*(tr*Math.cos(v)+ir), 0);
    return df_dU;
  }

  protected PdVector calc_ddf_dVdV(double u, double v) {
    PdVector ddf_dVdV =  new PdVector(3);
    double tr = m_tubeRadius.getValue();
    ddf_dVdV.set(-Math.cos( u)*tr*Math.cos(v), 
	        -Math.sin( u)*tr*Math.cos(v), -tr*Math.sin(v));
    return ddf_dVdV;
  }

  protected PdVector calc_ddf_dUdV(double u, double v) {
    PdVector ddf_dUdV =  new PdVector(3);
    double tr = m_tubeRadius.getValue();
    ddf_dUdV.set( Math.sin( u)*tr*Math.sin(v), 
	       	 -Math.cos( u)*tr*Math.sin(v), 0);
    return ddf_dUdV;
  }

  /**
   * Update object if any subobject has changed.
   * @param event object from which event has been sent.
   */
  public boolean update(Object event) {
    if(event == m_innerRadius) {
      // Without this step the expression function keeps the old value and no longer matches
      // calc_f.
      m_function.setParameter("ir",m_innerRadius.getValue());
      return super.update(null);
    } else if(event == m_tubeRadius) {
      m_function.setParameter("tr",m_tubeRadius.getValue());
      return super.update(null);
    } else {
      return super.update(event);
    }
  }

  protected PdVector calc_df_dV(double u, double v) {
    PdVector df_dV =  new PdVector(3);
    double tr = m_tubeRadius.getValue();
    df_dV.set(-Math.cos( u)*tr*Math.sin(v), 
	       	 -Math.sin( u)*tr*Math.sin(v), tr*Math.cos(v));
    return df_dV;
  }

  public void init() {
    setSize(0,0,2*Math.PI,2*Math.PI);
    setDiscr(17,17);
     
    m_innerRadius.setDefBounds(0., 4.*m_defInnerRadius, 0.1, 0.2);
    m_innerRadius.setDefValue( m_defInnerRadius);
    m_innerRadius.init();
    addParameter(m_innerRadius);
    
    // The inner radius may reach 8 and the tube radius 4. When tr exceeds ir, the factor
    // tr*cos(v)+ir turns negative near v=π and the surface passes through the axis.
    m_tubeRadius.setDefBounds(0., 4.*m_defTubeRadius, 0.1, 0.2);
    m_tubeRadius.setDefValue( m_defTubeRadius);
    m_tubeRadius.init();
    addParameter(m_tubeRadius);

    m_function.setName("Coordinate Functions");
    m_function.setExpression("cos(u)*(tr*cos(v)+ir)",0);	
    m_function.setExpression("sin(u)*(tr*cos(v)+ir)",1);	
    m_function.setExpression("tr*sin(v)",2);	
    // These calls read the values set by init above, so the parameter setup must come first.
    m_function.addParameter("ir",m_innerRadius.getValue());
    m_function.addParameter("tr",m_tubeRadius.getValue());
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
    double tr =m_tubeRadius.getValue();
    double ir =m_innerRadius.getValue();
    // With ir=2 and tr=1, u=0 and v=0 give the outer point (3,0,0), and v=π gives the inner point
    // (1,0,0).
    x.set(Math.cos(u)*(tr*Math.cos(v)+ir), 
            Math.sin(u)*(tr*Math.cos(v)+ir), 
            tr*Math.sin(v));
    return true;
  }

}
