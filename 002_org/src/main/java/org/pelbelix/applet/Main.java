package org.pelbelix.applet;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Component;

import javax.microedition.midlet.MIDlet;
import javax.swing.Timer;

import org.pelbelix.EmulatorContext;
import org.pelbelix.MIDletBridge;
import org.pelbelix.MicroEmulator;
import org.pelbelix.RecordStoreManager;
import org.pelbelix.app.launcher.Launcher;
import org.pelbelix.app.ui.swing.SwingDeviceComponent;
import org.pelbelix.device.DeviceFactory;
import org.pelbelix.device.j2se.J2SEDevice;

/**
 * The applet that runs a MIDlet in a web page: the parameter "midlet" names the MIDlet class (on the applet's class
 * path), "device" the device descriptor (the built-in device when absent); record stores are kept in the page's
 * cookies.
 */
public class Main extends Applet implements MicroEmulator {

	private static final String DEFAULT_DEVICE = "org/pelbelix/device/default/device.properties";

	/** The MIDlet the page runs. */
	MIDlet midlet;

	/** The device on the page; holds the display component. */
	SwingDeviceComponent deviceDisplay;

	/** The component that takes the keys. */
	Component focusComponent;

	private RecordStoreManager recordStoreManager;

	/**
	 * Builds the emulator context, the record stores, the device and its component, and the MIDlet.
	 */
	@Override
	public void init() {
		EmulatorContext emulatorContext = new AppletEmulatorContext(this);
		recordStoreManager = new CookieRecordStoreManager(this);
		recordStoreManager.init(this);
		MIDletBridge.setMicroEmulator(this);

		String descriptor = getParameter("device");
		try {
			J2SEDevice device = new J2SEDevice();
			device.init(emulatorContext, getClass().getClassLoader(),
					descriptor != null ? descriptor : DEFAULT_DEVICE);
			DeviceFactory.setDevice(device);

			deviceDisplay = new SwingDeviceComponent();
			deviceDisplay.init();
			focusComponent = deviceDisplay;
			setLayout(new BorderLayout());
			add(deviceDisplay, BorderLayout.CENTER);

			midlet = (MIDlet) Class.forName(getParameter("midlet")).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Starts the MIDlet on its own thread and, once the applet is shown, gives the device the keyboard.
	 */
	@Override
	public void start() {
		new AppStartThread(this, "MIDlet").start();
		Timer focus = new Timer(500, new FocusRequestListener(this));
		focus.setRepeats(false);
		focus.start();
	}

	@Override
	public RecordStoreManager getRecordStoreManager() {
		return recordStoreManager;
	}

	/** An applet runs one MIDlet and has no launcher. */
	@Override
	public Launcher getLauncher() {
		return null;
	}
}
