/*
 * Adds a tool layer to the emulator's Swing main window: a background thread waits for the window
 * and its menus, then install, on the event thread, rebuilds the menu bar into a smaller one
 * handed to GiaLapTitle, and adds a status chip, function-key shortcuts, Alt-drag moving,
 * drag-and-drop opening and a waiting screen. After that, Swing timers keep running: every 250 ms
 * one resyncs the device display size, the waiting screen and the chip, and every 30 ms another
 * tries to auto-launch a lone game. Static fields (frame, full, compact, saved bounds and scale)
 * hold the window state that fullscreen, compact mode, zoom stepping and preset sizing share, so
 * those methods run on the event thread after install has set frame. Window bounds and the
 * always-on-top choice persist in one Preferences node. Low-priority daemon threads preload the
 * running game's classes and warm up ImageIO and JFileChooser.
 */
package unnamed;

import java.awt.Color;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

import org.pelbelix.app.util.GiaLapDlg;
import org.pelbelix.device.Device;
import org.pelbelix.device.DeviceFactory;

/**
 * Thêm công cụ vào khung Swing của giả lập: gom lại thanh menu, phóng to, tốc độ game,
 * toàn màn hình, chụp màn hình, màn chờ và tự chạy game.
 */
public class GiaLapTools {

    /**
     * Palette shared by the status-bar name and the toast capsule; the toast uses FG for its text
     * and GOLD for its outline.
     */
    static final Color BG = new Color(0x15151B), FG = new Color(0xECE8DF), GOLD = new Color(0xD4AF37);

    // Nhãn các menu gốc của giả lập.
    static final String[] ORDER = { "Tệp", "Tùy chọn", "Trợ giúp", "FPS", "Tài khoản", "Phóng to", "Đổi IP", "Tiện ích" };

    /**
     * Set once by install; most helpers read it without a null check, so they may only run after
     * install, while toast and onKey return early when it is null.
     */
    static javax.swing.JFrame frame;
    /**
     * menu is the rebuilt "Công cụ" menu; zoomMenu and fpsMenu are the emulator's own menus moved
     * under "Hiển thị", and stepZoom and nextFps step through their radio items.
     */
    static javax.swing.JMenu menu, zoomMenu, fpsMenu;
    static javax.swing.JLabel infoChip; // chip hiện độ phóng + FPS trên dải trạng thái
    /**
     * full is fullscreen (F11) and compact is the bars-hidden mode (F10); toggleMenu refuses to
     * run in fullscreen and toggleFull leaves compact first, so both are never set at once.
     */
    static boolean full, alwaysTop, compact;
    /**
     * Recorded when compact mode is entered and added back when it is left; the status height is
     * kept unscaled and multiplied by the zoom in force at each step.
     */
    static int hiddenTitle, hiddenStatusLogical; // độ cao thanh tiêu đề / dải trạng thái đã giấu (logic)
    /**
     * Window bounds and zoom captured on entering fullscreen and restored on leaving it, together
     * with savedMenu and savedStatus.
     */
    static Rectangle savedBounds;
    static double savedScale = 1;
    static boolean savedMenu = true, savedStatus = true;
    /**
     * At most one toast is live: a new toast stops this timer and disposes this window before
     * building its own.
     */
    static javax.swing.JWindow toastWin;
    static javax.swing.Timer toastTimer;

    /** Gọi 1 lần lúc khởi động: tìm khung giả lập ở luồng nền rồi gắn công cụ vào. */
    public static void start() {
        // setup sleeps while polling, so it runs off the event thread; as a daemon it never keeps
        // the JVM alive.
        Thread t = new Thread(new Runnable() { public void run() { setup(); } }, "GiaLapTools");
        t.setDaemon(true);
        t.start();
        // Khởi tạo sớm ImageIO và JFileChooser lúc rảnh.
        Thread warm = new Thread(new Runnable() { public void run() { warmUp(); } }, "GiaLapWarmUp");
        warm.setDaemon(true);
        // Lowest priority so the warm-up does not compete with emulator startup.
        warm.setPriority(Thread.MIN_PRIORITY);
        warm.start();
    }

