// Stand-in for the viewer library's info panel of a real parameter: a label and a slider.
package jv.number;

import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import jv.object.PsObject;
import jv.object.PsPanel;
import jv.object.PsUpdateIf;

/**
 * Label with name and value of the parameter, and a slider over its bounds which stores the
 * value and then updates the parameter.
 */
public class PuDouble_IP extends PsPanel implements AdjustmentListener {
	protected Label		m_label;
	protected Scrollbar	m_slider;

	/** Builds label and slider for the parameter. */
	public void setParent(PsUpdateIf parent) {
		super.setParent(parent);
		init();
		m_label = new Label();
		m_slider = new Scrollbar(Scrollbar.HORIZONTAL, 0, 1, 0, getNumSteps()+1);
		m_slider.addAdjustmentListener(this);
		add(m_label);
		add(m_slider);
		update(parent);
	}
	/** Returns the number of slider steps between the bounds. */
	protected int getNumSteps() {
		PuDouble param = (PuDouble)m_parent;
		return Math.max(1, (int)Math.round((param.getMax()-param.getMin())/param.getLineIncr()));
	}
	/** Returns the slider step nearest to the value. */
	protected int getStep() {
		PuDouble param = (PuDouble)m_parent;
		return (int)Math.round((param.getValue()-param.getMin())/(param.getMax()-param.getMin())*getNumSteps());
	}
	/** Stores the value of the given slider step. */
	protected void setStep(int step) {
		PuDouble param = (PuDouble)m_parent;
		param.setValue(param.getMin()+step*(param.getMax()-param.getMin())/getNumSteps());
	}
	protected String getValueText() {
		return String.valueOf(Math.round(((PuDouble)m_parent).getValue()*1000.)/1000.);
	}
	/** Shows the current value. */
	public boolean update(Object event) {
		m_label.setText(((PsObject)m_parent).getName()+": "+getValueText());
		m_slider.setValue(getStep());
		return true;
	}
	/** Stores the value of the slider, then updates the parameter. */
	public void adjustmentValueChanged(AdjustmentEvent event) {
		setStep(m_slider.getValue());
		m_parent.update(m_parent);
	}
}
