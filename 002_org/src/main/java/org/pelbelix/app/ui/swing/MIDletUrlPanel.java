package org.pelbelix.app.ui.swing;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Dialog panel where the user types the URL of a MIDlet (.jad or .jar) to open.
 */
public class MIDletUrlPanel extends SwingDialogPanel {

	private JTextField urlField = new JTextField(40);

	public MIDletUrlPanel() {
		setLayout(new BorderLayout(4, 4));
		add(new JLabel("Địa chỉ URL của MIDlet (.jad hoặc .jar):"), BorderLayout.NORTH);
		add(urlField, BorderLayout.CENTER);
	}

	public String getText() {
		return urlField.getText().trim();
	}

	@Override
	protected void showNotify() {
		urlField.selectAll();
		urlField.requestFocusInWindow();
	}
}
