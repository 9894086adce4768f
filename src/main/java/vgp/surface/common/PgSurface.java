package vgp.surface.common;

import jv.anim.PsAnimation;
import jv.anim.PsTimeListenerIf;
import jv.geom.PgElementSet;
import jv.object.PsDebug;
import jv.vecmath.PdVector;

/**
 * Mesh of a parametrized surface, computed from a surface description that is loaded by name.
 */
public class PgSurface extends PgElementSet {
	protected PgSurfaceDescr m_descr;

	/**
	 * Empty surface whose vertices have the given dimension.
	 */
	public PgSurface(int dim) {
		super(dim);
		// Only the exact class initialises here; a subclass runs init itself once its own fields
		// exist.
		if (getClass() == PgSurface.class)
			init();
	}
	/**
	 * Returns the description of the surface, or null before one is loaded.
	 */
	public PgSurfaceDescr getDescr() {
		return m_descr;
	}
	/**
	 * Loads the description of class base+name, e.g. "Torus" with PjSurface.BASE_SURFACE_NAME;
	 * false where there is none. A description that is a time listener gets an animation.
	 */
	public boolean setSurfaceName(String name, String base) {
		try {
			// Any failure, including a class that is not a PgSurfaceDescr, returns false and
			// leaves the previous description in place.
			m_descr = (PgSurfaceDescr)Class.forName(base+name).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			PsDebug.warning("no surface "+base+name+": "+e);
			return false;
		}
		// Makes this surface the parent, so changes of the description reach update below.
		m_descr.setParent(this);
		setName(m_descr.getName());
		if (m_descr instanceof PsTimeListenerIf) {
			PsAnimation anim = new PsAnimation();
			anim.addTimeListener((PsTimeListenerIf)m_descr);
			((PsTimeListenerIf)m_descr).setAnimation(anim);
		}
		return true;
	}
	/**
	 * Computes a grid of getNumULines() x getNumVLines() vertices over the domain with quad
	 * elements; where the description is periodic, the last line is the first one again. Each
	 * vertex gets the unit normal calc_df_dU x calc_df_dV.
	 */
	public void computeSurface() {
		if (m_descr == null)
			return;
		int numU = m_descr.getNumULines();
		int numV = m_descr.getNumVLines();
		// setDiscr keeps the number of lines at least 2, so this never divides by zero. For
		// example, 17 lines over 0..2PI give du = 2PI/16.
		double du = (m_descr.getUMax()-m_descr.getUMin())/(numU-1);
		double dv = (m_descr.getVMax()-m_descr.getVMin())/(numV-1);
		// A periodic line count drops its last line, because that line lies on the first one.
		int vertU = m_descr.isUPeriodic() ? numU-1 : numU;
		int vertV = m_descr.isVPeriodic() ? numV-1 : numV;
		setNumVertices(vertU*vertV);
		for (int i=0; i<vertU; i++) {
			for (int j=0; j<vertV; j++) {
				double u = m_descr.getUMin()+i*du;
				double v = m_descr.getVMin()+j*dv;
				// Vertices are stored row by row in u: vertex (i,j) has index i*vertV+j.
				m_descr.calc_f(getVertex(i*vertV+j), u, v);
				PdVector normal = getVertexNormal(i*vertV+j);
				// The order dU x dV fixes which side the normals face; swapping the arguments
				// flips them all.
				normal.cross(m_descr.calc_df_dU(u, v), m_descr.calc_df_dV(u, v));
				normal.normalize();
			}
		}
		setNumElements((numU-1)*(numV-1));
		for (int i=0; i<numU-1; i++) {
			for (int j=0; j<numV-1; j++) {
				int[] element = getElement(i*(numV-1)+j);
				element[0] = i*vertV+j;
				// In an open direction i+1 < vertU, so the modulo changes nothing.
				element[1] = ((i+1)%vertU)*vertV+j;
				element[2] = ((i+1)%vertU)*vertV+(j+1)%vertV;
				element[3] = i*vertV+(j+1)%vertV;
			}
		}
	}
	/**
	 * Recomputes the mesh when its description sends, then passes the update on.
	 */
	public boolean update(Object event) {
		// The update is passed on as coming from this surface, not from the description.
		if (event != null && event == m_descr) {
			computeSurface();
			return super.update(this);
		}
		return super.update(event);
	}
}
