/*
 * Keeps MIDlet record stores as cookies of the applet's page. A store is serialized,
 * Base64-encoded and split by StringDecoder into pieces. Each piece is saved as a cookie named by
 * a hex form of the store name plus a piece index. Reading joins the pieces in index order and
 * decodes them back. init must run before any other call, because it sets the cookie handler and
 * the page URI. Stores are cached by name, so later opens return the same object, and open and
 * delete events go to one ExtendedRecordListener.
 */
package org.pelbelix.applet;

import java.applet.Applet;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.pelbelix.MicroEmulator;
import org.pelbelix.RecordStoreManager;
import org.pelbelix.util.ExtendedRecordListener;
import org.pelbelix.util.RecordStoreImpl;

/**
 * The applet's record stores, kept as cookies of the page that holds the applet: each store is written as Base64 text
 * and cut by StringDecoder into cookie-sized pieces, one cookie a piece.
 */
public class CookieRecordStoreManager implements RecordStoreManager {

	private static final String COOKIE_PREFIX = "rms";

	// A year, so that the browser keeps the stores between visits.
	private static final int MAX_AGE = 365 * 24 * 60 * 60;

	private final Applet applet;

	private CookieHandler cookieHandler;

	private URI page;

	// The stores read or created so far, by name.
	private final Hashtable<String, RecordStoreImpl> recordStores = new Hashtable<String, RecordStoreImpl>();

	private ExtendedRecordListener recordListener = null;

	public CookieRecordStoreManager(Applet applet) {
		this.applet = applet;
	}

	@Override
	public String getName() {
		return "Cookie trình duyệt";
	}

	@Override
	public void init(MicroEmulator emulator) {
		// In a browser the plug-in's cookie handler is the browser's own; without one the cookies live in this JVM.
		cookieHandler = CookieHandler.getDefault();
		if (cookieHandler == null) {
			cookieHandler = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
		}
		// Every cookie is read and written against this URI, the page's document base.
		page = URI.create(applet.getDocumentBase().toString());
	}

	// Cookie names carry the store name in hex, so that any name is a valid cookie name.
	private static String getCookiePrefix(String recordStoreName) {
		StringBuilder prefix = new StringBuilder(COOKIE_PREFIX);
		for (byte b : recordStoreName.getBytes(StandardCharsets.UTF_8)) {
			// Each byte is masked to two hex digits, so "A" (byte 0x41) gives the prefix "rms41_"
			// and the pieces "rms41_0", "rms41_1" and so on. The mask keeps bytes above 0x7F from
			// sign-extending.
			prefix.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
		}
		return prefix.append('_').toString();
	}

	private Map<String, String> getCookies() throws IOException {
		Map<String, String> cookies = new Hashtable<String, String>();
		// The handler returns request headers, and all values of "Cookie" for the page are
		// gathered.
		List<String> lines = cookieHandler.get(page, Collections.<String, List<String>>emptyMap()).get("Cookie");
		if (lines != null) {
			for (String line : lines) {
				// Each header holds "name=value" pairs separated by ';'. Pairs with nothing before
				// '=' are skipped, and a later duplicate name overwrites an earlier one.
				for (String cookie : line.split(";")) {
					int eq = cookie.indexOf('=');
					if (eq > 0) {
						// a cookie with Max-Age comes back from java.net's handler as name="value"
						cookies.put(cookie.substring(0, eq).trim(), cookie.substring(eq + 1).trim().replace("\"", ""));
					}
				}
			}
		}
		return cookies;
	}

	private void setCookie(String name, String value, int maxAge) throws IOException {
		// Max-Age is in seconds, and a value of 0 makes the handler drop the cookie.
		cookieHandler.put(page, Collections.singletonMap("Set-Cookie",
				Collections.singletonList(name + "=" + value + "; Max-Age=" + maxAge)));
	}

	// Removes the pieces of a store from the given one on.
	private void removeCookies(String recordStoreName, int from) throws IOException {
		String prefix = getCookiePrefix(recordStoreName);
		Map<String, String> cookies = getCookies();
		// The loop stops at the first missing index, so the pieces must be numbered without gaps.
		// For example, starting from 3 with pieces 0 to 4 present clears 3 and 4.
		for (int i = from; cookies.containsKey(prefix + i); i++) {
			setCookie(prefix + i, "", 0);
		}
	}

