package org.pelbelix.app;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter
{
    /**
     * Holds one element, set once to 0 by initFlags, so windowClosing always clears the box.
     */
    private static int[] flags;
    private static int[] i;
    final OwnerWindow owner;
    
    private static void initConstants() {
        (WindowCloseListener.i = new int[7])[0] = 0;
        WindowCloseListener.i[1] = " ".length();
        WindowCloseListener.i[2] = 68;
        WindowCloseListener.i[3] = 19;
        WindowCloseListener.i[4] = 110;
        WindowCloseListener.i[5] = 57;
        // XOR with -1 inverts all bits, giving the ~ used in initFlags.
        WindowCloseListener.i[6] = -" ".length();
    }
    
    private static void initFlags() {
        // (68 ^ 19) & ~(110 ^ 57) evaluates to 0
        (WindowCloseListener.flags = new int[WindowCloseListener.i[1]])[WindowCloseListener.i[0]] = ((WindowCloseListener.i[2] ^ WindowCloseListener.i[3]) & (WindowCloseListener.i[4] ^ WindowCloseListener.i[5] ^ WindowCloseListener.i[6]));
    }
    
    @Override
    public void windowClosing(final WindowEvent e) {
        // Clears the check mark when the window is closed
        WindowCloseListener.this.owner.parent.checkBox.setState(WindowCloseListener.flags[WindowCloseListener.i[0]] != 0);
    }
    
    WindowCloseListener(final OwnerWindow owner) {
        this.owner = owner;
    }
    
    static {
        // initConstants must run first: initFlags indexes i, so the reverse order throws
        // NullPointerException.
        initConstants();
        initFlags();
    }
}
