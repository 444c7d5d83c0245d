/*
 * Gives MIDlets the record-store API. The static methods open, delete and list stores through the
 * record-store manager of the emulator that MIDletBridge currently reports. An opened store does
 * its record work through abstract instance methods that a subclass supplies, and these declare
 * RecordStoreNotOpenException for a store used after it was closed.
 */
package javax.microedition.rms;

import org.pelbelix.MIDletBridge;
import org.pelbelix.RecordStoreManager;

/** A MIDlet's named store of records; the static methods go to the emulator's current record-store manager. */
public abstract class RecordStore {

	public static final int AUTHMODE_PRIVATE = 0;

	public static final int AUTHMODE_ANY = 1;

	/**
	 * Protected, so only subclasses create stores; a MIDlet gets one from openRecordStore.
	 */
	protected RecordStore() {
	}

	/**
	 * Looked up on every call, so each static method reaches the emulator and manager that are
	 * current at that moment.
	 */
	private static RecordStoreManager getManager() {
		return MIDletBridge.getMicroEmulator().getRecordStoreManager();
	}

	public static RecordStore openRecordStore(String recordStoreName, boolean createIfNecessary)
			throws RecordStoreException, RecordStoreFullException, RecordStoreNotFoundException {
		// The manager decides from createIfNecessary whether a missing store is created or
		// refused.
		return getManager().openRecordStore(recordStoreName, createIfNecessary);
	}

	// The mode and the writable flag only concern other suites, and no other suite reaches this suite's stores here.
	public static RecordStore openRecordStore(String recordStoreName, boolean createIfNecessary, int authmode,
			boolean writable) throws RecordStoreException, RecordStoreFullException, RecordStoreNotFoundException {
		return openRecordStore(recordStoreName, createIfNecessary);
	}

	public static void deleteRecordStore(String recordStoreName)
			throws RecordStoreException, RecordStoreNotFoundException {
		getManager().deleteRecordStore(recordStoreName);
	}

	public static String[] listRecordStores() {
		return getManager().listRecordStores();
	}

	public abstract void closeRecordStore() throws RecordStoreNotOpenException, RecordStoreException;

	public abstract String getName() throws RecordStoreNotOpenException;

	public abstract int getVersion() throws RecordStoreNotOpenException;

	public abstract int getNumRecords() throws RecordStoreNotOpenException;

	public abstract int getSize() throws RecordStoreNotOpenException;

	public abstract int getSizeAvailable() throws RecordStoreNotOpenException;

	public abstract long getLastModified() throws RecordStoreNotOpenException;

	public abstract void addRecordListener(RecordListener listener);

	public abstract void removeRecordListener(RecordListener listener);

	public abstract int getNextRecordID() throws RecordStoreNotOpenException, RecordStoreException;

	/**
	 * Stores numBytes bytes of data, starting at offset, as a new record and returns that record's
	 * id.
	 */
	public abstract int addRecord(byte[] data, int offset, int numBytes)
			throws RecordStoreNotOpenException, RecordStoreException, RecordStoreFullException;

	public abstract void deleteRecord(int recordId)
			throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException;

	public abstract int getRecordSize(int recordId)
			throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException;

	/**
	 * Copies the record into buffer starting at offset and returns the number of bytes copied.
	 */
	public abstract int getRecord(int recordId, byte[] buffer, int offset)
			throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException;

	public abstract byte[] getRecord(int recordId)
			throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException;

	public abstract void setRecord(int recordId, byte[] newData, int offset, int numBytes)
			throws RecordStoreNotOpenException, InvalidRecordIDException, RecordStoreException, RecordStoreFullException;

	/**
	 * The filter and comparator may be null; keepUpdated makes the enumeration follow later
	 * changes to the store.
	 */
	public abstract RecordEnumeration enumerateRecords(RecordFilter filter, RecordComparator comparator,
			boolean keepUpdated) throws RecordStoreNotOpenException;
}
