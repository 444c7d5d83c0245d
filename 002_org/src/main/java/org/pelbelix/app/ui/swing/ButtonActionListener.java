package org.pelbelix.app.ui.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.pelbelix.RecordStoreManager;
import org.pelbelix.app.util.FileRecordStoreManager;
import org.pelbelix.util.MemoryRecordStoreManager;

/**
 * Button of the record-store manager window that lets the user switch where record stores are kept
 * (files or memory).
 */
class ButtonActionListener implements ActionListener {

	final RecordStoreManagerDialog dialog;

	ButtonActionListener(RecordStoreManagerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (dialog.changePanel == null) {
			dialog.changePanel = new RecordStoreChangePanel(dialog.common);
		}
		if (!SwingDialogWindow.show(dialog, "Nơi lưu dữ liệu", dialog.changePanel, true)) {
			return;
		}
		RecordStoreManager current = dialog.common.getRecordStoreManager();
		// The panel offers the two kinds; another name than the current one means the other kind.
		if (!dialog.changePanel.getSelectedRecordStoreName().equals(current.getName())) {
			dialog.common.setRecordStoreManager(current instanceof FileRecordStoreManager
					? new MemoryRecordStoreManager() : new FileRecordStoreManager());
		}
		dialog.refresh();
	}
}
