/*
 * Keeps MIDlet record stores as files. Each store name is URL-encoded into a file name ending in
 * ".rms", inside a folder named after the running suite under the configuration path, so each
 * suite has its own stores. Opened stores are cached by file, so a second open returns the same
 * RecordStoreImpl. Each save rewrites the whole file, and open and delete events go to the one
 * registered ExtendedRecordListener.
 */
package org.pelbelix.app.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.pelbelix.MicroEmulator;
import org.pelbelix.RecordStoreManager;
import org.pelbelix.app.Config;
import org.pelbelix.app.launcher.Launcher;
import org.pelbelix.util.ExtendedRecordListener;
import org.pelbelix.util.RecordStoreImpl;

/** Keeps each record store in a file, in one folder per suite under the configuration (profile) folder. */
public class FileRecordStoreManager implements RecordStoreManager {

	private static final String SUITE_PREFIX = "suite-";

	private static final String STORE_SUFFIX = ".rms";

	private MicroEmulator emulator;

	// The stores read or created so far, by their file.
	private final Hashtable<File, RecordStoreImpl> recordStores = new Hashtable<File, RecordStoreImpl>();

	private ExtendedRecordListener recordListener = null;

	@Override
	public String getName() {
		return "Tệp trên đĩa";
	}

	@Override
	public void init(MicroEmulator emulator) {
		this.emulator = emulator;
	}

	/**
	 * Example: "My Store*" encodes to "My+Store%2A", which decode turns back into "My Store*".
	 */
	private static String encode(String name) {
		try {
			// '*' is kept by URLEncoder but cannot stand in a Windows file name.
			return URLEncoder.encode(name, "UTF-8").replace("*", "%2A");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported by the platform, so this only handles the checked
			// exception the call declares.
			throw new IllegalStateException(e);
		}
	}

	private static String decode(String fileName) {
		try {
			return URLDecoder.decode(fileName, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private File getSuiteFolder() {
		Launcher launcher = emulator.getLauncher();
		String suiteName = launcher == null ? null : launcher.getSuiteName();
		// With no launcher or no suite name, all stores share the folder named by the prefix
		// alone.
		return new File(Config.getConfigPath(), SUITE_PREFIX + encode(suiteName == null ? "" : suiteName));
	}

	private File getStoreFile(String recordStoreName) {
		return new File(getSuiteFolder(), encode(recordStoreName) + STORE_SUFFIX);
	}

	@Override
	public String[] listRecordStores() {
		Vector<String> names = new Vector<String>();
		File[] files = getSuiteFolder().listFiles();
		if (files != null) {
			for (File file : files) {
				String fileName = file.getName();
				if (file.isFile() && fileName.endsWith(STORE_SUFFIX)) {
					// The suffix is cut off before decoding, so "My+Store.rms" is listed as "My
					// Store". Files without the suffix and subfolders are ignored.
					names.addElement(decode(fileName.substring(0, fileName.length() - STORE_SUFFIX.length())));
				}
			}
		}
		// When no store is found, including when the suite folder is missing, the result is null
		// rather than an empty array.
		return names.isEmpty() ? null : names.toArray(new String[names.size()]);
	}

	@Override
	public void deleteStores() {
		String[] names = listRecordStores();
		if (names != null) {
			for (String name : names) {
				File file = getStoreFile(name);
				// The cached store is dropped as well, so a later open does not return the deleted
				// data.
				recordStores.remove(file);
				file.delete();
			}
		}
	}

	@Override
	public RecordStore openRecordStore(String recordStoreName, boolean createIfNecessary) throws RecordStoreException {
		File file = getStoreFile(recordStoreName);
		RecordStoreImpl recordStore = recordStores.get(file);
		if (recordStore == null) {
			// A file that is not cached yet is read in full into a new store, which is then
			// cached.
			if (file.isFile()) {
				try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
					recordStore = new RecordStoreImpl(this, recordStoreName, in);
					recordStores.put(file, recordStore);
				} catch (IOException e) {
					throw new RecordStoreException(e.toString());
				}
			} else if (!createIfNecessary) {
				throw new RecordStoreNotFoundException(recordStoreName);
			} else {
				// Saving at once creates the file, so the new store shows in listRecordStores
				// straight away.
				recordStore = new RecordStoreImpl(this, recordStoreName);
				recordStores.put(file, recordStore);
				saveChanges(recordStore);
			}
		}
		// Each open marks the store open again and, when a listener is set, attaches it to the
		// store.
		recordStore.setOpen(true);
		if (recordListener != null) {
			recordStore.addRecordListener(recordListener);
		}
		fireRecordStoreListener(ExtendedRecordListener.RECORDSTORE_OPEN, recordStoreName);

		return recordStore;
	}

	@Override
	public void deleteRecordStore(String recordStoreName) throws RecordStoreException {
		File file = getStoreFile(recordStoreName);
		if (!file.isFile()) {
			throw new RecordStoreNotFoundException(recordStoreName);
		}
		RecordStoreImpl recordStore = recordStores.get(file);
		// A store still open in the cache cannot be deleted. The missing-file check comes first,
		// so an unknown name gets the not-found exception.
		if (recordStore != null && recordStore.isOpen()) {
			throw new RecordStoreException(recordStoreName);
		}
		recordStores.remove(file);
		if (!file.delete()) {
			throw new RecordStoreException(file.getPath());
		}
		fireRecordStoreListener(ExtendedRecordListener.RECORDSTORE_DELETE, recordStoreName);
	}

	@Override
	public void saveChanges(RecordStoreImpl recordStore) throws RecordStoreException {
		// The store's own file; a new store is entered in recordStores before its first save.
		File file = null;
		// Stores are matched by identity. The loop runs through every cached file and keeps the
		// last match.
		for (File known : recordStores.keySet()) {
			if (recordStores.get(known) == recordStore) {
				file = known;
			}
		}
		// Creates the suite folder on the first save.
		file.getParentFile().mkdirs();
		try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
			recordStore.write(out);
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
	}

	@Override
	public int getSizeAvailable(RecordStoreImpl recordStore) {
		// Free disk space of the suite folder, capped at Integer.MAX_VALUE because the interface
		// returns an int.
		return (int) Math.min(Integer.MAX_VALUE, getSuiteFolder().getUsableSpace());
	}

	@Override
	public void setRecordListener(ExtendedRecordListener recordListener) {
		this.recordListener = recordListener;
	}

	@Override
	public void fireRecordStoreListener(int type, String recordStoreName) {
		if (recordListener != null) {
			recordListener.recordStoreEvent(type, System.currentTimeMillis(), recordStoreName);
		}
	}
}
