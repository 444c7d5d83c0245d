/*
 * Draws a full-window home screen behind two buttons and animates a small ornament above the
 * title. A Swing timer advances phase while the component is visible. It repaints only the
 * ornament strip whose bounds paintComponent last recorded in ornX/ornY/ornW/ornH, so nothing
 * animates until the first paint has run. doLayout places the buttons side by side or stacked
 * depending on width, and paintComponent positions the hint text from the same 60%-of-height line.
 * Text is drawn one character at a time with extra letter spacing; fit picks the first candidate
 * line that fits, and spaced draws it.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RadialGradientPaint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.font.FontRenderContext;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.Timer;

/** Home screen with an animated ornament, title and the open/recent buttons. */
public class GiaLapHome extends JComponent {
    static final Color GOLD = new Color(0xD4AF37), DIM = new Color(0x8A8575), FG = new Color(0xECE8DF);
    /**
     * phase only ever grows; ornX/ornY/ornW/ornH hold the last painted ornament rectangle and stay
     * zero until the first paintComponent call.
     */
    float phase; int ornX, ornY, ornW, ornH;
    /**
     * javax.swing.Timer fires on the event thread, so phase is only touched there. At 0.06 per 45
     * ms tick, phase grows by about 1.33 per second.
     */
    final Timer anim = new Timer(45, new ActionListener() { public void actionPerformed(ActionEvent e) {
        phase += 0.06f;
        // The ornW check skips repainting before any paint has recorded the ornament bounds.
        if (ornW > 0) repaint(ornX, ornY, ornW, ornH);
    }});
    final JButton openBtn = new JButton("Mở file game"), recentBtn = new JButton("Game gần đây");

