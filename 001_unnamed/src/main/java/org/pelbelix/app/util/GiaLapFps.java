/*
 * Keeps the chosen frame-rate level, persists it in user Preferences and exposes it as an Integer
 * under the system property giaplap.fps, which GiaLapFpsSleep reads. The static initializer
 * restores the saved value and publishes it before any caller can use get. start launches a daemon
 * thread that waits for the main emulator frame, then adds an FPS radio menu on the event thread;
 * each menu item calls set.
 */
package org.pelbelix.app.util;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.prefs.Preferences;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.SwingUtilities;

public final class GiaLapFps {

    public static final int[] LEVELS = {30, 60, 90, 120};

    /**
     * Volatile so a write from the menu handler on the event thread is seen by threads calling
     * get.
     */
    private static volatile int fps = 120;

    static {
        try {
            // A stored value outside LEVELS, or any failure to read Preferences, leaves the
            // default of 120.
            int v = prefs().getInt("fps", 120);
            for (int l : LEVELS) {
                if (l == v) {
                    fps = v;
                }
            }
        } catch (Throwable t) {
        }
        publish();
    }

    private static Preferences prefs() {
        return Preferences.userRoot().node("GiaLapBlackHD_fps");
    }

    private static void publish() {
        // Stored with put as an Integer object rather than with setProperty, so readers must call
        // get on the Properties; getProperty returns only String values and would see null.
        System.getProperties().put("giaplap.fps", Integer.valueOf(fps));
    }

    public static int get() {
        return fps;
    }

    /**
     * Publishes first so the new rate takes effect even if persisting fails; storage errors are
     * swallowed, and f is not checked against LEVELS.
     */
    public static void set(int f) {
        fps = f;
        publish();
        try {
            prefs().putInt("fps", f);
            prefs().flush();
        } catch (Throwable t) {
        }
    }

    /**
     * Chờ frame chính xuất hiện rồi gắn menu FPS.
     */
    public static void start() {
        Thread w = new Thread("GiaLapBlack-fps") {

            public void run() {
                try {
                    // Polls up to 3000 times at 20 ms intervals, about 60 seconds, then stops
                    // without adding the menu.
                    for (int i = 0; i < 3000; i++) {
                        Frame[] fs = Frame.getFrames();
                        for (int k = 0; k < fs.length; k++) {
                            final Frame f = fs[k];
                            // Matches only a visible, displayable frame of that exact class that
                            // already has a menu bar, and only once the giaplap.ready system
                            // property is set.
                            if (f.getClass().getName().equals("org.pelbelix.app.Main")
                                    && f.isDisplayable()
                                    && ((JFrame) f).getJMenuBar() != null
                                    && System.getProperty("giaplap.ready") != null
                                    && f.isVisible()) {
                                // The menu change is handed to the event dispatch thread, because
                                // this watcher thread is not on it.
                                SwingUtilities.invokeLater(new Runnable() {

                                    public void run() {
                                        addMenu((JFrame) f);
                                    }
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
        // A daemon thread, so a pending wait never keeps the JVM alive.
        w.setDaemon(true);
        w.start();
    }

    static void addMenu(JFrame frame) {
        JMenuBar bar = frame.getJMenuBar();
        // Returns early if a menu titled FPS already exists, so repeated calls add it only once.
        for (int i = 0; i < bar.getMenuCount(); i++) {
            if (bar.getMenu(i) != null
                    && "FPS".equals(bar.getMenu(i).getText())) {
                return; // đã chèn
            }
        }

        JMenu menu = new JMenu("FPS");
        ButtonGroup grp = new ButtonGroup();
        for (final int f : LEVELS) {
            JRadioButtonMenuItem it = new JRadioButtonMenuItem(
                    f + " FPS", f == fps);
            it.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    GiaLapFps.set(f);
                }
            });
            grp.add(it);
            menu.add(it);
        }
        bar.add(menu);
        bar.revalidate();
        bar.repaint();
    }

    private GiaLapFps() {
    }
}
