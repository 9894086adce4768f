// Stand-in for the viewer library's time listener: only the members this project calls.
package jv.anim;

/**
 * Object which is moved by the time of an animation.
 */
public interface PsTimeListenerIf {
	/** Moves to the time of the event. */
	public boolean setTime(PsTimeEvent event);
	/** Returns true when an animation is set. */
	public boolean hasAnimation();
	public PsAnimation getAnimation();
	public void setAnimation(PsAnimation anim);
}
