package org.pelbelix.app;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLConnection;
import java.util.List;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import org.pelbelix.EmulatorContext;
import org.pelbelix.MIDletBridge;
import org.pelbelix.MIDletContext;
import org.pelbelix.MicroEmulator;
import org.pelbelix.RecordStoreManager;
import org.pelbelix.app.classloader.MIDletClassLoader;
import org.pelbelix.app.launcher.Launcher;
import org.pelbelix.app.ui.Message;
import org.pelbelix.app.ui.ResponseInterfaceListener;
import org.pelbelix.app.ui.StatusBarListener;
import org.pelbelix.app.util.DeviceEntry;
import org.pelbelix.app.util.FileRecordStoreManager;
import org.pelbelix.app.util.IOUtils;
import org.pelbelix.app.util.MIDletResourceLoader;
import org.pelbelix.app.util.MidletURLReference;
import org.pelbelix.device.DeviceFactory;
import org.pelbelix.device.impl.DeviceImpl;
import org.pelbelix.util.JadMidletEntry;
import org.pelbelix.util.JadProperties;

/**
 * The emulator core of one window (or headless run): reads the command line, builds the device, opens MIDlet suites,
 * runs the launcher and the MIDlet chosen in it, and keeps the record-store manager.
 */
public class Common implements MicroEmulator {

	// The live instance, which the static entry points (open a URL, status text) work on.
	private static Common instance;

	private static StatusBarListener statusBarListener;

	private final EmulatorContext emulatorContext;

	private ResponseInterfaceListener responseInterfaceListener;

	private RecordStoreManager recordStoreManager;

	private Launcher launcher;

	/** The attributes of the open suite (empty when none). */
	final JadProperties jad = new JadProperties();

	// Defines the open suite's classes.
	private ClassLoader suiteClassLoader;

	// The suite named on the command line, opened by initMIDlet.
	private String midletUrl;

	// The MIDlet of the suite started last; initMIDlet(true) starts it again.
	private JadMidletEntry midletEntry;

	public Common(EmulatorContext emulatorContext) {
		this.emulatorContext = emulatorContext;
		instance = this;
		MIDletBridge.setMicroEmulator(this);
	}

	static void setStatusBarListener(StatusBarListener listener) {
		statusBarListener = listener;
	}

	/** Shows the text in the status bar (an empty text shows the settings summary). */
	public static void setStatusBar(String text) {
		if (statusBarListener != null) {
			statusBarListener.statusBarChanged(text);
		}
	}

	void setResponseInterfaceListener(ResponseInterfaceListener listener) {
		responseInterfaceListener = listener;
	}

	private void stateChanged(boolean state) {
		if (responseInterfaceListener != null) {
			responseInterfaceListener.stateChanged(state);
		}
	}

	@Override
	public RecordStoreManager getRecordStoreManager() {
		return recordStoreManager;
	}

	public void setRecordStoreManager(RecordStoreManager manager) {
		recordStoreManager = manager;
		manager.init(this);
	}

	/** The launcher of the open suite; null until initMIDlet or a suite is opened. */
	@Override
	public Launcher getLauncher() {
		return launcher;
	}

	/**
	 * Reads the command line: the last argument ending in .jad or .jar (a URL or a file) is the suite to open. Any other argument is left to the shell. Then
	 * builds the device: the one set as default in Config's device list, else the given one.
	 */
	public void initParams(List<String> params, DeviceEntry defaultDevice, Class deviceClass) {
		for (String arg : params) {
			String name = arg.toLowerCase();
			if (name.endsWith(".jad") || name.endsWith(".jar")) {
				// A scheme of two letters or more makes a URL; "C:/..." is a file.
				midletUrl = arg.matches("[a-zA-Z][a-zA-Z0-9+.-]+:.*") ? arg : IOUtils.getCanonicalFileURL(new File(arg));
			}
		}
		setRecordStoreManager(new FileRecordStoreManager());

		DeviceEntry entry = defaultDevice;
		for (DeviceEntry e : Config.getDeviceEntries()) {
			if (e.isDefaultDevice()) {
				entry = e;
			}
		}
		try {
			setDevice(entry, deviceClass);
		} catch (Exception e) {
			Message.error("Không nạp được thiết bị", entry.getName() + ": " + Message.getCauseMessage(e), e);
		}
	}

