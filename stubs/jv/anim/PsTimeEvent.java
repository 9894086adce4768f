// Stand-in for the viewer library's time event: the time sent by an animation.
package jv.anim;

/**
 * Event carrying the current time of an animation.
 */
public class PsTimeEvent {
	protected double m_time;

	public PsTimeEvent(double time) { m_time = time; }
	public double getTime() { return m_time; }
}
