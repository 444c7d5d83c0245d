/*
 * Menu action that copies a check-box item's current state into the logger's location setting and
 * into the stored configuration, so both change together on every toggle.
 */
package org.pelbelix.app.ui.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

import org.pelbelix.app.Config;
import org.pelbelix.log.Logger;

class LogLocationListener implements ActionListener {
    final JCheckBoxMenuItem item;
    final SwingLogConsoleDialog dialog;

    LogLocationListener(SwingLogConsoleDialog dialog, JCheckBoxMenuItem item) {
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Both calls read the item's state after Swing has already toggled it.
        Logger.setLocationEnabled(item.getState());
        Config.setLogConsoleLocationEnabled(item.getState());
    }
}
