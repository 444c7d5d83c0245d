package org.pelbelix.app.ui.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.swing.JFileChooser;

import org.pelbelix.app.Config;
import org.pelbelix.app.ui.Message;
import org.pelbelix.app.util.DeviceEntry;
import org.pelbelix.app.util.IOUtils;

/**
 * "Add device" button of the device selection panel: copies a device jar into the config folder and
 * adds one removable entry for each device descriptor (device.properties) inside it.
 */
class LeftButtonListener implements ActionListener {

	/** File name of a device descriptor (see org.pelbelix.device.impl.DeviceImpl). */
	private static final String DESCRIPTOR = "device.properties";

	final SwingSelectDevicePanel panel;

	LeftButtonListener(SwingSelectDevicePanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ExtensionFileFilter filter = new ExtensionFileFilter("Gói thiết bị (*.jar)");
		filter.addExtension("jar");
		JFileChooser chooser = new JFileChooser();
		chooser.setFileFilter(filter);
		if (chooser.showOpenDialog(panel) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		File source = chooser.getSelectedFile();
		File target = new File(Config.getConfigPath(), source.getName());
		DeviceEntry added = null;
		try {
			IOUtils.copyFile(source, target);
			try (JarFile jar = new JarFile(target)) {
				for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements();) {
					String location = en.nextElement().getName();
					if (!location.equals(DESCRIPTOR) && !location.endsWith("/" + DESCRIPTOR)) {
						continue;
					}
					// the device is named by the folder of its descriptor, else by the jar
					String folder = location.substring(0, Math.max(0, location.length() - DESCRIPTOR.length() - 1));
					String name = folder.length() > 0 ? folder.substring(folder.lastIndexOf('/') + 1)
							: source.getName().substring(0, source.getName().length() - 4);
					added = new DeviceEntry(name, target.getName(), location, false, true);
					Config.addDeviceEntry(added);
					panel.deviceListModel.addElement(added);
				}
			}
		} catch (IOException ex) {
			Message.error("Không thêm được thiết bị", ex);
			return;
		}
		if (added == null) {
			target.delete();
			Message.error("Không có " + DESCRIPTOR + " trong " + source.getName());
			return;
		}
		panel.deviceList.setSelectedValue(added, true);
	}
}
