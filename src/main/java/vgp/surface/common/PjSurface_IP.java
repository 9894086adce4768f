/*
 * Builds an info panel for a surface project, with a choice of surfaces and a tab panel. Picking
 * an entry turns its display name back into a surface name, expands a matching predefined scene
 * into name, parameter and color strings, and reloads the project's surfaces. setParent binds the
 * panel to the project and fills the tabs from the base surface's description, while update keeps
 * the choice in step with that description. init must run before setParent or itemStateChanged,
 * since it creates the choice and tab panel they use.
 */
package vgp.surface.common;

import java.awt.Choice;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jv.object.PsDebug;
import jv.object.PsPanel;
import jv.object.PsUpdateIf;
import jv.objectGui.PsTabPanel;
import jv.project.PjProject_IP;

public class PjSurface_IP extends PjProject_IP implements ItemListener {
	protected PjSurface		m_project;
	protected PsPanel		m_pDescr;
	protected Panel			m_surfPanel;
	protected Choice		m_surfChoice;
	protected PsTabPanel	m_tabPanel;
	/**
	* let the interactive panel for a Surface interact with the surface.
	*/
	public PjSurface_IP() {
		// Only an instance of exactly this class gets init called here; a subclass instance gets
		// no call from this constructor.
		if (this.getClass() == PjSurface_IP.class)
			init();
	}
	/**
	* itemStateChanged ends i.e. object is selected.
	* Reacts directly to select menues.
	*/
	public void itemStateChanged(ItemEvent event) {
		if (event.getSource() != m_surfChoice)
			return;
		String name = m_surfChoice.getSelectedItem();
//		Parse white space within name.
		int space = name.indexOf(' ');
		// Removes every space, undoing the spaces init inserted before capitals, so "Dupin
		// Cycloid" becomes "DupinCycloid" again.
		while (space != -1) {
			name = name.substring(0, space)+name.substring(space+1);
			space = name.indexOf(' ');
		}

		String params = null;
		String colors = null;

//		Parse selection for predefined scenes.
		String scenes[] = PgSurfaceDescr.getListOfScenes();
		// Each scene is read as "key:name:params:colors", so "A:B:vl:r" gives name "B", params
		// "vl" and colors "r"; if several scenes match, the last one wins.
		for (int i=0; i<scenes.length; i++) {
			if (scenes[i].startsWith(name+":")) {
				int iA = scenes[i].indexOf(':');
				int iB = scenes[i].indexOf(':', iA+1);
				int iC = scenes[i].indexOf(':', iB+1);
				name	= scenes[i].substring(iA+1, iB);
				params	= scenes[i].substring(iB+1, iC);
				colors	= scenes[i].substring(iC+1);
			}
		}
		// loadSurfaces first drops the old geometries, so the new base surface is updated and the
		// display reinitialised only afterwards.
		m_project.loadSurfaces(name, params, colors);
		m_project.m_geom.update(m_project.m_geom);
		m_project.getDisplay().init();
	}
	/**
	* setParent inserts self to be parent of choice of project.
	* Also displays descr panel.
	*/
	public void setParent(PsUpdateIf parent) {
		super.setParent(parent);
		m_project = (PjSurface)parent;
		if(m_project == null) {
			PsDebug.warning("missing parent argument");
			return;
		}
		PgSurfaceDescr descr = null;
		PgSurface geom = m_project.m_geom;
		if (geom != null)
			descr = geom.getDescr();
		if (descr == null)
			return;
		m_tabPanel.init();
		m_tabPanel.addPanel("Domain",descr.getInfoPanel());
		if (descr.getFunction() != null) {
			if (descr.getFunction().getInfoPanel()!=null)
				m_tabPanel.addPanel("Function", descr.getFunction().getInfoPanel());
		}
		this.setTitle("Info of "+descr.getName());
		m_tabPanel.setVisible("Domain");
		this.validate();
	}
	public boolean update(Object event) {
		if (m_project == null) {
			PsDebug.warning("missing project");
			return true;
		}
		// Only an update from the project itself moves the choice to the base surface's name.
		if (event == m_project && m_project.m_geom != null) {
			PgSurfaceDescr descr = m_project.m_geom.getDescr();
			if (descr != null)
				m_surfChoice.select(descr.getName());
		}
		return super.update(event);
	}

	/**
	* Creates the surface selection and the tab panel.
	*/
	public void init() {
		super.init();
		this.addTitle("");
		m_surfPanel = new Panel();
		m_surfPanel.setLayout(new GridLayout(1,2));
		m_surfPanel.add(new Label("Surface selection: "));
		m_surfChoice = new Choice();
		m_surfChoice.addItemListener(this);
		String[] surfaceList = PgSurfaceDescr.getListOfSurfaces();
		if (surfaceList != null) {
			for (int i=0; i<surfaceList.length; i++) {
				// parse name of class to represent better name.
				for (int j=1; j<surfaceList[i].length(); j++) {
					if (Character.isUpperCase(surfaceList[i].charAt(j))) {
						if (surfaceList[i].charAt(j-1) != ' ') {
							surfaceList[i] = surfaceList[i].substring(0,j) + " " + surfaceList[i].substring(j);
							j++;
						}
					}
				}
				m_surfChoice.add(surfaceList[i]);
			}
		}
		m_surfPanel.add(m_surfChoice);
		this.add(m_surfPanel);
		m_tabPanel = new PsTabPanel();
		this.add(m_tabPanel);
	}
}
