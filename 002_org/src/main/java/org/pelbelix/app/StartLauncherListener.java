/*
 * Action listener that starts the launcher through main.common, passing the MIDlet context that is
 * current when the action fires.
 */
package org.pelbelix.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.pelbelix.MIDletBridge;

class StartLauncherListener implements ActionListener {

	final Main main;

	StartLauncherListener(Main main) {
		this.main = main;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		main.common.startLauncher(MIDletBridge.getMIDletContext());
	}

}
