// Stand-in for the viewer library's info panel of a function: its expressions and parameters.
package jv.function;

import java.awt.TextArea;
import java.util.Map;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;

/**
 * Shows the expressions of the function and the current values of its parameters.
 */
public class PuFunction_IP extends PsPanel {
	protected TextArea m_text;

	/** Builds the text for the function. */
	public void setParent(PsUpdateIf parent) {
		super.setParent(parent);
		init();
		PuFunction function = (PuFunction)parent;
		addTitle(function.getName());
		m_text = new TextArea("", function.getNumFunctions()+function.getParameters().size()+1, 40,
			TextArea.SCROLLBARS_HORIZONTAL_ONLY);
		m_text.setEditable(false);
		add(m_text);
		update(parent);
	}
	/** Shows the expressions and parameter values. */
	public boolean update(Object event) {
		PuFunction function = (PuFunction)m_parent;
		StringBuilder text = new StringBuilder();
		for (int i=0; i<function.getNumFunctions(); i++)
			text.append((char)('x'+i)).append("(u,v) = ").append(function.getExpression(i)).append('\n');
		for (Map.Entry<String, Double> param : function.getParameters().entrySet())
			text.append(param.getKey()).append(" = ").append(param.getValue()).append('\n');
		m_text.setText(text.toString());
		return true;
	}
	/** Returns the text shown. */
	public String getText() { return m_text.getText(); }
}
