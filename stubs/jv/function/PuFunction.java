// Stand-in for the viewer library's function: keeps name, expressions and parameter values,
// and parses nothing.
package jv.function;

import java.util.LinkedHashMap;

import jv.object.PsObject;

/**
 * Function with one expression for each coordinate and named parameters used in them.
 */
public class PuFunction extends PsObject {
	protected String[]	m_expression;
	protected LinkedHashMap<String, Double>	m_parameters = new LinkedHashMap<>();

	/** Function with numFunctions coordinate expressions; numArgs is not used here. */
	public PuFunction(int numArgs, int numFunctions) {
		m_expression = new String[numFunctions];
	}
	public void setExpression(String expression, int ind) { m_expression[ind] = expression; }
	public String getExpression(int ind) { return m_expression[ind]; }
	public int getNumFunctions() { return m_expression.length; }
	/** Adds a parameter with its value. */
	public void addParameter(String name, double value) { m_parameters.put(name, value); }
	/** Sets the value of a parameter and refreshes the info panel if one was made. */
	public void setParameter(String name, double value) {
		m_parameters.put(name, value);
		if (m_infoPanel != null)
			m_infoPanel.update(this);
	}
	/** Returns the parameters with their values, in the order they were added. */
	public LinkedHashMap<String, Double> getParameters() { return m_parameters; }
}
