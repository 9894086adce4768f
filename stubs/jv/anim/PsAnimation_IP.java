// Stand-in for the viewer library's info panel of an animation: a time slider.
package jv.anim;

import jv.number.PuDouble_IP;

/**
 * Label and slider from 0 to 100 which sets the time of the animation.
 */
public class PsAnimation_IP extends PuDouble_IP {
	protected int getNumSteps() { return 100; }
	protected int getStep() { return (int)Math.round(((PsAnimation)m_parent).getTime()); }
	/** Sends the time of the given step to the listeners. */
	protected void setStep(int step) { ((PsAnimation)m_parent).setTime(step); }
	protected String getValueText() { return String.valueOf(((PsAnimation)m_parent).getTime()); }
}
