/*
 * Draws a scroll bar with no arrow buttons, an 11 by 11 preferred size, a flat track and a rounded
 * thumb that turns gold while hovered or dragged.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class GiaLapScrollUI extends BasicScrollBarUI {

    /**
     * Swing calls this static factory when it installs this UI, and each call makes a new
     * instance.
     */
    public static ComponentUI createUI(JComponent c) { return new GiaLapScrollUI(); }

    @Override protected JButton createDecreaseButton(int o) { return zero(); }
    @Override protected JButton createIncreaseButton(int o) { return zero(); }

    /**
     * Zero-sized buttons let the track use the full length of the bar.
     */
    private static JButton zero() {
        JButton b = new JButton();
        b.setPreferredSize(new Dimension(0,0)); b.setMinimumSize(new Dimension(0,0));
        b.setMaximumSize(new Dimension(0,0));   b.setFocusable(false);
        b.setBorder(null); b.setOpaque(false);
        return b;
    }

    /**
     * The same size is returned for both orientations.
     */
    @Override public Dimension getPreferredSize(JComponent c) { return new Dimension(11,11); }

    @Override
    protected void paintTrack(Graphics g, JComponent c, Rectangle r) {
        g.setColor(new Color(0x000F0F13));
        g.fillRect(r.x, r.y, r.width, r.height);
    }

    @Override
    protected void paintThumb(Graphics g, JComponent c, Rectangle r) {
        // Does nothing when the thumb has no area or the scroll bar is disabled.
        if (r.isEmpty() || !scrollbar.isEnabled()) return;
        // A copy of the Graphics keeps the hint change from reaching later painting.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // isDragging is inherited state, so the thumb stays gold while it is dragged after the
        // pointer leaves it.
        boolean hot = isThumbRollover() || isDragging;
        g2.setColor(hot ? new Color(0x00d4af37) : new Color(0x006B5A24));
        int p = 2;
        // Insets by 2 on each side; for r.width 11 the thumb is 7 wide, and Math.max keeps it at
        // least 2.
        g2.fillRoundRect(r.x + p, r.y + p,
                Math.max(2, r.width  - p * 2),
                Math.max(2, r.height - p * 2), 8, 8);
        g2.dispose();
    }
}
