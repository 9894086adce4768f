// Stand-in for the viewer library's integer parameter: only the members this project calls.
package jv.number;

import jv.object.PsObject;
import jv.object.PsUpdateIf;

/**
 * Named integer parameter with bounds; its info panel is a slider.
 */
public class PuInteger extends PsObject {
	protected int m_value, m_min, m_max;
	protected int m_defValue, m_defMin, m_defMax;

	/** Parameter with the given name whose updates go to parent. */
	public PuInteger(String name, PsUpdateIf parent) {
		setName(name);
		setParent(parent);
	}
	/** Sets value and bounds to their defaults. */
	public void init() {
		m_value = m_defValue;
		m_min = m_defMin;
		m_max = m_defMax;
	}
	public int getValue() { return m_value; }
	/** Stores the value and shows it in the info panel if one was made; no update is sent and the bounds are not applied. */
	public void setValue(int value) {
		m_value = value;
		if (m_infoPanel != null)
			m_infoPanel.update(this);
	}
	public int getMin() { return m_min; }
	public int getMax() { return m_max; }
	public void setDefValue(int value) { m_defValue = value; }
	/** Sets the default bounds; the slider steps by one. */
	public void setDefBounds(int min, int max, int line, int block) {
		m_defMin = min;
		m_defMax = max;
	}
}