    public GiaLapHome(final Runnable open, final Runnable recent) {
        // With a null layout manager, the overridden doLayout is the only code that positions the
        // buttons.
        setLayout(null); setOpaque(true);
        openBtn.setFont(new Font("Segoe UI", Font.BOLD, 13));
        recentBtn.setFont(new Font("Segoe UI", Font.PLAIN, 13));
        // Non-focusable buttons do not take keyboard focus away from other components when
        // clicked.
        openBtn.setFocusable(false);
        recentBtn.setFocusable(false);
        openBtn.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { open.run(); } });
        recentBtn.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { recent.run(); } });
        add(openBtn); add(recentBtn);
        // empty listeners so mouse events stop at this component
        addMouseListener(new MouseAdapter() {});
        addMouseMotionListener(new MouseAdapter() {});
    }

    /**
     * The animation timer runs only while the component is visible, so a hidden home screen stops
     * repainting.
     */
    public void setVisible(boolean v) { super.setVisible(v); if (v) anim.start(); else anim.stop(); }

    public void doLayout() {
        int w = getWidth(), h = getHeight();
        int bw = 150, bh = 34, gap = 14, y = (int) (h * 0.60);
        // Example: at w=400 the threshold 2*150+14+60=374 is met, so openBtn goes at x=43 and
        // recentBtn at x=207. At w=300 both buttons are centred at x=75 and stacked 42 px apart.
        boolean two = w >= 2 * bw + gap + 60;
        if (two) {
            openBtn.setBounds(w / 2 - bw - gap / 2, y, bw, bh);
            recentBtn.setBounds(w / 2 + gap / 2, y, bw, bh);
        } else {
            openBtn.setBounds(w / 2 - bw / 2, y, bw, bh);
            recentBtn.setBounds(w / 2 - bw / 2, y + bh + 8, bw, bh);
        }
    }

    // chọn đoạn đầu tiên trong 'cands' vừa 'maxW' px với font hiện tại của 'g'
    private static String fit(Graphics2D g, float spacing, int maxW, String... cands) {
        FontRenderContext f = g.getFontRenderContext();
        for (String c : cands) {
            float total = 0;
            for (char ch : c.toCharArray()) total += (float) g.getFont().getStringBounds(String.valueOf(ch), f).getWidth() + spacing;
            if (total - spacing <= maxW) return c;
        }
        return null;
    }

    /**
     * Centres t on cx with y as the baseline. Each character is measured and drawn separately, so
     * kerning is ignored. Example: widths 10 and 12 with sp=2 give a total of 24, so drawing
     * starts at cx-12.
     */
    private static void spaced(Graphics2D g, String t, float cx, float y, float sp) {
        FontRenderContext f = g.getFontRenderContext();
        float total = 0;
        for (char c : t.toCharArray()) total += (float) g.getFont().getStringBounds(String.valueOf(c), f).getWidth() + sp;
        float x = cx - (total - sp) / 2;
        for (char c : t.toCharArray()) {
            g.drawString(String.valueOf(c), x, y);
            x += (float) g.getFont().getStringBounds(String.valueOf(c), f).getWidth() + sp;
        }
    }

    protected void paintComponent(Graphics g0) {
        // Works on a copy so the hints, paint and clip set here do not leak to other painters; the
        // copy is disposed at the end.
        Graphics2D g = (Graphics2D) g0.create();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        int w = getWidth(), h = getHeight();

        // backdrop
        g.setColor(new Color(0x07070A)); g.fillRect(0, 0, w, h);
        RadialGradientPaint rg = new RadialGradientPaint(new Point2D.Float(w / 2f, h * 0.42f), Math.max(w, h) * 0.62f,
                new float[]{0f, 1f}, new Color[]{new Color(0x2A2210), new Color(0x07070A)});
        g.setPaint(rg); g.fillRect(0, 0, w, h);

        if (w > 220 && h > 200) {
            // The .5 offsets put the 1 px antialiased strokes on pixel centres so the frames
            // render sharp.
            g.setColor(new Color(0x6B5A24)); g.draw(new Rectangle2D.Float(10.5f, 10.5f, w - 21, h - 21));
            g.setColor(new Color(0x2E2A20)); g.draw(new Rectangle2D.Float(15.5f, 15.5f, w - 31, h - 31));
        }
        g.setColor(new Color(0x3A3320));
        g.drawLine(0, 0, 0, h); g.drawLine(w - 1, 0, w - 1, h);

        float cx = w / 2f;
        // The font size follows width, clamped to 20..44. Example: w=400 gives 32.
        float size = Math.max(20, Math.min(44, w / 12.5f));
        float titleY = h * 0.36f;
        // This local ornY shadows the field; the field receives the top of the repaint strip
        // (ornY-14). Example: h=500, size 32 gives titleY=180 and ornY=130.
        float ornY = titleY - size - 18f;
        // Example: w=400 gives wing=112, below the 130 cap.
        float wing = Math.min(130f, w * 0.28f);

        // ornament area repainted by the animation timer
        ornX = (int) (cx - wing - 24); this.ornY = (int) (ornY - 14); ornW = (int) (2 * wing + 48); ornH = 28;

        // pulsing center diamond
        float pulse = 0.5f + 0.5f * (float) Math.sin(phase * 1.6f);
        // The outer diamond has a fixed 9 px radius. Its axis-aligned ±9 extent fits inside the 28
        // px tall repaint strip.
        Path2D dia = new Path2D.Float();
        dia.moveTo(cx, ornY - 9); dia.lineTo(cx + 9, ornY); dia.lineTo(cx, ornY + 9); dia.lineTo(cx - 9, ornY); dia.closePath();
        g.setColor(GOLD); g.draw(dia);
        // pulse lies in 0..1, so the inner diamond's radius swings between 3.2 and 4.8 px. With
        // phase*1.6 advancing 0.096 per tick, one pulse takes about 65 ticks, roughly 2.9 s.
        float r = 3.2f + 1.6f * pulse;
        Path2D dia2 = new Path2D.Float();
        dia2.moveTo(cx, ornY - r); dia2.lineTo(cx + r, ornY); dia2.lineTo(cx, ornY + r); dia2.lineTo(cx - r, ornY); dia2.closePath();
        // Alpha runs from 170 to 255 with the pulse.
        int a = 170 + (int) (pulse * 85);
        g.setColor(new Color(0xD4, 0xAF, 0x37, a)); g.fill(dia2);

        // wings
        g.setColor(new Color(0x8C7428));
        // The wings start 16 px from centre, leaving room for the 9 px diamond.
        g.draw(new Line2D.Float(cx - wing - 16, ornY, cx - 16, ornY));
        g.draw(new Line2D.Float(cx + 16, ornY, cx + wing + 16, ornY));

        // traveling glints (mirrored left/right)
        float cyc = (phase * 0.45f) % 1.7f;
        // cyc wraps every 1.7/0.45 ≈ 3.78 phase units (about 63 ticks, 2.8 s). off therefore
        // sweeps from -0.35 to 1.35 wing lengths. While the segment lies outside the wing it is
        // clipped away entirely, which produces a pause between passes.
        float off = cyc - 0.35f;
        for (int dir = -1; dir <= 1; dir += 2) {
            float base = cx + dir * (16 + off * wing);
            float len = 34;
            float x1 = Math.min(base, base + dir * len), x2 = Math.max(base, base + dir * len);
            float limL = dir < 0 ? cx - wing - 16 : cx + 16;
            float limR = dir < 0 ? cx - 16 : cx + wing + 16;
            float visL = Math.max(x1, limL), visR = Math.min(x2, limR);
            // This skips a side whose segment does not overlap its wing at all.
            if (visR <= visL) continue;
            g.setPaint(new GradientPaint(x1, 0, new Color(0xD4, 0xAF, 0x37, 0), base, 0, new Color(0xFF, 0xE0, 0x7A, 230)));
            // The previous clip is restored so the title and hint text drawn later are not
            // confined to the glint rectangle.
            Shape oldClip = g.getClip();
            g.clip(new Rectangle2D.Float(visL, ornY - 1.5f, visR - visL, 3));
            g.fill(new Rectangle2D.Float(Math.min(x1, base), ornY - 1, Math.abs(base - x1), 2));
            g.setClip(oldClip);
        }

        // wordmark & subtitle
        g.setColor(GOLD); g.setFont(new Font("Segoe UI", Font.BOLD, Math.round(size)));
        // Letter spacing is 12% of the font size, and the subtitle below sits 0.95 font sizes
        // lower.
        spaced(g, "BLACKSCHOOL", cx, titleY, size * 0.12f);
        g.setColor(FG); g.setFont(new Font("Segoe UI", Font.PLAIN, Math.round(size * 0.46f)));
        spaced(g, "GIẢ LẬP", cx, titleY + size * 0.95f, size * 0.22f);

        // hint
        g.setColor(DIM); g.setFont(new Font("Segoe UI", Font.PLAIN, 12));
        // The hint sits below the button row at 0.60h. An offset of 68 clears a single 34 px row,
        // and 110 clears the stacked pair, which ends 76 px below y.
        int hy = (int) (h * 0.60) + (w >= 360 ? 68 : 110);
        String h1 = fit(g, 0.6f, w - 44, "hoặc kéo thả file .jar / .jad vào cửa sổ này", "kéo thả file .jar / .jad vào đây", "kéo thả file game vào đây");
        // Clamping to h-40 keeps the hint above the shortcut line drawn at h-24.
        if (h1 != null) spaced(g, h1, cx, Math.min(hy, h - 40), 0.6f);

        g.setFont(new Font("Segoe UI", Font.PLAIN, 11)); g.setColor(new Color(0x6F6A5E));
        // The shortcut list falls back to shorter variants on narrow windows; with a 22 px margin
        // each side, it is omitted entirely if even the shortest does not fit.
        String sc = fit(g, 0.4f, w - 44, "F11 Toàn màn hình   ·   F12 Chụp ảnh   ·   F10 Chỉ màn game", "F11 Toàn màn hình   ·   F12 Chụp ảnh", "F11 Toàn màn hình");
        if (sc != null) spaced(g, sc, cx, h - 24, 0.4f);
        g.dispose();
    }
}
