/*
 * Responds to each action event by calling switchShowMouseCoordinates on the devicePanel of the
 * Main instance it holds.
 */
package org.pelbelix.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowMouseCoordinatesListener implements ActionListener {
	final Main main;

	@Override
	public void actionPerformed(ActionEvent ev) {
		// devicePanel is read when the event fires, not at construction.
		main.devicePanel.switchShowMouseCoordinates();
	}

	ShowMouseCoordinatesListener(Main main) {
		this.main = main;
	}
}
