package org.pelbelix;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import org.pelbelix.util.ExtendedRecordListener;
import org.pelbelix.util.RecordStoreImpl;

/** Where the record stores of the running suite are kept (memory, files or cookies), and who hears of them. */
public interface RecordStoreManager {

	/** Display name of this kind of storage. */
	String getName();

	void init(MicroEmulator emulator);

	/** Names of all stores of the running suite, null when there are none. */
	String[] listRecordStores();

	void deleteStores();

	RecordStore openRecordStore(String recordStoreName, boolean createIfNecessary) throws RecordStoreException;

	void deleteRecordStore(String recordStoreName) throws RecordStoreException;

	/** Keeps a store after each change to it. */
	void saveChanges(RecordStoreImpl recordStore) throws RecordStoreException;

	int getSizeAvailable(RecordStoreImpl recordStore);

	void setRecordListener(ExtendedRecordListener recordListener);

	void fireRecordStoreListener(int type, String recordStoreName);
}
