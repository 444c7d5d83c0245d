/*
 * Forwards every action event it receives, unchanged, to the handleAction method of the panel
 * supplied at construction.
 */
package org.pelbelix.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangeIpActionListener implements ActionListener {
	final ChangeIpPanel panel;

	ChangeIpActionListener(ChangeIpPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.handleAction(e);
	}
}
