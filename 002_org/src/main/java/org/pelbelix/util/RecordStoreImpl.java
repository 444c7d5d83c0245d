/*
 * Keeps records in memory in an id-ordered map, along with a version, a last-modified time and the
 * next id to hand out. Each mutation runs under the store's lock, checks that the store is open,
 * bumps the version, stamps the time and asks the manager to save. After that, outside the lock,
 * it notifies a snapshot of the listeners, so a listener such as an enumeration rebuilding can
 * call back into the store. Open state is a counter: setOpen(true) adds one and closeRecordStore
 * subtracts one. Only the close that reaches zero drops the listeners and fires the store-closed
 * event. write and the DataInput constructor share one byte layout.
 */
package org.pelbelix.util;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordListener;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotOpenException;

import org.pelbelix.RecordStoreManager;

/** A record store held in memory; its manager keeps it after every change. */
public class RecordStoreImpl extends RecordStore {

	private final RecordStoreManager recordStoreManager;

	private final String name;

	/**
	 * Ordered by id, so that write and getEntries go through records in ascending id order.
	 */
	private final TreeMap<Integer, byte[]> records = new TreeMap<Integer, byte[]>();

	/**
	 * Only ever incremented, so ids are never reused after a delete, and it is saved and restored
	 * with the store.
	 */
	private int nextRecordID = 1;

	private int version = 0;

	private long lastModified = 0;

	// Opens not yet matched by a close; the store is open while any remain.
	private int openCount;

	private final Vector<RecordListener> recordListeners = new Vector<RecordListener>();

	public RecordStoreImpl(RecordStoreManager recordStoreManager, String name) {
		this.recordStoreManager = recordStoreManager;
		this.name = name;
	}

	/** Reads back a store that {@link #write} wrote. */
	public RecordStoreImpl(RecordStoreManager recordStoreManager, String name, DataInput in) throws IOException {
		this(recordStoreManager, name);
		// Layout, in this order: version (int), lastModified (long), nextRecordID (int), count
		// (int), then for each record its id (int), its length (int) and its bytes. Any change
		// must be mirrored in write.
		version = in.readInt();
		lastModified = in.readLong();
		nextRecordID = in.readInt();
		int count = in.readInt();
		for (int i = 0; i < count; i++) {
			int recordId = in.readInt();
			byte[] data = new byte[in.readInt()];
			in.readFully(data);
			records.put(recordId, data);
		}
	}

	public synchronized void write(DataOutput out) throws IOException {
		out.writeInt(version);
		out.writeLong(lastModified);
		out.writeInt(nextRecordID);
		out.writeInt(records.size());
		for (Map.Entry<Integer, byte[]> record : records.entrySet()) {
			out.writeInt(record.getKey());
			out.writeInt(record.getValue().length);
			out.write(record.getValue());
		}
	}

	public synchronized boolean isOpen() {
		return openCount > 0;
	}

	/** Each open of the store by a manager counts once; false closes it for every opener. */
	public synchronized void setOpen(boolean open) {
		// false resets the count to 0 instead of subtracting one, unlike closeRecordStore.
		openCount = open ? openCount + 1 : 0;
	}

	private void checkOpen() throws RecordStoreNotOpenException {
		if (!isOpen()) {
			throw new RecordStoreNotOpenException(name);
		}
	}

	private byte[] getData(int recordId) throws InvalidRecordIDException {
		byte[] data = records.get(recordId);
		if (data == null) {
			throw new InvalidRecordIDException(String.valueOf(recordId));
		}
		return data;
	}

	private void changed() throws RecordStoreException {
		version++;
		lastModified = System.currentTimeMillis();
		// Callers run this while holding the lock. If saving throws, the exception reaches the
		// caller after the map has already changed, and listeners are not notified.
		recordStoreManager.saveChanges(this);
	}

	/** Entries of all records, by ascending id, for an enumeration. */
	synchronized Vector<RecordEntry> getEntries() {
		Vector<RecordEntry> entries = new Vector<RecordEntry>();
		for (Map.Entry<Integer, byte[]> record : records.entrySet()) {
			// Each data array is cloned, so filters and comparators cannot alter stored records.
			entries.add(new RecordEntry(record.getKey(), record.getValue().clone()));
		}
		return entries;
	}

	@Override
	public void closeRecordStore() throws RecordStoreNotOpenException, RecordStoreException {
		synchronized (this) {
			checkOpen();
			// Example: a store opened twice leaves a count of 1 after its first close and returns
			// early, keeping its listeners; the second close reaches 0 and goes on.
			if (--openCount > 0) {
				return;
			}
		}
		// Listeners are cleared on the last close, so a later reopen starts with none.
		recordListeners.removeAllElements();
		recordStoreManager.fireRecordStoreListener(ExtendedRecordListener.RECORDSTORE_CLOSE, name);
	}

