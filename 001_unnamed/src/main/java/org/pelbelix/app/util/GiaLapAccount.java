/*
 * Keeps a list of login accounts in user Preferences and adds a menu for them to the main
 * application frame, which another thread must first report as ready. From that menu an account
 * can be logged in by sending simulated keystrokes to the frame's key listener after a short
 * countdown, or opened in a separate JVM bound to the account's own profile folder. Each account
 * has a stable id that names its profile folder; a window.lock file inside that folder, held for
 * the life of the owning JVM, stops a second window opening for the same account. Call init with
 * the launch arguments before start, because the menu and launch code read the profile and
 * arguments init records. The list is the single in-memory copy: every edit saves it and rebuilds
 * the menu so that menu items capture current Acc objects.
 */
package org.pelbelix.app.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.RandomAccessFile;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Stack;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;

import org.pelbelix.app.Config;

/** Static account menu: save / switch / manage login accounts, and launch
 *  each in its own JVM with its own profile folder. */
public final class GiaLapAccount {

    /** Encoding: UTF-8 bytes → XOR (key[i%keyLen] ^ i*31+7) → Base64. Reverse to decode. */
    private static final java.nio.charset.Charset UTF8 = java.nio.charset.Charset.forName("UTF-8");
    /**
     * enc and dec must use the same key bytes, or stored entries no longer decode and load drops
     * them.
     */
    private static final byte[] KEY = "".getBytes(UTF8);

    private static final String MENU_TITLE = "";
    /**
     * Seconds counted down by schedule before the chosen action runs.
     */
    private static final int COUNTDOWN = 3;
    private static final int KEY_GAP_MS = 70;   // spacing between simulated keystrokes

    /**
     * One saved account; name is optional display text, user is required by editDialog, and pass
     * may be empty.
     */
    static final class Acc {
        String name;
        String user;
        String pass;
        /** Stable profile id (own profile dir). Assigned at creation, persisted, survives
         *  renames and move up/down, so each account always opens the same data. */
        String id;

        /**
         * New accounts get a freshly generated id.
         */
        Acc(String name, String user, String pass) { this(name, user, pass, null); }

        /**
         * A null or empty id means no id was stored, so a new one is made; editDialog passes the
         * old id to keep the same profile folder.
         */
        Acc(String name, String user, String pass, String id) {
            this.name = name; this.user = user; this.pass = pass;
            this.id = (id != null && id.length() > 0) ? id : newId();
        }

        /**
         * Hex of nanoTime mixed with a random value, cut to its last 8 characters; for example,
         * "1a2b3c4d5e6f" becomes "3c4d5e6f", and a shorter hex string is kept whole.
         */
        static String newId() {
            String s = Long.toHexString(System.nanoTime() ^ (long) (Math.random() * 1e12));
            if (s.length() > 8) s = s.substring(s.length() - 8);
            return s;
        }

        /**
         * Falls back to the username when the name is null or only whitespace.
         */
        String label() { return (name != null && name.trim().length() > 0) ? name : user; }
    }

    /**
     * List order is the order of the menu, the manager table rows and the numbered Preferences
     * keys.
     */
    private static final List<Acc> accs = new ArrayList<>();
    /**
     * When true, an Enter keystroke is sent after typed login text; saved with the accounts.
     */
    private static boolean autoEnter = false;
    /**
     * Set by load so addMenu loads only once.
     */
    private static boolean loaded = false;
    /**
     * Set by addMenu; used as the parent for dialogs, the source of simulated key events and the
     * owner of the countdown popup.
     */
    private static JFrame mainFrame;
    private static JMenu menu;
    /**
     * Kept so schedule can stop a keystroke sequence that is still running before starting
     * another.
     */
    private static javax.swing.Timer typing;   // typing timer

    private GiaLapAccount() {}

    /**
     * All account state lives in this one Preferences node.
     */
    private static Preferences prefs() { return Preferences.userRoot().node(""); }

    /** forward encode: UTF-8 bytes → XOR (byte[i%len] ^ i*31+7) → Base64 */
    static String enc(String s) {
        // XOR is its own inverse, so dec applies the same mix; the position term is computed as an
        // int and cut to a byte, e.g. i = 9 gives 9*31+7 = 286, which becomes 30.
        byte[] b = s.getBytes(UTF8);
        for (int i = 0; i < b.length; i++) b[i] = (byte) (b[i] ^ KEY[i % KEY.length] ^ (i * 31 + 7));
        return Base64.getEncoder().encodeToString(b);
    }

