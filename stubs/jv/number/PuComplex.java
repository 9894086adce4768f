// Stand-in for the viewer library's complex number: only the members this project calls.
package jv.number;

/**
 * Complex number re + i*im; the instance methods change this number.
 */
public class PuComplex {
	/** The imaginary unit. */
	public static final PuComplex I = new PuComplex(0., 1.);
	public double re;
	public double im;

	public PuComplex(double re, double im) {
		this.re = re;
		this.im = im;
	}
	/** Copy of c. */
	public PuComplex(PuComplex c) { this(c.re, c.im); }
	/** Returns the number of absolute value r and argument phi. */
	public static PuComplex polarToRect(double r, double phi) {
		return new PuComplex(r*Math.cos(phi), r*Math.sin(phi));
	}
	/** Returns the principal power c^e. */
	public static PuComplex pow(PuComplex c, double e) {
		if (c.re == 0. && c.im == 0.)
			return new PuComplex(e == 0. ? 1. : 0., 0.);
		return polarToRect(Math.pow(Math.hypot(c.re, c.im), e), e*Math.atan2(c.im, c.re));
	}
	/** Returns c times the real number r. */
	public static PuComplex mult(PuComplex c, double r) { return new PuComplex(c.re*r, c.im*r); }
	public void add(PuComplex c) { re += c.re; im += c.im; }
	public void add(double r) { re += r; }
	public void sub(PuComplex c) { re -= c.re; im -= c.im; }
	public void sub(double r) { re -= r; }
	public void mult(PuComplex c) {
		double real = re*c.re-im*c.im;
		im = re*c.im+im*c.re;
		re = real;
	}
	public void div(PuComplex c) {
		double sqr = c.re*c.re+c.im*c.im;
		double real = (re*c.re+im*c.im)/sqr;
		im = (im*c.re-re*c.im)/sqr;
		re = real;
	}
}
