// Stand-in for the viewer program that hosts the surface project: one window with the display
// stand-in and the project's info panel.
package jv.viewer;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import vgp.surface.common.PjSurface;

/**
 * Starts the surface project in a window.
 */
public class PvViewer {
	/**
	 * Arguments, all optional: surface names, their show flags and their colours, each a list
	 * separated by ';'.
	 */
	public static void main(String[] args) {
		PjSurface project = new PjSurface();
		if (args.length > 0)
			project.setSurfaceNames(args[0], args.length > 1 ? args[1] : null, args.length > 2 ? args[2] : null);
		PvDisplay display = new PvDisplay(project);
		project.setDisplay(display);
		Frame frame = new Frame("Surfaces");
		frame.add(display, BorderLayout.CENTER);
		frame.add(project.getInfoPanel(), BorderLayout.EAST);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				System.exit(0);
			}
		});
		project.start();
		frame.setSize(1000, 700);
		frame.setVisible(true);
	}
}