    /** reverse decode: Base64 → XOR → UTF-8 String */
    static String dec(String s) {
        // Throws on input that is not valid Base64; load catches this per entry.
        byte[] b = Base64.getDecoder().decode(s);
        for (int i = 0; i < b.length; i++) b[i] = (byte) (b[i] ^ KEY[i % KEY.length] ^ (i * 31 + 7));
        return new String(b, UTF8);
    }

    /**
     * Rebuilds the list from the "count" key and the numbered keys; a missing key or an entry that
     * fails to parse is skipped, and the other entries still load.
     */
    static synchronized void load() {
        accs.clear();
        try {
            Preferences p = prefs();
            autoEnter = p.getBoolean("autoEnter", false);
            int n = p.getInt("count", 0);
            boolean needSave = false;
            for (int i = 0; i < n; i++) {
                // Each entry holds three Base64 fields and an optional raw id, split by commas;
                // Base64 output contains no comma, so the split cannot break inside a field.
                String v = p.get("" + i, null);
                if (v == null) continue;
                String[] parts = v.split(",", -1);   // limit=-1 keeps trailing empty fields
                // Entries with fewer than three fields are dropped.
                if (parts.length >= 3) {
                    try {
                        String id = (parts.length >= 4) ? parts[3] : null;
                        // With a fourth field present the stored id is reused; otherwise the Acc
                        // constructor generates one.
                        Acc a = new Acc(dec(parts[0]), dec(parts[1]), dec(parts[2]), id);
                        // Legacy entry with no stored id → assign one and persist it once.
                        if (id == null || id.length() == 0) needSave = true;
                        accs.add(a);
                    } catch (Throwable ignore) {}
                }
            }
            // Writes the new ids back once, so later loads and profile folders see the same ids;
            // the lock is reentrant, so calling save here is allowed.
            if (needSave) save();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Set even when loading failed, so addMenu does not retry.
        loaded = true;
    }

    /**
     * Rewrites the whole node from the in-memory list; it must run after every change, because
     * load trusts "count".
     */
    static synchronized void save() {
        try {
            Preferences p = prefs();
            // wipe old keys first
            int n = p.getInt("count", 0);
            // Removes up to the larger of the old count and the new size, so shrinking the list
            // from 5 to 3 also deletes keys 3 and 4.
            for (int i = 0; i < Math.max(n, accs.size()); i++) p.remove("" + i);
            for (int i = 0; i < accs.size(); i++) {
                Acc a = accs.get(i);
                // Null name and password are stored as encoded empty strings; the id is stored raw
                // as the fourth field.
                p.put("" + i,
                        enc(a.name == null ? "" : a.name) + ","
                                + enc(a.user) + ","
                                + enc(a.pass == null ? "" : a.pass) + ","
                                + a.id);
            }
            p.putInt("count", accs.size());
            p.putBoolean("autoEnter", autoEnter);
            // flush pushes the changes to the backing store now, not at some later time.
            p.flush();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    static List<Acc> list() { return accs; }

    /** Wait on a daemon thread for the main window to be ready and shown, then
     *  attach the menu on the Swing thread. */
    public static void start() {
        // Polls instead of waiting on an event: up to 3000 rounds 20 ms apart, about a minute,
        // then it gives up quietly with no menu.
        Thread t = new Thread("GiaLapBlack-account") {
            public void run() {
                try {
                    for (int i = 0; i < 3000; i++) {
                        for (final Frame f : Frame.getFrames()) {
                            // The frame must be the expected main class, displayable, shown, have
                            // a menu bar, and the "giaplap.ready" system property must be set.
                            if (f.getClass().getName().equals("org.pelbelix.app.Main")
                                    && f.isDisplayable()
                                    && ((JFrame) f).getJMenuBar() != null
                                    && System.getProperty("giaplap.ready") != null  // tweaks finished
                                    && f.isVisible()) {                              // main window really shown
                                final JFrame frame = (JFrame) f;
                                // Swing components must be changed on the event thread, so the
                                // menu is added there.
                                javax.swing.SwingUtilities.invokeLater(new Runnable() {
                                    public void run() { addMenu(frame); }
                                });
                                return;
                            }
                        }
                        Thread.sleep(20);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        };
        // Daemon, so a frame that never appears does not keep the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    static void addMenu(JFrame frame) {
        JMenuBar bar = frame.getJMenuBar();
        // Returns when a menu with this title is already on the bar, so a second call does not add
        // it twice.
        for (int i = 0; i < bar.getMenuCount(); i++) {
            if (bar.getMenu(i) != null && MENU_TITLE.equals(bar.getMenu(i).getText())) return;
        }
        // Accounts are loaded before styleChildWindow, because it looks up this window's account
        // in the list.
        if (!loaded) load();

        mainFrame = frame;
        styleChildWindow(frame);
        menu = new JMenu(MENU_TITLE);
        rebuildMenu();
        bar.add(menu);
        bar.revalidate();
        bar.repaint();
    }

    /**
     * Clears and rebuilds every item from the current list; each item captures its Acc object, so
     * it must be called after any change to the list.
     */
    static void rebuildMenu() {
        if (menu == null) return;
        menu.removeAll();

        JMenuItem add = new JMenuItem("");
        add.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // Passing null opens the dialog in add mode; a null result means it was cancelled.
                Acc a = editDialog(mainFrame, null);
                if (a != null) { accs.add(a); save(); rebuildMenu(); }
            }
        });
        menu.add(add);

        // "Manage" appears only when there is at least one account.
        if (!accs.isEmpty()) {
            JMenuItem manage = new JMenuItem("");
            manage.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) { showManager(); }
            });
            menu.add(manage);
        }

        menu.addSeparator();
        if (accs.isEmpty()) {
            JMenuItem none = new JMenuItem("");
            none.setEnabled(false);
            menu.add(none);
        } else {
            // Log in within the current window.
            for (final Acc a : accs) {
                // Items in this group log in within the current window after the countdown.
                JMenuItem it = new JMenuItem(a.label());
                it.setToolTipText("");
                it.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent e) { login(a); }
                });
                menu.add(it);
            }
            // One separate window per account, runnable at the same time.
            menu.addSeparator();
            JMenu multi = new JMenu("Mở cửa sổ riêng (chạy cùng lúc)");
            // A delay of 0 opens the submenu as soon as the pointer reaches it.
            multi.setDelay(0);
            // Type an account's username / password into the current window.
            JMenu idMenu = new JMenu("");
            idMenu.setDelay(0);
            for (final Acc a : accs) {
                JMenuItem ow = new JMenuItem(a.label());
                ow.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent e) { openWindow(a); }
                });
                multi.add(ow);

                JMenuItem iu = new JMenuItem(a.label() + "");
                iu.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent e) {
                        schedule(new Runnable() { public void run() { typeText(a.user); } },
                                a.label() + "", "");
                    }
                });
                idMenu.add(iu);
                // The password item is added only when a password is stored.
                if (a.pass != null && a.pass.length() > 0) {
                    JMenuItem ip = new JMenuItem(a.label() + "");
                    ip.addActionListener(new java.awt.event.ActionListener() {
                        public void actionPerformed(java.awt.event.ActionEvent e) {
                            schedule(new Runnable() { public void run() { typeText(a.pass); } },
                                    a.label() + "", "");
                        }
                    });
                    idMenu.add(ip);
                }
            }
            menu.add(multi);
            menu.add(idMenu);
        }
        menu.addSeparator();
        // The checkbox starts in the saved state, and each toggle is saved at once.
        final JCheckBoxMenuItem ae = new JCheckBoxMenuItem("Tự nhấn Enter sau khi đăng nhập", autoEnter);
        ae.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                autoEnter = ae.isSelected();
                save();
            }
        });
        menu.add(ae);
    }

    // ---- one-window-per-account isolation ---------------------------------

    private static String[] bootArgs = new String[0];
    /**
     * Null in the base window; otherwise the profile argument this JVM was started with.
     */
    private static String myProfile;                 // id of this JVM's window profile
    private static java.nio.channels.FileLock profileLock;
    private static java.nio.channels.FileChannel profileChannel;

    /** Capture the launch args and, if this JVM was started for one account, claim that
     *  account's own profile folder. Exits if that profile is already locked by another window. */
    public static void init(String[] args) {
        // Copied, so later changes to the caller's array do not change what buildCommand forwards.
        bootArgs = (args == null) ? new String[0] : args.clone();
        // Stops one short of the end because the option's value is the next argument.
        for (int i = 0; i + 1 < bootArgs.length; i++) {
            String k = bootArgs[i];
            if ("".equals(k) && bootArgs[i + 1].startsWith("")) {
                myProfile = bootArgs[i + 1];
                // Locks the profile folder before anything reads dataDir, so this window uses that
                // account's files.
                holdLock(profileDir(myProfile));
                // A null lock means another process already holds window.lock for this account;
                // this JVM then exits instead of opening a second window.
                if (profileLock == null) {
                    // This window for this account is already open — refuse a duplicate.
                    GiaLapDlg.message(null,
                            "");
                    System.exit(0);
                }
            }
        }
    }

    /** Root data folder; each per-account window uses a sub folder of it. */
    static File baseDir() { return new File(System.getProperty("user.home"), ".microemulator"); }

    /**
     * Each account's folder is a child of the base folder, named after the id passed in.
     */
    static File profileDir(String pid) { return new File(baseDir(), pid); }

    /** This window's data folder (Config's folder): the account's own profile folder in a
     *  per-account window, else the base folder. */
    public static File dataDir() { return myProfile == null ? baseDir() : profileDir(myProfile); }

    /** Claim this JVM's profile by locking a window.lock file in it; the lock is held
     *  for the lifetime of the JVM. */
    private static void holdLock(File dir) {
        try {
            // The folder is created first, because RandomAccessFile cannot create a file inside a
            // missing folder.
            dir.mkdirs();
            RandomAccessFile raf = new RandomAccessFile(new File(dir, "window.lock"), "");
            profileChannel = raf.getChannel();
            // Channel and lock stay in static fields, so the lock is held until the JVM ends and
            // the system releases it.
            profileLock = profileChannel.tryLock();   // null → another window holds it
        } catch (Throwable t) {
            profileLock = null;
        }
    }

    /** Tests whether {@code dir}\window.lock is locked by a running JVM. */
    static boolean isRunning(File dir) {
        File f = new File(dir, "window.lock");
        // A missing lock file means no window has ever claimed this profile.
        if (!f.exists()) return false;
        try (RandomAccessFile r = new RandomAccessFile(f, "");
             FileChannel ch = r.getChannel()) {
            // Takes the lock briefly and releases it at once, only to see whether another holder
            // exists.
            FileLock l = ch.tryLock();
            if (l == null) return true;        // exclusive lock failed → another window holds it
            l.release();
            return false;
        } catch (java.nio.channels.OverlappingFileLockException e) {
            // FileChannel throws this when the same JVM already holds an overlapping lock, i.e.
            // the current window is this account's.
            return true;                       // locked by this JVM
        } catch (Throwable t) {
            // Any other I/O failure is treated as not running, so openWindow goes on to launch.
            return false;
        }
    }

    /** True when a launch-arg token is the MIDlet-to-open (not a "--flag"). */
    private static boolean looksLikeMidlet(String s) {
        // Lower-cased first, so a ".JAR" ending also matches.
        String l = s.toLowerCase();
        return !l.startsWith("--") && (l.endsWith(".jar") || l.endsWith(""));
    }

    /** Find the URL to open: the MIDlet from the launch args, else the most recent entry
     *  of the URL MRU list. Returns null if none yet. */
    static String gameUrl() {
        // Only the last argument is checked, matching where buildCommand puts the URL.
        if (bootArgs.length > 0 && looksLikeMidlet(bootArgs[bootArgs.length - 1])) {
            return bootArgs[bootArgs.length - 1];
        }
        try {
            org.pelbelix.app.util.MRUList urls = Config.getUrlsMRU();
            // Finds the field by its type rather than its name; the first Stack field whose bottom
            // element holds a non-empty URL wins.
            for (Field f : urls.getClass().getDeclaredFields()) {
                if (Stack.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    @SuppressWarnings("unchecked")
                    Stack<MidletURLReference> s = (Stack<MidletURLReference>) f.get(urls);
                    if (!s.isEmpty() && s.get(0) instanceof MidletURLReference) {
                        String u = ((MidletURLReference) s.get(0)).getUrl();
                        if (u != null && u.length() > 0) return u;
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /** Command line for a brand-new JVM of ourselves bound to profile {@code pid},
     *  with the MIDlet URL as the trailing positional arg. */
    static List<String> buildCommand(String pid, String url) {
        // The child gets the same Java runtime, the JVM options, the class path, the launch
        // arguments it was given and a profile for the account.
        List<String> c = new ArrayList<>();
        File home = new File(System.getProperty("java.home"));
        // javaw.exe is used when present (Windows); otherwise bin/java is used.
        File win = new File(home, "bin" + File.separator + "javaw.exe");
        c.add(win.exists() ? win.getPath() : new File(home, "bin" + File.separator + "java").getPath());
        for (String a : ManagementFactory.getRuntimeMXBean().getInputArguments()) {
            // JVM options starting with -Dgialap are not passed on, so the child does not inherit
            // those system properties.
            if (a.startsWith("-Dgialap")) continue;
            c.add(a);
        }
        // The class path is passed explicitly, followed by the main class to start.
        c.add("");
        c.add(System.getProperty("java.class.path"));
        c.add("unnamed.GiaLapBlackBoot");
        // Forward the original launch args minus the profile option and the MIDlet
        // token (both recomputed for this window below).
        for (int i = 0; i < bootArgs.length; i++) {
            String a = bootArgs[i];
            // Skips the profile option and its value (i++ jumps past the value), so the child
            // never gets two profiles.
            if ("".equals(a)) { i++; continue; }
            // The old trailing MIDlet is dropped; the url argument is added last instead.
            if (i == bootArgs.length - 1 && looksLikeMidlet(a)) continue;
            c.add(a);
        }
        c.add("");
        c.add("" + pid);
        // Kept last, so gameUrl and looksLikeMidlet in the child find it as the final argument.
        c.add(url);                                                   // trailing MIDlet
        return c;
    }

    /** Fill a fresh per-account profile with the plain files of the base folder;
     *  sub folders and the lock file are not copied. */
    static void seedProfile(File dir) {
        // Creates the folder even when the base folder is missing or empty.
        dir.mkdirs();
        File base = baseDir();
        File[] kids = base.listFiles();
        // listFiles returns null when the base folder does not exist; the profile is then left
        // empty.
        if (kids == null) return;
        for (File f : kids) {
            if (!f.isFile()) continue;                   // skip directories
            if (f.getName().equals("window.lock")) continue;
            try {
                // Existing files with the same name are overwritten; a failed copy is logged and
                // the rest still copy.
                java.nio.file.Files.copy(f.toPath(), new File(dir, f.getName()).toPath(),
                        java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /** Spawn a separate window bound to this account's own profile, running alongside
     *  the current window. Already open → alert + return. */
    static void openWindow(final Acc a) {
        // Same folder naming as init uses in the child, so the lock check and the child's lock
        // refer to the same window.lock.
        File pdir = profileDir("" + a.id);
        // Refuses to launch while that account's window holds its lock.
        if (isRunning(pdir)) {
            GiaLapDlg.message(mainFrame,
                    "" + a.label() + "");
            return;
        }
        // Without a MIDlet to open, no window is launched.
        String url = gameUrl();
        if (url == null) {
            GiaLapDlg.message(mainFrame, "");
            return;
        }
        // First time this account gets a window → seed its profile from the base folder.
        if (!pdir.exists()) seedProfile(pdir);
        // Only a folder that does not exist yet is seeded, so later launches keep the account's
        // own files.
        try {
            List<String> cmd = buildCommand(a.id, url);
            ProcessBuilder pb = new ProcessBuilder(cmd);
            // stderr is merged into stdout, and both go to a discard target, so the child never
            // blocks on a full pipe.
            pb.redirectErrorStream(true);
            // Discard the child's output.
            boolean win = System.getProperty("os.name", "").toLowerCase().contains("win");
            pb.redirectOutput(ProcessBuilder.Redirect.to(new File(win ? "" : "/dev/null")));
            // The child is not waited on; it runs independently of this window.
            pb.start();
        } catch (Throwable t) {
            t.printStackTrace();
            GiaLapDlg.message(mainFrame, "Không mở được cửa sổ mới: " + t);
        }
    }

    /** In a per-account window, brand the frame with the account's name + a small offset
     *  so two accounts' windows are distinguishable. The title suffix is re-applied on a
     *  timer in case something else resets the title. */
    private static void styleChildWindow(final JFrame frame) {
        // Only windows started with a profile are styled.
        if (myProfile == null) return;
        // Drops the first four characters of the profile argument and matches the rest against
        // account ids.
        String pid = myProfile.substring(4);
        org.pelbelix.app.util.GiaLapAccount.Acc acc = null;
        int idx = 0;
        // Without a break, the last account with a matching id wins.
        for (int i = 0; i < accs.size(); i++) {
            if (accs.get(i).id.equals(pid)) { acc = accs.get(i); idx = i; }
        }
        if (acc == null) return;
        final String stamp = " - " + acc.label();
        // Cascades windows by account position: index 0 moves by (40, 30), index 7 gives offset 2
        // and moves by (80, 60); positions repeat every 6 accounts.
        int off = (idx % 6) + 1;
        frame.setLocation(frame.getX() + 40 * off, frame.getY() + 30 * off);
        // Runs every 1.5 s for the life of the window, starting at once, to put the suffix back if
        // the title changes.
        javax.swing.Timer t = new javax.swing.Timer(1500, new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // Checked first, so the suffix is never appended twice.
                if (!frame.getTitle().endsWith(stamp)) {
                    frame.setTitle(frame.getTitle() + stamp);
                }
            }
        });
        t.setInitialDelay(0);
        t.start();
    }

    /** Show a small countdown popup over the main window, then run {@code r}
     *  when it reaches zero. */
    private static void schedule(final java.lang.Runnable r, final String title, final String hint) {
        // Needs the main frame, which addMenu sets, for placement and as the event target.
        if (mainFrame == null) return;
        // Stops any keystroke sequence still running, so two sequences never interleave on the
        // target.
        if (typing != null && typing.isRunning()) typing.stop();

        final javax.swing.JWindow w = new javax.swing.JWindow(mainFrame);
        // Not focusable, so keyboard focus stays on the main frame while the popup shows.
        w.setFocusableWindowState(false);
        final javax.swing.JLabel lbl = new javax.swing.JLabel();
        lbl.setBorder(javax.swing.BorderFactory.createCompoundBorder(
                javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0xD4AF37)),
                javax.swing.BorderFactory.createEmptyBorder(8, 14, 8, 14)));
        lbl.setOpaque(true);
        lbl.setBackground(new java.awt.Color(0x15151B));
        lbl.setForeground(new java.awt.Color(0xECE8DF));
        w.getContentPane().add(lbl);
        // A one-element array, because the anonymous listeners need a final holder they can
        // change.
        final int[] left = {COUNTDOWN};

        Runnable refresh = new Runnable() {
            public void run() {
                lbl.setText("<html><b style='color:#D4AF37'>" + escape(title) + ""
                        + hint + "" + left[0] + " giây.</html>");
                w.pack();
                // Centred horizontally over the frame, 90 px below its top, with both coordinates
                // kept at 0 or more.
                int x = mainFrame.getX() + (mainFrame.getWidth() - w.getWidth()) / 2;
                int y = mainFrame.getY() + 90;
                w.setLocation(Math.max(0, x), Math.max(0, y));
            }
        };
        // Shows the starting count before the first tick.
        refresh.run();
        w.setVisible(true);

        // Fires once a second on the event thread, so r also runs on that thread.
        final javax.swing.Timer countdown = new javax.swing.Timer(1000, null);
        countdown.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // With COUNTDOWN = 3 the popup shows 3, 2, 1, and r runs about 3 seconds after the
                // click.
                left[0]--;
                if (left[0] <= 0) {
                    countdown.stop();
                    w.dispose();
                    // The popup is disposed before r runs, so the typed keys are not sent while it
                    // is still showing.
                    r.run();
                } else {
                    refresh.run();
                }
            }
        });
        countdown.start();
    }

    /** Count down, then type the account's login into the game. */
    static void login(final Acc a) {
        // Types the username, then the password when one is stored.
        schedule(new Runnable() { public void run() { typeLogin(a); } },
                a.label(), "");
    }

    /** Append chars of s as [keyCode, char] pairs. */
    private static void addChars(List<int[]> keys, String s) {
        // Null adds nothing.
        if (s == null) return;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Each entry pairs the extended key code for the character with the character itself.
            keys.add(new int[]{KeyEvent.getExtendedKeyCodeForChar(c), c});
        }
    }

    /** Type user, press Down to move to the password field, type pass, optional Enter.
     *
     *  - [-1,0]: pause step (skipped by typeKeys, only takes up one tick)
     *  - Down,   char \uFFFF
     *  - Enter,  char '\n' */
    private static void typeLogin(Acc a) {
        // Example: user "ab", password "x", autoEnter on gives a, b, 4 pauses, Down, 4 pauses, x,
        // Enter: 12 ticks, about 770 ms at 70 ms per tick.
        List<int[]> keys = new ArrayList<>();
        addChars(keys, a.user);
        if (a.pass != null && a.pass.length() > 0) {
            // Four pauses at 70 ms each give about 280 ms before Down.
            for (int i = 0; i < 4; i++) keys.add(new int[]{-1, 0});           // pause
            keys.add(new int[]{40, '\uFFFF'});                       // Down: to password
            for (int i = 0; i < 4; i++) keys.add(new int[]{-1, 0});
            addChars(keys, a.pass);
        }
        // 10 is KeyEvent.VK_ENTER.
        if (autoEnter) keys.add(new int[]{10, '\n'});                // Enter
        // With no stored password the sequence skips the Down step and the pauses.
        typeKeys(keys);
    }

    /** Send each [keyCode, char] as a press+release, one per {@code KEY_GAP_MS};
     *  negative key codes are pauses. */
    private static void typeKeys(final List<int[]> keys) {
        // Does nothing when the frame has no key listener.
        final KeyListener target = findTarget();
        if (target == null) return;

        final int[] idx = {0};
        // Stored in the static field so schedule can stop it; the first key goes out at once.
        typing = new Timer(KEY_GAP_MS, null);
        typing.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                if (idx[0] >= keys.size()) { typing.stop(); return; }
                int[] k = keys.get(idx[0]);
                idx[0]++;
                // A pause entry uses its tick and sends nothing.
                if (k[0] < 0) return;
                long now = System.currentTimeMillis();
                try {
                    // Only press and release go, with one timestamp, straight to the listener and
                    // not through the event queue; an exception stops the rest of the sequence.
                    target.keyPressed(new KeyEvent(mainFrame, KeyEvent.KEY_PRESSED, now, 0, k[0], (char) k[1]));
                    target.keyReleased(new KeyEvent(mainFrame, KeyEvent.KEY_RELEASED, now, 0, k[0], (char) k[1]));
                } catch (Throwable ex) {
                    ex.printStackTrace();
                    typing.stop();
                }
            }
        });
        typing.setInitialDelay(0);
        typing.start();
    }

    /** Prefer the MicroEmulator device component's key listener; fall back to the
     *  first key listener of the frame. */
    private static java.awt.event.KeyListener findTarget() {
        // Returns the listener whose class name ends in SwingDeviceComponent; otherwise the first
        // listener, or null when there are none.
        java.awt.event.KeyListener chosen = null;
        for (java.awt.event.KeyListener k : mainFrame.getKeyListeners()) {
            if (k.getClass().getName().endsWith("SwingDeviceComponent")) return k;
            if (chosen == null) chosen = k;
        }
        return chosen;
    }

    /** Type {@code s} key by key, followed by Enter when autoEnter is on. */
    private static void typeText(String s) {
        // Same typing as typeKeys, but for one string without pauses or Down.
        java.awt.event.KeyListener target = findTarget();
        if (target == null) return;

        final String text = s;
        // The extra tick is the Enter. For "abc" with autoEnter on, len is 4: ticks 0 to 2 send
        // the letters, tick 3 sends Enter, and tick 4 stops the timer.
        final int len = text.length() + (autoEnter ? 1 : 0);
        final java.awt.event.KeyListener t = target;
        final int[] idx = {0};
        typing = new javax.swing.Timer(KEY_GAP_MS, null);
        typing.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                if (idx[0] >= len) { typing.stop(); return; }
                int code; char c;
                if (idx[0] < text.length()) {
                    c = text.charAt(idx[0]);
                    code = KeyEvent.getExtendedKeyCodeForChar(c);
                } else {
                    // Enter is sent as both key code and character.
                    c = KeyEvent.VK_ENTER; code = KeyEvent.VK_ENTER;
                }
                idx[0]++;
                long now = System.currentTimeMillis();
                try {
                    t.keyPressed(new KeyEvent(mainFrame, KeyEvent.KEY_PRESSED, now, 0, code, c));
                    t.keyReleased(new KeyEvent(mainFrame, KeyEvent.KEY_RELEASED, now, 0, code, c));
                } catch (Throwable ex) {
                    ex.printStackTrace();
                    typing.stop();
                }
            }
        });
        typing.setInitialDelay(0);
        typing.start();
    }

    private static String escape(String s) {
        return s.replace("&", "").replace("<", "").replace(">", "");
    }

    /** Manage accounts — small list + add/edit/delete/reorder, live-refreshed. */
    static void showManager() {
        // Modal, so setVisible below blocks until Close disposes the dialog.
        final JDialog dialog = new JDialog(mainFrame, "", true);
        // Cells cannot be edited; all changes go through the buttons and editDialog.
        final DefaultTableModel model = new DefaultTableModel(new Object[]{
                "", "", ""}, 0) {
            public boolean isCellEditable(int r, int c) { return false; }
        };
        final JTable table = new JTable(model);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setRowHeight(24);

        // Rows are rebuilt in list order, so table row i is accs index i, which the button
        // handlers depend on; the table has no sorter to change that order.
        final Runnable reload = new Runnable() {
            public void run() {
                model.setRowCount(0);
                for (Acc a : accs) {
                    StringBuilder dots = new StringBuilder();
                    // Shows one dot for each password character, so only the length is visible.
                    for (int i = 0; i < (a.pass == null ? 0 : a.pass.length()); i++) dots.append('•');
                    model.addRow(new Object[]{a.label(), a.user, dots.toString()});
                }
            }
        };
        reload.run();

        // Saves, refreshes the table and rebuilds the menu, keeping all three views in step with
        // the list.
        final Runnable saveAndReload = new Runnable() {
            public void run() {
                save();
                reload.run();
                rebuildMenu();
            }
        };

        JButton bAdd = new JButton("");
        JButton bEdit = new JButton("");
        JButton bDel = new JButton("");
        JButton bUp = new JButton("");
        JButton bDown = new JButton("Xuống");
        JButton bClose = new JButton("");

        bAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                Acc a = editDialog(dialog, null);
                if (a != null) { accs.add(a); saveAndReload.run();
                    // Reloading clears the selection, so the new last row is selected again.
                    table.setRowSelectionInterval(accs.size() - 1, accs.size() - 1); }
            }
        });

        final Runnable editSelected = new Runnable() {
            public void run() {
                // A selected row is needed; with none, only a message is shown.
                int idx = table.getSelectedRow();
                if (idx < 0) {
                    GiaLapDlg.message(dialog,
                            "Hãy chọn một tài khoản trong danh sách trước.");
                    return;
                }
                Acc a = editDialog(dialog, accs.get(idx));
                // The edited account is a new object with the same id, put at the same index.
                if (a != null) { accs.set(idx, a); saveAndReload.run();
                    table.setRowSelectionInterval(idx, idx); }
            }
        };
        bEdit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) { editSelected.run(); }
        });

        bDel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                int idx = table.getSelectedRow();
                if (idx < 0) {
                    GiaLapDlg.message(dialog,
                            "Hãy chọn một tài khoản trong danh sách trước.");
                    return;
                }
                if (GiaLapDlg.confirm(dialog,
                        "" + accs.get(idx).label() + "\"?",
                        "", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                    // Removed only after a yes in the confirm dialog; its profile folder is left
                    // on disk.
                    accs.remove(idx); saveAndReload.run();
                }
            }
        });

        bUp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                int idx = table.getSelectedRow();
                // The first row cannot move up; nothing happens without a selection.
                if (idx > 0) {
                    Acc a = accs.remove(idx);
                    accs.add(idx - 1, a);
                    saveAndReload.run();
                    table.setRowSelectionInterval(idx - 1, idx - 1);
                }
            }
        });

        bDown.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                int idx = table.getSelectedRow();
                // The last row cannot move down.
                if (idx >= 0 && idx < accs.size() - 1) {
                    Acc a = accs.remove(idx);
                    accs.add(idx + 1, a);
                    saveAndReload.run();
                    table.setRowSelectionInterval(idx + 1, idx + 1);
                }
            }
        });

        bClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) { dialog.dispose(); }
        });

        table.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent e) {
                // A double-click on a row opens the same edit as the Edit button.
                if (e.getClickCount() == 2 && table.getSelectedRow() >= 0) editSelected.run();
            }
        });

        JPanel left = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 6));
        left.add(bAdd); left.add(bEdit); left.add(bDel); left.add(bUp); left.add(bDown);

        JPanel foot = new JPanel(new BorderLayout());
        JLabel hint = new JLabel("");
        hint.setBorder(BorderFactory.createEmptyBorder(2, 8, 2, 8));
        JPanel footRight = new JPanel(new FlowLayout(FlowLayout.RIGHT, 6, 6));
        footRight.add(bClose);
        foot.add(left, BorderLayout.WEST); foot.add(footRight, BorderLayout.EAST);
        foot.add(hint, BorderLayout.SOUTH);

        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(460, 200));

        JPanel content = new JPanel(new BorderLayout());
        content.add(scroll, BorderLayout.CENTER);
        content.add(foot, BorderLayout.SOUTH);

        GiaLapDlg.setBody(dialog, "", content);
        dialog.pack();
        dialog.setLocationRelativeTo(mainFrame);
        dialog.setVisible(true);
    }

    /** null on cancel. */
    private static Acc editDialog(Component parent, Acc a) {
        // Fields start empty in add mode and filled from the account in edit mode.
        JTextField name = new JTextField(a == null ? "" : a.name, 20);
        JTextField user = new JTextField(a == null ? "" : a.user, 20);
        final JPasswordField pass = new JPasswordField(a == null ? "" : a.pass, 20);
        // The original echo character is saved, so unticking the box hides the password again.
        final char oldEcho = pass.getEchoChar();
        final JCheckBox show = new JCheckBox("");
        show.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // Echo char 0 makes JPasswordField show the password as plain text.
                pass.setEchoChar(show.isSelected() ? (char) 0 : oldEcho);
            }
        });

        JPanel p = new JPanel(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(4, 4, 4, 4);
        c.anchor = GridBagConstraints.WEST;
        c.gridx = 0;
        c.gridy = 0; p.add(new JLabel(""), c);
        c.gridy = 1; p.add(new JLabel(""), c);
        c.gridy = 2; p.add(new JLabel(""), c);
        c.gridx = 1;
        c.gridy = 0; p.add(name, c);
        c.gridy = 1; p.add(user, c);
        c.gridy = 2; p.add(pass, c);
        c.gridy = 3; p.add(show, c);

        // Shows the form again until the user cancels or enters a non-empty username.
        while (true) {
            int ok = GiaLapDlg.confirm(parent, p, a == null ? "" : "",
                    JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
            if (ok != JOptionPane.OK_OPTION) return null;
            // Only an empty username is rejected; name and password may be blank.
            if (user.getText().length() == 0) {
                GiaLapDlg.message(parent,
                        "");
                continue;
            }
            // The name is trimmed but the username is kept exactly as typed; the password comes
            // from the field's char array.
            return new Acc(name.getText().trim(), user.getText(), new String(pass.getPassword()),
                    a == null ? null : a.id);   // editing keeps the account's stable id
        }
    }
}
