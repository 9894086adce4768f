// Stand-in for the viewer library's update interface: only what this project calls.
package jv.object;

/**
 * Object which is told when one of its children has changed.
 */
public interface PsUpdateIf {
	/** Handles an update sent by event; returns true when handled. */
	public boolean update(Object event);
}
