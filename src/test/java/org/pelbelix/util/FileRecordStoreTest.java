package org.pelbelix.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.Test;
import org.pelbelix.app.Common;
import org.pelbelix.app.util.FileRecordStoreManager;

/** A MIDlet's record store kept as a file in the config folder: written, closed, read back by a new manager. */
public class FileRecordStoreTest {

	@Test
	public void storeSurvivesAFreshManager() throws Exception {
		Common common = new Common(null);
		common.setRecordStoreManager(new FileRecordStoreManager());
		RecordStore store = RecordStore.openRecordStore("scores", true);
		int id = store.addRecord(new byte[] { 1, 2, 3 }, 0, 3);
		store.setRecord(id, new byte[] { 9, 8 }, 0, 2);
		store.closeRecordStore();

		common.setRecordStoreManager(new FileRecordStoreManager());
		store = RecordStore.openRecordStore("scores", false);
		assertEquals(1, store.getNumRecords());
		assertArrayEquals(new byte[] { 9, 8 }, store.getRecord(id));
		store.closeRecordStore();

		RecordStore.deleteRecordStore("scores");
		try {
			RecordStore.openRecordStore("scores", false);
			fail("a deleted store opened");
		} catch (RecordStoreNotFoundException expected) {
		}
	}
}
