package org.pelbelix.app;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.pelbelix.app.util.DeviceEntry;
import org.pelbelix.app.util.GiaLapAccount;
import org.pelbelix.app.util.MRUList;
import org.pelbelix.app.util.MidletURLReference;
import org.pelbelix.device.impl.Rectangle;
import org.pelbelix.log.Logger;

/**
 * The emulator's settings, kept in config.properties in the config folder, read back at start and written at each change.
 */
public class Config {

	/** Game speed of the Speed menu: 1 is normal speed, less is slower (below 0 slower still), more is faster. */
	public static float speed;

	private static final int URLS_MRU_SIZE = 10;

	private static final Properties properties = new Properties();

	private static final MRUList urlsMRU = new MRUList(URLS_MRU_SIZE);

	private static Vector<DeviceEntry> deviceEntries;

	// False while the saved list is read back, so that reading does not write.
	private static boolean loaded;

	static {
		File file = getConfigFile();
		if (file.isFile()) {
			try (InputStream in = new FileInputStream(file)) {
				properties.load(in);
			} catch (IOException e) {
				Logger.error("Cannot read " + file, e);
			}
		}
		speed = Float.parseFloat(properties.getProperty("speed", "1.0"));
		for (int i = URLS_MRU_SIZE - 1; i >= 0; i--) {
			String url = properties.getProperty("mru." + i + ".url");
			if (url != null) {
				urlsMRU.push(new MidletURLReference(properties.getProperty("mru." + i + ".name"), url));
			}
		}
		urlsMRU.addListener(item -> saveUrls());
		loaded = true;
	}

	/**
	 * The config folder: the shell's base folder, or in a per-account window that account's own folder.
	 */
	public static File getConfigPath() {
		return GiaLapAccount.dataDir();
	}

	private static File getConfigFile() {
		return new File(getConfigPath(), "config.properties");
	}

