/*
 * Forwards each action event it receives to the ChangeIpPanel given at construction, which does
 * all the actual handling.
 */
package org.pelbelix.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangeIpPanelListener implements ActionListener {

	final ChangeIpPanel panel;
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		panel.handleActionEvent(e);
	}

	ChangeIpPanelListener(ChangeIpPanel panel)
	{
		this.panel = panel;
	}
}
