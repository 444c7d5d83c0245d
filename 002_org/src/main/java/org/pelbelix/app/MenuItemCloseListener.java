package org.pelbelix.app;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JCheckBoxMenuItem;

class MenuItemCloseListener extends WindowAdapter
{
    private static int[] i;
    final ScaledDisplayListener owner;
    final JCheckBoxMenuItem checkBox;
    private static int[] flags;
    
    MenuItemCloseListener(final ScaledDisplayListener owner, final JCheckBoxMenuItem checkBox) {
        this.owner = owner;
        this.checkBox = checkBox;
    }
    
    private static void initFlags() {
        // (41 ^ 102) & ~(25 ^ 86) evaluates to 0
        (MenuItemCloseListener.flags = new int[MenuItemCloseListener.i[1]])[MenuItemCloseListener.i[0]] = ((MenuItemCloseListener.i[2] ^ MenuItemCloseListener.i[3]) & (MenuItemCloseListener.i[4] ^ MenuItemCloseListener.i[5] ^ MenuItemCloseListener.i[6]));
    }
    
    private static void initConstants() {
        (MenuItemCloseListener.i = new int[7])[0] = ("   ".length() ^ "   ".length());
        MenuItemCloseListener.i[1] = " ".length();
        MenuItemCloseListener.i[2] = 41;
        MenuItemCloseListener.i[3] = 102;
        MenuItemCloseListener.i[4] = 25;
        MenuItemCloseListener.i[5] = 86;
        // -1 turns the final XOR in initFlags into a bitwise NOT.
        MenuItemCloseListener.i[6] = -" ".length();
    }
    
    static {
        // Order matters: initFlags reads i[0] through i[6], which stay null until initConstants
        // has run.
        initConstants();
        initFlags();
    }
    
    @Override
    public void windowClosing(final WindowEvent e) {
        // Deselects the menu item when the window is closed
        MenuItemCloseListener.this.checkBox.setSelected(MenuItemCloseListener.flags[MenuItemCloseListener.i[0]] != 0);
    }
}
