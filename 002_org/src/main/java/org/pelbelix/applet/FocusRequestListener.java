/*
 * Responds to each action event by making the focus component held by the given Main request
 * keyboard focus.
 */
package org.pelbelix.applet;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FocusRequestListener implements ActionListener {
	final Main main;
	
	FocusRequestListener (Main main) {
		this.main = main;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		this.main.focusComponent.requestFocus();
	}
}
