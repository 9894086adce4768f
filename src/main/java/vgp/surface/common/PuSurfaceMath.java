package vgp.surface.common;

import jv.vecmath.PuMath;

/**
 * Numerical routines for surfaces
 */
class PuSurfaceMath {
	private static final double EPS = 1.e-6;
	/**
	 * Integration of elliptic integrals with modules.
	 */
	protected static double I2(double a, double b, double y0, double h0) {
		// set up precision and initial values.
		double x, y, yNext;					// coordinates of point.
		double h, alpha;					// step width and error
		boolean integrating = true;
		
		x  = a;
		y  = y0;
		yNext = 0.;
	
		if (a == b)
			return 0.;
	
		// Initial step EPS^(1/4) = 0.0316, signed so it runs from a toward b.
		if (a < b)
			h = Math.sqrt(Math.sqrt(EPS));
		else
			h = -Math.sqrt(Math.sqrt(EPS));

		// integrate
		while (integrating) {		
			while (true) {
				// compare two half steps with one full step.
				double yHalf = y + 0.5*h*integrand2(x, y);
				double yTwoHalves = yHalf + 0.5*h*integrand2(x+0.5*h, yHalf);
				yNext = y + h*integrand2(x, y);
				alpha = Math.abs(yNext-yTwoHalves);
			
				if (alpha>EPS)	// adapt step width
					h *= Math.sqrt(EPS/alpha);
				else
					break; 	// step width ok
			}
			
			if (Math.abs(h) < h0) {		// step width too small
				if (a < b)
					h = h0;
				else
					h = -h0;
								 	
				yNext = y + h*integrand2(x, y);
			}
				
			// The last step is cut to reach b exactly.
			if ((a < b && x + h > b) || (a > b && x + h < b)) {
				h = b - x;					// step from start to end of interval
				yNext = y + h*integrand2(x, y);
				integrating = false;	// end loop
			}
			x += h;
			y = yNext;
		}
		return y - y0;
	}
	
	/**
	 * Function for computing y-coordinates of points on elliptic integral.
	 */
	private static double integrand2(double x, double y) {
		double m = 0.5;
		// sqrt(1 - 0.25 cosh^2 x); the root's argument is clamped at 0 where cosh x > 2, so values
		// beyond that give 0 and not NaN.
		double radicand = 1 - m * m * PuMath.cosh(x) * PuMath.cosh(x);
		if (radicand < 0.0)
			radicand = 0.0;
		return Math.sqrt(radicand);
	}
	/**
	 * Integration of elliptic integrals.
	 */
	protected static double I1(double a, double b, double y0, double h0, double mg) {
		// set up precision and initial values.
		double x, y, yNext;					// coordinates of point.
		double h, alpha;					// step width and error
		boolean integrating = true;
		
		x  = a;
		y  = y0;
		yNext = 0.;
		
		if (a == b)
			return 0.;

		if (a < b)
			h = Math.sqrt(Math.sqrt(EPS));
		else
			h = -Math.sqrt(Math.sqrt(EPS));

		// integrate
		while (integrating) {		
			while (true) {
				// compare two half steps with one full step.
				double yHalf = y + 0.5*h*integrand1(x, y, mg);
				double yTwoHalves = yHalf + 0.5*h*integrand1(x+0.5*h, yHalf, mg);
				yNext = y + h*integrand1(x, y, mg);
				alpha = Math.abs(yNext-yTwoHalves);
			
				if (alpha>EPS)	// adapt step width
					h *= Math.sqrt(EPS/alpha);
				else
					break; 	// step width ok
			}
			
			if (Math.abs(h) < h0) {		// step width too small
				if (a < b)
					h = h0;
				else
					h = -h0;
								 	
				yNext = y + h*integrand1(x, y, mg);
			}
				
			if ((a < b && x + h > b) || (a > b && x + h < b)) {
				h = b - x;					// step from start to end of interval
				yNext = y + h*integrand1(x, y, mg);
				integrating = false;	// end loop
			}
			x += h;
			y = yNext;
		}
		return y - y0;
	}
	/**
	 * Function for computing y-coordinates of points on elliptic integral.
	 */
	private static double integrand1(double x, double y, double m) {
		double radicand = 1 - m*m*Math.sin(x)*Math.sin(x);
		if (radicand < 0.0)
			radicand = 0.0;
		return Math.sqrt(radicand);
	}
	/**
	 * Integration of elliptic integrals with modules.
	 */
	protected static double I3(double a, double b, double y0, double h0) {
		// set up precision and initial values.
		double x, y, yNext;					// coordinates of point.
		double h, alpha;					// step width and error
		boolean integrating = true;
		
		x  = a;
		y  = y0;
		yNext = 0.;

		if (a == b)
			return 0.;

		if (a < b)
			h = Math.sqrt(Math.sqrt(EPS));
		else
			h = -Math.sqrt(Math.sqrt(EPS));
		
		// integrate
		while (integrating) {		
			while (true) {
				// compare two half steps with one full step.
				double yHalf = y + 0.5*h*integrand3(x, y);
				double yTwoHalves = yHalf + 0.5*h*integrand3(x+0.5*h, yHalf);
				yNext = y + h*integrand3(x, y);
				alpha = Math.abs(yNext-yTwoHalves);

				if (alpha>EPS)	// adapt step width
					h *= Math.sqrt(EPS/alpha);
				else
					break; 	// step width ok
			}
			
			if (Math.abs(h) < h0) {		// step width too small
				if (a < b)
					h = h0;
				else
					h = -h0;
								 	
				yNext = y + h*integrand3(x, y);
			}
				
			if ((a < b && x + h > b) || (a > b && x + h < b)) {
				h = b - x;					// step from start to end of interval
				yNext = y + h*integrand3(x, y);
				integrating = false;	// end loop
			}
			x += h;
			y = yNext;
		}
		return y - y0;
	}
	/**
	 * Function for computing y-coordinates of points on elliptic integral.
	 */
	private static double integrand3(double x, double y) {
		double m = 0.5;
		double radicand = 1 - m*m*PuMath.sinh(x)*PuMath.sinh(x);
		// The root's argument is clamped at 0 where sinh x > 2, giving 0 and not NaN.
		if (radicand < 0.0)
			radicand = 0.0;
		return Math.sqrt(radicand);
	}
}
