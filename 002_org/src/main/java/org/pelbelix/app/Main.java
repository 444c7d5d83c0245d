package org.pelbelix.app;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;

import javax.microedition.lcdui.Displayable;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.pelbelix.EmulatorContext;
import org.pelbelix.app.capture.AnimatedGifEncoder;
import org.pelbelix.app.ui.DisplayRepaintListener;
import org.pelbelix.app.ui.Message;
import org.pelbelix.app.ui.StatusBarListener;
import org.pelbelix.app.ui.swing.ExtensionFileFilter;
import org.pelbelix.app.ui.swing.JMRUMenu;
import org.pelbelix.app.ui.swing.MIDletUrlPanel;
import org.pelbelix.app.ui.swing.RecordStoreManagerDialog;
import org.pelbelix.app.ui.swing.ResizeDeviceDisplayDialog;
import org.pelbelix.app.ui.swing.SwingAboutDialog;
import org.pelbelix.app.ui.swing.SwingDeviceComponent;
import org.pelbelix.app.ui.swing.SwingDialogWindow;
import org.pelbelix.app.ui.swing.SwingLogConsoleDialog;
import org.pelbelix.app.ui.swing.SwingMessageListener;
import org.pelbelix.app.ui.swing.SwingSelectDevicePanel;
import org.pelbelix.app.util.DeviceEntry;
import org.pelbelix.app.util.MidletURLReference;
import org.pelbelix.device.impl.Rectangle;
import org.pelbelix.device.j2se.J2SEDevice;
import org.pelbelix.log.Logger;
import org.pelbelix.log.QueueAppender;

import unnamed.S;

/** The emulator's main window: its menus, the device with its display, and the status bar. */
public class Main extends JFrame {

	/** The window that main(String[]) opened. */
	static Main main;

	/** Texts that Injected.fix marks in a MIDlet's strings; none are known, their list is hidden. */
	public static String[] names;

	/** Game servers that ChangeIpPanel offers, indexed by Config.getIndexSelectServer(); none are known, their list is hidden. */
	public static final List<Main$Server> servers = new ArrayList<>();

	/** The game sleeps: set by the auto-sleep countdown or the "Ngủ ngay" item, cleared by the next mouse input. */
	public static boolean isSleep;

	/** Time (ms) of the last mouse input; the auto-sleep countdown starts from it. */
	public static long timeSleep = System.currentTimeMillis();

	/** Private VPS mode refuses turning auto-sleep off and changing the speed; what switches it on is hidden. */
	static boolean myPrivateVPS;

	private static final String TITLE = "BLACKSCHOOL GIẢ LẬP";

	/** Descriptor of the built-in device, offered while Config lists no device. */
	private static final String DEFAULT_DEVICE = "org/pelbelix/device/default/device.properties";

	/** Auto-sleep delays (ms) of the items in sleepNames, in Config.getSelectAutoSleep() order; the first turns it off. */
	private static final long[] SLEEP_DELAYS = { 0, 60000, 180000, 300000, 600000 };

	private static final String[] sleepNames = { "Không tự ngủ", "Sau 1 phút", "Sau 3 phút", "Sau 5 phút", "Sau 10 phút" };

	private static final String[] graphicsNames = { "Không giảm", "Giảm vừa", "Giảm nhiều" };

	private static final String[] proxyNames = { "Không dùng proxy", "Proxy HTTP", "Proxy SOCKS" };

	Common common;

	EmulatorContext emulatorContext;

	/** The device component, under each name its callers use. */
	SwingDeviceComponent devicePanel, display, dialogWindow;

	KeyListener keyListener;

	/** The GIF being recorded, null when none (Main.g / Main.a). */
	private AnimatedGifEncoder gifEncoder;

	/** The log console window, null until first shown (Main.m). */
	SwingLogConsoleDialog frame;

	/** The record-store manager window under each name its callers use, null until first shown (Main.c). */
	RecordStoreManagerDialog canvasFrame, refreshTarget, refreshableView;

	/** The scaled copy of the display, made by ScaledDisplayListener (Main.p). */
	JFrame scaledDisplayFrame;

	JCheckBoxMenuItem[] scaleMenuItems;

	JLabel statusLabel = new JLabel();

	StatusBarListener statusBarListener;

	/** Names of the colour modes and of the frame rates, indexed by Config.getSelectColor() and getSelectFps(). */
	String[] colorNames = { "Màu đầy đủ" };

	String[] fpsNames = { "FPS gốc", "15 FPS", "30 FPS", "60 FPS" };

	JFileChooser fileChooser;

	MIDletUrlPanel midletUrlPanel;

	SwingSelectDevicePanel selectDevicePanel;

	DeviceEntry deviceEntry;

	ResizeDeviceDisplayDialog resizeDialog;

