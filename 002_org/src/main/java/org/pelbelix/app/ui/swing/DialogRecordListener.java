package org.pelbelix.app.ui.swing;

import java.util.Date;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotOpenException;
import javax.swing.SwingUtilities;

import org.pelbelix.util.ExtendedRecordListener;

/**
 * Adds a row (time, record store, event, record id) to the record-store manager window for each record-store and
 * record event.
 */
class DialogRecordListener implements ExtendedRecordListener {

	final RecordStoreManagerDialog dialog;

	DialogRecordListener(RecordStoreManagerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void recordStoreEvent(int type, long timestamp, String recordStoreName) {
		String event = type == RECORDSTORE_OPEN ? "Mở kho" : type == RECORDSTORE_CLOSE ? "Đóng kho" : "Xóa kho";
		addRow(timestamp, recordStoreName, event, "");
	}

	@Override
	public void recordAdded(RecordStore recordStore, int recordId) {
		addRow(System.currentTimeMillis(), nameOf(recordStore), "Thêm bản ghi", recordId);
	}

	@Override
	public void recordChanged(RecordStore recordStore, int recordId) {
		addRow(System.currentTimeMillis(), nameOf(recordStore), "Sửa bản ghi", recordId);
	}

	@Override
	public void recordDeleted(RecordStore recordStore, int recordId) {
		addRow(System.currentTimeMillis(), nameOf(recordStore), "Xóa bản ghi", recordId);
	}

	private static String nameOf(RecordStore recordStore) {
		try {
			return recordStore.getName();
		} catch (RecordStoreNotOpenException e) {
			return "";
		}
	}

	/** Events come from the MIDlet's threads; the row is added on the event thread. */
	private void addRow(final long time, final String storeName, final String event, final Object recordId) {
		SwingUtilities.invokeLater(() -> dialog.tableModel.addRow(
				new Object[] { dialog.dateFormat.format(new Date(time)), storeName, event, recordId }));
	}
}
