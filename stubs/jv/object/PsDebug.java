// Stand-in for the viewer library's debug output: only what this project calls.
package jv.object;

/**
 * Debug messages of the library.
 */
public class PsDebug {
	/** Prints a warning to the error stream. */
	public static void warning(String message) {
		System.err.println("Warning: "+message);
	}
}