	/** Items that only work while a MIDlet (not the launcher) runs; MainStateListener enables them. */
	JMenuItem control2, control6, control10, jarControl;

	/** The "Nhật ký (console)" item; WindowCloseListener clears it when the console is closed. */
	JCheckBoxMenuItem checkBox;

	/** The "Quản lý dữ liệu lưu" item. */
	JCheckBoxMenuItem recordStores;

	/** Keeps the log events until the log console is first opened. */
	final QueueAppender logQueueAppender = new QueueAppender(1000);

	private JMenuItem gifStopItem;

	private final DisplayRepaintListener gifFrameListener = repaintObject -> addGifFrame(repaintObject);

	/** Quits, saving the windows' state: the "Thoát" item and closing the window. */
	private final S exit = new S(this);

	public Main() {
		super(TITLE);
		main = this;
		Logger.addAppender(logQueueAppender);
		Logger.setLocationEnabled(Config.isLogConsoleLocationEnabled());
		Message.addListener(new SwingMessageListener(this));

		emulatorContext = new AppEmulatorContext(this);
		common = new Common(emulatorContext);
		statusBarListener = new StatusBarText(this);
		Common.setStatusBarListener(statusBarListener);
		common.setResponseInterfaceListener(new MainStateListener(this));
		if (Config.getDeviceEntries().isEmpty()) {
			Config.addDeviceEntry(new DeviceEntry("Mặc định", null, DEFAULT_DEVICE, true, false));
		}
		selectDevicePanel = new SwingSelectDevicePanel(emulatorContext);
		Displayable.enableAutoSleep = Config.isAutoSleepEnabled();

		JMenuBar menuBar = new JMenuBar();
		menuBar.add(createFileMenu());
		menuBar.add(createOptionsMenu());
		menuBar.add(createHelpMenu());
		menuBar.add(createToolsMenu());
		setJMenuBar(menuBar);

		devicePanel = display = dialogWindow = new SwingDeviceComponent();
		keyListener = devicePanel;
		addKeyListener(devicePanel);
		devicePanel.addComponentListener(new DisplayResizeListener(this));
		getContentPane().add(devicePanel, BorderLayout.CENTER);

		JPanel statusBar = new JPanel(new BorderLayout());
		statusBar.add(statusLabel, BorderLayout.WEST);
		JButton resizeButton = new JButton("Đổi cỡ");
		resizeButton.addActionListener(new ResizeButtonListener(this));
		statusBar.add(resizeButton, BorderLayout.EAST);
		getContentPane().add(statusBar, BorderLayout.SOUTH);

		// Closing the window quits as the Exit item does; disposing it (GiaLapTitle rebuilds the frame) does not
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				exit.actionPerformed(new ActionEvent(Main.this, ActionEvent.ACTION_PERFORMED, null));
			}
		});

		new Timer(1000, e -> checkSleep()).start();
	}

	private JMenu createFileMenu() {
		JMenu menu = new JMenu("Tệp");
		menu.add(item("Mở file MIDlet...", new FileOpenListener(this)));
		menu.add(item("Mở MIDlet từ URL...", new MIDletUrlActionListener(this)));
		JMRUMenu recent = new JMRUMenu("MIDlet gần đây...");
		recent.addActionListener(e -> {
			Common.openMIDletUrlSafe(((MidletURLReference) e.getSource()).getUrl());
			if (canvasFrame != null) {
				canvasFrame.refresh();
			}
		});
		Config.getUrlsMRU().addListener(recent);
		menu.add(recent);
		menu.addSeparator();
		control2 = menu.add(item("Về danh sách MIDlet", new StartLauncherListener(this)));
		jarControl = menu.add(item("Chạy lại MIDlet", e -> common.initMIDlet(true)));
		menu.addSeparator();
		menu.add(item("Thoát", exit));
		return menu;
	}

	private JMenu createOptionsMenu() {
		JMenu menu = new JMenu("Tùy chọn");
		menu.add(checkItem("Tọa độ chuột", false, new ShowMouseCoordinatesListener(this)));
		control6 = menu.add(item("Bắt đầu quay GIF...", e -> startGif()));
		gifStopItem = menu.add(item("Dừng quay", e -> stopGif()));
		gifStopItem.setEnabled(false);
		menu.addSeparator();
		menu.add(item("Chọn thiết bị...", new LauncherActionListener(this)));
		JCheckBoxMenuItem autoSleep = new JCheckBoxMenuItem("Chế độ tự ngủ", Displayable.enableAutoSleep);
		autoSleep.addActionListener(e -> Displayable.enableAutoSleep = autoSleep.getState());
		menu.add(autoSleep);
		JCheckBoxMenuItem network = new JCheckBoxMenuItem("Cho phép MIDlet dùng mạng", Config.isNetworkAccessEnabled());
		network.addActionListener(e -> Config.setNetworkAccessEnabled(network.getState()));
		menu.add(network);
		recordStores = new JCheckBoxMenuItem("Quản lý dữ liệu lưu");
		recordStores.addActionListener(new ToggleFrame(this, recordStores));
		menu.add(recordStores);
		checkBox = checkItem("Nhật ký (console)", false, new OwnerWindow(this));
		menu.add(checkBox);
		return menu;
	}

	private JMenu createHelpMenu() {
		JMenu menu = new JMenu("Trợ giúp");
		menu.add(item("Giới thiệu", e -> SwingDialogWindow.show(this, "Giới thiệu", new SwingAboutDialog(), false)));
		return menu;
	}

	/** The emulator's own settings, which the shell's menus do not show. */
	private JMenu createToolsMenu() {
		JMenu menu = new JMenu("Tiện ích");

		JMenu fps = new JMenu("Tốc độ khung hình");
		checkGroup(fps, fpsNames, Config.getSelectFps(), (items, i) -> new SelectFpsListener(this, items, i));
		menu.add(fps);

		JMenu speed = new JMenu("Tốc độ game");
		String[] speedNames = { "Nhanh hơn (+0,1)", "Chậm hơn (-0,1)", "Tốc độ thường" };
		checkGroup(speed, speedNames, -1, (items, i) -> new SpeedMenuListener(this, items, i));
		menu.add(speed);

		JMenu sleep = new JMenu("Ngủ");
		JCheckBoxMenuItem[] sleepNowItems = { new JCheckBoxMenuItem("Ngủ ngay", isSleep) };
		sleepNowItems[0].addActionListener(new SleepMenuItemListener(this, 0, sleepNowItems));
		sleep.add(sleepNowItems[0]);
		sleep.addSeparator();
		checkGroup(sleep, sleepNames, Config.getSelectAutoSleep(), (items, i) -> new SleepMenuListener(this, items, i));
		menu.add(sleep);

		JMenu graphics = new JMenu("Giảm đồ họa");
		checkGroup(graphics, graphicsNames, Config.getSelectGiamDoHoa(),
				(items, i) -> new DisplayOptionListener(this, items, i, graphicsNames));
		menu.add(graphics);

		JMenu proxy = new JMenu("Proxy");
		checkGroup(proxy, proxyNames, Config.getSelectProxy(), (items, i) -> new ProxySelectionListener(this, items, i, proxyNames));
		proxy.addSeparator();
		proxy.add(item("Cài đặt proxy...", e -> SwingDialogWindow.show(this, "Cài đặt proxy", new SettingsProxy(), true)));
		menu.add(proxy);

		menu.add(checkItem("Chuyển hướng IP:port", Config.getActiveIpPort() == 1, new IpPortToggleListener(this)));
		menu.add(item("Đổi IP:port...", e -> {
			ChangeIpPanel panel = new ChangeIpPanel();
			if (SwingDialogWindow.show(this, "Đổi IP:port", panel, true)) {
				panel.save();
			}
		}));

		JMenu scaled = new JMenu("Phóng màn hình ra cửa sổ riêng");
		String[] scales = { "2", "3", "4" };
		scaleMenuItems = new JCheckBoxMenuItem[scales.length];
		ScaledDisplayListener scaledDisplayListener = new ScaledDisplayListener(this);
		for (int i = 0; i < scales.length; i++) {
			scaleMenuItems[i] = checkItem("x " + scales[i], false, scaledDisplayListener);
			scaleMenuItems[i].setActionCommand(scales[i]);
			scaled.add(scaleMenuItems[i]);
		}
		control10 = menu.add(scaled);
		return menu;
	}

	/** One check item a name, each with the listener made for its index and the group; the selected one is checked. */
	private static void checkGroup(JMenu menu, String[] names, int selected,
			BiFunction<JCheckBoxMenuItem[], Integer, ActionListener> listener) {
		JCheckBoxMenuItem[] items = new JCheckBoxMenuItem[names.length];
		for (int i = 0; i < items.length; i++) {
			items[i] = checkItem(names[i], i == selected, null);
			items[i].addActionListener(listener.apply(items, i));
			menu.add(items[i]);
		}
	}

	private static JMenuItem item(String text, ActionListener listener) {
		JMenuItem item = new JMenuItem(text);
		item.addActionListener(listener);
		return item;
	}

	private static JCheckBoxMenuItem checkItem(String text, boolean state, ActionListener listener) {
		JCheckBoxMenuItem item = new JCheckBoxMenuItem(text, state);
		if (listener != null) {
			item.addActionListener(listener);
		}
		return item;
	}

	/**
	 * Makes the device of the entry the current one and shows it; false (after telling the user) when it cannot be
	 * loaded.
	 */
	public boolean setDevice(DeviceEntry entry) {
		try {
			common.setDevice(entry, J2SEDevice.class);
		} catch (Exception e) {
			Message.error("Không nạp được thiết bị", entry.getName() + ": " + Message.getCauseMessage(e), e);
			return false;
		}
		deviceEntry = entry;
		showDevice();
		return true;
	}

	/** Rebuilds the device component for the current device and fits the window to it. */
	private void showDevice() {
		devicePanel.init();
		pack();
		statusBarListener.statusBarChanged("");
	}

	/** The auto-sleep delay (ms) in force, Long.MAX_VALUE when the game never falls asleep by itself. */
	static long getLongDelaySleep() {
		int i = Config.getSelectAutoSleep();
		if (!Displayable.enableAutoSleep || i <= 0 || i >= SLEEP_DELAYS.length) {
			return Long.MAX_VALUE;
		}
		return SLEEP_DELAYS[i];
	}

	/** Time (ms) left before the game falls asleep. */
	static long getTimeSleep() {
		return Math.max(0, getLongDelaySleep() - (System.currentTimeMillis() - timeSleep));
	}

	/** Each second while auto-sleep is on: puts the game to sleep when the delay has passed, and shows the countdown. */
	private void checkSleep() {
		if (getLongDelaySleep() == Long.MAX_VALUE) {
			return;
		}
		if (getTimeSleep() == 0) {
			isSleep = true;
		}
		synchronized (statusBarListener) {
			statusBarListener.statusBarChanged("");
		}
	}

	private void startGif() {
		ExtensionFileFilter filter = new ExtensionFileFilter("Ảnh GIF (*.gif)");
		filter.addExtension("gif");
		JFileChooser chooser = new JFileChooser(Config.getRecentDirectory("gif"));
		chooser.setFileFilter(filter);
		if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		Config.setRecentDirectory("gif", chooser.getCurrentDirectory().getAbsolutePath());
		File file = chooser.getSelectedFile();
		if (!file.getName().toLowerCase().endsWith(".gif")) {
			file = new File(file.getPath() + ".gif");
		}
		AnimatedGifEncoder encoder;
		try {
			encoder = new AnimatedGifEncoder(file);
		} catch (IOException e) {
			Message.error("Không ghi được file GIF", file + ": " + Message.getCauseMessage(e), e);
			return;
		}
		stopGif();
		synchronized (this) {
			gifEncoder = encoder;
		}
		emulatorContext.getDisplayComponent().addDisplayRepaintListener(gifFrameListener);
		gifStopItem.setEnabled(true);
	}

	private void stopGif() {
		emulatorContext.getDisplayComponent().removeDisplayRepaintListener(gifFrameListener);
		synchronized (this) {
			if (gifEncoder != null) {
				gifEncoder.finish();
				gifEncoder = null;
			}
		}
		gifStopItem.setEnabled(false);
	}

	private synchronized void addGifFrame(Object repaintObject) {
		if (gifEncoder != null) {
			gifEncoder.addFrame((Image) repaintObject);
		}
	}

	public static AnimatedGifEncoder g(Main app) {
		return app.gifEncoder;
	}

	public static void a(Main app, AnimatedGifEncoder encoder) {
		app.gifEncoder = encoder;
	}

	public static SwingLogConsoleDialog m(Main app) {
		return app.frame;
	}

	public static RecordStoreManagerDialog c(Main app) {
		return app.canvasFrame;
	}

	public static JFrame p(Main app) {
		return app.scaledDisplayFrame;
	}

	/**
	 * Opens the window with the device chosen in Config (else the built-in one), then opens and starts the MIDlet
	 * named on the command line, or shows the launcher. Returns once the window is shown.
	 */
	public static void main(String[] args) throws Exception {
		List<String> params = new ArrayList<>(Arrays.asList(args));
		SwingUtilities.invokeAndWait(() -> {
			Main app = new Main();
			app.common.initParams(params, app.selectDevicePanel.getSelectedDeviceEntry(), J2SEDevice.class);
			app.deviceEntry = app.selectDevicePanel.getSelectedDeviceEntry();
			app.showDevice();
			Rectangle bounds = Config.getWindow("main", null);
			if (bounds != null) {
				app.setBounds(bounds.x, bounds.y, bounds.width, bounds.height);
			} else {
				app.setLocationRelativeTo(null);
			}
			app.setVisible(true);
		});
		main.common.initMIDlet(true);
		// the windows open when the emulator last quit open again, through their items, once a suite is named
		SwingUtilities.invokeLater(() -> {
			if (Config.isWindowVisible("logConsole")) {
				main.checkBox.doClick();
			}
			if (Config.isWindowVisible("recordStoreManager")) {
				main.recordStores.doClick();
			}
		});
	}
}
