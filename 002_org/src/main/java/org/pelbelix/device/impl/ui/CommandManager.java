package org.pelbelix.device.impl.ui;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Command;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import org.pelbelix.DisplayAccess;
import org.pelbelix.MIDletAccess;
import org.pelbelix.MIDletBridge;
import org.pelbelix.device.Device;
import org.pelbelix.device.DeviceFactory;
import org.pelbelix.device.impl.DeviceImpl;
import org.pelbelix.device.impl.SoftButton;

/**
 * Puts the commands of the shown displayable on the soft buttons; when they don't fit, the last soft button gets
 * the emulator's menu command, which opens a menu of the rest.
 */
public class CommandManager {

	/** The emulator's own menu command. */
	public static final Command CMD_MENU = new Command("Tùy chọn", Command.SCREEN, 0);

	private static final CommandManager instance = new CommandManager();

	/** Commands shown in the menu. */
	private List menuCommands = new ArrayList();

	public static CommandManager getInstance() {
		return instance;
	}

	/** Called by the MIDlet's Display with the commands of the displayable now shown. */
	public void updateCommands(List commands) {
		Device device = DeviceFactory.getDevice();
		List softButtons = device.getSoftButtons();
		int n = softButtons.size();
		menuCommands = new ArrayList();
		for (int i = 0; i < n; i++) {
			((SoftButton) softButtons.get(i)).setCommand(null);
		}
		for (int i = 0; i < commands.size() && n > 0; i++) {
			if (commands.size() > n && i >= n - 1) {
				menuCommands.add(commands.get(i));
			} else {
				((SoftButton) softButtons.get(i)).setCommand((Command) commands.get(i));
			}
		}
		if (!menuCommands.isEmpty()) {
			((SoftButton) softButtons.get(n - 1)).setCommand(CMD_MENU);
		}
		device.getDeviceDisplay().repaint(0, 0, device.getDeviceDisplay().getFullWidth(),
				device.getDeviceDisplay().getFullHeight());
	}

	/** Handles the menu command: shows the menu over the display; a chosen command goes to the shown displayable. */
	public void commandAction(Command command) {
		if (!command.equals(CMD_MENU)) {
			return;
		}
		final Component component = (Component) ((DeviceImpl) DeviceFactory.getDevice()).getEmulatorContext()
				.getDisplayComponent();
		final JPopupMenu menu = new JPopupMenu();
		for (int i = 0; i < menuCommands.size(); i++) {
			final Command item = (Command) menuCommands.get(i);
			JMenuItem menuItem = new JMenuItem(item.getLabel());
			menuItem.addActionListener(e -> {
				MIDletAccess ma = MIDletBridge.getMIDletAccess();
				if (ma == null) {
					return;
				}
				DisplayAccess da = ma.getDisplayAccess();
				if (da != null) {
					da.commandAction(item, da.getCurrent());
				}
			});
			menu.add(menuItem);
		}
		SwingUtilities.invokeLater(() -> menu.show(component, 0, component.getHeight()));
	}
}
