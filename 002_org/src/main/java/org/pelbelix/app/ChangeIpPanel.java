/*
 * Builds a dialog panel that picks where connections go: a server from Main.servers or a typed
 * IP:port. The constructor restores the saved choice from Config; check() validates before the
 * dialog closes, and save() writes the choice back to Config.
 */
package org.pelbelix.app;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.pelbelix.app.ui.swing.SwingDialogPanel;

/** Dialog panel that chooses where the game's connections go: one of Main.servers, or an IP:port typed in. */
class ChangeIpPanel extends SwingDialogPanel {

	private final JRadioButton serverButton = new JRadioButton("Máy chủ có sẵn");
	private final JRadioButton ipPortButton = new JRadioButton("IP:port tự nhập");
	private final JComboBox<String> serverBox = new JComboBox<>();
	private final JTextField ipPortField = new JTextField(24);

	ChangeIpPanel() {
		setLayout(new GridLayout(0, 1, 4, 4));
		ButtonGroup group = new ButtonGroup();
		group.add(serverButton);
		group.add(ipPortButton);
		for (Main$Server server : Main.servers) {
			serverBox.addItem(server.name);
		}
		// With an empty server list only the typed IP:port can be chosen.
		serverButton.setEnabled(!Main.servers.isEmpty());

		ChangeIpActionListener choiceListener = new ChangeIpActionListener(this);
		serverButton.addActionListener(choiceListener);
		ipPortButton.addActionListener(choiceListener);
		serverBox.addActionListener(new ChangeIpPanelListener(this));

		ipPortField.setText(Config.loadIpPort());
		// A saved index past the end of the current server list falls back to the typed IP:port.
		if (Config.getIsSelectServer() == 1 && Config.getIndexSelectServer() < Main.servers.size()) {
			serverButton.setSelected(true);
			// The box's listener is already attached, so this fires handleActionEvent, which
			// replaces the loaded text with that server's address.
			serverBox.setSelectedIndex(Config.getIndexSelectServer());
		} else {
			ipPortButton.setSelected(true);
		}
		// Applies the enabled state for the restored choice, since no button click has happened
		// yet.
		handleAction(null);

		add(serverButton);
		add(serverBox);
		add(ipPortButton);
		add(ipPortField);
	}

	/** Either radio button: only the control of the chosen way can be edited. */
	void handleAction(ActionEvent e) {
		serverBox.setEnabled(serverButton.isSelected());
		ipPortField.setEditable(ipPortButton.isSelected());
	}

	/** The server list: shows the chosen server's address in the IP:port field. */
	void handleActionEvent(ActionEvent e) {
		int i = serverBox.getSelectedIndex();
		if (i >= 0) {
			Main$Server server = Main.servers.get(i);
			ipPortField.setText(server.ip + ":" + server.port);
		}
	}

	@Override
	public boolean check(boolean state) {
		if (serverButton.isSelected()) {
			return serverBox.getSelectedIndex() >= 0;
		}
		String text = ipPortField.getText().trim();
		int colon = text.lastIndexOf(':');
		try {
			int port = Integer.parseInt(text.substring(colon + 1));
			if (colon > 0 && port > 0 && port < 65536) {
				return true;
			}
		} catch (NumberFormatException e) {
			// reported below
		}
		JOptionPane.showMessageDialog(this, "Hãy nhập dạng IP:port, ví dụ 192.168.1.5:8080");
		return false;
	}

	/** Stores the choice made in the dialog. */
	void save() {
		if (serverButton.isSelected()) {
			Config.setIsSelectServer(1);
			Config.setIndexSelectServer(serverBox.getSelectedIndex());
		} else {
			Config.setIsSelectServer(0);
		}
		// The field's text is saved in both modes; in server mode it holds the chosen server's
		// address.
		Config.saveIpPort(ipPortField.getText().trim());
	}
}
