package vgp.surface.common;

import java.util.Enumeration;

import jv.anim.PsTimeListenerIf;
import jv.object.PsObject;
import jv.object.PsPanel;
import jv.object.PsUpdateIf;

/**
 * Info panel of a surface description, the "Domain" tab: the sliders of the domain, of the
 * surface parameters and, where the surface has one, of its animation.
 */
public class PgSurfaceDescr_IP extends PsPanel {
	protected PgSurfaceDescr m_descr;

	public PgSurfaceDescr_IP() {
		// Only the exact class initialises here, as in PgSurface.
		if (getClass() == PgSurfaceDescr_IP.class)
			init();
	}
	/**
	 * Adds the info panels of the domain, the parameters and the animation of the description.
	 */
	public void setParent(PsUpdateIf parent) {
		super.setParent(parent);
		// The parent must be a PgSurfaceDescr, otherwise this cast throws.
		m_descr = (PgSurfaceDescr)parent;
		// Sliders appear in this order: domain first, then parameters, then animation.
		add(m_descr.m_uMin.getInfoPanel());
		add(m_descr.m_uMax.getInfoPanel());
		add(m_descr.m_vMin.getInfoPanel());
		add(m_descr.m_vMax.getInfoPanel());
		add(m_descr.m_numULines.getInfoPanel());
		add(m_descr.m_numVLines.getInfoPanel());
		Enumeration params = m_descr.getParameters();
		while (params.hasMoreElements())
			add(((PsObject)params.nextElement()).getInfoPanel());
		// Only a description given an animation, as setSurfaceName does, gets a "Time" slider.
		if (m_descr instanceof PsTimeListenerIf && ((PsTimeListenerIf)m_descr).hasAnimation())
			add(((PsTimeListenerIf)m_descr).getAnimation().getInfoPanel());
		// Lays out the panels that were just added.
		validate();
	}
}
