/*
 * Builds a Nimbus look and feel whose getDefaults first takes the stock Nimbus table and then
 * overwrites entries with its own colors, margins and painters, so that the later puts win. Text
 * colors are grouped by state: bright for normal states, gold for selected or hovered menus and
 * buttons, and dim for disabled menus. Painters are anonymous Painter objects that Nimbus calls
 * with the component's width and height, and several keys share one painter instance. The scroll
 * bar UI is switched by name to GiaLapScrollUI, which is defined separately.
 */
package unnamed;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.Painter;
import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.nimbus.NimbusLookAndFeel;

public class GiaLapNimbus extends NimbusLookAndFeel {

    /**
     * Wraps the RGB value as a ColorUIResource, which Swing treats as a look-and-feel value, so a
     * later look-and-feel install may replace it, while a color set directly by the application is
     * kept.
     */
    static ColorUIResource uiColor(int rgb) {
        return new ColorUIResource(new Color(rgb));
    }

    @Override
    public UIDefaults getDefaults() {
        // Starting from the Nimbus table means every key not set below keeps its Nimbus default.
        UIDefaults d = super.getDefaults();
        try {
            // These five resources are shared by the key groups and the background entries further
            // down.
            ColorUIResource bright = uiColor(0x00ECE8DF);
            ColorUIResource gold = uiColor(0x00d4af37);
            ColorUIResource dimColor = uiColor(0x006F6A5E);
            ColorUIResource menubarBG = uiColor(0x000B0B0F);
            ColorUIResource menuBG = uiColor(0x0015151B);

            String[] textKeys = {
                    "Menu[Enabled].textForeground",
                    "MenuItem[Enabled].textForeground",
                    "MenuBar:Menu[Enabled].textForeground",
                    "CheckBoxMenuItem[Enabled].textForeground",
                    "RadioButtonMenuItem[Enabled].textForeground",
                    "Label.textForeground",
                    "Button[Enabled].textForeground",
                    "ToggleButton[Enabled].textForeground",
                    "CheckBox[Enabled].textForeground",
                    "RadioButton[Enabled].textForeground",
                    "TextField.textForeground",
                    "TextArea.foreground",
                    "List.foreground",
                    "Table.foreground",
                    "ComboBox.foreground",
                    "Spinner.foreground",
                    "TabbedPane.foreground",
                    "ToolTip.foreground"
            };
            // One shared bright instance serves every enabled or general text key in the list.
            for (String k : textKeys) d.put(k, bright);

            String[] goldTextKeys = {
                    "Menu[Selected].textForeground",
                    "MenuBar:Menu[Selected].textForeground",
                    "MenuBar:Menu[MouseOver].textForeground",
                    "MenuItem[MouseOver].textForeground",
                    "CheckBoxMenuItem[MouseOver].textForeground",
                    "RadioButtonMenuItem[MouseOver].textForeground",
                    "Menu[MouseOver].textForeground"
            };
            // Selected and mouse-over menu text takes gold, so hover and selection differ from the
            // bright enabled text.
            for (String k : goldTextKeys) d.put(k, gold);

            // Only plain Menu and MenuItem get a disabled color here; disabled check and radio
            // items keep their Nimbus color.
            d.put("Menu[Disabled].textForeground", dimColor);
            d.put("MenuItem[Disabled].textForeground", dimColor);

            // The bar itself gets no margin, and each top-level menu inside it gets 3 pixels above
            // and below and 8 at the sides.
            d.put("MenuBar.contentMargins", new Insets(0, 0, 0, 0));
            d.put("MenuBar:Menu.contentMargins", new Insets(3, 8, 3, 8));
            d.put("MenuItem.contentMargins", new Insets(2, 8, 2, 8));
            d.put("Menu.contentMargins", new Insets(2, 8, 2, 8));
            d.put("CheckBoxMenuItem.contentMargins", new Insets(2, 8, 2, 8));
            d.put("RadioButtonMenuItem.contentMargins", new Insets(2, 8, 2, 8));

            // A plain Color used by the painters and the button text keys below; the painters
            // capture it as a final local.
            final Color GOLD = new Color(0x00d4af37);

            Painter<Object> popupBG = new Painter<Object>() {
                // Fills the whole popup, then outlines it with drawRect at w - 1 by h - 1, which
                // keeps the one-pixel border inside the w by h area.
                public void paint(Graphics2D g, Object c, int w, int h) {
                    g.setColor(new Color(0x0015151B));
                    g.fillRect(0, 0, w, h);
                    g.setColor(new Color(0x004A3F1E));
                    g.drawRect(0, 0, w - 1, h - 1);
                }
            };

            // Hover painter for popup menu items: horizontal gradient with a 2px gold left border
            final Color HOVER_TOP    = new Color(0x002F2713);
            final Color HOVER_BOTTOM = new Color(0x001B1710);

            Painter<Object> menuItemHover = new Painter<Object>() {
                public void paint(Graphics2D g, Object c, int w, int h) {
                    // The gradient runs from x 0 to x w, so color changes left to right; the gold
                    // strip starts at y 1 with height h - 2, so it leaves one pixel free at the
                    // top and bottom.
                    g.setPaint(new GradientPaint(0, 0, HOVER_TOP, w, 0, HOVER_BOTTOM));
                    g.fillRect(0, 0, w, h);
                    g.setColor(GOLD);
                    g.fillRect(0, 1, 2, h - 2);
                }
            };

            // Top-level menu bar hover/selection: vertical gradient with a gold underline
            Painter<Object> menubarMenuBG = new Painter<Object>() {
                public void paint(Graphics2D g, Object c, int w, int h) {
                    // Unlike the popup hover, this gradient runs from y 0 to y h, so it changes
                    // top to bottom.
                    g.setPaint(new GradientPaint(0, 0, HOVER_TOP, 0, h, HOVER_BOTTOM));
                    g.fillRect(0, 0, w, h);
                    g.setColor(GOLD);
                    g.fillRect(5, h - 2, Math.max(0, w - 10), 2);  // gold underline at the bottom
                }
            };

            Painter<Object> separatorPainter = new Painter<Object>() {
                public void paint(Graphics2D g, Object c, int w, int h) {
                    g.setColor(new Color(0x003A3320));
                    // Draws a single one-pixel line at mid-height with 8 pixels clear at each end;
                    // for w 100 and h 5 it covers x 8 to 91 at y 2, and Math.max keeps the width
                    // at 0 when w is under 16.
                    g.fillRect(8, h / 2, Math.max(0, w - 16), 1);
                }
            };

            // An empty painter, so states bound to it draw no background of their own.
            Painter<Object> noFill = new Painter<Object>() {
                public void paint(Graphics2D g, Object c, int w, int h) { }
            };

            d.put("PopupMenu[Enabled].backgroundPainter", popupBG);
            d.put("PopupMenuSeparator[Enabled].backgroundPainter", separatorPainter);

            // Hovered popup items and selected sub-menus
            String[] hoverKeys = {
                    "MenuItem[MouseOver].backgroundPainter",
                    "CheckBoxMenuItem[MouseOver].backgroundPainter",
                    "RadioButtonMenuItem[MouseOver].backgroundPainter",
                    "Menu[Enabled+Selected].backgroundPainter",
            };
            // Sub-menus use the popup hover painter only in the Enabled+Selected state.
            for (String k : hoverKeys) d.put(k, menuItemHover);

            // gold underline for top-level menus
            String[] menubarKeys = {
                    "MenuBar:Menu[Selected].backgroundPainter",
                    "MenuBar:Menu[MouseOver].backgroundPainter",
            };
            for (String k : menubarKeys) d.put(k, menubarMenuBG);

            // Remaining menu states paint no background
            String[] noFillKeys = {
                    "MenuItem[Enabled].backgroundPainter",
                    "Menu[Enabled].backgroundPainter",
                    "CheckBoxMenuItem[Enabled].backgroundPainter",
                    "RadioButtonMenuItem[Enabled].backgroundPainter",
                    "MenuBar:Menu[Enabled].backgroundPainter",
                    "MenuBar[Enabled].backgroundPainter",
            };
            // Enabled states and the bar itself get the empty painter, so only hover and selection
            // states draw a fill.
            for (String k : noFillKeys) d.put(k, noFill);

            String[] btnStates = {
                    "Enabled","Default","Default+Focused","Focused",
                    "MouseOver","Focused+MouseOver","Default+MouseOver","Default+Focused+MouseOver",
                    "Pressed","Focused+Pressed","Default+Pressed","Default+Focused+Pressed",
                    "Disabled"
            };
            // Each Button state gets its own painter; its flags come from substrings of the state
            // name and are captured as final values in the painter.
            for (final String state : btnStates) {
                final boolean hov = state.contains("MouseOver");
                final boolean prs = state.contains("Pressed");
                final boolean def = state.contains("Default");
                final boolean foc = state.contains("Focused");
                // Disabled is matched exactly, since no other state name in the list equals it.
                final boolean dis = state.equals("Disabled");
                d.put("Button[" + state + "].backgroundPainter", new Painter<Object>() {
                    public void paint(Graphics2D g, Object c, int w, int h) {
                        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                        // Pressed wins over hover; for Default+Focused+MouseOver, hov is true and
                        // prs false, so the hover gradient is used.
                        Color top = prs ? new Color(0x000F0F14) : hov ? new Color(0x002F2713) : new Color(0x0022222B);
                        Color bot = prs ? new Color(0x0015151B) : hov ? new Color(0x001B1710) : new Color(0x0015151B);
                        // Disabled overrides both gradient colors chosen above, whatever the other
                        // flags hold.
                        if (dis) { top = new Color(0x0015151B); bot = new Color(0x00101015); }
                        g.setPaint(new GradientPaint(0, 0, top, 0, h, bot));
                        // Filling from 1, 1 with w - 3 and h - 3 leaves one pixel clear on every
                        // side; for w 100 the shape spans x 1 to 98, so the border drawn with the
                        // same bounds stays inside the component.
                        g.fillRoundRect(1, 1, w - 3, h - 3, 8, 8);
                        // Any of Default, Focused, MouseOver or Pressed gives a gold border, so
                        // only the plain Enabled state keeps the other border color.
                        Color border = dis ? new Color(0x002A2A30)
                                : (hov || prs || def || foc) ? GOLD : new Color(0x003A3320);
                        g.setColor(border);
                        g.drawRoundRect(1, 1, w - 3, h - 3, 8, 8);
                    }
                });
            }

            // Only four button states get gold text; the others keep the bright enabled text or
            // their Nimbus color.
            d.put("Button[MouseOver].textForeground", GOLD);
            d.put("Button[Focused+MouseOver].textForeground", GOLD);
            d.put("Button[Default+MouseOver].textForeground", GOLD);
            d.put("Button[Pressed].textForeground", GOLD);

            Painter<Object> headerBG = new Painter<Object>() {
                public void paint(Graphics2D g, Object c, int w, int h) {
                    g.setPaint(new GradientPaint(0, 0, new Color(0x0022222B),
                            0, h, new Color(0x0015151B)));
                    g.fillRect(0, 0, w, h);
                    g.setColor(new Color(0x004A3F1E));
                    // Draws a one-pixel line along the bottom of the header cell.
                    g.fillRect(0, h - 1, w, 1);
                    g.setColor(new Color(0x002E2A20));
                    // Draws a one-pixel divider at the right edge, inset 3 pixels at top and
                    // bottom; for h 24 it spans y 3 to 20.
                    g.fillRect(w - 1, 3, 1, h - 6);
                }
            };
            for (String hs : new String[] {
                    "Enabled","MouseOver","Pressed",
                    "Enabled+Focused","Enabled+Sorted","Enabled+Focused+Sorted"
            }) {
                // Every listed header state shares the same painter and a gold text color.
                d.put("TableHeader:\"TableHeader.renderer\"[" + hs + "].backgroundPainter", headerBG);
                d.put("TableHeader:\"TableHeader.renderer\"[" + hs + "].textForeground",
                        new ColorUIResource(new Color(0x00d4af37)));
            }

            // The value is a class name; UIDefaults.getUI loads the class and calls its static
            // createUI.
            d.put("ScrollBarUI", "unnamed.GiaLapScrollUI");

            // The bar and top-level menus share menubarBG, while popups and their items share
            // menuBG.
            d.put("MenuBar.background", menubarBG);
            d.put("MenuBar:Menu.background", menubarBG);
            d.put("PopupMenu.background", menuBG);
            d.put("MenuItem.background", menuBG);
            d.put("Menu.background", menuBG);

        } catch (Throwable t) { }
        // Returns the table even if a step above threw, with whatever entries had been set by
        // then.
        return d;
    }
}
