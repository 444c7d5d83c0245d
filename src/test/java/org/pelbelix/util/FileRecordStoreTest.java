/*
 * Installs a FileRecordStoreManager through Common before calling the static RecordStore methods,
 * which the tests expect to use that manager. Each test deletes its store at the end so that a
 * file from one test does not feed another.
 */
package org.pelbelix.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;
import javax.microedition.rms.RecordStoreNotOpenException;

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

		// A second manager holds no state from the first, so reading the record back shows it came
		// from the file; setRecord replaced three bytes with two, and the count stayed 1.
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

	@Test
	public void storeStaysOpenUntilClosedAsOftenAsOpened() throws Exception {
		new Common(null).setRecordStoreManager(new FileRecordStoreManager());
		RecordStore first = RecordStore.openRecordStore("twice", true);
		// A store opened twice needs two closes: after the first close the second handle still
		// adds a record, and after the second the first handle throws RecordStoreNotOpenException.
		RecordStore second = RecordStore.openRecordStore("twice", true);
		first.closeRecordStore();
		second.addRecord(new byte[] { 1 }, 0, 1);
		second.closeRecordStore();
		try {
			first.getNumRecords();
			fail("a store closed as often as opened is still open");
		} catch (RecordStoreNotOpenException expected) {
		}
		RecordStore.deleteRecordStore("twice");
	}

	@Test
	public void keptUpdatedEnumerationGoesOnPastADeletedRecord() throws Exception {
		new Common(null).setRecordStoreManager(new FileRecordStoreManager());
		RecordStore store = RecordStore.openRecordStore("walk", true);
		for (int i = 0; i < 4; i++) {
			store.addRecord(new byte[] { (byte) i }, 0, 1);
		}
		// Null filter and comparator, with keepUpdated true; the four records are expected to get
		// ids 1 to 4, and deleting record 3 while on it must still let the walk reach 4.
		RecordEnumeration records = store.enumerateRecords(null, null, true);
		StringBuilder visited = new StringBuilder();
		while (records.hasNextElement()) {
			int id = records.nextRecordId();
			visited.append(id);
			if (id == 3) {
				store.deleteRecord(3);
			}
		}
		assertEquals("1234", visited.toString());
		store.closeRecordStore();
		RecordStore.deleteRecordStore("walk");
	}
}
