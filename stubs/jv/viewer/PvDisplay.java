// Stand-in for the viewer library's display: draws nothing in 3D, it lists the project's
// geometries as text, and takes a picked point typed into a text field.
package jv.viewer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.util.StringTokenizer;
import java.util.Vector;

import jv.geom.PgElementSet;
import jv.object.PsUpdateIf;
import jv.project.PjProject;
import jv.project.PvPickEvent;
import jv.vecmath.PdVector;

/**
 * Display listing, for each geometry of the project, its name, sizes, bounding box, colours
 * and show flags; refreshed by init() and whenever a geometry is updated.
 */
public class PvDisplay extends Panel implements PsUpdateIf {
	protected PjProject	m_project;
	protected TextArea	m_list;
	protected TextField	m_pick;

	/** Display of the given project with a field "Pick" for a point "x y z". */
	public PvDisplay(PjProject project) {
		m_project = project;
		setLayout(new BorderLayout());
		m_list = new TextArea("", 24, 60, TextArea.SCROLLBARS_BOTH);
		m_list.setEditable(false);
		add(m_list, BorderLayout.CENTER);
		Panel pickPanel = new Panel(new BorderLayout());
		pickPanel.add(new Label("Pick"), BorderLayout.WEST);
		m_pick = new TextField();
		m_pick.addActionListener(e -> pick(m_pick.getText()));
		pickPanel.add(m_pick, BorderLayout.CENTER);
		add(pickPanel, BorderLayout.SOUTH);
	}
	/** Hands the point "x y z" to the project as a pick. */
	public void pick(String point) {
		StringTokenizer tokens = new StringTokenizer(point);
		PdVector vertex = new PdVector(3);
		for (int i=0; i<3; i++)
			vertex.m_data[i] = Double.parseDouble(tokens.nextToken());
		m_project.pickInitial(new PvPickEvent(vertex));
	}
	/** Lists the geometries of the project again. */
	public void init() {
		StringBuilder text = new StringBuilder();
		Vector geometries = m_project.getGeometries();
		for (int i=0; i<geometries.size(); i++) {
			PgElementSet geom = (PgElementSet)geometries.elementAt(i);
			PdVector[] bounds = geom.getBounds();
			text.append(geom.getName()).append(": ").append(geom.getNumVertices()).append(" vertices, ")
				.append(geom.getNumElements()).append(" elements\n  bounds ").append(format(bounds[0]))
				.append(" to ").append(format(bounds[1])).append("\n  colors vertex ").append(name(geom.getGlobalVertexColor()))
				.append(", edge ").append(name(geom.getGlobalEdgeColor()))
				.append(", element ").append(name(geom.getGlobalElementColor()))
				.append(", boundary ").append(name(geom.getGlobalBndColor()))
				.append("\n  show vertices ").append(geom.isShowingVertices())
				.append(", edges ").append(geom.isShowingEdges())
				.append(", elements ").append(geom.isShowingElements())
				.append(", boundaries ").append(geom.isShowingBoundaries())
				.append(", normals ").append(geom.isShowingVertexNormals()).append("\n");
		}
		m_list.setText(text.toString());
	}
	/** Returns the text listing the geometries. */
	public String getText() { return m_list.getText(); }
	/** Refreshes the list when a geometry was updated. */
	public boolean update(Object event) {
		init();
		return true;
	}
	/** Returns the point with three decimals. */
	private static String format(PdVector point) {
		return String.format("(%.3f, %.3f, %.3f)", point.m_data[0], point.m_data[1], point.m_data[2]);
	}
	/** Returns the colour as r,g,b. */
	private static String name(Color color) {
		return color.getRed()+","+color.getGreen()+","+color.getBlue();
	}
}
