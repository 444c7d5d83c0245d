/*
 * Menu action that asks the logger to write a thread dump to the console each time it fires,
 * keeping a reference to its owning log console dialog.
 */
package org.pelbelix.app.ui.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.pelbelix.log.Logger;

class ThreadDumpListener implements ActionListener {
    final SwingLogConsoleDialog dialog;

    @Override
    public void actionPerformed(ActionEvent e) {
        Logger.threadDumpToConsole();
    }

    ThreadDumpListener(SwingLogConsoleDialog dialog) {
        this.dialog = dialog;
    }
}
