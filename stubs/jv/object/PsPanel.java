// Stand-in for the viewer library's panel: an AWT panel stacking its children vertically.
package jv.object;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Label;
import java.awt.LayoutManager;
import java.awt.Panel;

/**
 * Panel which stacks its children vertically at their preferred heights and has an
 * optional title.
 */
public class PsPanel extends Panel implements PsUpdateIf {
	protected PsUpdateIf	m_parent;
	protected Label			m_title;

	/** Sets the vertical layout; subclasses add their children. */
	public void init() {
		removeAll();
		setLayout(new LayoutManager() {
			public void addLayoutComponent(String name, Component comp) {}
			public void removeLayoutComponent(Component comp) {}
			public Dimension minimumLayoutSize(Container parent) { return preferredLayoutSize(parent); }
			public Dimension preferredLayoutSize(Container parent) {
				Insets in = parent.getInsets();
				Dimension size = new Dimension(0, in.top+in.bottom);
				for (Component comp : parent.getComponents()) {
					Dimension pref = comp.getPreferredSize();
					size.width = Math.max(size.width, pref.width);
					size.height += pref.height;
				}
				size.width += in.left+in.right;
				return size;
			}
			public void layoutContainer(Container parent) {
				Insets in = parent.getInsets();
				int y = in.top;
				for (Component comp : parent.getComponents()) {
					int height = comp.getPreferredSize().height;
					comp.setBounds(in.left, y, parent.getWidth()-in.left-in.right, height);
					y += height;
				}
			}
		});
	}
	/** Adds a title label at the current end of the panel. */
	public void addTitle(String title) {
		m_title = new Label(title);
		m_title.setFont(new Font("Dialog", Font.BOLD, 14));
		add(m_title);
	}
	/** Sets the text of the title. */
	public void setTitle(String title) {
		if (m_title != null)
			m_title.setText(title);
	}
	/** Returns the text of the title. */
	public String getTitle() {
		return m_title == null ? null : m_title.getText();
	}
	/** Sets the object this panel shows. */
	public void setParent(PsUpdateIf parent) { m_parent = parent; }
	/** Refreshes the panel; nothing to do here. */
	public boolean update(Object event) { return true; }
}
