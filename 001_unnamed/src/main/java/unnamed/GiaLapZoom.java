/*
 * Wraps an existing frame's content pane in a scaling pane, so the whole window can be magnified
 * from 1x to 4x through a menu, Ctrl shortcuts and saved preferences. start() polls on a daemon
 * thread until the target frame is visible and the ready property is set, then install() runs on
 * the event thread: it swaps in ZoomPane, installs ZoomRM as the global RepaintManager and adds
 * the menu. apply() resizes and recenters the frame for a chosen scale, using the static fields
 * that sync() and fitScale() share to tell user moves and resizes apart from its own. ZoomPane
 * paints the real view 1:1 into an off-screen buffer and scales that image, while its Catcher
 * child divides mouse coordinates by the scale and redispatches the events to the real components.
 */
package unnamed;

import java.awt.AWTEvent;
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.awt.image.VolatileImage;
import java.util.prefs.Preferences;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public final class GiaLapZoom {

    /**
     * Zoom levels for the radio items and the Ctrl steps; addMenu builds one item per entry, so
     * items[i] always corresponds to STEPS[i].
     */
    static final double[] STEPS = { 1.0, 1.5, 2.0, 3.0, 4.0 };

    // Khi bat, apply() chi doi ti le, khong doi kich thuoc cua so.
    public static volatile boolean fullscreen;

    /**
     * Logical 1x view size, captured by sync; apply multiplies it by the scale, so it must never
     * hold a scaled size.
     */
    private static Dimension zBase;     // kich thuoc view goc (1x)
    /**
     * Screen point that apply keeps the frame centered on; it is reset only when the window was
     * moved or resized, so repeated zooms clamped at a screen edge do not drift.
     */
    private static Point zCenter;       // tam cua so
    /**
     * Frame size and location exactly as the last apply left them; sync compares the current frame
     * against these with a 2-pixel tolerance.
     */
    private static Dimension zLastSize;
    private static Point zLastLoc;

    /** Doi cua so Main hien len roi moi gan pane phong to. */
    public static void start() {
        // Checks every 20 ms, up to 3000 rounds (at least 60 seconds), for a visible, displayable
        // JFrame of the given class while the giaplap.ready property is set; if none appears, the
        // thread simply ends.
        Thread t = new Thread("GiaLapBlack-zoom") {
            public void run() {
                try {
                    for (int i = 0; i < 3000; i++) {
                        Thread.sleep(20);
                        final Frame[] frames = Frame.getFrames();
                        for (int k = 0; k < frames.length; k++) {
                            final Frame f = frames[k];
                            if (f instanceof JFrame
                                    && f.getClass().getName().equals("org.pelbelix.app.Main")
                                    && f.isDisplayable()
                                    && System.getProperty("giaplap.ready") != null
                                    && f.isVisible()) {
                                // Waits briefly, then calls install on the event dispatch thread
                                // because it mutates Swing components; the return stops polling
                                // after the first match, so install is queued at most once.
                                Thread.sleep(30);
                                SwingUtilities.invokeLater(new Runnable() {
                                    public void run() {
                                        try { install((JFrame) f); } catch (Throwable e) { e.printStackTrace(); }
                                    }
                                });
                                return;
                            }
                        }
                    }
                } catch (Throwable e) { e.printStackTrace(); }
            }
        };
        // Daemon, so a poller that never finds the frame cannot keep the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    /**
     * Returns null instead of throwing when preferences are unavailable; install and save skip
     * persistence on null.
     */
    static java.util.prefs.Preferences prefs() {
        try { return java.util.prefs.Preferences.userRoot().node("giaplapblack"); }
        catch (Throwable t) { return null; }
    }

    /** Boc contentPane bang pane phong to, them menu va khoi phuc ti le da luu. */
    public static ZoomPane install(final JFrame jf) {
        double z0 = 1.0;
        int m0 = 0;
        try {
            java.util.prefs.Preferences p = prefs();
            if (p != null) {
                // Defaults are 1.0 and mode 0; a parse failure of the stored text keeps the
                // defaults.
                z0 = Double.parseDouble(p.get("zoom", "1.0"));
                m0 = p.getInt("mode", 0);
            }
        } catch (Throwable ignore) { }
        // Clamps the saved scale to [1, 4]: "6" becomes 4.0 and "0.5" becomes 1.0.
        if (z0 > 4.0) z0 = 4.0;
        // Written as !(z0 >= 1.0) so that a stored NaN also falls back to 1.0.
        if (!(z0 >= 1.0)) z0 = 1.0;

        // From here on, components added to the pane go into the wrapped view, through
        // ZoomPane.addImpl.
        final ZoomPane zoom = new ZoomPane(jf.getContentPane());
        // Setting the saved scale and mode before addMenu lets the radio items preselect the
        // matching entries.
        zoom.setScale(z0);
        zoom.setMode(m0);
        jf.setContentPane(zoom);
        // Global replacement, so that any repaint inside the wrapped view marks the whole zoom
        // pane dirty.
        RepaintManager.setCurrentManager(new ZoomRM(zoom));
        addMenu(jf, zoom);
        // Drops back to 1x so that pack sizes the frame from the unscaled preferred size; apply
        // then grows the frame from that baseline.
        zoom.setScale(1.0);
        jf.pack();
        jf.validate();
        // Restores the saved scale only when it differs from 1, after the frame has a real size
        // for apply to measure.
        if (z0 != 1.0) apply(jf, zoom, z0); // khoi phuc ti le da luu

        jf.getRootPane().revalidate();
        jf.getRootPane().repaint();
        jf.repaint();
        // Ve lai menubar vai lan trong khoang 1 giay dau.
        final javax.swing.Timer t = new javax.swing.Timer(250,
                new java.awt.event.ActionListener() {
            // Counts timer ticks: the menu bar is laid out and painted immediately four times, 250
            // ms apart, and then the timer stops itself.
            int n = 0;
            public void actionPerformed(java.awt.event.ActionEvent e) {
                javax.swing.JMenuBar mb = jf.getJMenuBar();
                if (mb != null) {
                    mb.doLayout();
                    mb.validate();
                    mb.paintImmediately(0, 0, mb.getWidth(), mb.getHeight());
                }
                if (++n >= 4) { ((javax.swing.Timer) e.getSource()).stop(); }
            }
        });
        t.start();
        return zoom;
    }

    /**
     * Errors are swallowed, so a preferences failure never blocks a zoom or mode change.
     */
    static void save(ZoomPane zoom) {
        try {
            java.util.prefs.Preferences p = prefs();
            if (p != null) {
                p.put("zoom", Double.toString(zoom.getScale()));
                p.putInt("mode", zoom.getMode());
            }
        } catch (Throwable ignore) { }
    }

    // ================= Menu + phim tat =================
    static void addMenu(final JFrame jf, final ZoomPane zoom) {
        JMenuBar mb = jf.getJMenuBar();
        if (mb == null) { mb = new JMenuBar(); jf.setJMenuBar(mb); }
        JMenu menu = new JMenu("Phóng to");

        ButtonGroup g = new ButtonGroup();
        final JRadioButtonMenuItem[] items = new JRadioButtonMenuItem[STEPS.length];
        for (int i = 0; i < STEPS.length; i++) {
            final double z = STEPS[i];
            // Whole steps are shown without decimals: 2.0 gives "x 2" and 1.5 gives "x 1.5".
            String lbl = "x " + (z == Math.rint(z) ? Integer.toString((int) z) : Double.toString(z));
            // Preselects the step within 0.01 of the current scale; a scale outside STEPS, such as
            // 2.35 from fitting, leaves no item selected.
            items[i] = new JRadioButtonMenuItem(lbl, Math.abs(z - zoom.getScale()) < 0.01);
            items[i].addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) { apply(jf, zoom, z); }
            });
            g.add(items[i]);
            menu.add(items[i]);
        }
        menu.addSeparator();
        JMenuItem fit = new JMenuItem("Vừa màn hình");
        fit.addActionListener(new ActionListener() {
            // Applies the largest scale that fits the usable screen area; the result may fall
            // between the entries of STEPS.
            public void actionPerformed(ActionEvent e) { apply(jf, zoom, fitScale(jf, zoom)); }
        });
        menu.add(fit);

        // Che do ve khi phong to.
        menu.addSeparator();
        // Indices 0, 1 and 2 match the branches of paintChildren: integer upscale then bilinear,
        // bicubic, and nearest neighbour.
        String[] md = { "Nét HD (khuyên dùng)", "Mượt (mịn)", "Pixel vuông" };
        ButtonGroup mg = new ButtonGroup();
        for (int i = 0; i < md.length; i++) {
            final int mi = i;
            JRadioButtonMenuItem mi2 = new JRadioButtonMenuItem(md[i], zoom.getMode() == i);
            mi2.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // A mode change only repaints and saves; the frame size is left unchanged.
                    zoom.setMode(mi);
                    save(zoom);
                    zoom.repaint();
                }
            });
            mg.add(mi2);
            menu.add(mi2);
        }

        // Both the main-keyboard and the numpad keys are bound, each with Ctrl held.
        bindKey(jf, KeyEvent.VK_EQUALS, zoom, +1, items);   // Ctrl+=
        bindKey(jf, KeyEvent.VK_ADD, zoom, +1, items);      // Ctrl+numpad+
        bindKey(jf, KeyEvent.VK_MINUS, zoom, -1, items);    // Ctrl+-
        bindKey(jf, KeyEvent.VK_SUBTRACT, zoom, -1, items); // Ctrl+numpad-

        mb.add(menu);
        // A failure in this call is printed, and the zoom menu is still added.
        try { GiaLapNet.addMenu(jf, mb); } catch (Throwable t) { t.printStackTrace(); }
        mb.revalidate();
        mb.repaint();
    }

    static void bindKey(final JFrame jf, int key, final ZoomPane zoom, final int dir,
            final JRadioButtonMenuItem[] items) {
        JRootPane root = jf.getRootPane();
        // The key code in the action name keeps the four bindings from overwriting each other in
        // the shared ActionMap.
        final String action = "gl-zoom-" + key;
        root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
            .put(KeyStroke.getKeyStroke(key, InputEvent.CTRL_DOWN_MASK), action);
        root.getActionMap().put(action, new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                // Finds the step nearest the current scale: after a fit to 2.35 the nearest is 2.0
                // (index 2), so +1 gives 3.0 and -1 gives 1.5.
                int cur = 0; double best = 1e9;
                for (int i = 0; i < STEPS.length; i++) {
                    double d = Math.abs(STEPS[i] - zoom.getScale());
                    if (d < best) { best = d; cur = i; }
                }
                // Clamps the step to the ends of STEPS, so Ctrl+= at 4.0 stays at 4.0.
                int n = Math.max(0, Math.min(STEPS.length - 1, cur + dir));
                // Keeps the radio group in step with keyboard zooming; apply is then called
                // directly.
                items[n].setSelected(true);
                apply(jf, zoom, STEPS[n]);
            }
        });
    }

    // ================= Khung nhin + kich thuoc/vi tri cua so =================
    /** Vung man hinh dung duoc (tru taskbar/dock). */
    static Rectangle usable(JFrame jf) {
        GraphicsConfiguration gc = jf.getGraphicsConfiguration();
        if (gc == null) {
            // Falls back to the default screen when the frame has no graphics configuration yet.
            gc = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration();
        }
        Rectangle b = gc.getBounds();
        Insets in = Toolkit.getDefaultToolkit().getScreenInsets(gc);
        // Example: a 1920x1080 screen at the origin with a 40 px bottom inset gives (0, 0, 1920,
        // 1040).
        return new Rectangle(b.x + in.left, b.y + in.top,
                b.width - in.left - in.right, b.height - in.top - in.bottom);
    }

    /** Cap nhat kich thuoc goc va tam khi cua so bi doi size hoac di chuyen tu lan apply truoc. */
    private static void sync(JFrame jf, ZoomPane zoom) {
        // Counts as the same size only after an earlier apply has recorded its values, and only
        // while the frame stays within 2 px of them.
        boolean sameSize = zBase != null && zLastSize != null && zLastLoc != null
                && Math.abs(jf.getWidth() - zLastSize.width) <= 2
                && Math.abs(jf.getHeight() - zLastSize.height) <= 2;
        boolean sameLoc = zLastLoc != null
                && Math.abs(jf.getX() - zLastLoc.x) <= 2
                && Math.abs(jf.getY() - zLastLoc.y) <= 2;
        if (!sameSize) {
            Dimension dv = zoom.getView().getSize();
            // After a user resize, the base is read again from the view's logical size (the pane
            // size divided by the scale, as doLayout sets it), never smaller than 1x1.
            zBase = new Dimension(Math.max(1, dv.width), Math.max(1, dv.height));
        }
        if (!sameSize || !sameLoc || zCenter == null) {
            // Recentered on the current frame only after a move or resize, or when no center
            // exists yet.
            zCenter = new Point(jf.getX() + jf.getWidth() / 2, jf.getY() + jf.getHeight() / 2);
        }
    }

    static double fitScale(JFrame jf, ZoomPane zoom) {
        // Without a laid-out pane there is nothing to measure, so the current scale is returned
        // unchanged.
        if (zoom.getWidth() <= 0) return zoom.getScale();
        sync(jf, zoom);
        Rectangle a = usable(jf);
        // dw and dh cover everything outside the zoom pane (borders, title, menu bar); they stay
        // fixed while the content scales.
        int dw = jf.getWidth() - zoom.getWidth();
        int dh = jf.getHeight() - zoom.getHeight();
        // Example: usable area 1920x1040, dw 16, dh 70, zBase 240x320 gives min(7.93, 3.03) =
        // 3.03.
        double s = Math.min((a.width - dw) / (double) Math.max(1, zBase.width),
                (a.height - dh) / (double) Math.max(1, zBase.height));
        // Rounds down to a multiple of 0.05 so the result never exceeds the space (3.03 becomes
        // 3.0), then clamps it to [1, 4].
        s = Math.max(1.0, Math.min(4.0, Math.floor(s * 20.0) / 20.0));
        return s;
    }

    static void apply(JFrame jf, ZoomPane zoom, double z) {
        // In fullscreen only the scale changes; the window bounds are kept and nothing is saved.
        if (GiaLapZoom.fullscreen) {
            zoom.setScale(z);
            zoom.repaint();
            return;
        }
        // Before layout there are no decorations to measure, so pack sizes the frame from
        // getPreferredSize, which is the view's preferred size times the scale.
        if (zoom.getWidth() <= 0 || zoom.getHeight() <= 0) {
            zoom.setScale(z);
            save(zoom);
            jf.pack();
            jf.validate();
            jf.repaint();
            return;
        }
        sync(jf, zoom);
        final Rectangle a = usable(jf);

        // Kich thuoc moi = view goc * z + vien cua so, giu tam va nam trong man hinh.
        int dw = jf.getWidth() - zoom.getWidth();
        int dh = jf.getHeight() - zoom.getHeight();
        // Example: zBase 240x320, z = 2, dw 16, dh 70 gives a 496x710 frame, each side capped at
        // the usable area.
        int w = Math.min((int) Math.round(zBase.width * z) + dw, a.width);
        int h = Math.min((int) Math.round(zBase.height * z) + dh, a.height);
        // Centers on zCenter, then clamps so the right or bottom edge stays on screen, and finally
        // the left or top edge; a full-width frame lands at a.x.
        int x = Math.max(a.x, Math.min(zCenter.x - w / 2, a.x + a.width - w));
        int y = Math.max(a.y, Math.min(zCenter.y - h / 2, a.y + a.height - h));

        // The scale is set before setBounds so that doLayout, run during validate, divides the new
        // pane size by the new scale.
        zoom.setScale(z);
        save(zoom);
        jf.setBounds(x, y, w, h);
        jf.validate();
        jf.repaint();

        // Records the bounds the frame actually has after setBounds, which sync compares against
        // next time.
        zLastSize = new Dimension(jf.getWidth(), jf.getHeight());
        zLastLoc = jf.getLocation();
    }

    // ================= Pane phong to =================
    /**
     * Ve view goc vao buffer 1:1 roi phong to len; chuot duoc chuyen nguoc ve toa do view.
     */
    public static final class ZoomPane extends JComponent {

        /**
         * The frame's original content pane, which holds every real component and is laid out at
         * the logical, unscaled size.
         */
        private final Container view;
        private final Catcher  catcher = new Catcher();
        /**
         * Divisor in doLayout and in the mouse mapping, so it must stay above zero; install and
         * the menu only ever set values of at least 1.
         */
        private volatile double scale = 1.0;
        private volatile int   mode   = 0;    // 0 Nét HD, 1 Mượt, 2 Pixel vuông

        public ZoomPane(Container view) {
            this.view = view;
            setLayout(null);
            setOpaque(true);
            // Both adds call super directly, bypassing the addImpl override that redirects to the
            // view; at index 0 the catcher comes first in child order and so wins Swing's mouse
            // hit test.
            super.addImpl(view, null, -1);   // qua super vi addImpl bi chuyen sang view
            super.addImpl(catcher, null, 0); // catcher nam tren cung de bat chuot
        }

        public Container getView() { return view; }
        public double getScale() { return scale; }
        public int getMode() { return mode; }
        public void setMode(int m) { mode = m; }

        /**
         * revalidate leads to doLayout, which resizes the view to the new logical size.
         */
        public void setScale(double z) {
            scale = z;
            revalidate();
            repaint();
        }

        /**
         * Anything added to the pane goes into the wrapped view, so it is scaled together with the
         * rest.
         */
        protected void addImpl(Component c, Object cons, int idx) {
            view.add(c, cons, idx);
        }

        /**
         * The catcher overlaps the view, so Swing must not assume its children are disjoint.
         */
        public boolean isOptimizedDrawingEnabled() { return false; }

        public Dimension getPreferredSize() {
            Dimension pv = view.getPreferredSize();
            // Example: a preferred size of 240x320 at 1.5 gives 360x480; ceil keeps fractional
            // pixels from being cut off.
            return new Dimension((int) Math.ceil(pv.width * scale), (int) Math.ceil(pv.height * scale));
        }

        public Dimension getMinimumSize() {
            Dimension mv = view.getMinimumSize();
            return new Dimension((int) Math.ceil(mv.width * scale), (int) Math.ceil(mv.height * scale));
        }

        public void doLayout() {
            // view giu kich thuoc logic = kich thuoc pane / ti le
            int lw = (int) Math.ceil(getWidth() / scale);
            int lh = (int) Math.ceil(getHeight() / scale);
            view.setBounds(0, 0, lw, lh);
            catcher.setBounds(0, 0, getWidth(), getHeight());
            view.validate();
        }

        protected void paintComponent(Graphics g) {
            // Fills the whole pane first, so strips that the rounded scaled image leaves uncovered
            // are not left stale.
            g.setColor(view.getBackground() != null ? view.getBackground() : getBackground());
            g.fillRect(0, 0, getWidth(), getHeight());
        }

        /**
         * Reallocated only when the view's size changes.
         */
        private BufferedImage buf;   // view ve 1:1
        private BufferedImage up;    // buffer phong nguyen lan cho duong CPU
        private VolatileImage upV;   // buffer phong nguyen lan tren GPU
        /**
         * Once set, by an exception or a non-accelerated image, the GPU path is skipped for the
         * life of this pane.
         */
        private boolean gpuOff;

        /** Phong nguyen lan k bang nearest tren GPU roi thu bilinear ve tW x tH. Tra false neu khong tang toc duoc. */
        private boolean sharpOnGpu(Graphics2D g, int sW, int sH, int k, int tW, int tH) {
            if (gpuOff) return false;
            try {
                GraphicsConfiguration gc = getGraphicsConfiguration();
                if (gc == null) return false;
                // Example: a 240x320 view at 2.5 uses k = 3, a 720x960 intermediate image, then a
                // bilinear reduction to 600x800.
                int bw = sW * k, bh = sH * k;
                if (upV == null || upV.getWidth() != bw || upV.getHeight() != bh) {
                    if (upV != null) upV.flush();
                    upV = gc.createCompatibleVolatileImage(bw, bh);
                }
                int tries = 0;
                // Volatile contents can be lost at any time, so validation and drawing are
                // retried, up to three times, while contentsLost reports a loss.
                do {
                    if (upV.validate(gc) == VolatileImage.IMAGE_INCOMPATIBLE) {
                        upV.flush();
                        upV = gc.createCompatibleVolatileImage(bw, bh);
                        upV.validate(gc);
                    }
                    if (!upV.getCapabilities().isAccelerated()) {
                        gpuOff = true;
                        upV.flush();
                        upV = null;
                        return false;
                    }
                    Graphics2D ug = upV.createGraphics();
                    try {
                        // Src replaces the pixels instead of blending them with the old contents.
                        ug.setComposite(AlphaComposite.Src);
                        ug.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                                RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
                        ug.drawImage(buf, 0, 0, bw, bh, null);
                    } finally { ug.dispose(); }
                    g.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                            RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                    g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
                    g.drawImage(upV, 0, 0, tW, tH, null);
                } while (upV.contentsLost() && ++tries < 3);
                return true;
            } catch (Throwable t) {
                gpuOff = true;
                return false;
            }
        }

        /**
         * The view is never painted straight to the screen; the catcher paints nothing, so the
         * scaled buffer is all that appears.
         */
        protected void paintChildren(Graphics g) {
            final double z = scale;
            final int mW = view.getWidth();
            final int mH = view.getHeight();
            // A view that has not been laid out yet draws nothing.
            if (mW <= 0 || mH <= 0) return;

            // 1) Ve view 1:1 vao buffer.
            if (buf == null || buf.getWidth() != mW || buf.getHeight() != mH) {
                // TYPE_INT_RGB has no alpha, so a non-opaque view gets its background filled
                // first; otherwise areas it leaves unpainted would show black.
                buf = new BufferedImage(mW, mH, BufferedImage.TYPE_INT_RGB);
            }
            Graphics2D bg = buf.createGraphics();
            try {
                if (!view.isOpaque()) {
                    bg.setColor(view.getBackground() != null ? view.getBackground() : Color.WHITE);
                    bg.fillRect(0, 0, mW, mH);
                }
                // Renders the whole child tree at 1:1 on every pane paint; ZoomRM makes sure each
                // child repaint reaches this point.
                view.paint(bg);
            } finally { bg.dispose(); }

            // 2) Phong buffer len theo che do.
            Graphics2D g2 = (Graphics2D) g.create();
            try {
                // Target size, for example 240 px at 1.5 gives 360 px.
                int dW = (int) Math.round(mW * z);
                int dH = (int) Math.round(mH * z);
                if (z == 1.0) {
                    g2.drawImage(buf, 0, 0, null);           // 1:1
                } else if (mode == 2) {
                    // Pixel vuong: nearest neighbor
                    g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                            RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
                    g2.drawImage(buf, 0, 0, dW, dH, null);
                    return;
                } else if (mode == 1) {
                    // Muot: bicubic
                    g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                            RenderingHints.VALUE_INTERPOLATION_BICUBIC);
                    g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
                    g2.drawImage(buf, 0, 0, dW, dH, null);
                    return;
                } else {
                    // Smallest whole factor not below z, so 1.5 gives 2 and 2.5 gives 3; the
                    // epsilon keeps a z that is whole in value from rounding up.
                    int k = (int) Math.ceil(z - 1e-9);
                    if (k < 1) k = 1;
                    // At a whole scale, nearest neighbour alone already gives exact square pixel
                    // blocks.
                    if (Math.abs(z - k) < 1e-9) {
                        // ti le nguyen: nearest la du net
                        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                                RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
                        g2.drawImage(buf, 0, 0, dW, dH, null);
                    } else if (sharpOnGpu(g2, mW, mH, k, dW, dH)) {
                        return;
                    } else {
                        // CPU: phong nguyen lan (toi da x3) bang nearest roi thu bilinear
                        if (k > 3) k = 3;
                        if (up == null || up.getWidth() != mW * k || up.getHeight() != mH * k) {
                            up = new BufferedImage(mW * k, mH * k, BufferedImage.TYPE_INT_RGB);
                        }
                        Graphics2D ug = up.createGraphics();
                        try {
                            ug.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                                    RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
                            ug.drawImage(buf, 0, 0, mW * k, mH * k, null);
                        } finally { ug.dispose(); }
                        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
                                RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                        g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
                        g2.drawImage(up, 0, 0, dW, dH, null);
                    }
                }
            } finally { g2.dispose(); }
        }

        // ===== Bat chuot tren pane va chuyen ve toa do view =====
        final class Catcher extends JComponent {
            // thanh phan nhan MOUSE_PRESSED, giu cho drag/release
            private Component grab;

            Catcher() {
                setOpaque(false);
                // enableEvents lets the process methods receive mouse events without any listeners
                // registered.
                enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK
                           | AWTEvent.MOUSE_WHEEL_EVENT_MASK);
            }

            /**
             * Paints nothing, so the scaled view image shows through.
             */
            public void paint(Graphics g) { }

            protected void processMouseEvent(MouseEvent e) { fwd(e); }
            protected void processMouseMotionEvent(MouseEvent e) { fwd(e); }
            protected void processMouseWheelEvent(MouseWheelEvent e) { fwd(e); }

            void fwd(MouseEvent e) {
                final double z = ZoomPane.this.scale;
                // Maps pane pixels back to view coordinates: at 2.0 a click at x = 101 becomes 50.
                int ex = (int) Math.floor(e.getX() / z);
                int ey = (int) Math.floor(e.getY() / z);

                int id = e.getID();
                Component dest = grab;
                boolean drag = dest != null && (id == MouseEvent.MOUSE_DRAGGED || id == MouseEvent.MOUSE_RELEASED);
                // Every event other than a grabbed drag or release goes to the deepest view
                // component under the mapped point, which may be null outside the view.
                if (!drag) dest = SwingUtilities.getDeepestComponentAt(ZoomPane.this.view, ex, ey);
                // A press always resets the grab target, even to null.
                if (id == MouseEvent.MOUSE_PRESSED) grab = dest;

                if (dest != null) {
                    // Re-expresses the point in dest's own coordinate space, since a new event's
                    // coordinates are relative to its source.
                    java.awt.Point cp = SwingUtilities.convertPoint(ZoomPane.this.view, ex, ey, dest);
                    MouseEvent ne;
                    if (e instanceof MouseWheelEvent) {
                        MouseWheelEvent w = (MouseWheelEvent) e;
                        ne = new MouseWheelEvent(dest, id, e.getWhen(), e.getModifiers(), cp.x, cp.y,
                                e.getClickCount(), e.isPopupTrigger(), w.getScrollType(),
                                w.getScrollAmount(), w.getWheelRotation());
                    } else {
                        ne = new MouseEvent(dest, id, e.getWhen(), e.getModifiers(), cp.x, cp.y,
                                e.getClickCount(), e.isPopupTrigger(), e.getButton());
                    }
                    dest.dispatchEvent(ne);
                }
                // Cleared only after the release has been forwarded, so the next event is routed
                // by hit test again.
                if (id == MouseEvent.MOUSE_RELEASED) grab = null;
            }
        }
    }

    // ================= RepaintManager: repaint trong view -> repaint ca pane =================
    static final class ZoomRM extends RepaintManager {
        final ZoomPane z;
        ZoomRM(ZoomPane z) { this.z = z; }

        public synchronized void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
            // Dirty rectangles inside the view are in unscaled coordinates, and its pixels reach
            // the screen only through paintChildren, so the whole pane is repainted instead.
            if (c != z && SwingUtilities.isDescendingFrom(c, z.getView())) {
                super.addDirtyRegion(z, 0, 0, z.getWidth(), z.getHeight());
            } else {
                super.addDirtyRegion(c, x, y, w, h);
            }
        }
    }
}