	private static synchronized void save() {
		File file = getConfigFile();
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			properties.store(out, null);
		} catch (IOException e) {
			Logger.error("Cannot write " + file, e);
		}
	}

	private static synchronized void set(String key, Object value) {
		properties.setProperty(key, String.valueOf(value));
		save();
	}

	private static synchronized int getInt(String key) {
		return Integer.parseInt(properties.getProperty(key, "0"));
	}

	public static void setSpeed(float value) {
		speed = value;
		set("speed", value);
	}

	/** The speed the running game goes at. */
	public static float getSpeedApp() {
		return speed;
	}

	/** The saved "ip:port" of the IP redirection, empty when none was saved. */
	public static synchronized String loadIpPort() {
		return properties.getProperty("ipPort", "");
	}

	public static void saveIpPort(String ipPort) {
		set("ipPort", ipPort);
	}

	/** IP redirection on (1) or off (0). */
	public static int getActiveIpPort() {
		return getInt("activeIpPort");
	}

	public static void setActiveIpPort(int active) {
		set("activeIpPort", active);
	}

	/** 1 when a server of Main.servers is chosen instead of a typed ip:port. */
	public static int getIsSelectServer() {
		return getInt("isSelectServer");
	}

	public static void setIsSelectServer(int selectServer) {
		set("isSelectServer", selectServer);
	}

	/** The chosen server's index in Main.servers. */
	public static int getIndexSelectServer() {
		return getInt("indexSelectServer");
	}

	public static void setIndexSelectServer(int index) {
		set("indexSelectServer", index);
	}

	public static int getSelectAutoSleep() {
		return getInt("selectAutoSleep");
	}

	public static void setSelectAutoSleep(int index) {
		set("selectAutoSleep", index);
	}

	public static synchronized boolean isAutoSleepEnabled() {
		return Boolean.parseBoolean(properties.getProperty("autoSleepEnabled"));
	}

	public static void setAutoSleepEnabled(boolean enabled) {
		set("autoSleepEnabled", enabled);
	}

	public static int getSelectFps() {
		return getInt("selectFps");
	}

	public static void setSelectFps(int index) {
		set("selectFps", index);
	}

	public static int getSelectColor() {
		return getInt("selectColor");
	}

	/** The reduce-graphics ("giảm đồ họa") choice. */
	public static int getSelectGiamDoHoa() {
		return getInt("selectGiamDoHoa");
	}

	public static void setSelectGiamDoHoa(int index) {
		set("selectGiamDoHoa", index);
	}

	/** The proxy choice, 0 for none. */
	public static int getSelectProxy() {
		return getInt("selectProxy");
	}

	public static void setSelectProxy(int index) {
		set("selectProxy", index);
	}

	/** Whether MIDlets may open network connections (on unless turned off). */
	public static synchronized boolean isNetworkAccessEnabled() {
		return Boolean.parseBoolean(properties.getProperty("networkAccessEnabled", "true"));
	}

	public static void setNetworkAccessEnabled(boolean enabled) {
		set("networkAccessEnabled", enabled);
	}

	public static synchronized boolean isLogConsoleLocationEnabled() {
		return Boolean.parseBoolean(properties.getProperty("logConsoleLocationEnabled"));
	}

	public static void setLogConsoleLocationEnabled(boolean enabled) {
		set("logConsoleLocationEnabled", enabled);
	}

	/** The saved bounds of a window, else the given default. */
	public static synchronized Rectangle getWindow(String name, Rectangle defaultBounds) {
		String key = "window." + name + ".";
		if (!properties.containsKey(key + "x")) {
			return defaultBounds;
		}
		return new Rectangle(getInt(key + "x"), getInt(key + "y"), getInt(key + "width"), getInt(key + "height"));
	}

	/** Whether the window was open when the emulator last quit. */
	public static synchronized boolean isWindowVisible(String name) {
		return Boolean.parseBoolean(properties.getProperty("window." + name + ".visible"));
	}

	public static synchronized void setWindow(String name, Rectangle bounds, boolean visible) {
		String key = "window." + name + ".";
		properties.setProperty(key + "x", String.valueOf(bounds.x));
		properties.setProperty(key + "y", String.valueOf(bounds.y));
		properties.setProperty(key + "width", String.valueOf(bounds.width));
		properties.setProperty(key + "height", String.valueOf(bounds.height));
		set(key + "visible", visible);
	}

	/** The last folder used for this kind of file, else the home folder. */
	public static synchronized String getRecentDirectory(String key) {
		return properties.getProperty("recentDirectory." + key, System.getProperty("user.home"));
	}

	public static void setRecentDirectory(String key, String path) {
		set("recentDirectory." + key, path);
	}

	/** The MIDlet URLs opened last (MidletURLReference), newest first; each push is saved. */
	public static MRUList getUrlsMRU() {
		return urlsMRU;
	}

	private static synchronized void saveUrls() {
		if (!loaded) {
			return;
		}
		List<Object> items = urlsMRU.getItems();
		for (int i = 0; i < URLS_MRU_SIZE; i++) {
			properties.remove("mru." + i + ".name");
			properties.remove("mru." + i + ".url");
			if (i < items.size()) {
				MidletURLReference item = (MidletURLReference) items.get(i);
				if (item.getName() != null) {
					properties.setProperty("mru." + i + ".name", item.getName());
				}
				properties.setProperty("mru." + i + ".url", item.getUrl());
			}
		}
		save();
	}

	/** The devices to choose from (DeviceEntry); the device files named there lie in the config folder. */
	public static synchronized Vector<DeviceEntry> getDeviceEntries() {
		if (deviceEntries == null) {
			deviceEntries = new Vector<>();
			for (int i = 0; properties.containsKey("device." + i + ".name"); i++) {
				String key = "device." + i + ".";
				deviceEntries.add(new DeviceEntry(properties.getProperty(key + "name"),
						properties.getProperty(key + "fileName"), properties.getProperty(key + "descriptorLocation"),
						Boolean.parseBoolean(properties.getProperty(key + "default")),
						Boolean.parseBoolean(properties.getProperty(key + "removable"))));
			}
		}
		return deviceEntries;
	}

	public static synchronized void addDeviceEntry(DeviceEntry entry) {
		getDeviceEntries().add(entry);
		saveDeviceEntries();
	}

	public static synchronized void removeDeviceEntry(DeviceEntry entry) {
		getDeviceEntries().remove(entry);
		saveDeviceEntries();
	}

	/** Saves the changed entry (its default flag), in place of the entry for the same device. */
	public static synchronized void changeDeviceEntry(DeviceEntry entry) {
		Vector<DeviceEntry> entries = getDeviceEntries();
		for (int i = 0; i < entries.size(); i++) {
			if (entries.get(i) == entry || entries.get(i).equals(entry)) {
				entries.set(i, entry);
			}
		}
		saveDeviceEntries();
	}

	private static void saveDeviceEntries() {
		properties.keySet().removeIf(key -> ((String) key).startsWith("device."));
		for (int i = 0; i < deviceEntries.size(); i++) {
			DeviceEntry entry = deviceEntries.get(i);
			String key = "device." + i + ".";
			properties.setProperty(key + "name", entry.getName());
			if (entry.getFileName() != null) {
				properties.setProperty(key + "fileName", entry.getFileName());
			}
			if (entry.getDescriptorLocation() != null) {
				properties.setProperty(key + "descriptorLocation", entry.getDescriptorLocation());
			}
			properties.setProperty(key + "default", String.valueOf(entry.isDefaultDevice()));
			properties.setProperty(key + "removable", String.valueOf(entry.canRemove()));
		}
		save();
	}

}
