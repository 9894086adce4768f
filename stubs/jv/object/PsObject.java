// Stand-in for the viewer library's base object: name, parent, update chain and info panel.
package jv.object;

/**
 * Base class of all objects: has a name, a parent to pass updates to, and a lazily made
 * info panel.
 */
public class PsObject implements PsUpdateIf {
	protected String		m_name;
	protected PsUpdateIf	m_parent;
	protected PsPanel		m_infoPanel;

	/** Returns the name. */
	public String getName() { return m_name; }
	/** Sets the name. */
	public void setName(String name) { m_name = name; }
	/** Sets the object which gets the updates of this object. */
	public void setParent(PsUpdateIf parent) { m_parent = parent; }
	/** Standard initialization, empty here. */
	public void init() {}
	/**
	 * Refreshes the info panel if one was made, then passes the update to the parent.
	 */
	public boolean update(Object event) {
		if (m_infoPanel != null)
			m_infoPanel.update(this);
		if (m_parent != null)
			m_parent.update(this);
		return true;
	}
	/**
	 * Returns the info panel, made once from the class named by the class name and "_IP",
	 * trying this class and then its superclasses; null where no such class exists.
	 */
	public PsPanel getInfoPanel() {
		for (Class c = getClass(); m_infoPanel == null && c != Object.class; c = c.getSuperclass()) {
			try {
				m_infoPanel = (PsPanel)Class.forName(c.getName()+"_IP").getDeclaredConstructor().newInstance();
			} catch (ClassNotFoundException e) {
				continue;
			} catch (Exception e) {
				PsDebug.warning("cannot make info panel of "+c.getName()+": "+e);
				return null;
			}
			m_infoPanel.setParent(this);
		}
		return m_infoPanel;
	}
}
