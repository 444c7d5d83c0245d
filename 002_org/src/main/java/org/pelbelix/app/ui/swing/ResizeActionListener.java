package org.pelbelix.app.ui.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button of the resize dialog that swaps the typed width and height (portrait / landscape).
 */
class ResizeActionListener implements ActionListener {

	final ResizeDeviceDisplayDialog dialog;

	ResizeActionListener(ResizeDeviceDisplayDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		dialog.setDeviceDisplaySize(dialog.getDeviceDisplayHeight(), dialog.getDeviceDisplayWidth());
	}
}
