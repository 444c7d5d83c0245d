/*
 * Replaces a desktop window's native caption with a painted one-row title bar and rebuilds by hand
 * the window behaviour the caption provided: dragging, double-click maximize,
 * minimize/maximize/close buttons and edge resizing. start spawns a daemon thread whose work polls
 * for the target frame, strips its decorations before it is shown, then runs install on the EDT.
 * install builds the bar, border, glass pane and buttons and keeps them in static fields that
 * attachMenu, layoutBar, switchMenuMode and setChrome read later, so those calls return early
 * until install has run. Maximize is tracked through normalBounds and maxBounds rather than the
 * frame's extended state.
 */
package unnamed;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.MenuSelectionManager;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;

/**
 * Replaces the native caption of the emulator's main window with a custom title bar
 * that holds the icon, the menus and the minimize / maximize / close buttons.
 */
public class GiaLapTitle {

    // Palette
    static final Color BG     = new Color(0x0B0B0F);
    static final Color FG     = new Color(0xECE8DF);
    static final Color GOLD   = new Color(0xD4AF37);
    static final Color HOVER  = new Color(0x23232B);
    static final Color LINE   = new Color(0x2E2A20);
    /**
     * CLOSE fills only the close button while hovered; HOVER fills the other two buttons.
     */
    static final Color CLOSE  = new Color(0xC0392B);

    /**
     * Shared by the bar's bounds, the border's top inset and the start of the glass-pane rim
     * lines, so changing it moves all three together.
     */
    static final int H = 28; // title-bar height (px)

    /**
     * Set before any building starts, so a second install call returns at once even if the first
     * one threw partway.
     */
    static boolean done; // install at most once
    /**
     * Stays null until install runs; attachMenu and setChrome return early while it is null.
     */
    static JPanel titleBar; // kept so a late-attached menu bar can be inlined
    static JRootPane rootPane; // kept so chrome can be restyled (e.g. fullscreen)
    static JMenuBar titleMenu; // the single menu bar, set once attached
    /**
     * Snapshot taken in attachMenu; switchMenuMode moves these menus between the hamburger and
     * titleMenu, since adding a component to a new parent takes it from the old one.
     */
    static List<JMenu> allMenus = new ArrayList<JMenu>();
    static JMenuBar compactBar; // shown when width is tight
    static JMenu hamburger; // collapses all menus when tight
    /**
     * Starts false, matching the full menu bar that attachMenu adds to the bar.
     */
    static boolean compactMode;
    /**
     * Measured once in attachMenu and not measured again if the menus change later.
     */
    static int fullMenuWidth;
    /** Runtime floor on the minimum window width. */
    public static volatile int minWidth = 240;
    static JLabel titleLabel;
    static JComponent titleIcon;
    static JComponent[] titleBtns;
    /**
     * The same listener instance is attached again to both menu bars in attachMenu.
     */
    static MouseAdapter titleDrag;

    // Restore/maximize targets.
    static Rectangle normalBounds, maxBounds;

    /** Spawn the background thread that waits for the main window and patches it. */
    public static void start() {
        Thread t = new Thread(new Runnable() { public void run() { work(); } }, "GiaLapTitle");
        // Daemon status lets the VM exit even if the thread is still polling for a window that
        // never appears.
        t.setDaemon(true); // never keep the VM alive
        t.start();
    }

    /** Scan the frames for the emulator's main window, matched by its class name. */
    static Frame findMain() {
        Frame[] fs = Frame.getFrames();
        for (int i = 0; i < fs.length; i++) {
            // The instanceof check guards the later casts to JFrame; the class name must match
            // exactly, so a subclass of that class is not found.
            if (fs[i] instanceof JFrame && fs[i].getClass().getName().equals("org.pelbelix.app.Main")) return fs[i];
        }
        return null;
    }

