package org.pelbelix.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.pelbelix.app.ui.swing.SwingLogConsoleDialog;
import org.pelbelix.device.impl.Rectangle;

/** Action of the "Nhật ký (console)" check item (Main.checkBox): shows or hides the log console window. */
class OwnerWindow implements ActionListener {

	final Main parent;

	OwnerWindow(Main parent) {
		this.parent = parent;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (!parent.checkBox.getState()) {
			if (parent.frame != null) {
				parent.frame.setVisible(false);
			}
			return;
		}
		if (parent.frame == null) {
			parent.frame = new SwingLogConsoleDialog(parent, parent.logQueueAppender);
			parent.frame.addWindowListener(new WindowCloseListener(this));
			// First shown below the main window at its packed size; later at the bounds saved on exit
			Rectangle r = Config.getWindow("logConsole", new Rectangle(parent.getX(), parent.getY() + parent.getHeight(),
					parent.frame.getWidth(), parent.frame.getHeight()));
			parent.frame.setBounds(r.x, r.y, r.width, r.height);
		}
		parent.frame.setVisible(true);
	}
}
