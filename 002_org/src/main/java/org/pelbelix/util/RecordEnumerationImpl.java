/*
 * Holds a snapshot list of RecordEntry copies taken from the store, filtered and then sorted at
 * each rebuild, together with a cursor into that list. The next and previous methods move the
 * cursor and return record ids. The Record variants then read the store's current data for that
 * id, which can throw if the record has been deleted since the snapshot. While the enumeration is
 * kept updated, a listener registered with the store rebuilds it after every add, change or
 * delete. destroy unregisters that listener and empties the snapshot.
 */
package org.pelbelix.util;

import java.util.Collections;
import java.util.Vector;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordListener;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/** The records of one store that pass a filter, in the comparator's order, walked in both directions. */
public class RecordEnumerationImpl implements RecordEnumeration {

	private final RecordStoreImpl recordStore;

	private final RecordFilter filter;

	/**
	 * Package-visible; the enumeration itself is passed to the sorting comparator at each rebuild.
	 */
	RecordComparator comparator;

	private boolean keepUpdated;

	private Vector<RecordEntry> entries = new Vector<RecordEntry>();

	// Index of the entry returned last; -1 before the first call after a reset.
	private int current = -1;

	// Rebuilds the enumeration on every change to the store while it is kept updated.
	private final RecordListener updater = new RecordListener() {
		@Override
		public void recordAdded(RecordStore store, int recordId) {
			rebuild();
		}

		@Override
		public void recordChanged(RecordStore store, int recordId) {
			rebuild();
		}

		@Override
		public void recordDeleted(RecordStore store, int recordId) {
			rebuild();
		}
	};

	RecordEnumerationImpl(RecordStoreImpl recordStore, RecordFilter filter, RecordComparator comparator,
			boolean keepUpdated) {
		this.recordStore = recordStore;
		this.filter = filter;
		this.comparator = comparator;
		if (keepUpdated) {
			// keepUpdated(true) rebuilds by itself, so both branches build the snapshot exactly
			// once.
			keepUpdated(true);
		} else {
			rebuild();
		}
	}

	@Override
	public synchronized int numRecords() {
		return entries.size();
	}

	@Override
	public byte[] nextRecord() throws InvalidRecordIDException, RecordStoreNotOpenException, RecordStoreException {
		return recordStore.getRecord(nextRecordId());
	}

	@Override
	public synchronized int nextRecordId() throws InvalidRecordIDException {
		if (!hasNextElement()) {
			throw new InvalidRecordIDException(null);
		}
		current++;
		return entries.elementAt(current).id;
	}

	@Override
	public byte[] previousRecord() throws InvalidRecordIDException, RecordStoreNotOpenException, RecordStoreException {
		return recordStore.getRecord(previousRecordId());
	}

	@Override
	public synchronized int previousRecordId() throws InvalidRecordIDException {
		if (!hasPreviousElement()) {
			throw new InvalidRecordIDException(null);
		}
		// Starting from the reset state, a backward step wraps to the last entry: with 3 entries,
		// -1 becomes 2. Otherwise the cursor steps back by one.
		current = (current == -1 ? entries.size() : current) - 1;
		return entries.elementAt(current).id;
	}

	@Override
	public synchronized boolean hasNextElement() {
		return current + 1 < entries.size();
	}

	@Override
	public synchronized boolean hasPreviousElement() {
		// Before any move, a backward step is possible whenever there are entries, because it
		// wraps to the end. After a move, it is possible only when the cursor is not on the first
		// entry.
		return current == -1 ? !entries.isEmpty() : current > 0;
	}

	@Override
	public synchronized void reset() {
		current = -1;
	}

	@Override
	public synchronized void rebuild() {
		Vector<RecordEntry> previous = entries;
		Vector<RecordEntry> matching = new Vector<RecordEntry>();
		// The store hands out copies of the record data, so a filter or comparator can read the
		// bytes without changing stored records.
		for (RecordEntry entry : recordStore.getEntries()) {
			if (filter == null || filter.matches(entry.key)) {
				matching.addElement(entry);
			}
		}
		if (comparator != null) {
			Collections.sort(matching, new RecordEnumerationComparator(this));
		}
		entries = matching;
		// Stay on the record returned last if it is still there, else on the nearest one before it that is.
		int last = Math.min(current, previous.size() - 1);
		current = -1;
		for (int i = last; i >= 0 && current == -1; i--) {
			for (int j = 0; j < entries.size(); j++) {
				if (entries.elementAt(j).id == previous.elementAt(i).id) {
					current = j;
				}
			}
		}
	}

	@Override
	public synchronized void keepUpdated(boolean keepUpdated) {
		// Registering and unregistering happen only on a change of state, so repeated calls never
		// add the listener twice. Turning updates on rebuilds to catch changes made while they
		// were off.
		if (keepUpdated && !this.keepUpdated) {
			recordStore.addRecordListener(updater);
			rebuild();
		} else if (!keepUpdated && this.keepUpdated) {
			recordStore.removeRecordListener(updater);
		}
		this.keepUpdated = keepUpdated;
	}

	@Override
	public synchronized boolean isKeptUpdated() {
		return keepUpdated;
	}

	@Override
	public synchronized void destroy() {
		// Stops the store's callbacks before the snapshot is emptied.
		keepUpdated(false);
		entries = new Vector<RecordEntry>();
		current = -1;
	}
}