    /**
     * Runs on the GiaLapTools thread and touches Swing only through the final invokeLater.
     */
    static void setup() {
        try {
            javax.swing.JFrame f = null;
            // Polls Frame.getFrames up to 2000 times with 10 ms sleeps, about 20 s plus scan time,
            // for a JFrame whose class is exactly org.pelbelix.app.Main and which already has a
            // root pane and a menu bar.
            for (int i = 0; i < 2000 && f == null; i++) {
                for (java.awt.Frame fr : java.awt.Frame.getFrames())
                    if (fr instanceof javax.swing.JFrame
                            && fr.getClass().getName().equals("org.pelbelix.app.Main")
                            && ((javax.swing.JFrame) fr).getRootPane() != null
                            && ((javax.swing.JFrame) fr).getJMenuBar() != null)
                        f = (javax.swing.JFrame) fr;
                if (f == null) Thread.sleep(10);
            }
            // Without such a window nothing is installed and nothing is reported.
            if (f == null) return;
            final javax.swing.JFrame main = f;
            // Chờ giả lập thêm xong các menu gốc.
            for (int i = 0; i < 240 && main.getJMenuBar().getMenuCount() < 7; i++) Thread.sleep(25);
            // install edits the component tree, so it runs on the event thread; anything it throws
            // is printed and does not break the event thread. The wait just above allows up to 240
            // × 25 ms = 6 s for at least 7 top-level menus.
            javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() {
                try { install(main); } catch (Throwable t) { t.printStackTrace(); }
            } });
        } catch (Throwable t) { t.printStackTrace(); }
    }

    /** Thêm tên vào dải trạng thái có sẵn — không tạo dải mới. */
    static void addNameToStatus(final javax.swing.JFrame frame) {
        // The panel is found through its "Đổi cỡ" button; it must use BorderLayout because the
        // name goes in CENTER and the chip in EAST, otherwise nothing is added, infoChip stays
        // null and updateInfoChip does nothing.
        final javax.swing.JPanel p = findStatusPanel();
        if (p == null || !(p.getLayout() instanceof java.awt.BorderLayout)) return;
        // Tên màu vàng ở giữa dải.
        final javax.swing.JLabel nameRef = new javax.swing.JLabel("BLACKSCHOOL GIẢ LẬP", javax.swing.SwingConstants.CENTER);
        nameRef.setForeground(GOLD);
        nameRef.setFont(new java.awt.Font("Segoe UI", java.awt.Font.BOLD, 12));
        // BorderLayout lays out one component per region, so this name takes over the CENTER slot.
        p.add(nameRef, java.awt.BorderLayout.CENTER);
        // Chip nhỏ bên trái nút "Đổi cỡ" hiện độ phóng + FPS đang chạy, cập nhật sau.
        for (java.awt.Component c : p.getComponents()) {
            // The button is moved into a new sub-panel together with the chip so both share the
            // EAST slot; from then on findStatus climbs one level to return the outer panel.
            if (c instanceof javax.swing.JButton && "Đổi cỡ".equals(((javax.swing.JButton) c).getText())) {
                p.remove(c);
                // Horizontal gap of 10 px between the chip and the button.
                javax.swing.JPanel right = new javax.swing.JPanel(new java.awt.BorderLayout(10, 0));
                right.setOpaque(false);
                infoChip = new javax.swing.JLabel("");
                infoChip.setForeground(new Color(0xB89A3E));
                infoChip.setFont(new java.awt.Font("Segoe UI", java.awt.Font.PLAIN, 11));
                right.add(infoChip, java.awt.BorderLayout.CENTER);
                right.add(c, java.awt.BorderLayout.EAST);
                p.add(right, java.awt.BorderLayout.EAST);
                // Stops after the first matching button, since the child array has just been
                // changed.
                break;
            }
        }
        // Khung hẹp -> rút gọn tên và ẩn chip.
        p.addComponentListener(new java.awt.event.ComponentAdapter() { public void componentResized(java.awt.event.ComponentEvent e) {
            // Width rules: 500 px shows the full name and the chip, 450 px the full name without
            // the chip, 420 px the shortened name without the chip.
            int w = e.getComponent().getWidth();
            nameRef.setText(w < 430 ? "BLACKSCHOOL" : "BLACKSCHOOL GIẢ LẬP");
            if (infoChip != null) infoChip.setVisible(w >= 470);
        } });
        // One-pixel line along the top edge only.
        p.setBorder(javax.swing.BorderFactory.createMatteBorder(1, 0, 0, 0, new Color(0x2E2A20)));
        // getComponents lists direct children only, so the chip inside the sub-panel keeps its own
        // colour and font.
        for (java.awt.Component c : p.getComponents())
            if (c instanceof javax.swing.JLabel && c != nameRef) {
                c.setForeground(new Color(0x8A8575));
                c.setFont(new java.awt.Font("Segoe UI", java.awt.Font.PLAIN, 11));
            }
        // Children were added and removed, so layout must be redone before the repaint.
        p.revalidate();
        p.repaint();
    }

    /** Mỗi 250ms cập nhật màn chờ/chip và đồng bộ cỡ màn thiết bị với khung. */
    static void startResync() {
        // A Swing timer fires on the event thread, so resync may touch components directly; it is
        // never stopped.
        new javax.swing.Timer(250, new java.awt.event.ActionListener() { public void actionPerformed(java.awt.event.ActionEvent e) { resync(); } }).start();
    }

    /** Nếu màn thiết bị co giãn được mà chưa khớp cỡ khung, gọi lại bộ nghe đổi cỡ của nó. */
    static void resync() {
        // updateHome runs on every tick, even when the display is not resizable or has no size
        // yet.
        try {
            if (frame == null) return;
            updateHome();
            final java.awt.Component ruot = findByClass(frame.getContentPane(), "SwingDeviceComponent");
            // Before the first layout the device component has zero size and there is nothing to
            // match.
            if (ruot == null || ruot.getWidth() <= 0 || ruot.getHeight() <= 0) return;
            final Device dv = DeviceFactory.getDevice();
            if (dv == null) return;
            // Any failure here, including a display of another type, ends in the silent catch
            // below.
            final org.pelbelix.device.impl.DeviceDisplayImpl dd = (org.pelbelix.device.impl.DeviceDisplayImpl) dv.getDeviceDisplay();
            if (!dd.isResizable()) return;
            // Acts only when the display's full size differs from the component's current size.
            if (dd.getFullWidth() == ruot.getWidth() && dd.getFullHeight() == ruot.getHeight()) return;
            // Walks from the device component up through its ancestors and fires the first
            // DisplayResizeListener found with a synthetic COMPONENT_RESIZED, as if that component
            // had just been resized, then returns so it fires once per tick.
            for (java.awt.Component c = ruot; c != null; c = c.getParent())
                for (final java.awt.event.ComponentListener l : c.getComponentListeners())
                    if (l instanceof org.pelbelix.app.DisplayResizeListener) {
                        l.componentResized(new java.awt.event.ComponentEvent(c, java.awt.event.ComponentEvent.COMPONENT_RESIZED));
                        return;
                    }
        } catch (Throwable t) { } // lỗi ở đây thì bỏ qua
    }

    /** Lấy mục có nhãn cho sẵn trong menu gốc. Trả null nếu không có. */
    static javax.swing.JMenuItem take(javax.swing.JMenu src, String label) {
        // A missing menu yields null, which addIf skips.
        if (src == null) return null;
        for (int i = 0; i < src.getItemCount(); i++) {
            javax.swing.JMenuItem it = src.getItem(i);
            // Exact text match; JMenu.getItem returns null for separators, hence the null check.
            if (it != null && label.equals(it.getText())) return it;
        }
        return null;
    }

    /**
     * Lets install move optional items without checking each one.
     */
    static void addIf(javax.swing.JMenu dst, javax.swing.JMenuItem it) { if (it != null) dst.add(it); }

    /**
     * Called once on the event thread by setup; frame is stored first because every helper reads
     * the static field.
     */
    static void install(final javax.swing.JFrame frame) {
        GiaLapTools.frame = frame;
        final javax.swing.JMenuBar bar = frame.getJMenuBar();

        // Các menu gốc, tra theo nhãn.
        final java.util.Map<String, javax.swing.JMenu> M = new java.util.HashMap<String, javax.swing.JMenu>();
        // Keyed by current text; if two menus share a label the later one wins, and absent labels
        // give null and are skipped below.
        for (int i = 0; i < bar.getMenuCount(); i++)
            if (bar.getMenu(i) != null) M.put(bar.getMenu(i).getText(), bar.getMenu(i));

        final javax.swing.JMenu fileMenu = M.get("Tệp");
        final javax.swing.JMenu optionsMenu = M.get("Tùy chọn");
        final javax.swing.JMenu helpMenu = M.get("Trợ giúp");
        final javax.swing.JMenu acctMenu = M.get("Tài khoản");
        final javax.swing.JMenu ipMenu = M.get("Đổi IP");
        zoomMenu = M.get("Phóng to");
        fpsMenu = M.get("FPS");

        // "Hiển thị" gom zoom + fps + mục hiển thị của Tùy chọn (dùng F7/F8/F9 để điều khiển nhanh).
        final javax.swing.JMenu viewMenu = new javax.swing.JMenu("Hiển thị");
        // Adding a Swing component to a new container removes it from its old one, so these menus
        // leave the original bar.
        if (zoomMenu != null) { zoomMenu.setText("Độ phóng"); viewMenu.add(zoomMenu); }
        if (fpsMenu != null) { fpsMenu.setText("Tốc độ game (FPS)   F9"); viewMenu.add(fpsMenu); }
        // Các cỡ cửa sổ có sẵn.
        final javax.swing.JMenu sizeMenu = new javax.swing.JMenu("Kích thước cửa sổ");
        // Each preset row is name, width, height; for example "Nhỏ" gives the label "Nhỏ   (380 x
        // 480)" and calls setPresetSize(380, 480, true), parsing the strings at click time.
        for (final String[] pr : PRESETS)
            sizeMenu.add(item(pr[0] + "   (" + pr[1] + " x " + pr[2] + ")", new Runnable() { public void run() {
                setPresetSize(Integer.parseInt(pr[1]), Integer.parseInt(pr[2]), true);
            } }));
        sizeMenu.addSeparator();
        // Sizes the window so the game screen itself is 240 × 320 logical pixels, not the window.
        sizeMenu.add(item("Màn game 240 x 320   (điện thoại cổ điển)", new Runnable() { public void run() {
            setScreenSize(240, 320);
        } }));
        viewMenu.add(sizeMenu);
        viewMenu.addSeparator();
        viewMenu.add(item("Toàn màn hình   F11", new Runnable() { public void run() { toggleFull(); } }));
        viewMenu.add(item("Chỉ hiện màn game   F10", new Runnable() { public void run() { toggleMenu(); } }));
        viewMenu.addSeparator();
        // take does not detach the item; adding it here moves it out of the options menu, and an
        // absent label adds nothing.
        addIf(viewMenu, take(optionsMenu, "Tọa độ chuột"));
        // alwaysTop is still false at this point; the stored choice read further down updates both
        // the flag and this checkbox.
        final javax.swing.JCheckBoxMenuItem top = new javax.swing.JCheckBoxMenuItem("Luôn nằm trên cùng", alwaysTop);
        top.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) { setTop(top.isSelected()); } });
        viewMenu.add(top);

        // "Công cụ" gom chụp ảnh + quay GIF + các mục Tùy chọn còn lại + giới thiệu.
        menu = new javax.swing.JMenu("Công cụ");
        menu.add(item("Chụp ảnh màn hình   F12", new Runnable() { public void run() { screenshot(); } }));
        menu.add(item("Mở thư mục ảnh đã chụp", new Runnable() { public void run() { openShots(); } }));
        addIf(menu, take(optionsMenu, "Bắt đầu quay GIF..."));
        addIf(menu, take(optionsMenu, "Dừng quay"));
        menu.addSeparator();
        addIf(menu, take(optionsMenu, "Chọn thiết bị..."));
        addIf(menu, take(optionsMenu, "Chế độ tự ngủ"));
        addIf(menu, take(optionsMenu, "Cho phép MIDlet dùng mạng"));
        addIf(menu, take(optionsMenu, "Quản lý dữ liệu lưu"));
        addIf(menu, take(optionsMenu, "Nhật ký (console)"));
        menu.addSeparator();
        menu.add(item("Danh sách phím tắt...", new Runnable() { public void run() { showKeys(); } }));
        addIf(menu, take(helpMenu, "Giới thiệu"));

        // Thanh menu mới, không vẽ nền: Tệp · Hiển thị · Tài khoản · Đổi IP · Công cụ.
        final javax.swing.JMenuBar nb = new javax.swing.JMenuBar() { protected void paintComponent(java.awt.Graphics g) { } };
        if (fileMenu != null) nb.add(fileMenu);
        nb.add(viewMenu);
        if (acctMenu != null) nb.add(acctMenu);
        if (ipMenu != null) nb.add(ipMenu);
        nb.add(menu);

        // The original bar is emptied; menus not moved above are no longer shown.
        bar.removeAll();
        bar.setBorder(null);
        // Thanh menu gốc thu về cỡ 0; thanh mới nằm trên thanh tiêu đề.
        bar.setPreferredSize(new java.awt.Dimension(0, 0));
        GiaLapTitle.attachMenu(nb);

        // Done after every menu is built so the zero delay and pre-packing reach all of them.
        speedUp(nb);
        // The minimum width comes from GiaLapTitle and is stored back there, where fitToScreen
        // reads it; the minimum height is fixed at 160.
        int minW = GiaLapTitle.compactMinWidth();
        GiaLapTitle.minWidth = minW;
        frame.setMinimumSize(new java.awt.Dimension(minW, 160));
        if (frame.getWidth() < minW) frame.setSize(minW, frame.getHeight());
        // Must come before the timers start, so infoChip exists when updateInfoChip first runs.
        addNameToStatus(frame);
        startResync();
        startGamePreloader();
        setupHome(frame);

        startAutoWatcher();

        // Đặt vị trí/cỡ đã lưu sau khi khung đã hiện.
        javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() { applyInitialBounds(frame); } });

        try {
            // Same Preferences node as winPrefs, defaulting to off; read and write failures are
            // ignored.
            alwaysTop = java.util.prefs.Preferences.userRoot().node("giaplapblack").getBoolean("tools.top", false);
            if (alwaysTop) { frame.setAlwaysOnTop(true); top.setSelected(true); }
        } catch (Throwable t) { }

        // Alt + kéo chuột ở bất kỳ đâu trong khung để di chuyển cửa sổ (bỏ qua khi toàn màn hình).
        java.awt.Toolkit.getDefaultToolkit().addAWTEventListener(new java.awt.event.AWTEventListener() {
            private java.awt.Point start;
            public void eventDispatched(java.awt.AWTEvent e) {
                if (!(e instanceof java.awt.event.MouseEvent) || !(((java.awt.event.MouseEvent) e).getSource() instanceof java.awt.Component)) return;
                java.awt.event.MouseEvent me = (java.awt.event.MouseEvent) e;
                // No moving while fullscreen, because the window must keep covering the screen.
                if (javax.swing.SwingUtilities.getWindowAncestor((java.awt.Component) me.getSource()) != frame || full) return;
                if (me.getID() == java.awt.event.MouseEvent.MOUSE_PRESSED && me.isAltDown()) {
                    // The pointer position is taken in screen coordinates, so moving the window
                    // does not shift the reference point.
                    start = java.awt.MouseInfo.getPointerInfo().getLocation();
                } else if (me.getID() == java.awt.event.MouseEvent.MOUSE_DRAGGED && start != null && me.isAltDown()) {
                    java.awt.Point now = java.awt.MouseInfo.getPointerInfo().getLocation();
                    java.awt.Point loc = frame.getLocation();
                    // Example: start (100,100), pointer now (130,90), frame at (400,300) moves to
                    // (430,290); start then becomes the new point so each drag adds only the
                    // latest step.
                    frame.setLocation(loc.x + (now.x - start.x), loc.y + (now.y - start.y));
                    start = now;
                } else if (me.getID() == java.awt.event.MouseEvent.MOUSE_RELEASED) {
                    // Release clears the anchor whether or not Alt is still held.
                    start = null;
                }
            }
        }, java.awt.AWTEvent.MOUSE_EVENT_MASK | java.awt.AWTEvent.MOUSE_MOTION_EVENT_MASK);

        // A KeyEventDispatcher sees keys before the focused component; returning true keeps F7–F12
        // from reaching the emulator.
        java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(
                new java.awt.KeyEventDispatcher() {
                    public boolean dispatchKeyEvent(java.awt.event.KeyEvent e) { return onKey(e); }
                });
    }

    /** Bỏ độ trễ mở menu con và dựng sẵn các popup. */
    static void speedUp(final javax.swing.JMenuBar nb) {
        // Zero delay is applied recursively to every menu on the new bar.
        for (int i = 0; i < nb.getMenuCount(); i++) if (nb.getMenu(i) != null) noDelay(nb.getMenu(i));
        // Deferred so the popups are packed after the bar is in place.
        javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() {
            try { for (int i = 0; i < nb.getMenuCount(); i++) prewarm(nb.getMenu(i)); } catch (Throwable t) { }
        } });
    }

    static void noDelay(javax.swing.JMenu m) {
        m.setDelay(0);
        for (int i = 0; i < m.getItemCount(); i++) if (m.getItem(i) instanceof javax.swing.JMenu) noDelay((javax.swing.JMenu) m.getItem(i));
    }

    static void prewarm(javax.swing.JMenu m) {
        if (m == null) return;
        javax.swing.JPopupMenu p = m.getPopupMenu();
        // pack lays the popup out without showing it; one that is already open is left alone.
        if (!p.isVisible()) p.pack(); // dựng sẵn popup (không hiện ra) -> mở lần đầu không khựng
        for (int i = 0; i < m.getItemCount(); i++) if (m.getItem(i) instanceof javax.swing.JMenu) prewarm((javax.swing.JMenu) m.getItem(i));
    }

    /**
     * Wraps a Runnable as a plain menu item that runs it on every click.
     */
    static javax.swing.JMenuItem item(String label, final Runnable r) {
        javax.swing.JMenuItem mi = new javax.swing.JMenuItem(label);
        mi.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) { r.run(); }
        });
        return mi;
    }

    /** F7/F8 phóng, F9 đổi tốc độ, F10 chỉ hiện màn game, F11 toàn màn hình, F12 chụp màn hình. */
    static boolean onKey(java.awt.event.KeyEvent e) {
        // Combinations with Ctrl, Alt or Meta go on to the emulator unchanged.
        if (frame == null || e.isControlDown() || e.isAltDown() || e.isMetaDown()) return false;
        int k = e.getKeyCode();
        if (k != java.awt.event.KeyEvent.VK_F7 && k != java.awt.event.KeyEvent.VK_F8 && k != java.awt.event.KeyEvent.VK_F9
                && k != java.awt.event.KeyEvent.VK_F10 && k != java.awt.event.KeyEvent.VK_F11 && k != java.awt.event.KeyEvent.VK_F12) return false;
        // Only when this frame is the active window; dialogs and other windows get these keys as
        // usual.
        if (java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow() != frame) return false;
        // Acts on KEY_PRESSED only; holding a key sends repeated presses, so holding F8 keeps
        // stepping the zoom.
        if (e.getID() == java.awt.event.KeyEvent.KEY_PRESSED && !e.isConsumed()) {
            switch (k) {
                case java.awt.event.KeyEvent.VK_F7:  stepZoom(-1); break;
                case java.awt.event.KeyEvent.VK_F8:  stepZoom(1); break;
                case java.awt.event.KeyEvent.VK_F9:  nextFps(); break;
                case java.awt.event.KeyEvent.VK_F10: toggleMenu(); break;
                case java.awt.event.KeyEvent.VK_F11: toggleFull(); break;
                case java.awt.event.KeyEvent.VK_F12: screenshot(); break;
            }
        }
        // Release and typed events of these keys are swallowed too, so the emulator never sees
        // half a key stroke.
        return true; // chặn cả các sự kiện khác (nhả phím...) của các phím này
    }

    /**
     * Searches only the top-level menus of the frame's current bar and returns null when no text
     * matches exactly.
     */
    static javax.swing.JMenu findMenu(String label) {
        javax.swing.JMenuBar bar = frame.getJMenuBar();
        for (int i = 0; i < bar.getMenuCount(); i++)
            if (bar.getMenu(i) != null && label.equals(bar.getMenu(i).getText())) return bar.getMenu(i);
        return null;
    }

    /**
     * Direct radio items only, in menu order; a null menu gives an empty list.
     */
    static java.util.List<javax.swing.JRadioButtonMenuItem> radios(javax.swing.JMenu m) {
        java.util.List<javax.swing.JRadioButtonMenuItem> out = new java.util.ArrayList<javax.swing.JRadioButtonMenuItem>();
        if (m == null) return out;
        for (int i = 0; i < m.getItemCount(); i++)
            if (m.getItem(i) instanceof javax.swing.JRadioButtonMenuItem) out.add((javax.swing.JRadioButtonMenuItem) m.getItem(i));
        return out;
    }

    /** Tìm thành phần con theo tên lớp (đệ quy). */
    static java.awt.Component findByClass(java.awt.Container c, String endsWith) {
        // Depth-first and first match wins: a child's class name is tested before its own children
        // are searched.
        for (java.awt.Component ch : c.getComponents()) {
            if (ch.getClass().getName().endsWith(endsWith)) return ch;
            if (ch instanceof java.awt.Container) {
                java.awt.Component r = findByClass((java.awt.Container) ch, endsWith);
                if (r != null) return r;
            }
        }
        return null;
    }

    static javax.swing.JPanel findStatusPanel() {
        // Needs frame set; returns null when no "Đổi cỡ" button exists.
        return findStatus(frame.getContentPane());
    }

    static javax.swing.JPanel findStatus(java.awt.Container c) {
        for (java.awt.Component ch : c.getComponents()) {
            // Mỏ neo là nút "Đổi cỡ" của thanh trạng thái; JPanel chứa nó chính là thanh này.
            if (ch instanceof javax.swing.JButton && "Đổi cỡ".equals(((javax.swing.JButton) ch).getText())
                    && c instanceof javax.swing.JPanel)
                // Khi đã thêm chip thông tin, nút nằm trong panel con ở East → trả về panel cha.
                return infoChip != null && c.isAncestorOf(infoChip) && c.getParent() instanceof javax.swing.JPanel
                        ? (javax.swing.JPanel) c.getParent() : (javax.swing.JPanel) c;
            // Depth-first descent through nested containers.
            if (ch instanceof java.awt.Container) {
                javax.swing.JPanel r = findStatus((java.awt.Container) ch);
                if (r != null) return r;
            }
        }
        return null;
    }

    static GiaLapZoom.ZoomPane zoomPane() {
        // Null when the content pane is not a ZoomPane; callers then treat the scale as 1.
        return frame.getContentPane() instanceof GiaLapZoom.ZoomPane ? (GiaLapZoom.ZoomPane) frame.getContentPane() : null;
    }

    /** Bước phóng: chọn mục "x.." kế cạnh trên menu Phóng to. F8 phóng to, F7 thu nhỏ. */
    static void stepZoom(int dir) {
        // Only radio items whose text starts with "x" count as zoom levels, and their menu order
        // defines the steps.
        java.util.List<javax.swing.JRadioButtonMenuItem> zoom = new java.util.ArrayList<javax.swing.JRadioButtonMenuItem>();
        for (javax.swing.JRadioButtonMenuItem z : radios(zoomMenu)) if (z.getText().startsWith("x")) zoom.add(z);
        if (zoom.isEmpty()) return;
        int sel = 0;
        // The last selected item wins; with none selected the step starts from the first.
        for (int i = 0; i < zoom.size(); i++) if (zoom.get(i).isSelected()) sel = i;
        // Clamped to the list; for example with four levels and the last selected, F8 gives next
        // == sel and shows the limit toast.
        int next = Math.max(0, Math.min(zoom.size() - 1, sel + dir));
        // In fullscreen the clamped case still falls through and re-applies the current level.
        if (next == sel && !full) { toast(dir > 0 ? "Đã phóng to tối đa (x4)" : "Đã thu nhỏ tối đa (x1)"); return; }
        if (!full) {
            // Clicking the emulator's own item lets its handler change both the zoom and the frame
            // size.
            zoom.get(next).doClick(); // để mục menu gốc tự đổi phóng và cỡ khung
        } else {
            GiaLapZoom.ZoomPane z = zoomPane(); // toàn màn hình: chỉ đổi hệ số, khung giữ nguyên
            double s = parseScale(zoom.get(next).getText());
            // setSelected does not fire the item's action, so only the ZoomPane scale changes and
            // the window keeps covering the screen; a label that does not parse changes nothing.
            if (z != null && s > 0) { z.setScale(s); zoom.get(next).setSelected(true); }
        }
        // The toast still names the level even if the fullscreen scale could not be applied.
        toast("Phóng to: " + zoom.get(next).getText().replace("x ", "x"));
    }

    static double parseScale(String label) {
        // Removes every "x" and parses the rest, so "x 1.5" gives 1.5; anything unparsable gives
        // -1, which stepZoom ignores.
        try { return Double.parseDouble(label.replace("x", "").trim()); } catch (Throwable t) { return -1; }
    }

    /** Chuyển sang mức FPS kế tiếp (hết thì quay về đầu). */
    static void nextFps() {
        // Cycles through the FPS radio items: with four items and the last selected, (3 + 1) % 4 =
        // 0 returns to the first.
        java.util.List<javax.swing.JRadioButtonMenuItem> f = radios(fpsMenu);
        if (f.isEmpty()) return;
        int sel = 0;
        for (int i = 0; i < f.size(); i++) if (f.get(i).isSelected()) sel = i;
        javax.swing.JRadioButtonMenuItem next = f.get((sel + 1) % f.size());
        // doClick runs the item's own action, so the emulator applies the new rate itself.
        next.doClick();
        toast("FPS: " + next.getText());
    }

    /** Ẩn/hiện thanh tiêu đề, thanh menu và dải trạng thái; khung co/giãn đúng phần đã ẩn. */
    static void toggleMenu() {
        // Fullscreen already hides the bars and owns the saved state, so F10 does nothing there.
        if (full) return; // ở toàn màn hình, thanh đã ẩn rồi
        javax.swing.JMenuBar bar = frame.getJMenuBar();
        javax.swing.JPanel status = findStatusPanel();
        GiaLapZoom.ZoomPane z = zoomPane();
        double scale = z == null ? 1 : z.getScale();
        if (!compact) {
            // The root pane insets are taken as the hidden title height whenever GiaLapTitle's
            // title bar is visible.
            java.awt.Insets in = frame.getRootPane().getInsets();
            hiddenTitle = GiaLapTitle.titleBar != null && GiaLapTitle.titleBar.isVisible() ? in.top + in.bottom : 0;
            hiddenStatusLogical = status != null && status.isVisible() ? status.getHeight() : 0;
            // Example: insets 30 px in total, status 24 px at scale 1.5 rounds to 36, hidden bar
            // 0, so the window shrinks by 66 px.
            int remove = hiddenTitle + (int) Math.round(hiddenStatusLogical * scale) + (bar.isVisible() ? bar.getHeight() : 0);
            GiaLapTitle.maxBounds = null; // thoát phóng to cửa sổ (nếu có)
            GiaLapTitle.setChrome(false);
            if (status != null) status.setVisible(false);
            // Never shorter than 120 px.
            frame.setSize(frame.getWidth(), Math.max(120, frame.getHeight() - remove));
            compact = true;
        } else {
            GiaLapTitle.setChrome(true);
            if (status != null) status.setVisible(true);
            // The bar height is not added back, and the status part uses the current scale, so a
            // zoom change while compact changes how much is regained.
            int grow = hiddenTitle + (int) Math.round(hiddenStatusLogical * scale);
            frame.setSize(frame.getWidth(), frame.getHeight() + grow);
            compact = false;
        }
        // Chrome and status visibility changed, so the root pane is laid out again before
        // repainting.
        frame.getRootPane().revalidate();
        frame.validate();
        frame.repaint();
        toast(compact ? "Chỉ còn màn game - F10 để hiện lại, Alt + kéo chuột để di chuyển"
                      : "Đã hiện lại các thanh");
    }

    /** Bật/tắt Luôn nằm trên cùng (lưu nhớ). Nhãn nằm trong menu Hiển thị. */
    static void setTop(boolean on) {
        // The flag is always stored, but in fullscreen the window stays on top and this choice
        // takes effect on leaving fullscreen.
        alwaysTop = on;
        if (!full) frame.setAlwaysOnTop(on);
        // flush writes the choice at once; failures are ignored.
        try { java.util.prefs.Preferences p = java.util.prefs.Preferences.userRoot().node("giaplapblack");
              p.putBoolean("tools.top", on); p.flush(); } catch (Throwable t) { }
    }

    /** Toàn màn hình: ẩn hết khung, phủ cả màn hình, chọn hệ số phóng lớn nhất vừa màn (bước 0.05, từ x1 đến x4). */
    static void toggleFull() {
        // Leaves compact mode first so the saved bounds and bar states are those of the normal
        // window.
        if (compact && !full) toggleMenu(); // đang ẩn thanh mà vào toàn màn -> hiện lại trước
        GiaLapZoom.ZoomPane z = zoomPane();
        if (!full) {
            savedBounds = frame.getBounds();
            savedScale = z == null ? 1 : z.getScale();
            javax.swing.JMenuBar bar = frame.getJMenuBar();
            savedMenu = bar.isVisible();
            javax.swing.JPanel status = findStatusPanel();
            savedStatus = status == null || status.isVisible();
            // Cỡ logic của màn game; khung chỉ để tìm đúng màn hình.
            java.awt.Dimension ruot = z == null ? new java.awt.Dimension(240, 320) : z.getView().getSize();
            // Bounds of the monitor the frame is on, used as the fullscreen rectangle.
            java.awt.Rectangle screen = frame.getGraphicsConfiguration().getBounds();
            GiaLapTitle.maxBounds = null; // thoát phóng to cửa sổ trước
            bar.setVisible(false);
            if (status != null) status.setVisible(false);
            GiaLapTitle.setChrome(false);
            frame.setAlwaysOnTop(true);
            frame.setBounds(screen);
            // Largest scale that fits, floored to a step of 0.05 and kept in [1,4]; example screen
            // 1920×1080 with a 240×340 view: min(8, 3.176) × 20 = 63.5, floor 63, /20 = 3.15.
            if (z != null && ruot.width > 0 && ruot.height > 0)
                z.setScale(Math.max(1, Math.min(4, Math.floor(Math.min((double) screen.width / ruot.width, (double) screen.height / ruot.height) * 20) / 20.0)));
            full = true;
            // Shared flag that GiaLapZoom reads.
            GiaLapZoom.fullscreen = true;
        } else {
            full = false;
            GiaLapZoom.fullscreen = false;
            javax.swing.JMenuBar bar = frame.getJMenuBar();
            javax.swing.JPanel status = findStatusPanel();
            // Restores the scale before the chrome and sets the saved bounds last so the window
            // returns exactly where it was.
            if (z != null) z.setScale(savedScale);
            GiaLapTitle.setChrome(true);
            bar.setVisible(savedMenu);
            if (status != null) status.setVisible(savedStatus);
            frame.setAlwaysOnTop(alwaysTop);
            frame.setBounds(savedBounds);
        }
        // The bar, chrome and bounds changed, so the root pane is laid out again.
        frame.getRootPane().revalidate();
        frame.validate();
        frame.repaint();
        toast(full ? "Toàn màn hình - F11 để thoát, F7/F8 đổi độ phóng" : "Đã thoát toàn màn hình");
    }

    // ---- Chụp màn hình -------------------------------------------------------

    static java.io.File shotsDir() {
        // Uses a Pictures folder under the home directory when it exists, otherwise the home
        // directory itself.
        java.io.File pic = new java.io.File(System.getProperty("user.home"), "Pictures");
        if (!pic.isDirectory()) pic = new java.io.File(System.getProperty("user.home"));
        return new java.io.File(pic, "BLACKSCHOOL");
    }

    /** Chụp màn game theo độ phóng hiện tại, lưu PNG + sao chép vào clipboard. */
    static void screenshot() {
        try {
            // Located by class-name suffix anywhere inside the content pane.
            java.awt.Component display = findByClass(frame.getContentPane(), "SwingDisplayComponent");
            if (display == null || display.getWidth() <= 0) { toast("Chưa có màn hình game để chụp"); return; }
            // No alpha channel; the black fill means areas the display leaves unpainted come out
            // black.
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(
                    display.getWidth(), display.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = img.createGraphics();
            g.setColor(java.awt.Color.BLACK);
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            // The component paints at its own unscaled size.
            display.paint(g);
            g.dispose();

            // Phóng ảnh theo hệ số hiện tại, giữ điểm ảnh sắc nét.
            GiaLapZoom.ZoomPane z = zoomPane();
            double scale = z == null ? 1 : z.getScale();
            java.awt.image.BufferedImage out = img;
            // The small margin keeps a scale of 1 with rounding error from triggering a resize.
            if (scale > 1.0001) {
                // Example: 240×320 at scale 2.5 gives 600×800.
                out = new java.awt.image.BufferedImage((int) Math.round(img.getWidth() * scale),
                        (int) Math.round(img.getHeight() * scale), java.awt.image.BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g2 = out.createGraphics();
                // Nearest-neighbour keeps each game pixel a sharp square.
                g2.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION,
                        java.awt.RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
                g2.drawImage(img, 0, 0, out.getWidth(), out.getHeight(), null);
                g2.dispose();
            }

            java.io.File dir = shotsDir();
            dir.mkdirs();
            // Name stamped to the second; two shots in the same second share a name, and the later
            // write replaces the earlier file.
            java.io.File file = new java.io.File(dir,
                    "BLACKSCHOOL_" + new java.text.SimpleDateFormat("yyyyMMdd_HHmmss").format(new java.util.Date()) + ".png");
            // An I/O failure here goes to the outer catch and ends in the failure toast.
            javax.imageio.ImageIO.write(out, "png", file);

            // Sao chép ảnh vào clipboard; bỏ qua nếu không có clipboard.
            try {
                // A minimal Transferable offering only imageFlavor; a missing or busy clipboard is
                // ignored and the file is still kept.
                final java.awt.image.BufferedImage clip = out;
                java.awt.Toolkit.getDefaultToolkit().getSystemClipboard().setContents(
                        new java.awt.datatransfer.Transferable() {
                            public java.awt.datatransfer.DataFlavor[] getTransferDataFlavors() { return new java.awt.datatransfer.DataFlavor[] { java.awt.datatransfer.DataFlavor.imageFlavor }; }
                            public boolean isDataFlavorSupported(java.awt.datatransfer.DataFlavor f) { return java.awt.datatransfer.DataFlavor.imageFlavor.equals(f); }
                            public Object getTransferData(java.awt.datatransfer.DataFlavor f) throws java.awt.datatransfer.UnsupportedFlavorException {
                                if (!isDataFlavorSupported(f)) throw new java.awt.datatransfer.UnsupportedFlavorException(f);
                                return clip;
                            }
                        }, null);
            } catch (Throwable t) { }
            // Shown only after the file was written.
            toast("Đã chụp ảnh (đã lưu và sao chép)  " + file.getName());
        } catch (Throwable t) {
            t.printStackTrace();
            toast("Không chụp được ảnh: " + t.getMessage());
        }
    }

    /**
     * The folder is created first so the desktop has something to open; any failure, including no
     * desktop support, ends in a toast.
     */
    static void openShots() {
        try {
            java.io.File dir = shotsDir();
            dir.mkdirs();
            java.awt.Desktop.getDesktop().open(dir);
        } catch (Throwable t) {
            toast("Không mở được thư mục ảnh");
        }
    }

    // ---- Thông báo kiểu viên thuốc (capsule) --------------------------------

    static boolean perPixelOk() {
        // Per-pixel translucency allows a transparent window background and rounded corners.
        try { return GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                .isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.PERPIXEL_TRANSLUCENT); }
        catch (Throwable t) { return false; }
    }

    static boolean opacityOk() { // hiện dần/mờ dần cần độ trong suốt toàn cửa sổ; thiếu thì hiện thẳng rồi tắt
        try { return GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice()
                .isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.TRANSLUCENT); }
        catch (Throwable t) { return false; }
    }

    /** Hiện một cửa sổ viên thuốc giữa phía trên khung rồi tự mờ. */
    static void toast(final String msg) {
        // Before install there is no frame to place the toast over, so messages are dropped.
        if (frame == null) return;
        final Runnable show = new Runnable() { public void run() {
            // Replaces the toast on screen instead of stacking a second one.
            if (toastTimer != null) toastTimer.stop();
            if (toastWin != null) toastWin.dispose();
            final javax.swing.JWindow w = new javax.swing.JWindow(frame);
            toastWin = w;
            w.setFocusableWindowState(false); // không lấy mất focus của giả lập
            final boolean round = perPixelOk();
            // Without per-pixel support the radius becomes 0, so the square capsule fills the
            // whole window.
            if (round) w.setBackground(new Color(0, 0, 0, 0));
            javax.swing.JPanel p = new javax.swing.JPanel(new java.awt.BorderLayout()) {
                protected void paintComponent(java.awt.Graphics g) {
                    java.awt.Graphics2D g2 = (java.awt.Graphics2D) g.create();
                    g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
                    // Corner radius 16 when rounded; the fainter inner outline one pixel in uses a
                    // radius 2 smaller, never below 0.
                    int W = getWidth(), H = getHeight(), R = round ? 16 : 0;
                    g2.setPaint(new java.awt.GradientPaint(0, 0, new Color(0x22222B), 0, H, new Color(0x101015)));
                    g2.fillRoundRect(0, 0, W - 1, H - 1, R, R);
                    g2.setColor(GOLD);
                    g2.drawRoundRect(0, 0, W - 1, H - 1, R, R);
                    g2.setColor(new Color(212, 175, 55, 70));
                    g2.drawRoundRect(1, 1, W - 3, H - 3, Math.max(0, R - 2), Math.max(0, R - 2));
                    g2.dispose();
                }
            };
            p.setOpaque(false);
            javax.swing.JLabel lab = new javax.swing.JLabel(msg);
            lab.setForeground(FG);
            lab.setFont(new java.awt.Font("Segoe UI", java.awt.Font.PLAIN, 12));
            lab.setBorder(javax.swing.BorderFactory.createEmptyBorder(8, 16, 8, 16));
            p.add(lab, java.awt.BorderLayout.CENTER);
            w.getContentPane().add(p);
            w.pack();
            // Horizontally centred on the frame, 70 px below its top, or 24 px in fullscreen; a
            // toast wider than the frame aligns with the frame's left edge.
            w.setLocation(frame.getX() + Math.max(0, (frame.getWidth() - w.getWidth()) / 2),
                          frame.getY() + (full ? 24 : 70));
            final boolean fade = opacityOk();
            // Starts invisible when fading is supported; otherwise it just appears and is removed
            // when the timer ends.
            if (fade) { try { w.setOpacity(0f); } catch (Throwable t) { } }
            w.setVisible(true);
            // One-element array so the anonymous listener can update the counter.
            final int[] tick = { 0 };
            // 16 ms ticks; with life 125 the toast lasts about 2 s.
            toastTimer = new javax.swing.Timer(16, new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    tick[0]++;
                    int t = tick[0], life = 125; // ~2 giây
                    // Fades in over 8 ticks, holds until tick 113, then fades out over 12; for
                    // example tick 4 gives 0.5, tick 119 gives 1 − 6/12 = 0.5, tick 125 gives 0
                    // and disposes the window.
                    float a = t <= 8 ? t / 8f : t < life - 12 ? 1f : Math.max(0, 1f - (t - (life - 12)) / 12f);
                    if (fade) { try { w.setOpacity(Math.max(0f, Math.min(1f, a))); } catch (Throwable t2) { } }
                    if (t >= life) { ((javax.swing.Timer) e.getSource()).stop(); w.dispose(); }
                }
            });
            toastTimer.start();
        } };
        // Callable from any thread; the window is always built on the event thread.
        if (javax.swing.SwingUtilities.isEventDispatchThread()) show.run();
        else javax.swing.SwingUtilities.invokeLater(show);
    }

    static void showKeys() {
        // HTML table of the shortcuts, ending with the screenshot folder path.
        GiaLapDlg.message(frame,
            "<html><table cellpadding=3>"
            + "<tr><td><b>F7 / F8</b></td><td>Thu nhỏ / phóng to màn hình</td></tr>"
            + "<tr><td><b>F9</b></td><td>Đổi tốc độ game (30 → 60 → 90 → 120 FPS)</td></tr>"
            + "<tr><td><b>F10</b></td><td>Chỉ hiện màn game (ẩn thanh trên và dưới)</td></tr>"
            + "<tr><td><b>Alt + kéo chuột</b></td><td>Di chuyển cửa sổ khi đã ẩn thanh</td></tr>"
            + "<tr><td><b>F11</b></td><td>Toàn màn hình (ẩn hết khung)</td></tr>"
            + "<tr><td><b>F12</b></td><td>Chụp ảnh game (lưu PNG + sao chép)</td></tr>"
            + "</table><br>Ảnh lưu trong: " + shotsDir().getPath() + "</html>",
            "Phím tắt", javax.swing.JOptionPane.PLAIN_MESSAGE);
    }

    // ==== Màn chờ - kích thước cửa sổ ====

    static java.util.prefs.Preferences winPrefs() {
        // Same node that holds the always-on-top flag, window bounds and the size.v3 marker.
        return java.util.prefs.Preferences.userRoot().node("giaplapblack");
    }

    // Các cỡ cửa sổ có sẵn: tên, rộng, cao.
    static final String[][] PRESETS = {
        { "Mini", "320", "420" }, { "Nhỏ", "380", "480" }, { "Vừa", "520", "660" },
        { "Lớn",  "700", "860" }, { "Rất lớn", "820", "940" } };
    /**
     * Index into PRESETS, the 380 × 480 row.
     */
    static final int DEFAULT_PRESET = 1; // Nhỏ
    /**
     * Waiting-screen panel created by setupHome and shown or hidden by updateHome.
     */
    static GiaLapHome home;

    /** Thu cửa sổ vừa trong vùng dùng được của màn hình (tối đa 96%), không hẹp hơn minWidth. */
    static java.awt.Rectangle fitToScreen(java.awt.Rectangle r) {
        // Example: usable area 1366×728 at (0,0) and a request of 820×940 at (300,−50): w = 820, h
        // = min(940, 698) = 698, x = max(0, min(300, 546)) = 300, y = max(0, min(−50, 30)) = 0.
        java.awt.Rectangle bounds = GiaLapZoom.usable(frame);
        int w = Math.min(r.width, (int) (bounds.width * 0.96));
        int h = Math.min(r.height, (int) (bounds.height * 0.96));
        // The minimum width is applied after the 96 % cap, so it wins even when wider than the
        // screen.
        w = Math.max(w, GiaLapTitle.minWidth);
        int x = Math.max(bounds.x, Math.min(r.x, bounds.x + bounds.width - w));
        int y = Math.max(bounds.y, Math.min(r.y, bounds.y + bounds.height - h));
        return new java.awt.Rectangle(x, y, w, h);
    }

    /** Đặt cỡ cửa sổ để màn game có đúng kích thước logic cho trước, giữ tâm cũ. */
    static void setScreenSize(int fgw, int fgh) {
        // Needs normal window mode, since both other modes manage the bounds themselves.
        if (full || compact) { toast("Hãy thoát toàn màn hình / chế độ chỉ màn game trước"); return; }
        GiaLapZoom.ZoomPane view = zoomPane();
        // Needs a laid-out ZoomPane to measure the chrome around it.
        if (view == null || view.getWidth() <= 0) return;
        double fsc = view.getScale();
        javax.swing.JPanel status = findStatusPanel();
        // The status height is unscaled here because it sits inside the zoomed area.
        int statusH = status != null && status.isVisible() ? status.getHeight() : 0;
        // Phần khung ngoài vùng phóng giữ nguyên; vùng phóng = (màn game + dải trạng thái) × hệ số.
        int chromeW = frame.getWidth() - view.getWidth(), chromeH = frame.getHeight() - view.getHeight();
        // Example: scale 2, chrome 16×60, status 24, target 240×320: w = 480 + 16 = 496, h =
        // ceil(344 × 2) + 60 = 748.
        int w = (int) Math.ceil(fgw * fsc) + chromeW;
        int h = (int) Math.ceil((fgh + statusH) * fsc) + chromeH;
        java.awt.Rectangle b = frame.getBounds();
        // Keeps the old centre, then clamps the rectangle to the usable screen.
        java.awt.Rectangle target = fitToScreen(new java.awt.Rectangle(b.x + b.width / 2 - w / 2, b.y + b.height / 2 - h / 2, w, h));
        GiaLapTitle.maxBounds = null; // thoát phóng to cửa sổ (nếu có)
        frame.setBounds(target);
        frame.validate();
        // Resync at once so the device display takes the new size before the check below.
        resync();
        // Sau một nhịp, bù phần lệch vài pixel còn lại.
        javax.swing.Timer seg = new javax.swing.Timer(160, new java.awt.event.ActionListener() { public void actionPerformed(java.awt.event.ActionEvent e) {
            if (full || compact) return;
            java.awt.Component disp = findByClass(frame.getContentPane(), "SwingDisplayComponent");
            if (disp == null) return;
            int aw = disp.getWidth(), ah = disp.getHeight();
            if ((aw != fgw || ah != fgh) && Math.abs(fgw - aw) <= 3 && Math.abs(fgh - ah) <= 3) {
                java.awt.Rectangle bb = frame.getBounds();
                frame.setBounds(fitToScreen(new java.awt.Rectangle(bb.x, bb.y,
                    bb.width + (int) Math.round((fgw - aw) * fsc), bb.height + (int) Math.round((fgh - ah) * fsc))));
                frame.validate();
                resync();
                saveBounds();
            }
        } });
        // Fires once only.
        seg.setRepeats(false);
        seg.start();
        // Saves the new bounds now; the correction above saves again if it changes them.
        saveBounds();
        // A whole scale prints as "2", any other as "1.5" and so on; scale 1 adds nothing.
        toast("Màn game " + fgw + " x " + fgh
            + (fsc != 1 ? "  (phóng x" + (fsc == Math.rint(fsc) ? String.valueOf((int) fsc) : String.valueOf(fsc)) + ")" : ""));
    }

    /** Đặt cỡ cửa sổ theo mẫu, giữ tâm cũ. */
    static void setPresetSize(int w, int h, boolean reprocopy) {
        // Needs normal window mode, like setScreenSize.
        if (full || compact) { toast("Hãy thoát toàn màn hình / chế độ chỉ màn game trước"); return; }
        java.awt.Rectangle b = frame.getBounds();
        // Centred on the old centre and clamped to the usable screen.
        java.awt.Rectangle target = fitToScreen(
            new java.awt.Rectangle(b.x + b.width / 2 - w / 2, b.y + b.height / 2 - h / 2, w, h));
        GiaLapTitle.maxBounds = null; // thoát phóng to cửa sổ (nếu có)
        frame.setBounds(target);
        frame.validate();
        frame.repaint();
        saveBounds();
        // The toast reports the size after clamping, which may be smaller than the preset; false
        // suppresses it.
        if (reprocopy) toast("Kích thước: " + target.width + " x " + target.height);
    }

    /** Lưu vị trí/cỡ của khung thường (không lưu khi toàn màn hình / chỉ màn game). */
    static void saveBounds() {
        // Only the normal, visible window is stored, so fullscreen and compact bounds never
        // overwrite it.
        if (full || compact || frame == null || !frame.isShowing()) return;
        try {
            java.awt.Rectangle b = frame.getBounds();
            java.util.prefs.Preferences p = winPrefs();
            p.putInt("win.x", b.x); p.putInt("win.y", b.y);
            p.putInt("win.w", b.width); p.putInt("win.h", b.height);
            // Written immediately; failures are ignored.
            p.flush();
        } catch (Throwable t) { }
    }

    /**
     * Lần đầu (chưa có cờ size.v3): về x1 và đặt cỡ mặc định giữa màn hình; các lần sau dùng cỡ đã lưu.
     * Sau đó tự lưu khi khung di chuyển/đổi cỡ.
     */
    static void applyInitialBounds(javax.swing.JFrame f) {
        // Any failure in reading or applying stays silent, and the window keeps its current
        // bounds.
        try {
            java.util.prefs.Preferences p = winPrefs();
            java.awt.Rectangle want;
            // First run only: zoom is reset to 1 and the marker is stored so later runs use the
            // saved bounds.
            if (!p.getBoolean("size.v3", false)) {
                GiaLapZoom.ZoomPane zv = zoomPane();
                if (zv != null && zv.getScale() != 1) GiaLapZoom.apply(f, zv, 1.0);
                p.putBoolean("size.v3", true);
                java.awt.Rectangle a = GiaLapZoom.usable(f); // vùng dùng được
                // The default preset is centred horizontally and placed a third of the way down;
                // example usable 1920×1040 gives (770, 186, 380, 480).
                want = new java.awt.Rectangle(
                    a.x + (a.width - Integer.parseInt(PRESETS[DEFAULT_PRESET][1])) / 2,
                    a.y + (a.height - Integer.parseInt(PRESETS[DEFAULT_PRESET][2])) / 3,
                    Integer.parseInt(PRESETS[DEFAULT_PRESET][1]), Integer.parseInt(PRESETS[DEFAULT_PRESET][2]));
            } else {
                // This returns from the whole method, so the auto-save listener below is not
                // attached on that run.
                if (p.getInt("win.w", 0) <= 0) return; // chưa lưu cỡ nào
                want = new java.awt.Rectangle(p.getInt("win.x", 0), p.getInt("win.y", 0),
                        p.getInt("win.w", 380), p.getInt("win.h", 480));
            }
            // Saved or default bounds always pass through fitToScreen, so a change of monitor
            // cannot leave the window off screen.
            f.setBounds(fitToScreen(want));
            f.validate();
            f.repaint();
        } catch (Throwable t) { }
        // Lưu sau khi ngừng kéo/đổi cỡ 700ms.
        final javax.swing.Timer save = new javax.swing.Timer(700, new java.awt.event.ActionListener() {
            // Each move or resize restarts the 700 ms timer, so the bounds are stored once, after
            // the last event.
            public void actionPerformed(java.awt.event.ActionEvent e) { saveBounds(); } });
        // Fires once per pause, not repeatedly.
        save.setRepeats(false);
        f.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentMoved(java.awt.event.ComponentEvent e) { save.restart(); }
            public void componentResized(java.awt.event.ComponentEvent e) { save.restart(); }
        });
    }

    // ==== Tự chạy game ====

    /** Bấm một mục menu theo nhãn, tìm trong mọi menu của thanh tiêu đề. */
    static void clickMenu(String label) {
        // Looks only at the direct items of GiaLapTitle.allMenus and clicks the first exact text
        // match; if none is found nothing happens.
        try {
            for (javax.swing.JMenu m : GiaLapTitle.allMenus)
                for (int i = 0; i < m.getItemCount(); i++) {
                    javax.swing.JMenuItem it = m.getItem(i);
                    if (it != null && label.equals(it.getText())) { it.doClick(0); return; }
                }
        } catch (Throwable t) { }
    }

    static java.util.Vector<Object> launcherEntries() throws Exception {
        // Reads the launcher's private static entry list by reflection; the cast is unchecked.
        java.lang.reflect.Field f = org.pelbelix.app.launcher.Launcher.class.getDeclaredField("midletEntries");
        f.setAccessible(true);
        return (java.util.Vector<Object>) f.get(null);
    }

    /** Đúng khi chưa có game: không có MIDlet, hoặc Launcher chưa có mục nào. */
    static boolean noGame() {
        // No running MIDlet, or the launcher with an empty list, counts as no game; any other
        // running MIDlet counts as a game.
        javax.microedition.midlet.MIDlet cur = org.pelbelix.MIDletBridge.getCurrentMIDlet();
        if (cur == null) return true;
        if (!(cur instanceof org.pelbelix.app.launcher.Launcher)) return false;
        // If reflection fails a game is assumed, so the waiting screen stays hidden.
        try { return launcherEntries().isEmpty(); }
        catch (Throwable t) { return false; }
    }

    /** Các mục Launcher đã tự chạy (mỗi mục chỉ một lần). */
    static final java.util.Set<Object> AUTO_SEEN = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<Object, Boolean>());

    /**
     * Looked up on first use and cached for every later call.
     */
    private static java.lang.reflect.Field fMenuList, fCmdLaunch;

    /** Launcher chỉ có đúng một game thì tự chạy game đó. */
    static boolean autoStartIfSingle() {
        // Every failure along the way returns false, so the 30 ms watcher just tries again on its
        // next tick.
        try {
            javax.microedition.midlet.MIDlet cur = org.pelbelix.MIDletBridge.getCurrentMIDlet();
            if (!(cur instanceof org.pelbelix.app.launcher.Launcher)) return false;
            java.util.Vector<Object> list = launcherEntries();
            // Only a list of exactly one entry is launched automatically.
            if (list.size() != 1) return false;
            Object entry = list.get(0);
            // An entry is launched at most once; the set holds entries weakly so it does not keep
            // them alive.
            if (AUTO_SEEN.contains(entry)) return false;
            if (fMenuList == null) {
                fMenuList = org.pelbelix.app.launcher.Launcher.class.getDeclaredField("menuList");
                fMenuList.setAccessible(true);
                fCmdLaunch = org.pelbelix.app.launcher.Launcher.class.getDeclaredField("CMD_LAUNCH");
                fCmdLaunch.setAccessible(true);
            }
            // A null list means the launcher is not ready yet; the entry is not marked, so later
            // ticks retry.
            Object menuList = fMenuList.get(cur);
            if (menuList == null) return false;
            // Marked before launching, so a launch that throws is not attempted again.
            AUTO_SEEN.add(entry);
            ((org.pelbelix.app.launcher.Launcher) cur).commandAction(
                (javax.microedition.lcdui.Command) fCmdLaunch.get(null),
                (javax.microedition.lcdui.Displayable) menuList);
            // The launcher's own command handler starts the game, exactly as its launch command
            // would.
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /** Sau khi mở file game: thử tự chạy ngay, chưa được thì thử lại trong 3 giây. */
    public static void afterOpen() {
        // Tries at once, then every 8 ms until it succeeds or 3 s have passed.
        if (autoStartIfSingle()) return;
        final long until = System.currentTimeMillis() + 3000;
        // One-element holder so the listener can stop its own timer.
        final javax.swing.Timer[] tm = { null };
        tm[0] = new javax.swing.Timer(8, new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                if (autoStartIfSingle() || System.currentTimeMillis() > until) tm[0].stop();
            }
        });
        // Runs alongside the 30 ms watcher; both go through the AUTO_SEEN check, so the game is
        // launched only once.
        tm[0].start();
    }

    /** Thử tự chạy game mỗi 30ms. */
    static void startAutoWatcher() {
        // Never stopped, so games opened through the emulator's own menus are also launched
        // automatically.
        new javax.swing.Timer(30, new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) { autoStartIfSingle(); }
        }).start();
    }

    /** Màn chờ khi chưa có game (mở file / game gần đây) và nhận kéo-thả file game vào khung. */
    static void setupHome(javax.swing.JFrame frame) {
        // The waiting screen's two actions click the emulator's "Mở file MIDlet..." and "MIDlet
        // gần đây..." items by label.
        home = new GiaLapHome(new Runnable() { public void run() { clickMenu("Mở file MIDlet..."); } },
                new Runnable() { public void run() { clickMenu("MIDlet gần đây..."); } });
        home.setVisible(false);
        // PALETTE_LAYER sits above the content pane; the panel stays hidden until updateHome
        // places and shows it.
        frame.getLayeredPane().add(home, javax.swing.JLayeredPane.PALETTE_LAYER);
        final java.awt.dnd.DropTargetAdapter dnd = new java.awt.dnd.DropTargetAdapter() {
            public void dragEnter(java.awt.dnd.DropTargetDragEvent e) {
                // Only file lists are accepted, and always as a copy.
                if (e.isDataFlavorSupported(java.awt.datatransfer.DataFlavor.javaFileListFlavor)) e.acceptDrag(java.awt.dnd.DnDConstants.ACTION_COPY);
                else e.rejectDrag();
            }
            public void dragOver(java.awt.dnd.DropTargetDragEvent e) {
                if (e.isDataFlavorSupported(java.awt.datatransfer.DataFlavor.javaFileListFlavor)) e.acceptDrag(java.awt.dnd.DnDConstants.ACTION_COPY);
                else e.rejectDrag();
            }
            public void drop(java.awt.dnd.DropTargetDropEvent e) {
                try {
                    // The drop must be accepted before its data is read.
                    e.acceptDrop(java.awt.dnd.DnDConstants.ACTION_COPY);
                    java.util.List<java.io.File> files = (java.util.List<java.io.File>)
                            e.getTransferable().getTransferData(java.awt.datatransfer.DataFlavor.javaFileListFlavor);
                    // The drop is reported complete before any file is opened.
                    e.dropComplete(true);
                    // Mở file .jad/.jar đầu tiên.
                    for (java.io.File f : files) {
                        String n = f.getName().toLowerCase();
                        if (!n.endsWith(".jad") && !n.endsWith(".jar")) continue;
                        openGameFile(f);
                        return;
                    }
                    toast("Chỉ nhận file game .jar hoặc .jad");
                } catch (Throwable t) {
                    // Any failure reports an unsuccessful drop; a failure of that report is
                    // ignored too.
                    try { e.dropComplete(false); } catch (Throwable t2) { }
                }
            }
        };
        // Registered on the frame, its root pane and the waiting screen so a drop is caught
        // wherever it lands; a failed registration is ignored.
        try { new java.awt.dnd.DropTarget(frame, java.awt.dnd.DnDConstants.ACTION_COPY, dnd, true); } catch (Throwable t) { }
        try { new java.awt.dnd.DropTarget(frame.getRootPane(), java.awt.dnd.DnDConstants.ACTION_COPY, dnd, true); } catch (Throwable t) { }
        try { new java.awt.dnd.DropTarget(home, java.awt.dnd.DnDConstants.ACTION_COPY, dnd, true); } catch (Throwable t) { }
    }

    /**
     * Toasts the file name, opens its canonical file URL through the emulator, then starts the
     * auto-launch retries.
     */
    static void openGameFile(java.io.File f) {
        toast("Đang mở: " + f.getName());
        try {
            org.pelbelix.app.Common.openMIDletUrlSafe(org.pelbelix.app.util.IOUtils.getCanonicalFileURL(f));
            afterOpen();
        } catch (Throwable t) {
            toast("Không mở được file game");
        }
    }

    /** Cập nhật chip: độ phóng + FPS hiện tại. */
    static void updateInfoChip() {
        // Skipped when the chip was never created or is hidden by a narrow window.
        if (infoChip == null || !infoChip.isVisible()) return;
        GiaLapZoom.ZoomPane z = zoomPane();
        double scale = z == null ? 1 : z.getScale();
        // The FPS shown is the system property "giaplap.fps"; when it is unset, concatenation
        // prints "null".
        Object fps = System.getProperties().get("giaplap.fps");
        // A whole scale prints without decimals, so 2.0 gives "x2" and 1.5 gives "x1.5".
        String s = scale == Math.rint(scale) ? String.valueOf((int) scale) : String.valueOf(scale);
        String text = "x" + s + "   ·   " + fps + " FPS";
        // Text is set only when it changes, avoiding a relayout every 250 ms.
        if (!text.equals(infoChip.getText())) infoChip.setText(text);
    }

    /** Hiện màn chờ phủ vùng game (trừ dải trạng thái) khi chưa có game, ẩn khi đã có. */
    static void updateHome() {
        // Called by resync every 250 ms, so both the chip and the waiting screen follow state
        // changes within a tick.
        updateInfoChip();
        if (home == null) return;
        boolean show;
        // An exception while checking hides the waiting screen.
        try { show = noGame() && zoomPane() != null; } catch (Throwable t) { show = false; }
        if (!show) {
            if (home.isVisible()) home.setVisible(false);
            return;
        }
        GiaLapZoom.ZoomPane z = zoomPane();
        javax.swing.JLayeredPane lp = frame.getLayeredPane();
        // The zoom pane's bounds converted into layered-pane coordinates, where the waiting screen
        // lives.
        java.awt.Rectangle r = javax.swing.SwingUtilities.convertRectangle(z.getParent(), z.getBounds(), lp);
        javax.swing.JPanel status = findStatusPanel();
        // Leaves the status strip uncovered; example status 24 px at scale 2 takes 48 px off the
        // bottom.
        if (status != null && status.isVisible()) r.height -= (int) Math.round(status.getHeight() * z.getScale());
        // Below 50 px in either direction the waiting screen is hidden.
        if (r.width < 50 || r.height < 50) { home.setVisible(false); return; }
        // Bounds change and relayout only when the area actually moved or resized.
        if (!r.equals(home.getBounds())) { home.setBounds(r); home.revalidate(); }
        if (!home.isVisible()) home.setVisible(true);
    }

    // ==== Nạp trước lớp ====

    static volatile ClassLoader LAST_PRELOADED;

    /** Khi một game mới chạy, nạp trước các lớp trong file jar của nó ở luồng nền. */
    static void startGamePreloader() {
        // Checks every 250 ms for a newly started game; the loop never ends and every error is
        // ignored.
        Thread t = new Thread(new Runnable() { public void run() {
            for (;;) {
                try {
                    Thread.sleep(250);
                    Object cur = org.pelbelix.MIDletBridge.getCurrentMIDlet();
                    // Nothing to do while no game runs or the launcher is in front.
                    if (cur == null || cur instanceof org.pelbelix.app.launcher.Launcher) continue;
                    ClassLoader cl = cur.getClass().getClassLoader();
                    // Each URLClassLoader is preloaded once; other loader types are skipped.
                    if (cl == null || cl == LAST_PRELOADED || !(cl instanceof java.net.URLClassLoader)) continue;
                    // Set before preloading so preloadGame sees a change of game and stops.
                    LAST_PRELOADED = cl;
                    preloadGame((java.net.URLClassLoader) cl);
                } catch (Throwable tt) { }
            }
        } }, "GiaLapGamePreload");
        t.setDaemon(true);
        t.setPriority(Thread.MIN_PRIORITY);
        t.start();
    }

    static void preloadGame(java.net.URLClassLoader cl) {
        java.net.URL[] urls = cl.getURLs();
        for (int u = 0; u < urls.length; u++) {
            try {
                String p = urls[u].getPath();
                // Example: "jar:file:/g/a.jar!/" has path "file:/g/a.jar!/", which becomes
                // "file:/g/a.jar" and then "/g/a.jar".
                if (urls[u].getProtocol().equals("jar") && p.contains("!")) p = p.substring(0, p.indexOf('!'));
                if (p.startsWith("file:")) p = p.substring(5);
                // "+" is escaped first so URLDecoder keeps it instead of turning it into a space.
                java.io.File f = new java.io.File(java.net.URLDecoder.decode(p.replace("+", "%2B"), "UTF-8"));
                // Only existing files ending in .jar are opened.
                if (!f.isFile() || !f.getName().toLowerCase().endsWith(".jar")) continue;
                java.util.zip.ZipFile zf = new java.util.zip.ZipFile(f);
                try {
                    java.util.Enumeration<? extends java.util.zip.ZipEntry> en = zf.entries();
                    while (en.hasMoreElements()) {
                        // Stops as soon as a different game's loader has been recorded.
                        if (LAST_PRELOADED != cl) return; // đã đổi game thì dừng
                        String name = en.nextElement().getName();
                        if (!name.endsWith(".class") || name.startsWith("META-INF")) continue;
                        // Converts "a/b/C.class" to "a.b.C" and loads it without running static
                        // initializers; classes that fail to load are skipped.
                        try { Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, cl); }
                        catch (Throwable ignore) { }
                        // Yields after each class to leave the CPU to the game.
                        Thread.yield();
                    }
                } finally { zf.close(); }
            } catch (Throwable ignore) { }
        }
    }

    /** Nạp trước các lớp hay dùng ở luồng nền. */
    public static void preload() {
        // Loads common platform, Swing and emulator classes without initializing them; classes not
        // present are skipped.
        Thread t = new Thread(new Runnable() { public void run() {
            String[] warm = {
                "javax.swing.JFrame", "javax.swing.JMenuBar", "javax.swing.JMenu", "javax.swing.JMenuItem",
                "javax.swing.JPopupMenu", "javax.swing.JPanel", "javax.swing.JLabel", "javax.swing.JButton",
                "javax.swing.JCheckBoxMenuItem", "javax.swing.JRadioButtonMenuItem", "javax.swing.JLayeredPane",
                "javax.swing.JRootPane", "javax.swing.RepaintManager", "javax.swing.ButtonGroup",
                "javax.swing.JWindow", "javax.swing.JDialog", "javax.swing.JOptionPane", "javax.swing.Timer",
                "java.awt.image.BufferedImage", "java.awt.image.VolatileImage", "java.awt.Font",
                "java.awt.Toolkit", "java.awt.GraphicsEnvironment", "java.awt.BorderLayout",
                "java.awt.GridBagLayout", "java.awt.FlowLayout",
                "org.pelbelix.app.Main", "org.pelbelix.app.Common",
                "org.pelbelix.app.ui.swing.SwingDeviceComponent", "org.pelbelix.app.ui.swing.SwingDisplayComponent",
                "org.pelbelix.device.impl.DeviceImpl", "org.pelbelix.device.j2se.J2SEDevice",
                "org.pelbelix.device.j2se.J2SEDeviceDisplay", "org.pelbelix.device.j2se.J2SEGraphicsSurface",
                "org.pelbelix.device.j2se.J2SEMutableImage", "org.pelbelix.device.j2se.J2SEFontManager",
                "org.pelbelix.device.j2se.J2SEInputMethod", "org.pelbelix.device.j2se.J2SEImmutableImage",
                "org.pelbelix.app.classloader.MIDletClassLoader", "org.pelbelix.app.classloader.GiaLapPre",
                "org.pelbelix.app.classloader.ClassPreprocessor", "org.pelbelix.app.classloader.ChangeCallsClassVisitor",
                "org.pelbelix.app.classloader.ChangeCallsMethodVisitor", "org.pelbelix.app.classloader.InstrumentationConfig",
                "org.pelbelix.app.classloader.ExtensionsClassLoader",
                "org.objectweb.asm.ClassReader", "org.objectweb.asm.ClassWriter",
                "org.objectweb.asm.ClassVisitor", "org.objectweb.asm.MethodVisitor",
                "javax.microedition.lcdui.Canvas", "javax.microedition.lcdui.Graphics", "javax.microedition.lcdui.Image",
                "javax.microedition.lcdui.Display", "javax.microedition.rms.RecordStore", "javax.microedition.io.Connector",
                "javax.microedition.media.Manager",
                "java.util.zip.ZipFile", "java.util.jar.JarFile", "java.util.jar.Manifest", "java.util.prefs.Preferences",
            };
            // Uses this class's own loader for the whole list.
            ClassLoader cl = GiaLapTools.class.getClassLoader();
            for (int i = 0; i < warm.length; i++) {
                try { Class.forName(warm[i], false, cl); } catch (Throwable ignore) { }
            }
        } }, "GiaLapPreload");
        // Daemon, so it never delays shutdown.
        t.setDaemon(true);
        t.start();
    }

    /** Khởi tạo sớm ImageIO và JFileChooser để lần dùng đầu không chậm. */
    static void warmUp() {
        try {
            // Waits 600 ms so the warm-up starts after startup work.
            Thread.sleep(600);
            // Asking for the format lists makes ImageIO load its plugins before the first
            // screenshot.
            try { javax.imageio.ImageIO.getReaderFormatNames(); javax.imageio.ImageIO.getWriterFormatNames(); }
            catch (Throwable ignore) { }
            // JFileChooser is built on the event thread and thrown away; only the first-use setup
            // cost is paid early.
            javax.swing.SwingUtilities.invokeLater(new Runnable() { public void run() {
                try { new javax.swing.JFileChooser(); } catch (Throwable ignore) { }
            } });
        } catch (Throwable ignore) { }
    }

}
