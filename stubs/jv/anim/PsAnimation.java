// Stand-in for the viewer library's animation: a time sent to its listeners, no timer.
package jv.anim;

import java.util.Vector;

import jv.object.PsObject;

/**
 * Animation whose time, from 0 to 100, is sent to its time listeners.
 */
public class PsAnimation extends PsObject {
	protected Vector m_listeners = new Vector();
	protected double m_time;

	/** Animation at time 0, named "Time" after what its slider sets. */
	public PsAnimation() { setName("Time"); }
	public void addTimeListener(PsTimeListenerIf listener) { m_listeners.addElement(listener); }
	public double getTime() { return m_time; }
	/** Stores the time and sends it to every listener. */
	public void setTime(double time) {
		m_time = time;
		for (int i=0; i<m_listeners.size(); i++)
			((PsTimeListenerIf)m_listeners.elementAt(i)).setTime(new PsTimeEvent(time));
	}
}