	@Override
	public String getName() throws RecordStoreNotOpenException {
		checkOpen();
		return name;
	}

	@Override
	public int getVersion() throws RecordStoreNotOpenException {
		checkOpen();
		return version;
	}

	@Override
	public synchronized int getNumRecords() throws RecordStoreNotOpenException {
		checkOpen();
		return records.size();
	}

	@Override
	public synchronized int getSize() throws RecordStoreNotOpenException {
		checkOpen();
		int size = 0;
		for (byte[] data : records.values()) {
			size += data.length;
		}
		return size;
	}

	@Override
	public int getSizeAvailable() throws RecordStoreNotOpenException {
		checkOpen();
		return recordStoreManager.getSizeAvailable(this);
	}

	@Override
	public long getLastModified() throws RecordStoreNotOpenException {
		checkOpen();
		return lastModified;
	}

	@Override
	public void addRecordListener(RecordListener listener) {
		if (!recordListeners.contains(listener)) {
			recordListeners.addElement(listener);
		}
	}

	@Override
	public void removeRecordListener(RecordListener listener) {
		recordListeners.removeElement(listener);
	}

	@Override
	public int getNextRecordID() throws RecordStoreNotOpenException, RecordStoreException {
		checkOpen();
		return nextRecordID;
	}

	@Override
	public int addRecord(byte[] data, int offset, int numBytes)
			throws RecordStoreNotOpenException, RecordStoreException, RecordStoreFullException {
		int recordId;
		synchronized (this) {
			checkOpen();
			// The whole new record must fit in the space the manager reports as available.
			if (numBytes > recordStoreManager.getSizeAvailable(this)) {
				throw new RecordStoreFullException(name);
			}
			byte[] copy = new byte[numBytes];
			// With numBytes 0 the source array is never read, so an empty record is stored.
			if (numBytes > 0) {
				System.arraycopy(data, offset, copy, 0, numBytes);
			}
			// Post-increment: the first record in a new store gets id 1 and the counter moves on
			// to 2.
			recordId = nextRecordID++;
			records.put(recordId, copy);
			changed();
		}
		// Iterates over an array copy, so a listener can add or remove listeners during the
		// callback. This runs after the lock is released.
		for (RecordListener listener : recordListeners.toArray(new RecordListener[0])) {
			listener.recordAdded(this, recordId);
		}
		return recordId;
	}

	@Override
	public void deleteRecord(int recordId)
			throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException {
		synchronized (this) {
			checkOpen();
			// Throws InvalidRecordIDException for an unknown id before anything is removed or
			// saved.
			getData(recordId);
			records.remove(recordId);
			changed();
		}
		for (RecordListener listener : recordListeners.toArray(new RecordListener[0])) {
			listener.recordDeleted(this, recordId);
		}
	}

	@Override
	public synchronized int getRecordSize(int recordId)
			throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException {
		checkOpen();
		return getData(recordId).length;
	}

	@Override
	public synchronized int getRecord(int recordId, byte[] buffer, int offset)
			throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException {
		checkOpen();
		byte[] data = getData(recordId);
		// The caller's buffer must hold offset plus the record's length; the return value is the
		// number of bytes copied.
		System.arraycopy(data, 0, buffer, offset, data.length);
		return data.length;
	}

	@Override
	public synchronized byte[] getRecord(int recordId)
			throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException {
		checkOpen();
		byte[] data = getData(recordId);
		// An empty record is returned as null. Otherwise the caller gets a copy, so changing it
		// leaves the store untouched.
		return data.length == 0 ? null : data.clone();
	}

	@Override
	public void setRecord(int recordId, byte[] newData, int offset, int numBytes)
			throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException, RecordStoreFullException {
		synchronized (this) {
			checkOpen();
			// Only growth has to fit: replacing 10 bytes with 25 needs 15 available, while
			// shrinking gives a negative need.
			if (numBytes - getData(recordId).length > recordStoreManager.getSizeAvailable(this)) {
				throw new RecordStoreFullException(name);
			}
			byte[] copy = new byte[numBytes];
			if (numBytes > 0) {
				System.arraycopy(newData, offset, copy, 0, numBytes);
			}
			records.put(recordId, copy);
			changed();
		}
		for (RecordListener listener : recordListeners.toArray(new RecordListener[0])) {
			listener.recordChanged(this, recordId);
		}
	}

	@Override
	public RecordEnumeration enumerateRecords(RecordFilter filter, RecordComparator comparator, boolean keepUpdated)
			throws RecordStoreNotOpenException {
		checkOpen();
		return new RecordEnumerationImpl(this, filter, comparator, keepUpdated);
	}
}