    static void work() {
        try {
            // Wait for `Main`, polling every 5 ms for up to 4000 iterations.
            Frame f = null;
            // 4000 polls at 5 ms each give up after roughly 20 seconds plus the time spent
            // scanning frames.
            for (int w = 0; w < 4000 && f == null; w++) {
                f = findMain();
                // the frame exists from construction; its rootPane is built a beat
                // later — wait until it is so we don't modify a half-built window.
                if (f != null && ((JFrame) f).getRootPane() == null) f = null;
                if (f == null) Thread.sleep(5);
            }
            if (f == null) return; // not our app — vanish silently
            // Hide the native caption before the window is ever shown. setUndecorated
            // on a displayable window throws, so only do it while it isn't peered yet.
            if (!f.isDisplayable() && ((JFrame) f).getRootPane() != null) {
                // Any failure is ignored; install later disposes the frame and retries
                // setUndecorated when it is still decorated.
                try { f.setUndecorated(true); } catch (Throwable ignore) {}
            }
            // rebuild only once it's on-screen
            for (int w2 = 0; w2 < 400 && !f.isVisible(); w2++) Thread.sleep(25);
            final JFrame jf = (JFrame) f;
            // Every Swing call from here on runs on the EDT.
            SwingUtilities.invokeAndWait(new Runnable() {
                // invokeAndWait blocks this thread until install finishes; exceptions are printed
                // here and never reach the outer catch.
                public void run() { try { install(jf); } catch (Throwable t) { t.printStackTrace(); } }
            });
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /** Menu bar with a fixed header component on top; menu adds and lookups go to
     *  its inner {@link TitledBar#inner} bar. */
    static class TitledBar extends JMenuBar {
        /**
         * JMenuBar's constructor can call the overridden methods below before this initializer
         * runs, which is why each override handles a null inner.
         */
        JMenuBar inner = new JMenuBar();
        TitledBar(JComponent head) {
            setLayout(new BorderLayout());
            setBorder(null);
            setOpaque(true);
            setBackground(BG);
            // super.add bypasses the delegating overrides so the header and inner bar go onto this
            // bar itself.
            super.add(head, BorderLayout.NORTH);
            super.add(inner, BorderLayout.CENTER);
        }
        // Delegate adds/iteration to the inner bar.
        @Override public JMenu add(JMenu m) { return inner == null ? super.add(m) : inner.add(m); }
        @Override public Component add(Component c) { return inner == null ? super.add(c) : inner.add(c); }
        @Override public Component add(Component c, int i) { return inner == null ? super.add(c, i) : inner.add(c, i); }
        @Override public int getMenuCount() { return inner == null ? 0 : inner.getMenuCount(); }
        @Override public JMenu getMenu(int i) { return inner == null ? null : inner.getMenu(i); }
    }

    /** Install the title bar on the chosen window, build its caption, and hide the
     *  native decorations. Runs ONCE, on the EDT, from {@link #work}. */
    static void install(final JFrame f) {
        if (done) return;
        done = true;

        f.getJMenuBar();

        // Captured before the frame is disposed and packed so its screen position can be restored
        // afterwards.
        final Point loc0 = f.getLocation();
        // Kept so a maximized state can be reapplied once the rebuilt frame is shown.
        final int state0 = f.getExtendedState();

        // Uses the first icon from the list, else the single icon image; the result may be null,
        // which lblIcon checks before drawing.
        final Image icon = f.getIconImages().isEmpty() ? f.getIconImage() : f.getIconImages().get(0);

        final MouseAdapter drag; // the single frame-drag listener (shared by every area)
        final int H = GiaLapTitle.H;

        // ===== The title bar: icon · title · menus · — □ ×  all in ONE row =========
        final JPanel bar = new JPanel(null) {
            @Override public Dimension getPreferredSize() { return new Dimension(200, H); }
            @Override public Dimension getMaximumSize()   { return new Dimension(Integer.MAX_VALUE, H); }
            // The bar is non-opaque, so this gradient and hairline are its whole background.
            @Override protected void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g.create();

                // vertical gradient down to the dark base.
                GradientPaint under = new GradientPaint(
                    0, 0,         new Color(0x1B1B23),
                    0, getHeight(), BG);
                g2.setPaint(under);
                g2.fillRect(0, 0, getWidth(), getHeight());

                // gold bottom hairline: bright at the start, fading right.
                GradientPaint line = new GradientPaint(
                    0, 0,                  new Color(212, 175, 55, 170),
                    getWidth() * 0.7f, 0,  new Color(212, 175, 55, 14));
                // The gradient runs over the first 70% of the width; GradientPaint keeps the end
                // colour past that point, so the rest of the line stays at alpha 14.
                g2.setPaint(line);
                g2.fillRect(0, getHeight() - 1, getWidth(), 1);

                g2.dispose();
            }
        };
        bar.setOpaque(false);

        // ---- caption ----
        final JLabel lblTitle = new JLabel(f.getTitle());
        lblTitle.setForeground(FG);
        lblTitle.setFont(new Font("Segoe UI", Font.PLAIN, 12));

        final JComponent lblIcon = new JComponent() {
            @Override protected void paintComponent(Graphics g) {
                // Always scaled to 16×16, the exact size layoutBar gives this component.
                if (icon != null) ((Graphics2D) g).drawImage(icon, 0, 0, 16, 16, null);
            }
        };

        // simple stroke glyphs for the three system buttons (no sprite needed)
        final JComponent[] btns = new JComponent[3]; // [min, max, close]
        for (int i = 0; i < 3; i++) btns[i] = makeButton(f, i);

        // Stored statically so attachMenu can rerun layoutBar with the same pieces later.
        titleLabel = lblTitle;
        titleIcon = lblIcon;
        titleBtns = btns;

        bar.add(lblIcon);
        bar.add(lblTitle);

        for (JComponent b : btns) bar.add(b);

        // place it all: icon, title, | menus | — □ ×
        bar.addComponentListener(new ComponentAdapter() {
            // Layout happens only on resize; the root-pane listener resizes the bar whenever the
            // frame changes size, which triggers this.
            @Override public void componentResized(ComponentEvent e) { layoutBar(bar, lblIcon, lblTitle, btns); }
        });

        // Dragging the bar or the title moves the frame; a double click toggles maximize.
        drag = new MouseAdapter() {
            // Reset on each drag step so every move applies only the pointer delta since the last
            // event.
            Point start;
            @Override public void mousePressed(MouseEvent e) { start = e.getLocationOnScreen(); }
            @Override public void mouseDragged(MouseEvent e) {
                // No move while maximized; start is null if the drag did not begin with a press
                // seen by this listener.
                if (start == null || isMaxed(f)) return;
                Point now = e.getLocationOnScreen();
                Point at = f.getLocation();
                // Example: frame at (100,50), pointer from (300,10) to (310,14) puts the frame at
                // (110,54).
                f.setLocation(at.x + now.x - start.x, at.y + now.y - start.y);
                start = now;
            }
            @Override public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e)) toggleMax(f);
            }
        };
        titleDrag = drag;
        bar.addMouseListener(drag); bar.addMouseMotionListener(drag);
        lblTitle.addMouseListener(drag); lblTitle.addMouseMotionListener(drag);

        // Strip the native decorations; a displayable frame has to be disposed first.
        boolean br = f.isUndecorated();
        // True when work already made the frame undecorated before it was shown.
        if (!br) {
            // Disposing releases the native peer, which setUndecorated requires; the frame is
            // shown again after packing below.
            f.dispose();
            f.setUndecorated(true);
        }

        final JRootPane rp = f.getRootPane();
        rootPane = rp;
        titleBar = bar;
        // Reserve the header band and draw the frame rim.
        rp.setBorder(frameBorder(true));
        // Glass pane that passes every event through and only draws the side and
        // bottom rim lines below the header.
        final JPanel chromeCover = new JPanel() {
            // Returning false for every point keeps this glass pane from taking mouse events, so
            // they reach the components beneath.
            @Override public boolean contains(int x, int y) { return false; }
            @Override protected void paintComponent(Graphics g) {
                // When setChrome has installed the empty border the top inset is 0, so no rim is
                // drawn.
                if (rp.getBorder() == null || rp.getInsets().top == 0) return;
                g.setColor(new Color(0x3A3320));
                int w = getWidth(), h = getHeight();
                // Lines start at y = H so the rim never crosses the title bar; drawn on the glass
                // pane they stay visible over the content.
                g.drawLine(0, H, 0, h - 1);
                g.drawLine(w - 1, H, w - 1, h - 1);
                g.drawLine(0, h - 1, w - 1, h - 1);
            }
        };
        chromeCover.setOpaque(false);
        rp.setGlassPane(chromeCover);
        chromeCover.setVisible(true);
        // Index 0 paints above the root pane's other children; the root pane's own layout does not
        // position it, so its bounds are set by hand here and on every resize.
        rp.add(bar, 0);
        bar.setBounds(0, 0, 200, H);
        rp.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) { bar.setBounds(0, 0, rp.getWidth(), H); bar.revalidate(); bar.repaint(); }
        });
        // The border now takes H pixels from the content, so the frame grows to compensate; e.g.
        // 240×320 becomes 240×348.
        if (br) {
            // already undecorated: grow the frame by the header height
            f.setSize(f.getWidth(), f.getHeight() + H);
            f.validate();
        } else {
            // Re-packing accounts for the new top inset; showing the frame again recreates the
            // peer released by dispose.
            f.pack(); // size it from the content + our bar
            f.setLocation(loc0); // restore the captured spot
            f.setVisible(true);
        }
        // Size the bar to the root pane now.
        bar.setBounds(0, 0, rp.getWidth(), H);
        // Reapplies the native maximized state, which is separate from the isMaxed tracking used
        // by the buttons.
        if ((state0 & Frame.MAXIMIZED_BOTH) != 0) f.setExtendedState(state0);
        f.getRootPane().revalidate();
        f.getRootPane().repaint();

        installEdgeResize(f);

        // One deferred full repaint.
        Timer t = new Timer(250, new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                RepaintManager.currentManager(rp).markCompletelyDirty(rp);
                f.repaint();
            }
        });
        t.setRepeats(false);
        t.start();

        // Keep the caption label in sync with the frame title.
        new Timer(500, new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                String title = f.getTitle();
                if (!title.equals(lblTitle.getText())) lblTitle.setText(title);
            }
        }).start();
    }

    /** Lay the title-bar pieces out for the current width. */
    static void layoutBar(JPanel bar, JComponent lblIcon, JLabel lblTitle, JComponent[] btns) {
        int W = bar.getWidth();
        final int BTN = 40; // button width
        final int LEFT_M = 30; // menus start — 30px gap from icon
        // (28 − 1 − 16) / 2 = 5 centres the icon above the 1px hairline row.
        lblIcon.setBounds(8, (H - 1 - 16) / 2, 16, 16);

        // === Menu bar & Compact bar (left fixed) ===
        int menuX = LEFT_M;
        if (titleMenu != null) {
            // compact when the full menus don't fit beside the buttons with a 12px margin
            boolean wantCompact = W < menuX + fullMenuWidth + 3 * BTN + 12;
            // Switches only on a change, so resizes within one mode do not move menus between
            // bars.
            if (wantCompact != compactMode) switchMenuMode(wantCompact);

            JMenuBar target = compactMode ? compactBar : titleMenu;
            int tw = target.getPreferredSize().width;
            // Height H − 1 leaves the bottom hairline visible.
            target.setBounds(menuX, 0, tw, H - 1);
        }

        lblTitle.setVisible(false); // the title is not shown

        // Caption buttons fixed at the RIGHT edge.
        for (int i = 0; i < 3; i++) btns[i].setBounds(W - (3 - i) * BTN, 0, BTN, H - 1);
    }

    /** Switch between full-menu ↔ compact-hamburger mode. */
    static void switchMenuMode(boolean c) {
        // Closing any open menu path first keeps a popup from staying open on a menu that is about
        // to change parent.
        MenuSelectionManager.defaultManager().clearSelectedPath();
        if (c) {
            // hide full bar, show hamburger with all menus inside
            titleBar.remove(titleMenu);
            // Each add takes the menu out of titleMenu, so order follows allMenus.
            for (JMenu m : allMenus) hamburger.add(m);
            titleBar.add(compactBar);
        } else {
            // restore full bar, hide hamburger
            titleBar.remove(compactBar);
            for (JMenu m : allMenus) titleMenu.add(m);
            titleBar.add(titleMenu);
        }
        compactMode = c;
        // Revalidate and repaint make the swapped bar appear; its bounds come from the layoutBar
        // call that asked for the switch.
        titleBar.revalidate();
        titleBar.repaint();
    }

    /** Attach the emulator's menu bar into the title bar after the menus are installed. */
    public static void attachMenu(JMenuBar mb) {
        // Calls made before install are ignored, leaving the menu bar wherever it was.
        if (titleBar == null) return;
        titleMenu = mb;

        // collect every menu for compact mode
        allMenus.clear();
        // Only non-null menus are collected; other entries stay in titleMenu and are hidden with
        // it in compact mode.
        for (int i = 0; i < mb.getMenuCount(); i++) if (mb.getMenu(i) != null) allMenus.add(mb.getMenu(i));

        // Full menu bar
        mb.setOpaque(false);
        mb.setBorder(null);
        // menu-bar area: forwards to the one drag listener
        mb.addMouseListener(titleDrag); mb.addMouseMotionListener(titleDrag);
        titleBar.add(mb);
        // Measured after the border is cleared, so the compact threshold uses the borderless
        // width.
        fullMenuWidth = mb.getPreferredSize().width;

        // Compact hamburger bar
        compactBar = new JMenuBar() {
            // Painting nothing lets the title bar's gradient show through.
            @Override protected void paintComponent(Graphics g) {}
        };
        compactBar.setOpaque(false);
        compactBar.setBorder(null);
        hamburger = new JMenu("Menu");
        // Delay 0 opens each nested menu as soon as the pointer enters it.
        hamburger.setDelay(0);
        compactBar.add(hamburger);
        compactBar.addMouseListener(titleDrag); compactBar.addMouseMotionListener(titleDrag);

        // Places the new menu bar at once and may switch straight into compact mode if the window
        // is already narrow.
        layoutBar(titleBar, titleIcon, titleLabel, titleBtns);
        titleBar.revalidate();
        titleBar.repaint();
    }

    /** Minimum window width that keeps compact mode fully reachable. */
    public static int compactMinWidth() {
        // Adds up to 222: the 30px menu start, three 40px buttons and the 12px margin from
        // layoutBar, plus a further 60.
        return 30 + 60 + 120 + 12;
    }

    /** The frame border: reserves the header band at the top and draws a rim on the
     *  left, right and bottom. The top is covered by our own `bar`. */
    static Border frameBorder(boolean showChrome) {
        // An empty border gives a zero top inset, so content fills the whole frame and the glass
        // pane skips its rim.
        if (!showChrome) return BorderFactory.createEmptyBorder(0, 0, 0, 0);
        final int band = H;
        return new AbstractBorder() {
            public Insets getBorderInsets(Component c) { return new Insets(band, 0, 0, 0); }
            // Fills the caller's Insets object instead of allocating, as AbstractBorder allows.
            public Insets getBorderInsets(Component c, Insets in) { in.set(band, 0, 0, 0); return in; }
            public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
                g.setColor(new Color(0x3A3320));
                // These lines start below the H band so the title bar covers the top edge.
                g.drawLine(x, y + band, x, y + h - 1); // left
                g.drawLine(x + w - 1, y + band, x + w - 1, y + h - 1); // right
                g.drawLine(x, y + h - 1, x + w - 1, y + h - 1); // bottom
            }
        };
    }

    static boolean isMaxed(JFrame f) {
        // Requires exact equality, so any bounds change made after maximizing ends the maximized
        // state.
        return maxBounds != null && f.getBounds().equals(maxBounds);
    }

    /** Show or hide the frame chrome (title bar and frame border). */
    public static void setChrome(boolean show) {
        if (titleBar == null || rootPane == null) return;
        titleBar.setVisible(show);
        // Swapping the border also changes the top inset, so content moves up into the band when
        // hidden and back down when shown.
        rootPane.setBorder(frameBorder(show));
        rootPane.revalidate();
    }

    static void toggleMax(JFrame f) {
        if (isMaxed(f)) {
            // restore to the size remembered when maximising
            if (normalBounds != null) f.setBounds(normalBounds);
            maxBounds = null;
        } else {
            // remember exactly where/how big it was, then maximise
            normalBounds = f.getBounds();
            GraphicsConfiguration gc = f.getGraphicsConfiguration();
            Rectangle sb = gc.getBounds();
            // Screen insets cover areas such as a taskbar that maximize must leave free.
            Insets sin = Toolkit.getDefaultToolkit().getScreenInsets(gc); // taskbar etc.
            // Example: a 1920×1080 screen with a 40px bottom inset gives (0, 0, 1920, 1040).
            maxBounds = new Rectangle(sb.x + sin.left, sb.y + sin.top,
                                      sb.width - sin.left - sin.right,
                                      sb.height - sin.top - sin.bottom);
            f.setBounds(maxBounds);
        }
        refresh(f);
    }

    /** Reflow + repaint the frame now, then once more 120 ms later. */
    static void refresh(final JFrame f) {
        // Revalidates and repaints at once, then again after 120 ms to pick up layout that settles
        // after the bounds change.
        f.getRootPane().revalidate();
        f.validate();
        RepaintManager.currentManager(f.getRootPane()).markCompletelyDirty(f.getRootPane());
        f.repaint();
        Timer t = new Timer(120, new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                f.getRootPane().revalidate();
                RepaintManager.currentManager(f.getRootPane()).markCompletelyDirty(f.getRootPane());
                f.repaint();
            }
        });
        t.setRepeats(false);
        t.start();
    }

    /**
     * A chrome button that paints its stroke glyph by hand (0=min '–', 1=max/restore '□',
     * 2=close '×') and acts on release.
     */
    static JComponent makeButton(final JFrame f, final int kind) {

        // A one-element array lets the painter and the mouse listener share a mutable hover flag.
        final boolean[] hot = new boolean[1];
        JComponent c = new JComponent() {
            @Override protected void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g.create();
                // Antialiasing off keeps the 1px glyph lines crisp.
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
                // Solid hover fill.
                if (hot[0]) {
                    g2.setColor(kind == 2 ? CLOSE : HOVER);
                    g2.fillRect(0, 0, getWidth(), getHeight());
                }
                // The glyph turns white only on the red close hover; otherwise it uses FG.
                g2.setColor(hot[0] && kind == 2 ? Color.WHITE : FG);
                int mx = getWidth() / 2, my = getHeight() / 2;
                if (kind == 0) { // min '–'
                    g2.drawLine(mx - 5, my, mx + 5, my);
                } else if (kind == 1) { // max/restore
                    // The glyph is chosen at paint time from isMaxed, so it flips after toggleMax
                    // and the repaint that follows.
                    if (isMaxed(f)) { // restore: two overlapping squares
                        g2.drawRect(mx - 4, my - 2, 7, 7);
                        g2.drawLine(mx - 2, my - 4, mx + 5, my - 4);
                        g2.drawLine(mx + 5, my - 4, mx + 5, my + 3);
                    } else { // maximise: one square
                        g2.drawRect(mx - 5, my - 5, 10, 10);
                    }
                } else { // close '×'
                    g2.drawLine(mx - 5, my - 5, mx + 5, my + 5);
                    g2.drawLine(mx - 5, my + 5, mx + 5, my - 5);
                }
                g2.dispose();
            }
        };
        c.addMouseListener(new MouseAdapter() {
            @Override public void mouseEntered(MouseEvent e) { hot[0] = true; e.getComponent().repaint(); }
            @Override public void mouseExited (MouseEvent e) { hot[0] = false; e.getComponent().repaint(); }
            @Override public void mouseReleased(MouseEvent e) {
                Component src = e.getComponent();
                // Acting on release inside the button lets the user cancel a click by dragging
                // off.
                if (!src.contains(e.getPoint())) return; // released off-button = cancel
                // OR-ing in ICONIFIED keeps the other state bits, such as maximized.
                if (kind == 0) f.setExtendedState(f.getExtendedState() | Frame.ICONIFIED);
                else if (kind == 1) { toggleMax(f); f.repaint(); }
                else f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));
            }
        });
        return c;
    }

    /**
     * Global edge-resize: with the frame undecorated the native border is gone, so arm an
     * AWTEventListener that watches mouse events over the window's 4 edges + 4 corners,
     * swaps the cursor to a resize arrow, and on drag adjusts the frame's bounds.
     */
    static void installEdgeResize(final JFrame f) {
        // Measured against the whole frame, so the top 5px inside the title bar also acts as a
        // resize zone.
        final int grip = 5;                       // px from the edge that counts as a resize zone
        final int minW = 240, minH = 200;         // don't shrink below a usable size

        // The listener sees mouse events from every window in the toolkit, so eventDispatched
        // filters them to this frame.
        Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {
            int edge;                   // the edge/corner currently being dragged
            Point start;                // pointer where the drag began (screen coords)
            Rectangle sb;               // frame bounds when the drag began

            // Returns bit flags W=1, E=2, N=4, S=8; e.g. in a 400×600 frame, (398,598) gives 2|8 =
            // 10, the south-east corner.
            int edgeAt(Point p) {
                int e = 0;
                if (p.x < grip) e |= 1; // W
                if (p.x >= f.getWidth() - grip) e |= 2; // E
                if (p.y < grip) e |= 4; // N
                if (p.y >= f.getHeight() - grip) e |= 8; // S
                return e;
            }
            // Combinations without a case, such as W and E together in a frame narrower than twice
            // the grip, fall back to the default cursor.
            int cur(int e) {
                switch (e) {
                    case 1:  return Cursor.W_RESIZE_CURSOR;
                    case 2:  return Cursor.E_RESIZE_CURSOR;
                    case 4:  return Cursor.N_RESIZE_CURSOR;
                    case 5:  return Cursor.NW_RESIZE_CURSOR;
                    case 6:  return Cursor.NE_RESIZE_CURSOR;
                    case 8:  return Cursor.S_RESIZE_CURSOR;
                    case 9:  return Cursor.SW_RESIZE_CURSOR;
                    case 10: return Cursor.SE_RESIZE_CURSOR;
                    default: return Cursor.DEFAULT_CURSOR;
                }
            }
            public void eventDispatched(AWTEvent ev) {
                if (!(ev instanceof MouseEvent)) return;
                MouseEvent me = (MouseEvent) ev;
                // Events from non-component sources are skipped before the ancestor check below.
                if (!(me.getSource() instanceof Component)) return;
                Component src = (Component) me.getSource();
                // only care about our frame and the components inside it
                if (SwingUtilities.getWindowAncestor(src) != f
                        && src != f) return;
                // Edge cursors and resizing are off while maximized, matching the drag rule on the
                // title bar.
                if (isMaxed(f)) return; // no resizing when zoomed to fill the screen
                // Converting to frame coordinates lets events from any child be tested against the
                // frame's edges.
                Point p = SwingUtilities.convertPoint(src, me.getPoint(), f);

                switch (me.getID()) {
                    case MouseEvent.MOUSE_MOVED:
                        f.setCursor(Cursor.getPredefinedCursor(cur(edgeAt(p)))); // hover cursor
                        break;
                    case MouseEvent.MOUSE_PRESSED:
                        edge = edgeAt(p);
                        // Screen coordinates from MouseInfo stay valid while the frame itself
                        // moves during a left or top drag.
                        if (edge != 0) { start = MouseInfo.getPointerInfo().getLocation(); sb = f.getBounds(); }
                        break;
                    case MouseEvent.MOUSE_DRAGGED:
                        if (edge != 0 && start != null) {
                            Point now = MouseInfo.getPointerInfo().getLocation();
                            int dx = now.x - start.x, dy = now.y - start.y;
                            Rectangle n = new Rectangle(sb);
                            // Moving x by dx while shrinking width by dx keeps the right edge
                            // fixed; e.g. bounds (100,100,400,300) and dx = −20 give x 80, width
                            // 420.
                            if ((edge & 1) != 0) { n.x += dx; n.width  -= dx; } // left
                            if ((edge & 2) != 0) {             n.width  += dx; } // right
                            if ((edge & 4) != 0) { n.y += dy; n.height -= dy; } // top
                            if ((edge & 8) != 0) {             n.height += dy; } // bottom
                            // An out-of-range result is rejected, not clamped, so a fast drag past
                            // the limit leaves the frame at its last accepted size.
                            if (n.width >= Math.max(minW, GiaLapTitle.minWidth) && n.height >= minH) {
                                f.setBounds(n);           // resize live as you drag
                                f.validate();
                            }
                        }
                        break;
                    case MouseEvent.MOUSE_RELEASED:
                        // Clearing the edge ends the drag so later motion events only update the
                        // cursor.
                        edge = 0; start = null; break;
                }
            }
        }, AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
    }
}
