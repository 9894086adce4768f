// Stand-in for the viewer library's real vector: only the members this project calls.
package jv.vecmath;

/**
 * Vector of doubles of a fixed size.
 */
public class PdVector {
	public double[] m_data;

	/** Zero vector of the given size. */
	public PdVector(int size) { m_data = new double[size]; }
	/** Sets the first three entries. */
	public void set(double x, double y, double z) {
		m_data[0] = x;
		m_data[1] = y;
		m_data[2] = z;
	}
	public double getEntry(int ind) { return m_data[ind]; }
	/** Sets this to a*v + b*w; this may be v or w. */
	public void blend(double a, PdVector v, double b, PdVector w) {
		for (int i=0; i<m_data.length; i++)
			m_data[i] = a*v.m_data[i]+b*w.m_data[i];
	}
	/** Multiplies every entry with the scalar. */
	public void multScalar(double scalar) {
		for (int i=0; i<m_data.length; i++)
			m_data[i] *= scalar;
	}
	/** Adds the vector to this one. */
	public void add(PdVector v) {
		for (int i=0; i<m_data.length; i++)
			m_data[i] += v.m_data[i];
	}
	/** Returns the dot product with v. */
	public double dot(PdVector v) {
		double sum = 0.;
		for (int i=0; i<m_data.length; i++)
			sum += m_data[i]*v.m_data[i];
		return sum;
	}
	public double sqrLength() { return dot(this); }
	public double length() { return Math.sqrt(sqrLength()); }
	/** Sets this to the cross product of the three dimensional vectors v and w. */
	public void cross(PdVector v, PdVector w) {
		set(v.m_data[1]*w.m_data[2]-v.m_data[2]*w.m_data[1],
			v.m_data[2]*w.m_data[0]-v.m_data[0]*w.m_data[2],
			v.m_data[0]*w.m_data[1]-v.m_data[1]*w.m_data[0]);
	}
	/** Scales to unit length; false and unchanged where the length is zero. */
	public boolean normalize() {
		double length = length();
		if (length == 0.)
			return false;
		multScalar(1./length);
		return true;
	}
}
