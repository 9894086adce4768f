// Stand-in for the viewer library's info panel of an integer parameter: a label and a slider.
package jv.number;

/**
 * Label with name and value of the parameter, and a slider stepping by one over its bounds.
 */
public class PuInteger_IP extends PuDouble_IP {
	protected int getNumSteps() {
		PuInteger param = (PuInteger)m_parent;
		return Math.max(1, param.getMax()-param.getMin());
	}
	protected int getStep() {
		PuInteger param = (PuInteger)m_parent;
		return param.getValue()-param.getMin();
	}
	protected void setStep(int step) {
		PuInteger param = (PuInteger)m_parent;
		param.setValue(param.getMin()+step);
	}
	protected String getValueText() {
		return String.valueOf(((PuInteger)m_parent).getValue());
	}
}
