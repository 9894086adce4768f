// Stand-in for the viewer library's math functions: only the members this project calls.
package jv.vecmath;

/**
 * Hyperbolic functions and the sign.
 */
public class PuMath {
	public static double sinh(double x) { return Math.sinh(x); }
	public static double cosh(double x) { return Math.cosh(x); }
	/** Inverse of sinh. */
	public static double asinh(double x) { return Math.log(x+Math.sqrt(x*x+1.)); }
	/** Inverse of cosh on [1, infinity), non-negative; NaN below 1. */
	public static double acosh(double x) { return Math.log(x+Math.sqrt(x*x-1.)); }
	/** Returns -1, 0 or 1. */
	public static double sign(double x) { return Math.signum(x); }
}
