// Stand-in for the viewer library's real parameter: only the members this project calls.
package jv.number;

import jv.object.PsObject;
import jv.object.PsUpdateIf;

/**
 * Named real parameter with bounds; its info panel is a slider.
 */
public class PuDouble extends PsObject {
	protected double m_value, m_min, m_max, m_line;
	protected double m_defValue, m_defMin, m_defMax, m_defLine;

	/** Parameter with the given name whose updates go to parent. */
	public PuDouble(String name, PsUpdateIf parent) {
		setName(name);
		setParent(parent);
	}
	/** Sets value and bounds to their defaults. */
	public void init() {
		m_value = m_defValue;
		m_min = m_defMin;
		m_max = m_defMax;
		m_line = m_defLine;
	}
	public double getValue() { return m_value; }
	/** Stores the value and shows it in the info panel if one was made; no update is sent and the bounds are not applied. */
	public void setValue(double value) {
		m_value = value;
		if (m_infoPanel != null)
			m_infoPanel.update(this);
	}
	public double getMin() { return m_min; }
	public double getMax() { return m_max; }
	/** Returns the step of the slider. */
	public double getLineIncr() { return m_line; }
	public void setDefValue(double value) { m_defValue = value; }
	/** Sets the default bounds and the slider's step; block is not used here. */
	public void setDefBounds(double min, double max, double line, double block) {
		m_defMin = min;
		m_defMax = max;
		m_defLine = line;
	}
}
