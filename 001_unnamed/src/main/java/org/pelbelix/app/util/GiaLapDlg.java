/*
 * Builds borderless, modal message and confirm dialogs in one dark style. setBody replaces a
 * JDialog's content pane with a dark bordered root. The root holds a painted header bar above the
 * caller's body; the bar contains a title label and a hand-drawn close button, both placed by
 * hand. setBody also makes the header drag the dialog and makes Escape close it. show builds a
 * body from the message and one or two buttons, passes it through setBody, then blocks on
 * setVisible until some path disposes the dialog. The public message and confirm overloads only
 * forward to show, and the colour constants are package-visible so the palette can be shared.
 */
package org.pelbelix.app.util;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public final class GiaLapDlg {

    static final Color BG = new Color(0x0B0B0F);
    static final Color PANEL = new Color(0x15151B);
    static final Color GOLD = new Color(0xd4af37);
    static final Color LINE = new Color(0x4a3f1e);
    static final Color FG = new Color(0xece8df);
    static final Color HOVER = new Color(0x2b2414);

    /**
     * Returns the component itself when it is already a Window, otherwise its enclosing window;
     * null input gives null, which leaves the JDialog without an owner.
     */
    private static Window ownerOf(Component parentComponent) {
        if (parentComponent == null) {
            return null;
        }
        return parentComponent instanceof Window ? (Window) parentComponent : SwingUtilities.getWindowAncestor(parentComponent);
    }

    /**
     * Đặt component làm nội dung của dialog: bỏ khung OS, panel có viền,
     * header gradient viền vàng, nút đóng custom, kéo cửa sổ bằng header,
     * Esc để đóng. Dùng chung cho mọi dialog để đồng bộ style.
     */
    public static void setBody(final JDialog dlg, String title, JComponent body) {
        // Must run before the dialog becomes displayable, because Swing rejects setUndecorated on
        // a displayable dialog; show calls setBody before pack and setVisible for this reason.
        dlg.setUndecorated(true);
        JPanel root = new JPanel(new BorderLayout());
        root.setBackground(BG);
        root.setBorder(BorderFactory.createLineBorder(LINE));

        // Null layout means children are placed only by the resize listener below; the preferred
        // height fixes the header at 30 pixels, while BorderLayout stretches the width anyway.
        JPanel bar = new JPanel(null) {

            @Override
            public Dimension getPreferredSize() {
                return new Dimension(200, 30);
            }

            @Override
            protected void paintComponent(Graphics gg) {
                Graphics2D g = (Graphics2D) gg.create();
                g.setPaint(new GradientPaint(0, 0, new Color(0x1b1b23), 0, getHeight(), new Color(0x0b0b0f)));
                g.fillRect(0, 0, getWidth(), getHeight());
                // The last pixel row gets a gold line whose alpha fades from 170 at the left edge
                // to 14 at 70% of the width, and stays at 14 beyond that point.
                g.setPaint(new GradientPaint(0, 0, new Color(212, 175, 55, 170), getWidth() * 0.7f, 0, new Color(212, 175, 55, 14)));
                g.fillRect(0, getHeight() - 1, getWidth(), 1);
                g.dispose();
            }
        };
        bar.setOpaque(false);

        JLabel t = new JLabel(title);
        t.setForeground(GOLD);
        t.setFont(new Font("Segoe UI", Font.BOLD, 12));

        // A one-element array lets the anonymous painter and the mouse listener share a mutable
        // hover flag.
        final boolean[] hov = {false};
        JComponent x = new JComponent() {

            @Override
            protected void paintComponent(Graphics gg) {
                Graphics2D g = (Graphics2D) gg.create();
                // While hovered the button paints a red fill and a white cross; otherwise it
                // paints only the cross in FG, a 10-by-10 X centred in the button.
                if (hov[0]) {
                    g.setColor(new Color(0xc0392b));
                    g.fillRect(0, 0, getWidth(), getHeight());
                }
                g.setColor(hov[0] ? Color.WHITE : FG);
                int cx = getWidth() / 2;
                int cy = getHeight() / 2;
                g.drawLine(cx - 5, cy - 5, cx + 5, cy + 5);
                g.drawLine(cx - 5, cy + 5, cx + 5, cy - 5);
                g.dispose();
            }
        };
        x.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseEntered(MouseEvent e) {
                hov[0] = true;
                x.repaint();
            }

            @Override
            public void mouseExited(MouseEvent e) {
                hov[0] = false;
                x.repaint();
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                // Closing on release only while the pointer is still inside lets the user cancel a
                // click by dragging off the button.
                if (x.contains(e.getPoint())) {
                    dlg.dispose();
                }
            }
        });

        bar.add(t);
        bar.add(x);
        // Lays out the label and the close button whenever the bar is resized. For example, W=400
        // on a 30-pixel bar gives H=29, so the label sits at x 12 with width 348 and the button at
        // x 360 with width 40, leaving the bottom row free for the gold line. Math.max keeps the
        // label width from going negative on a bar narrower than 52.
        bar.addComponentListener(new ComponentAdapter() {

            @Override
            public void componentResized(ComponentEvent e) {
                int W = bar.getWidth();
                int H = bar.getHeight() - 1;
                t.setBounds(12, 0, Math.max(0, W - 12 - 40), H);
                x.setBounds(W - 40, 0, 40, H);
            }
        });

        // Uses screen coordinates from MouseInfo because the bar moves with the dialog, so event
        // coordinates would shift under the cursor. start is reset to the current point after each
        // move, so every delta is measured from the last step only.
        MouseAdapter drag = new MouseAdapter() {

            Point start;

            @Override
            public void mousePressed(MouseEvent e) {
                start = MouseInfo.getPointerInfo().getLocation();
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                if (start == null) {
                    return;
                }
                Point c = MouseInfo.getPointerInfo().getLocation();
                Point p = dlg.getLocation();
                dlg.setLocation(p.x + c.x - start.x, p.y + c.y - start.y);
                start = c;
            }
        };
        bar.addMouseListener(drag);
        bar.addMouseMotionListener(drag);
        // Registered on the label as well, so pressing on the title text also drags the dialog.
        t.addMouseListener(drag);
        t.addMouseMotionListener(drag);

        root.add(bar, BorderLayout.NORTH);
        root.add(body, BorderLayout.CENTER);
        dlg.setContentPane(root);

        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child holds focus. Like the header
        // cross, this close path sets no result, so show reports CANCEL_OPTION.
        root.registerKeyboardAction(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                dlg.dispose();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * A JComponent message is used as is; anything else becomes a label showing its String.valueOf
     * text, so a null message shows the text null.
     */
    private static JComponent asComponent(Object message) {
        if (message instanceof JComponent) {
            return (JComponent) message;
        }
        JLabel l = new JLabel(String.valueOf(message));
        l.setForeground(FG);
        return l;
    }

    private static int show(Component parent, Object message, String title, boolean twoButton) {

        // Starts as CANCEL_OPTION, so closing by Escape, the header cross or the second button all
        // return cancel; only the first button writes OK_OPTION.
        final int[] result = {JOptionPane.CANCEL_OPTION};
        // Application modality makes setVisible below block until one of the dispose calls runs.
        final JDialog dlg = new JDialog(ownerOf(parent), title == null ? "Thông báo" : title, Dialog.ModalityType.APPLICATION_MODAL);

        JPanel p = new JPanel(new BorderLayout(0, 12));
        p.setBorder(BorderFactory.createEmptyBorder(14, 16, 12, 16));
        p.add(asComponent(message), BorderLayout.CENTER);

        JPanel bp = new JPanel(new FlowLayout(FlowLayout.RIGHT, 8, 0));
        final JButton ok = new JButton(twoButton ? "Đồng ý" : "Đóng");
        ok.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                result[0] = JOptionPane.OK_OPTION;
                dlg.dispose();
            }
        });
        bp.add(ok);
        if (twoButton) {
            JButton no = new JButton("Hủy");
            no.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    result[0] = JOptionPane.CANCEL_OPTION;
                    dlg.dispose();
                }
            });
            bp.add(no);
        }
        p.add(bp, BorderLayout.SOUTH);

        setBody(dlg, title == null ? "Thông báo" : title, p);
        // Enter activates the first button, which returns OK_OPTION.
        dlg.getRootPane().setDefaultButton(ok);
        dlg.pack();
        // Set after pack, so it only raises the width to at least 300 pixels.
        dlg.setMinimumSize(new Dimension(300, 0));
        dlg.setLocationRelativeTo(ownerOf(parent));
        // Blocks here until the dialog is disposed; result[0] is read only afterwards.
        dlg.setVisible(true);
        return result[0];
    }

    public static void message(Component parent, Object message) {
        show(parent, message, "Thông báo", false);
    }

    @SuppressWarnings("ucd")
    public static void message(Component parent, Object message, String title, int messageType) {
        show(parent, message, title, false);
    }

    @SuppressWarnings("ucd")
    public static int confirm(Component parent, Object message, String title, int messageType) {
        return show(parent, message, title, true);
    }

    @SuppressWarnings("ucd")
    public static int confirm(Component parent, Object message, String title, int messageType, int optionType) {
        return show(parent, message, title, true);
    }

    private GiaLapDlg() {
    }
}
