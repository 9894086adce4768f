// Stand-in for the viewer library's project info panel.
package jv.project;

import jv.object.PsPanel;

/**
 * Info panel of a project.
 */
public class PjProject_IP extends PsPanel {
}