	@Override
	public String[] listRecordStores() {
		Vector<String> names = new Vector<String>();
		try {
			for (String cookie : getCookies().keySet()) {
				// Only piece 0 marks a store, so each store is listed once. For example, "rms41_0"
				// yields the hex "41" and the name "A".
				if (cookie.startsWith(COOKIE_PREFIX) && cookie.endsWith("_0")) {
					String hex = cookie.substring(COOKIE_PREFIX.length(), cookie.length() - 2);
					byte[] name = new byte[hex.length() / 2];
					for (int i = 0; i < name.length; i++) {
						name[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
					}
					names.addElement(new String(name, StandardCharsets.UTF_8));
				}
			}
		} catch (IOException e) {
			// A failure to read the cookies is reported like having no stores at all: null, as
			// when none are found.
			return null;
		}
		return names.isEmpty() ? null : names.toArray(new String[names.size()]);
	}

	@Override
	public void deleteStores() {
		String[] names = listRecordStores();
		if (names != null) {
			for (String name : names) {
				recordStores.remove(name);
				try {
					removeCookies(name, 0);
				} catch (IOException e) {
					// the next store is removed all the same
				}
			}
		}
	}

	@Override
	public RecordStore openRecordStore(String recordStoreName, boolean createIfNecessary) throws RecordStoreException {
		RecordStoreImpl recordStore = recordStores.get(recordStoreName);
		if (recordStore == null) {
			try {
				String prefix = getCookiePrefix(recordStoreName);
				Map<String, String> cookies = getCookies();
				// Piece 0 decides whether the store exists. The RecordStoreNotFoundException
				// thrown inside the try is a RecordStoreException, not an IOException, so it
				// passes the catch unchanged.
				if (cookies.containsKey(prefix + 0)) {
					StringDecoder pieces = new StringDecoder(this);
					// Pieces are handed to StringDecoder by index, then joined back into the
					// Base64 text of the serialized store.
					for (int i = 0; cookies.containsKey(prefix + i); i++) {
						pieces.setPiece(i, cookies.get(prefix + i));
					}
					byte[] data = Base64.getDecoder().decode(new String(pieces.decodeChars()));
					recordStore = new RecordStoreImpl(this, recordStoreName,
							new DataInputStream(new ByteArrayInputStream(data)));
				} else if (!createIfNecessary) {
					throw new RecordStoreNotFoundException(recordStoreName);
				} else {
					// A new store is saved at once so that it is listed. It is cached only after
					// the try, once saving has succeeded.
					recordStore = new RecordStoreImpl(this, recordStoreName);
					save(recordStoreName, recordStore);
				}
			} catch (IOException e) {
				throw new RecordStoreException(e.toString());
			}
			recordStores.put(recordStoreName, recordStore);
		}
		// Each open marks the cached store open and, when a listener is set, attaches it.
		recordStore.setOpen(true);
		if (recordListener != null) {
			recordStore.addRecordListener(recordListener);
		}
		fireRecordStoreListener(ExtendedRecordListener.RECORDSTORE_OPEN, recordStoreName);

		return recordStore;
	}

	@Override
	public void deleteRecordStore(String recordStoreName) throws RecordStoreException {
		RecordStoreImpl recordStore = recordStores.get(recordStoreName);
		try {
			// Existence is checked before the open state, so an unknown name gets the not-found
			// exception.
			if (!getCookies().containsKey(getCookiePrefix(recordStoreName) + 0)) {
				throw new RecordStoreNotFoundException(recordStoreName);
			}
			if (recordStore != null && recordStore.isOpen()) {
				throw new RecordStoreException(recordStoreName);
			}
			recordStores.remove(recordStoreName);
			removeCookies(recordStoreName, 0);
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
		fireRecordStoreListener(ExtendedRecordListener.RECORDSTORE_DELETE, recordStoreName);
	}

	private void save(String recordStoreName, RecordStoreImpl recordStore) throws IOException {
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		recordStore.write(new DataOutputStream(data));
		// Example: a serialized store of 300 bytes becomes 400 Base64 characters, which
		// StringDecoder cuts into pieces.
		String[] pieces = new StringDecoder(this, Base64.getEncoder().encodeToString(data.toByteArray()).toCharArray())
				.getPieces();
		String prefix = getCookiePrefix(recordStoreName);
		for (int i = 0; i < pieces.length; i++) {
			setCookie(prefix + i, pieces[i], MAX_AGE);
		}
		// Pieces left from a longer earlier version would be read as part of this one.
		removeCookies(recordStoreName, pieces.length);
	}

	@Override
	public void saveChanges(RecordStoreImpl recordStore) throws RecordStoreException {
		// Stores are matched by identity to find their cookie name, and a store that is not in the
		// cache is not saved.
		for (Map.Entry<String, RecordStoreImpl> known : recordStores.entrySet()) {
			if (known.getValue() == recordStore) {
				try {
					save(known.getKey(), recordStore);
				} catch (IOException e) {
					throw new RecordStoreException(e.toString());
				}
			}
		}
	}

	@Override
	public int getSizeAvailable(RecordStoreImpl recordStore) {
		// Reports the JVM's currently free heap, cast to int, as the space left.
		return (int) Runtime.getRuntime().freeMemory();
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
