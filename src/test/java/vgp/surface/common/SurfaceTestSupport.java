package vgp.surface.common;

import java.awt.Component;
import java.awt.Container;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ItemEvent;

import jv.object.PsPanel;
import jv.vecmath.PdVector;
import jv.viewer.PvDisplay;

/**
 * Starts the project as the viewer does, and acts on its panels as a user does.
 */
class SurfaceTestSupport {
	/** Starts a project with the given lists, or with none where names is null. */
	static PjSurface start(String names, String params, String colors) {
		PjSurface project = new PjSurface();
		// With null names the project keeps its default surface.
		if (names != null)
			project.setSurfaceNames(names, params, colors);
		// The display is set before the info panel and start, as the viewer does.
		project.setDisplay(new PvDisplay(project));
		project.getInfoPanel();
		project.start();
		return project;
	}
	static PjSurface_IP panel(PjSurface project) {
		return (PjSurface_IP)project.getInfoPanel();
	}
	/** Chooses an item of "Surface selection" as the user does. */
	static void choose(PjSurface project, String item) {
		PjSurface_IP ip = panel(project);
		// select fires no ItemEvent, so the listener is called by hand.
		ip.m_surfChoice.select(item);
		ip.itemStateChanged(new ItemEvent(ip.m_surfChoice, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
	}
	/** Moves the slider of the panel to the given step. */
	static void slide(Container panel, int step) {
		for (Component comp : panel.getComponents()) {
			if (comp instanceof Scrollbar) {
				Scrollbar slider = (Scrollbar)comp;
				// setValue fires no AdjustmentEvent, so each listener is called by hand.
				slider.setValue(step);
				for (AdjustmentListener listener : slider.getAdjustmentListeners())
					listener.adjustmentValueChanged(new AdjustmentEvent(slider,
						AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, step));
			}
		}
	}
	/** Returns the slider panel in the Domain tab whose label starts with the given name. */
	static PsPanel domainPanel(PjSurface project, String name) {
		Container domain = (Container)panel(project).m_tabPanel.getPanel("Domain");
		for (Component comp : domain.getComponents()) {
			// Every component of the Domain tab must be a container whose first child is a Label.
			String label = ((java.awt.Label)((Container)comp).getComponent(0)).getText();
			// The ':' stops one name from matching a longer label that starts with it.
			if (label.startsWith(name+":"))
				return (PsPanel)comp;
		}
		// Null where there is no such slider, as for Time on Torus.
		return null;
	}
	/** Returns the point of the surface at (u,v) from calc_f. */
	static PdVector point(PgSurfaceDescr descr, double u, double v) {
		PdVector x = new PdVector(3);
		descr.calc_f(x, u, v);
		return x;
	}
	static String displayText(PjSurface project) {
		return project.getDisplay().getText();
	}
}
