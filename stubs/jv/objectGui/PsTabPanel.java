// Stand-in for the viewer library's tab panel: a row of tab buttons over one shown panel.
package jv.objectGui;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Panel;

/**
 * Panel showing one of its tabs at a time, chosen by the buttons above it.
 */
public class PsTabPanel extends Panel {
	protected Panel			m_buttons;
	protected Panel			m_cards;
	protected CardLayout	m_cardLayout;

	/** Removes all tabs. */
	public void init() {
		removeAll();
		setLayout(new BorderLayout());
		m_buttons = new Panel(new FlowLayout(FlowLayout.LEFT));
		m_cardLayout = new CardLayout();
		m_cards = new Panel(m_cardLayout);
		add(m_buttons, BorderLayout.NORTH);
		add(m_cards, BorderLayout.CENTER);
	}
	/** Adds a tab with the given title; a null panel is left out. */
	public void addPanel(String title, Component panel) {
		if (panel == null)
			return;
		Button button = new Button(title);
		button.addActionListener(e -> setVisible(title));
		m_buttons.add(button);
		m_cards.add(panel, title);
	}
	/** Shows the tab with the given title. */
	public void setVisible(String title) {
		m_cardLayout.show(m_cards, title);
	}
	/** Returns the panel of the tab with the given title, or null. */
	public Component getPanel(String title) {
		for (Component button : m_buttons.getComponents())
			if (((Button)button).getLabel().equals(title))
				return m_cards.getComponent(m_buttons.getComponentZOrder(button));
		return null;
	}
}