	/**
	 * Builds a device of the class from the entry's descriptor (found in the entry's file in the config folder when it
	 * has one) and makes it the current device.
	 */
	void setDevice(DeviceEntry entry, Class deviceClass) throws Exception {
		DeviceImpl device = (DeviceImpl) deviceClass.getDeclaredConstructor().newInstance();
		ClassLoader classLoader = getClass().getClassLoader();
		if (entry.getFileName() != null) {
			URL file = new File(Config.getConfigPath(), entry.getFileName()).toURI().toURL();
			classLoader = new URLClassLoader(new URL[] { file }, classLoader);
		}
		device.init(emulatorContext, classLoader, entry.getDescriptorLocation());
		DeviceFactory.setDevice(device);
	}

	/**
	 * Opens the suite named on the command line, if any; then starts the suite's MIDlet (the one started last, else
	 * the first) when start is true and a suite is open, else shows the launcher.
	 */
	public void initMIDlet(boolean start) {
		if (midletUrl != null) {
			String url = midletUrl;
			midletUrl = null;
			try {
				loadSuite(url);
			} catch (Exception e) {
				Message.error("Không mở được MIDlet", url + ": " + Message.getCauseMessage(e), e);
			}
		}
		JadMidletEntry entry = midletEntry;
		if (entry == null && !jad.getMidletEntries().isEmpty()) {
			entry = jad.getMidletEntries().get(0);
		}
		if (start && entry != null) {
			// the suite's launcher, unstarted, still names the suite (its record stores' folder); it keeps no context
			launcher = new Launcher(this, jad);
			MIDletBridge.destroyMIDletContext(MIDletBridge.getMIDletContext(launcher));
			startMIDlet(entry);
		} else {
			startLauncher(MIDletBridge.getMIDletContext());
		}
	}

	/**
	 * Opens a suite from its .jad or .jar URL on the live instance and shows its launcher (an empty one when the suite
	 * could not be opened); an error is reported through Message instead of thrown.
	 */
	public static void openMIDletUrlSafe(String url) {
		try {
			instance.destroy(MIDletBridge.getMIDletContext());
			instance.loadSuite(url);
		} catch (Exception e) {
			Message.error("Không mở được MIDlet", url + ": " + Message.getCauseMessage(e), e);
		}
		instance.startLauncher(null);
	}

	/**
	 * Reads the suite's attributes (its JAD, then its jar's manifest), makes the class loader of its jar and puts
	 * the URL on top of the recent list.
	 */
	private void loadSuite(String url) throws IOException {
		jad.clear();
		String jarUrl = url;
		if (url.toLowerCase().endsWith(".jad")) {
			try (InputStream in = new URL(url).openStream()) {
				jad.read(in);
			}
			if (jad.getJarURL() == null) {
				throw new IOException("MIDlet-Jar-URL");
			}
			jarUrl = new URL(new URL(url), jad.getJarURL()).toString();
		}
		jad.setProperty("MIDlet-Jar-URL", jarUrl);
		URLConnection manifest = new URL("jar:" + jarUrl + "!/META-INF/MANIFEST.MF").openConnection();
		manifest.setUseCaches(false);
		try (InputStream in = manifest.getInputStream()) {
			jad.read(in);
		}

		MIDletClassLoader classLoader = new MIDletClassLoader(getClass().getClassLoader());
		classLoader.addURL(new URL(jarUrl));
		suiteClassLoader = classLoader;
		MIDletResourceLoader.classLoader = classLoader;
		midletEntry = null;
		Config.getUrlsMRU().push(new MidletURLReference(jad.getSuiteName(), url));
	}

	/**
	 * Ends the given MIDlet (if any) and shows a new launcher listing the open suite's MIDlets.
	 */
	public void startLauncher(MIDletContext context) {
		destroy(context);
		launcher = new Launcher(this, jad);
		try {
			MIDletBridge.getMIDletAccess(launcher).startApp();
		} catch (MIDletStateChangeException e) {
			Message.error("Không chạy được trình chọn MIDlet", Message.getCauseMessage(e), e);
		}
		stateChanged(false);
	}

	/**
	 * Ends the running MIDlet and starts the MIDlet of the entry from the open suite.
	 */
	public void startMIDlet(JadMidletEntry entry) {
		destroy(MIDletBridge.getMIDletContext());
		midletEntry = entry;
		try {
			MIDlet midlet = (MIDlet) Class.forName(entry.getClassName(), true, suiteClassLoader)
					.getDeclaredConstructor().newInstance();
			MIDletBridge.getMIDletAccess(midlet).startApp();
		} catch (Exception e) {
			Message.error("Không chạy được MIDlet", entry.getName() + ": " + Message.getCauseMessage(e), e);
			return;
		}
		stateChanged(true);
	}

	private void destroy(MIDletContext context) {
		if (context != null) {
			context.getMIDletAccess().destroyApp(true);
		}
	}

}
