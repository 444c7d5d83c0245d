/*
 * Turns each message into a Swing dialog over the given parent component. The dialog is posted to
 * the event thread, so callers on any thread return at once.
 */
package org.pelbelix.app.ui.swing;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.pelbelix.app.ui.Message;
import org.pelbelix.app.ui.MessageListener;
import org.pelbelix.app.util.GiaLapDlg;

/**
 * Shows each Message (error, warning, information) in the shell's dialog over the main window.
 */
public class SwingMessageListener implements MessageListener {

	private final Component parent;

	public SwingMessageListener(Component parent) {
		this.parent = parent;
	}

	@Override
	public void showMessage(int level, String title, String msg, Throwable throwable) {
		// A throwable adds its cause text on a second line.
		final String text = throwable == null ? msg : msg + "\n" + Message.getCauseMessage(throwable);
		// ERROR maps to an error dialog, WARN to a warning, and any other level to information.
		final int type = level == Message.ERROR ? JOptionPane.ERROR_MESSAGE
				: level == Message.WARN ? JOptionPane.WARNING_MESSAGE : JOptionPane.INFORMATION_MESSAGE;
		SwingUtilities.invokeLater(() -> GiaLapDlg.message(parent, text, title, type));
	}
}
