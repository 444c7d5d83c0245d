/*
 * Keeps MIDP record stores only in memory, in a Hashtable keyed by store name, and saves nothing
 * between runs. openRecordStore looks up or creates a store, sets its open flag, attaches the
 * registered listener and fires an event. deleteRecordStore refuses a missing or still-open store
 * before removing it and firing an event, and listRecordStores copies the map's keys into an
 * array. A static initializer first builds lookup tables of integers and strings, each from the
 * ones before it, and the last table supplies the value returned by getName. Most branch tests go
 * through small flag helpers that reduce a condition to the low bit of a table entry.
 */
package org.pelbelix.util;

import java.security.MessageDigest;
import java.util.Base64;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.pelbelix.MicroEmulator;
import org.pelbelix.RecordStoreManager;

public class MemoryRecordStoreManager implements RecordStoreManager {

	/**
	 * Maps each store name to its RecordStoreImpl; every instance method reads or changes this
	 * map, and Hashtable's methods are synchronized on the table itself.
	 */
	private Hashtable records = new Hashtable();

	/**
	 * Filled by initIndices from constants and the lengths of decoded strings; used for loop
	 * starts, array sizes, shift amounts and event types.
	 */
	private static int[] indices;
	/**
	 * Filled first by initConstants; every other table and most branches index through it, so it
	 * must exist before anything else runs.
	 */
	private static int[] constants;
	/**
	 * Decoded strings filled by initStrings; decrypt reads from it its separator, algorithm names
	 * and charset.
	 */
	private static String[] strings;
	/**
	 * Holds the value decrypt produced during class initialization; getName reads from it.
	 */
	private static String[] stringTable;
	
	/**
	 * Stays null until setRecordListener is called, and each use is guarded by a null check, so
	 * events and listener attachment are skipped until then.
	 */
	private ExtendedRecordListener recordListener = null;

	static {
		// The order is required: initStrings indexes through constants, initIndices reads both
		// constants and string lengths, and initStringTable calls decrypt, which needs all three.
		// Reordering would read a null array, and the NullPointerException would surface as an
		// ExceptionInInitializerError for the class.
		initConstants();
		initStrings();
		initIndices();
		initStringTable();
	}

	/**
	 * Needs no setup, since the store map is created where the field is declared.
	 */
	public MemoryRecordStoreManager() {
	}

	/**
	 * Drops every store by clearing the map; no delete events fire, because deleteStores bypasses
	 * deleteRecordStore.
	 */
	public void init() {
		deleteStores();
	}
	
	/**
	 * Has nothing to write back, since a store exists only as an object in the map.
	 */
	@Override
	public void saveChanges(RecordStoreImpl recordStore) {
	}

	/**
	 * Ignores the owner; this manager needs nothing from the emulator to work.
	 */
	@Override
	public void init(MicroEmulator owner) {
	}

	@Override
	public int getSizeAvailable(RecordStoreImpl recordStore) {
		// Reports free JVM heap as the space for any store, whichever store is passed; the cast
		// keeps only the low 32 bits of the long from freeMemory.
		return (int)Runtime.getRuntime().freeMemory();
	}

	@Override
	public String[] listRecordStores() {
		// Allocated only once the first key is seen, so with no stores the method returns null
		// rather than an empty array.
		String[] result = null;
		// The write position starts at a table value and advances once for each key.
		int i = indices[constants[1]];
		Enumeration en = records.keys();
		// The hasMoreElements test is passed through isNonZeroFlag and isNonZero, so the loop
		// continues depending on the low bits of the table entries those helpers select.
		while (isNonZero(isNonZeroFlag(en.hasMoreElements() ? 1 : 0) ? 1 : 0)) {
			if (isNonZero(isNullFlag(result) ? 1 : 0)) {
				// Sized from records.size() when the first key arrives; the map must not change
				// during the enumeration, or the count and the keys could disagree.
				result = new String[records.size()];
			}
			result[i] = (String) en.nextElement();
			i++;
			strings[constants[93]].length();
			"".length();
			if (isNotNull(null)) {
				return null;
			}
		}
		return result;
	}

	@Override
	public void deleteStores() {
		// Guarded by a null check on the map before clearing; the clear removes stores whether
		// they are open or not.
		if (isNonZero(isNotNullFlag(records) ? 1 : 0)) {
			records.clear();
		}
	}

	@Override
	public void setRecordListener(ExtendedRecordListener listener) {
		// Only stores opened after this call get the listener, since openRecordStore is the one
		// place it is attached to a store.
		recordListener = listener;
	}

	@Override
	public void fireRecordStoreListener(int type, String recordStoreName) {
		if (isNonZero(isNotNullFlag(recordListener) ? 1 : 0)) {
			recordListener.recordStoreEvent(type, System.currentTimeMillis(), recordStoreName);
		}
	}

	@Override
	public RecordStore openRecordStore(String recordStoreName, boolean createIfNecessary) throws RecordStoreNotFoundException {
		RecordStoreImpl recordStore = (RecordStoreImpl) records.get(recordStoreName);
		if (isNonZero(isNullFlag(recordStore) ? 1 : 0)) {
			// A missing store is an error only when creation is not allowed; the name is carried
			// in the exception.
			if (isNonZero(isZeroFlag(createIfNecessary ? 1 : 0) ? 1 : 0)) {
				throw new RecordStoreNotFoundException(recordStoreName);
			}
			recordStore = new RecordStoreImpl(this, recordStoreName);
			// Registered in the map at once, so later opens and deletes of the same name find this
			// object.
			records.put(recordStoreName, recordStore);
			strings[constants[60]].length();
		}
		// The open flag comes from a table entry compared to zero, and it is set on every open,
		// including reopening a store that already exists.
		recordStore.setOpen(indices[constants[2]] != 0);
		if (isNonZero(isNotNullFlag(recordListener) ? 1 : 0)) {
			// Attached on every open, including reopening an existing store; whether repeated adds
			// stack up depends on RecordStoreImpl.
			recordStore.addRecordListener(recordListener);
		}
		// The event type for opening is read from the indices table.
		fireRecordStoreListener(indices[constants[3]], recordStoreName);

		return recordStore;
	}

	@Override
	public void deleteRecordStore(String recordStoreName) throws RecordStoreException {
		RecordStoreImpl recordStore = (RecordStoreImpl) records.get(recordStoreName);
		if (isNonZero(isNullFlag(recordStore) ? 1 : 0)) {
			throw new RecordStoreNotFoundException(recordStoreName);
		}
		if (isNonZero(isNonZeroFlag(recordStore.isOpen() ? 1 : 0) ? 1 : 0)) {
			throw new RecordStoreException();
		}
		// The map entry is removed before the event fires, so a listener that lists stores no
		// longer sees this name.
		records.remove(recordStoreName);
		strings[constants[1]].length();
		// The event type for deletion is another indices entry, separate from the one used on
		// open.
		fireRecordStoreListener(indices[constants[0]], recordStoreName);
	}

	@Override
	public String getName() {
		// Returns the single entry set by initStringTable; if decrypt failed during class
		// initialization, that entry is null.
		return stringTable[indices[constants[1]]];
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}
	
	private static boolean isLess(int a, int b) {
		return a < b;
	}
	
	private static boolean isNotNull(Object b) {		
		return b != null;
	}
	
	private static boolean isNonNegative(int b) {
		return b >= 0;
	}
	
	private static boolean isNonPositive(int b) {
		return b <= 0;
	}
	
	private static boolean isNonZero(int flag) {		
		return flag != 0;
	}
	
	private static boolean isAtMost(int a, int b) {
		return a <= b;
	}
	
	private static boolean isZero(int value) {
		return value == 0;
	}
	
	private static boolean isNull(Object b) {
		return b == null;
	}
	
	private static boolean isGreater(int a, int b) {
		return a > b;
	}

	/**
	 * Picks constants[0] when the value is nonzero and constants[1] otherwise, and returns that
	 * entry's low bit; callers pass booleans as 1 or 0 and unwrap the result with isNonZero.
	 */
	private static boolean isNonZeroFlag(int value) {
		int flag;
		if (isNonZero(value)) {
			flag = constants[0];
			"".length();
			if (" ".length() < " ".length()) {
				return (((0x38 ^ 0x5b) << " ".length() ^ 113 + 31 - 59 + 66)
						& (0x82 ^ 0xb1 ^ (0x17 ^ 0x26) << " ".length() ^ -" ".length()) & 1) != 0;
			}
		} else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Same low-bit selection as isNonZeroFlag, keyed on whether the reference is null.
	 */
	private static boolean isNullFlag(Object value) {
		int flag;
		if (isNull(value)) {
			flag = constants[0];
			"".length();
			if (-"   ".length() > 0) {
				return ((0x92 ^ 0x9f) << (" ".length() << " ".length())
						& ~((0xb9 ^ 0xb4) << (" ".length() << " ".length())) & 1) != 0;
			}
		} else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Same selection, keyed on whether the reference is non-null; used before touching the store
	 * map and the listener.
	 */
	private static boolean isNotNullFlag(Object value) {
		int flag;
		if (isNotNull(value)) {
			flag = constants[0];
			"".length();
			if (((0x86 ^ 0x9b) << " ".length() & ~((0x4c ^ 0x51) << " ".length())) > " ".length()) {
				return ((0x5b ^ 0) & ~(0x52 ^ 9) & 1) != 0;
			}
		} else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Same selection, keyed on a < b; the decoding loops use it as their bounds test.
	 */
	private static boolean isLessFlag(int a, int b) {
		int flag;
		if (isLess(a, b)) {
			flag = constants[0];
			"".length();
			if (((2 ^ 0xf) << " ".length() ^ (0x25 ^ 0x3a)) <= 0) {
				return ((0x25 ^ 0x42 ^ " ".length() << (" ".length() << " ".length())) & (206 + 47 - 70 + 60
						^ (0x5a ^ 0x53) << (" ".length() << (" ".length() << " ".length())) ^ -" ".length()) & 1) != 0;
			}
		} else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Same selection, keyed on value >= 0; it ends the countdown in decrypt's default case.
	 */
	private static boolean isNonNegativeFlag(int value) {
		int flag;
		if (isNonNegative(value)) {
			flag = constants[0];
			"".length();
			if (" ".length() << (" ".length() << " ".length()) != " ".length() << (" ".length() << " ".length())) {
				return (" ".length() << (0xb8 ^ 0xbd) & ~(" ".length() << (0x7a ^ 0x7f)) & 1) != 0;
			}
		} else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}

	/**
	 * Same selection, keyed on value == 0; openRecordStore uses it to invert createIfNecessary,
	 * and decrypt uses it to test for a missing separator.
	 */
	private static boolean isZeroFlag(int value) {
		int flag;
		if (isZero(value)) {
			flag = constants[0];
			"".length();
			if ((((0xa4 ^ 0xb7) << "   ".length() ^ 166 + 46 - 153 + 108)
					& (0x44 ^ 1 ^ (4 ^ 0x39) << " ".length() ^ -" ".length())) <= -" ".length()) {
				return (((0x29 ^ 0x2c) << "   ".length() ^ (0x6c ^ 0x4f)) << (" ".length() << " ".length()) & (((0x27
						^ 0x78) << " ".length() ^ 132 + 31 - 46 + 64) << (" ".length() << " ".length()) ^ -" ".length())
						& 1) != 0;
			}
		} else {
			flag = constants[1];
		}
		return (flag & 1) != 0;
	}
	
	// Decodes an encoded "method:payload" entry with a key derived from the given key string.
	private static String decrypt(String value, String key) {
		try {
			// A value without the separator string is returned unchanged, so plain text passes
			// through without decoding.
			if (isNonZero(isZeroFlag(value.contains(strings[constants[0]]) ? 1 : 0) ? 1 : 0)) {
				return value;
			}
			// String.split treats the separator as a regular expression; the first part is parsed
			// as the method number and the second is Base64-decoded. With too few parts the array
			// index fails, and the catch below turns that into null.
			String[] headtail = value.split(strings[constants[2]]);
			int method = Integer.parseInt(headtail[indices[constants[1]]]);
			byte[] src = Base64.getDecoder().decode(headtail[indices[constants[2]]]);
			// The key string is encoded with the charset named in the table and hashed with the
			// digest named there; the hash is the key material for every case except case 4.
			byte[] keyHash = MessageDigest.getInstance(strings[constants[3]])
					.digest(key.getBytes(strings[constants[4]]));

			byte[] dst;
			switch (method) {
				case 0:
					{
						byte[] decrypted = new byte[src.length];
						int i = indices[constants[1]];
						// Each byte is XORed with the hash byte at the same index modulo the hash
						// length; with a 32-byte hash, for example, byte 33 uses hash byte 1.
						while (isNonZero(isLessFlag(i, src.length) ? 1 : 0)) {
							decrypted[i] = (byte) (src[i] ^ keyHash[i % keyHash.length]);
							i++;
							strings[constants[5]].length();
							"".length();
							if (isEqual(strings[constants[6]].length(), -strings[constants[7]].length())) {
								return null;
							}
						}
						dst = new byte[decrypted.length];
						int j = indices[constants[1]];
						// Fills the output from the end of the XOR buffer backwards, reading index
						// length minus a table offset minus j, so the byte order depends on that
						// offset.
						while (isNonZero(isLessFlag(j, decrypted.length) ? 1 : 0)) {
							dst[j] = decrypted[decrypted.length - indices[constants[2]] - j];
							j++;
							strings[constants[8]].length();
							"".length();
							if (isGreater(strings[constants[9]].length(), strings[constants[10]].length())) {
								return null;
							}
						}
						strings[constants[11]].length();
						"".length();
						if (isAtMost(strings[constants[12]].length() << strings[constants[13]].length(),
								-strings[constants[14]].length())) {
							return null;
						}
						break;
					}
				case 1:
					{
						// Only the leading bytes of the hash, a count taken from the table, become
						// the key, so the key length matches what this case's algorithm accepts.
						byte[] keyHash8 = new byte[indices[constants[3]]];
						System.arraycopy(keyHash, indices[constants[1]], keyHash8, indices[constants[1]],
								indices[constants[3]]);
						Cipher decipher = Cipher.getInstance(strings[constants[15]]);
						// The cipher mode and the key algorithm name come from the tables; a wrong
						// key size or bad padding throws, and the method returns null.
						decipher.init(indices[constants[4]], new SecretKeySpec(keyHash8, strings[constants[16]]));
						dst = decipher.doFinal(src);
						strings[constants[17]].length();
						"".length();
						if (isNonPositive(strings[constants[18]].length() << strings[constants[19]].length())) {
							return null;
						}
						break;
					}
				case 2:
					{
						Cipher decipher = Cipher.getInstance(strings[constants[20]]);
						// Uses the whole hash as the key, so the algorithm named in the table must
						// accept a key of the digest's length.
						decipher.init(indices[constants[4]], new SecretKeySpec(keyHash, strings[constants[21]]));
						dst = decipher.doFinal(src);
						strings[constants[22]].length();
						"".length();
						if (isGreater((constants[23] + constants[24] - constants[25] + constants[26]
								^ (constants[27] ^ constants[28]) << strings[constants[29]].length())
								<< strings[constants[30]].length() & (((constants[31] ^ constants[32])
								<< strings[constants[33]].length()
								^ constants[34] + constants[35] - constants[36] + constants[37])
								<< strings[constants[38]].length() ^ -strings[constants[39]].length()),
								strings[constants[31]].length() << strings[constants[40]].length())) {
							return null;
						}
						break;
					}
				case 3:
					{
						Cipher decipher = Cipher.getInstance(strings[constants[41]]);
						// Also keys the cipher with the full hash, under a different
						// transformation and key algorithm from the string table.
						decipher.init(indices[constants[4]], new SecretKeySpec(keyHash, strings[constants[42]]));
						dst = decipher.doFinal(src);
						strings[constants[43]].length();
						"".length();
						if (isNonNegative(-((constants[33] ^ constants[44])
								<< (strings[constants[45]].length() << strings[constants[46]].length())
								^ constants[47] + constants[48] - constants[49] + constants[50]))) {
							return null;
						}
						break;
					}
				case 4:
					{
						dst = new byte[src.length];
						int i = indices[constants[1]];
						while (isNonZero(isLessFlag(i, src.length) ? 1 : 0)) {
							// Masks the byte to its unsigned value so the right shift brings in no
							// sign bits.
							int b = src[i] & indices[constants[5]];
							// ORs a right shift with a left shift by table amounts and masks
							// again; when the two amounts add up to 8, this rotates the bits
							// within the byte. This case uses no key.
							dst[i] = (byte) ((b >>> indices[constants[6]] | b << indices[constants[7]])
									& indices[constants[5]]);
							i++;
							strings[constants[51]].length();
							"".length();
							if (isAtMost(strings[constants[52]].length()
									<< (strings[constants[53]].length() << strings[constants[54]].length()),
									(constants[55] ^ constants[56])
									<< (strings[constants[57]].length() << strings[constants[58]].length())
									& ((constants[59] ^ constants[60])
									<< (strings[constants[50]].length() << strings[constants[61]].length())
									^ constants[62]))) {
								return null;
							}
						}
						strings[constants[63]].length();
						"".length();
						if (isAtMost(strings[constants[23]].length(),
								((constants[64] ^ constants[65])
								<< (strings[constants[66]].length() << strings[constants[67]].length())
								^ (constants[68] ^ constants[35])) & (strings[constants[69]].length()
								<< strings[constants[44]].length() ^ (constants[63] ^ constants[12])
								^ -strings[constants[70]].length()))) {
							return null;
						}
						break;
					}
				case 5:
					{
						dst = new byte[src.length];
						int i = indices[constants[1]];
						while (isNonZero(isLessFlag(i, src.length) ? 1 : 0)) {
							// Each byte is XORed with a fixed table value and with the hash byte
							// cycled by index, as in case 0 but without the reversal.
							dst[i] = (byte) (src[i] ^ indices[constants[8]] ^ keyHash[i % keyHash.length]);
							i++;
							strings[constants[26]].length();
							"".length();
							if (isNonZero(strings[constants[71]].length() << strings[constants[72]].length()
									& (strings[constants[73]].length() << strings[constants[74]].length()
									^ constants[62]))) {
								return null;
							}
						}
						strings[constants[75]].length();
						"".length();
						if (isNonNegative(-((constants[76] ^ constants[77])
								<< (strings[constants[78]].length() << strings[constants[25]].length())
								^ (constants[36] ^ constants[79])))) {
							return null;
						}
						break;
					}
				default:
					{
						// Works on a copy, so the decoded Base64 buffer is left untouched.
						dst = (byte[]) src.clone();
						int r = indices[constants[4]];
						// Runs one pass for each r from the starting table value down to 0; if r
						// starts at 2, byte i ends up XORed with hash bytes i+2, i+1 and i, each
						// taken modulo the hash length.
						while (isNonZero(isNonNegativeFlag(r) ? 1 : 0)) {
							int i = indices[constants[1]];
							while (isNonZero(isLessFlag(i, dst.length) ? 1 : 0)) {
								dst[i] ^= keyHash[(i + r) % keyHash.length];
								i++;
								strings[constants[80]].length();
								"".length();
								if (isLess(strings[constants[81]].length(), strings[constants[82]].length())) {
									return null;
								}
							}
							r--;
							strings[constants[83]].length();
							"".length();
							if (isEqual(strings[constants[84]].length()
									<< (strings[constants[85]].length() << strings[constants[86]].length()),
									-strings[constants[87]].length())) {
								return null;
							}
						}
						break;
					}
			}

			// The bytes are decoded with the charset named in the string table.
			return new String(dst, strings[constants[88]]);
		} catch (Exception e) {
			return null;
		}
	}

	// Same decoding scheme as decrypt, with its parameters given directly instead of through the string table.
	private static String bootstrapDecrypt(String value, String key) {
		try {
			// This copy runs inside initStrings, before strings and indices exist, so every
			// parameter decrypt looks up in those tables is written here as a literal or a
			// constants entry.
			if (isZero(value.contains("") ? 1 : 0)) {
				return value;
			}
			String[] headtail = value.split("");
			// Reads the method from the part indexed by constants[1] and the payload from the part
			// indexed by constants[0], matching decrypt's use of the indices table.
			int method = Integer.parseInt(headtail[constants[1]]);
			byte[] src = Base64.getDecoder().decode(headtail[constants[0]]);
			byte[] keyHash = MessageDigest.getInstance("").digest(key.getBytes(""));
			byte[] dst;
			switch (method) {
				case 0:
					{
						byte[] decrypted = new byte[src.length];
						int i = constants[1];
						while (isLess(i, src.length)) {
							decrypted[i] = (byte) (src[i] ^ keyHash[i % keyHash.length]);
							i++;
							"".length();
							if (" ".length() << (" ".length() << " ".length()) <= 0) {
								return null;
							}
						}
						dst = new byte[decrypted.length];
						int j = constants[1];
						while (isLess(j, decrypted.length)) {
							dst[j] = decrypted[decrypted.length - constants[0] - j];
							j++;
							"".length();
							if (((0xa4 ^ 0x99) & ~(0x85 ^ 0xb8)) < -" ".length()) {
								return null;
							}
						}
						"".length();
						if (" ".length() < -" ".length()) {
							return null;
						}
						break;
					}
				case 1:
					{
						// Takes the first constants[8] bytes of the hash as a DES key, the same
						// truncation that decrypt's case 1 performs.
						byte[] keyHash8 = new byte[constants[8]];
						System.arraycopy(keyHash, constants[1], keyHash8, constants[1], constants[8]);
						Cipher decipher = Cipher.getInstance("");
						decipher.init(constants[2], new SecretKeySpec(keyHash8, "DES"));
						dst = decipher.doFinal(src);
						"".length();
						if (-(83 + 92 - 54 + 56 ^ 174 + 157 - 198 + 48) > 0) {
							return null;
						}
						break;
					}
				case 2:
					{
						Cipher decipher = Cipher.getInstance("");
						decipher.init(constants[2], new SecretKeySpec(keyHash, ""));
						dst = decipher.doFinal(src);
						"".length();
						if ((((0x57 ^ 0x7a) << " ".length() ^ (0x2b ^ 0x3c))
								& ((0x89 ^ 0x82) << "   ".length() ^ (0x80 ^ 0x95) ^ -" ".length())) > 0) {
							return null;
						}
						break;
					}
				case 3:
					{
						Cipher decipher = Cipher.getInstance("");
						// Keys an AES cipher with the full hash, so the digest length must be a
						// valid AES key size or init throws and null is returned.
						decipher.init(constants[2], new SecretKeySpec(keyHash, "AES"));
						dst = decipher.doFinal(src);
						"".length();
						if (" ".length() >= " ".length() << (" ".length() << " ".length())) {
							return null;
						}
						break;
					}
				case 4:
					{
						dst = new byte[src.length];
						int i = constants[1];
						while (isLess(i, src.length)) {
							int b = src[i] & constants[111];
							// Rotates the unsigned byte when the shifts constants[3] and
							// constants[5] add up to 8, masking with constants[111] both before
							// and after.
							dst[i] = (byte) ((b >>> constants[3] | b << constants[5]) & constants[111]);
							i++;
							"".length();
							if (-" ".length() > 0) {
								return null;
							}
						}
						"".length();
						if (" ".length() << (" ".length() << " ".length()) <= 0) {
							return null;
						}
						break;
					}
				case 5:
					{
						dst = new byte[src.length];
						int i = constants[1];
						while (isLess(i, src.length)) {
							dst[i] = (byte) (src[i] ^ constants[62] ^ keyHash[i % keyHash.length]);
							i++;
							"".length();
							if ("   ".length() < " ".length()) {
								return null;
							}
						}
						"".length();
						if (" ".length() << (" ".length() << " ".length()) == 0) {
							return null;
						}
						break;
					}
				default:
					{
						dst = (byte[]) src.clone();
						// The countdown starts at constants[2] and runs down to 0 inclusive, one
						// XOR pass for each value.
						int r = constants[2];
						while (isNonNegative(r)) {
							int i = constants[1];
							while (isLess(i, dst.length)) {
								dst[i] ^= keyHash[(i + r) % keyHash.length];
								i++;
								"".length();
								if (" ".length() << " ".length() <= 0) {
									return null;
								}
							}
							r--;
							"".length();
							if (null != null) {
								return null;
							}
						}
						break;
					}
			}
			// A failure anywhere here leaves the target slot in strings null, and later .length()
			// calls on that slot throw during class initialization.
			return new String(dst, "");
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Builds 112 integer entries from bitwise arithmetic on literals and string lengths; nothing
	 * else depends on runtime state, so the results are the same on every load.
	 */
	private static void initConstants() {
		constants = new int[112];
		constants[0] = " ".length();
		constants[1] = (0x68 ^ 0x41) << " ".length() & ~((0x7f ^ 0x56) << " ".length());
		constants[2] = " ".length() << " ".length();
		constants[3] = "   ".length();
		constants[4] = " ".length() << (" ".length() << " ".length());
		constants[5] = 0x68 ^ 0x6d;
		constants[6] = "   ".length() << " ".length();
		constants[7] = 0xbc ^ 0xbb;
		constants[8] = " ".length() << "   ".length();
		constants[9] = 0xaa ^ 0xa3;
		constants[10] = (0xb2 ^ 0xb7) << " ".length();
		constants[11] = 0xf8 ^ 0x8b ^ (0x8b ^ 0x84) << "   ".length();
		constants[12] = "   ".length() << (" ".length() << " ".length());
		constants[13] = 0x90 ^ 0x9d;
		constants[14] = (0xac ^ 0xab) << " ".length();
		constants[15] = (0x35 ^ 4) << " ".length() ^ (0xa8 ^ 0xc5);
		constants[16] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[17] = 0x43 ^ 0x52;
		constants[18] = (0 ^ 9) << " ".length();
		constants[19] = 0x9a ^ 0x89;
		constants[20] = (8 + 111 - 10 + 38 ^ (0x79 ^ 0x32) << " ".length()) << (" ".length() << " ".length());
		constants[21] = 0x6e ^ 0x7b;
		constants[22] = ((0x68 ^ 0x3d) << " ".length() ^ 58 + 70 - 94 + 127) << " ".length();
		constants[23] = (0xb3 ^ 0xb8) << (" ".length() << " ".length());
		constants[24] = (" ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0xb1 ^ 0xba))
				<< (" ".length() << " ".length());
		constants[25] = 0xc4 ^ 0xa1 ^ (0x1d ^ 0xa) << (" ".length() << " ".length());
		constants[26] = (1 ^ 0x18) << " ".length();
		constants[27] = ((0x5e ^ 0x57) << "   ".length()) + (0x49 ^ 0x7a)
				- ((0x23 ^ 0x2c) << (" ".length() << " ".length())) + ((0x78 ^ 0x5b) << " ".length());
		constants[28] = (0x67 ^ 0x42) << (" ".length() << " ".length());
		constants[29] = 0x50 ^ 0x47;
		constants[30] = "   ".length() << "   ".length();
		constants[31] = (0x83 ^ 0x84) << (" ".length() << " ".length());
		constants[32] = 0x76 ^ 7;
		constants[33] = 159 + 9 - 97 + 102 ^ (0x4c ^ 0x61) << (" ".length() << " ".length());
		constants[34] = ((0x53 ^ 0x56) << (" ".length() << " ".length()) ^ (0x9c ^ 0xa1))
				<< (" ".length() << " ".length());
		constants[35] = (0x86 ^ 0xa5) << " ".length();
		constants[36] = 165 + 116 - 119 + 57;
		constants[37] = ((0x9d ^ 0x9a) << (" ".length() << (" ".length() << " ".length())) ^ (0xed ^ 0xb0))
				<< (" ".length() << " ".length());
		constants[38] = (0x82 ^ 0x8f) << " ".length();
		constants[39] = 0xa6 ^ 0x87 ^ (0xdc ^ 0xc1) << " ".length();
		constants[40] = 0x1d ^ 0;
		constants[41] = (0x6c ^ 0x63) << " ".length();
		constants[42] = 0x3e ^ 0x5d ^ (0x77 ^ 0x68) << (" ".length() << " ".length());
		constants[43] = " ".length() << (0xb6 ^ 0x9d ^ (0x5a ^ 0x4d) << " ".length());
		constants[44] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[45] = 0x63 ^ 0x42;
		constants[46] = ((0x40 ^ 0x69) << (" ".length() << " ".length()) ^ 32 + 24 - 22 + 147) << " ".length();
		constants[47] = ((0x69 ^ 0x26) << " ".length()) + ((0x27 ^ 0x28) << "   ".length())
				- ((0x52 ^ 0x37) << " ".length()) + (0x64 ^ 0x37);
		constants[48] = (0xb8 ^ 0x99) << (" ".length() << " ".length());
		constants[49] = 156 + 166 - 207 + 56;
		constants[50] = (0x77 ^ 0x78) << (" ".length() << " ".length()) ^ (0xb1 ^ 0xa4);
		constants[51] = (0xb5 ^ 0xbe) << (" ".length() << (" ".length() << " ".length())) ^ 30 + 96 - 111 + 132;
		constants[52] = (0x78 ^ 0x71) << (" ".length() << " ".length());
		constants[53] = (0x89 ^ 0x86) << " ".length() ^ (0xb1 ^ 0x8a);
		constants[54] = (0x1b ^ 0x24 ^ (0x41 ^ 0x4a) << (" ".length() << " ".length())) << " ".length();
		constants[55] = (0xdb ^ 0x86) << " ".length();
		constants[56] = 113 + 7 - -31 + 32;
		constants[57] = 7 ^ 0x20;
		constants[58] = (0x74 ^ 0x63 ^ (0x15 ^ 0x1c) << " ".length()) << "   ".length();
		constants[59] = (" ".length() << " ".length() ^ (0x2b ^ 0x22)) << "   ".length();
		constants[60] = 4 ^ 0x51;
		constants[61] = (0xac ^ 0xbd ^ " ".length() << (" ".length() << " ".length())) << " ".length();
		constants[62] = -" ".length();
		constants[63] = 133 + 96 - 166 + 80 ^ (0xb8 ^ 0x91) << (" ".length() << " ".length());
		constants[64] = (0x55 ^ 0x58) + (80 + 17 - -93 + 3) - ((0x5c ^ 0x5b) << " ".length()) + (0x2a ^ 0x2d);
		constants[65] = "   ".length() << ("   ".length() << " ".length());
		constants[66] = 0x64 ^ 0x49;
		constants[67] = (0x8e ^ 0x99) << " ".length();
		constants[68] = 66 + 41 - 103 + 157 ^ (0x49 ^ 0x78) << (" ".length() << " ".length());
		constants[69] = 0xeb ^ 0x84 ^ " ".length() << ("   ".length() << " ".length());
		constants[70] = (0xb0 ^ 0x9d) << (" ".length() << " ".length()) ^ 63 + 42 - 67 + 95;
		constants[71] = 0xdd ^ 0x94 ^ (0xa3 ^ 0x9e) << " ".length();
		constants[72] = (0x2b ^ 0x26) << (" ".length() << " ".length());
		constants[73] = "   ".length() ^ (0x83 ^ 0x98) << " ".length();
		constants[74] = (" ".length() ^ (0x3a ^ 0x37) << " ".length()) << " ".length();
		constants[75] = 0x86 ^ 0xb1;
		constants[76] = (0x11 ^ 0x1a ^ (0x53 ^ 0x42) << " ".length()) << " ".length();
		constants[77] = 0x5c ^ 0x11;
		constants[78] = (0xf2 ^ 0x9f ^ (0x39 ^ 0xc) << " ".length()) << "   ".length();
		constants[79] = (0xe1 ^ 0xb0) << " ".length();
		constants[80] = ((0x72 ^ 0x61) << (" ".length() << " ".length()) ^ (0x5e ^ 0xf)) << " ".length();
		constants[81] = 0x61 ^ 0x5a;
		constants[82] = (0x85 ^ 0x8a) << (" ".length() << " ".length());
		constants[83] = 0x1b ^ 0x7e ^ (0x19 ^ 0x12) << "   ".length();
		constants[84] = (0x7f ^ 0xe ^ (0x57 ^ 0x60) << " ".length()) << " ".length();
		constants[85] = 96 + 115 - 199 + 125 ^ (0x12 ^ 0x49) << " ".length();
		constants[86] = " ".length() << ("   ".length() << " ".length());
		constants[87] = 0xea ^ 0xab;
		constants[88] = (0xa4 ^ 0x85) << " ".length();
		constants[89] = 0xed ^ 0xae;
		constants[90] = ((0x1d ^ 6) << (" ".length() << " ".length()) ^ (0x2b ^ 0x4a)) << "   ".length();
		constants[91] = (0x56 ^ 7 ^ " ".length() << ("   ".length() << " ".length())) << (" ".length() << " ".length());
		constants[92] = (0x84 ^ 0xc3) << " ".length() ^ 48 + 197 - 165 + 119;
		constants[93] = ((0x85 ^ 0x92) << " ".length() ^ (8 ^ 0x33)) << (" ".length() << " ".length());
		constants[94] = 0x39 ^ 0x7c;
		constants[95] = (0x6c ^ 0x55) << " ".length();
		constants[96] = 0xfa ^ 0xbd;
		constants[97] = (" ".length() << (0x7e ^ 0x79) ^ 39 + 90 - 99 + 107) << "   ".length();
		constants[98] = (0x68 ^ 0x4d) << " ".length();
		constants[99] = (0xd7 ^ 0xc2) << (" ".length() << " ".length()) ^ (0x11 ^ 0xe);
		constants[100] = (0x45 ^ 0x56) << (" ".length() << " ".length());
		constants[101] = ((0x8b ^ 0x82) << (" ".length() << " ".length()) ^ (0x64 ^ 1)) << " ".length();
		constants[102] = (0x79 ^ 0x34) + ("   ".length() << (" ".length() << (" ".length() << " ".length())))
				- ((0x90 ^ 0xab) << " ".length()) + ((0x65 ^ 0x32) << " ".length());
		constants[103] = (0x3d ^ 0x1a) << " ".length();
		constants[104] = (0xf4 ^ 0xc5) << " ".length() ^ (0xad ^ 0x80);
		constants[105] = -(0x61 ^ 0 ^ (0x7c ^ 0x15));
		constants[106] = (0x23 ^ 0x26) << (" ".length() << (" ".length() << " ".length()));
		constants[107] = (0x48 ^ 0x2f) << " ".length() ^ 9 + 62 - 59 + 147;
		constants[108] = 0xe2 ^ 0xb1;
		constants[109] = (43 + 113 - -1 + 34 ^ (0xaa ^ 0x8f) << (" ".length() << " ".length())) << " ".length();
		constants[110] = 0x1a ^ 0x4d;
		constants[111] = ((0x26 ^ 0x49) << " ".length())
				+ ((0x6e ^ 0x6b) << (" ".length() << (" ".length() << " ".length())))
				- (85 + 67 - 135 + 118 << " ".length()) + (190 + 187 - 180 + 26);
	}

	private static void initStrings() {
		// The array size comes from constants; only the slots assigned below are filled, and each
		// call is independent of the others.
		strings = new String[constants[59]];
		strings[constants[1]] = bootstrapDecrypt("", "");
		strings[constants[0]] = bootstrapDecrypt("", "");
		strings[constants[2]] = bootstrapDecrypt("", "");
		strings[constants[3]] = bootstrapDecrypt("", "");
		strings[constants[4]] = bootstrapDecrypt("", "");
		strings[constants[5]] = bootstrapDecrypt("", "");
		strings[constants[6]] = bootstrapDecrypt("", "");
		strings[constants[7]] = bootstrapDecrypt("", "");
		strings[constants[8]] = bootstrapDecrypt("", "");
		strings[constants[9]] = bootstrapDecrypt("", "");
		strings[constants[10]] = bootstrapDecrypt("", "");
		strings[constants[11]] = bootstrapDecrypt("", "");
		strings[constants[12]] = bootstrapDecrypt("", "");
		strings[constants[13]] = bootstrapDecrypt("", "");
		strings[constants[14]] = bootstrapDecrypt("", "");
		strings[constants[15]] = bootstrapDecrypt("", "");
		strings[constants[16]] = bootstrapDecrypt("", "");
		strings[constants[17]] = bootstrapDecrypt("", "");
		strings[constants[18]] = bootstrapDecrypt("", "");
		strings[constants[19]] = bootstrapDecrypt("", "");
		strings[constants[20]] = bootstrapDecrypt("", "");
		strings[constants[21]] = bootstrapDecrypt("", "");
		strings[constants[22]] = bootstrapDecrypt("", "");
		strings[constants[29]] = bootstrapDecrypt("", "");
		strings[constants[30]] = bootstrapDecrypt("", "");
		strings[constants[33]] = bootstrapDecrypt("", "");
		strings[constants[38]] = bootstrapDecrypt("", "");
		strings[constants[39]] = bootstrapDecrypt("", "");
		strings[constants[31]] = bootstrapDecrypt("", "");
		strings[constants[40]] = bootstrapDecrypt("", "");
		strings[constants[41]] = bootstrapDecrypt("", "");
		strings[constants[42]] = bootstrapDecrypt("", "");
		strings[constants[43]] = bootstrapDecrypt("", "");
		strings[constants[45]] = bootstrapDecrypt("", "");
		strings[constants[46]] = bootstrapDecrypt("", "");
		strings[constants[51]] = bootstrapDecrypt("", "");
		strings[constants[52]] = bootstrapDecrypt("", "");
		strings[constants[53]] = bootstrapDecrypt("", "");
		strings[constants[54]] = bootstrapDecrypt("", "");
		strings[constants[57]] = bootstrapDecrypt("", "");
		strings[constants[58]] = bootstrapDecrypt("", "");
		strings[constants[50]] = bootstrapDecrypt("", "");
		strings[constants[61]] = bootstrapDecrypt("", "");
		strings[constants[63]] = bootstrapDecrypt("", "");
		strings[constants[23]] = bootstrapDecrypt("", "");
		strings[constants[66]] = bootstrapDecrypt("", "");
		strings[constants[67]] = bootstrapDecrypt("", "");
		strings[constants[69]] = bootstrapDecrypt("", "");
		strings[constants[44]] = bootstrapDecrypt("", "");
		strings[constants[70]] = bootstrapDecrypt("", "");
		strings[constants[26]] = bootstrapDecrypt("", "");
		strings[constants[71]] = bootstrapDecrypt("", "");
		strings[constants[72]] = bootstrapDecrypt("", "");
		strings[constants[73]] = bootstrapDecrypt("", "");
		strings[constants[74]] = bootstrapDecrypt("", "");
		strings[constants[75]] = bootstrapDecrypt("", "");
		strings[constants[78]] = bootstrapDecrypt("", "");
		strings[constants[25]] = bootstrapDecrypt("", "");
		strings[constants[80]] = bootstrapDecrypt("", "");
		strings[constants[81]] = bootstrapDecrypt("", "");
		strings[constants[82]] = bootstrapDecrypt("", "");
		strings[constants[83]] = bootstrapDecrypt("", "");
		strings[constants[84]] = bootstrapDecrypt("", "");
		strings[constants[85]] = bootstrapDecrypt("", "");
		strings[constants[86]] = bootstrapDecrypt("", "");
		strings[constants[87]] = bootstrapDecrypt("", "");
		strings[constants[88]] = bootstrapDecrypt("", "");
		strings[constants[89]] = bootstrapDecrypt("", "");
		strings[constants[91]] = bootstrapDecrypt("", "");
		strings[constants[94]] = bootstrapDecrypt("", "");
		strings[constants[35]] = bootstrapDecrypt("", "");
		strings[constants[96]] = bootstrapDecrypt("", "");
		strings[constants[97]] = bootstrapDecrypt("", "");
		strings[constants[92]] = bootstrapDecrypt("", "");
		strings[constants[98]] = bootstrapDecrypt("", "");
		strings[constants[99]] = bootstrapDecrypt("", "");
		strings[constants[100]] = bootstrapDecrypt("", "");
		strings[constants[77]] = bootstrapDecrypt("", "");
		strings[constants[103]] = bootstrapDecrypt("", "");
		strings[constants[104]] = bootstrapDecrypt("", "");
		strings[constants[106]] = bootstrapDecrypt("", "");
		strings[constants[107]] = bootstrapDecrypt("", "");
		strings[constants[76]] = bootstrapDecrypt("", "");
		strings[constants[108]] = bootstrapDecrypt("", "");
		strings[constants[93]] = bootstrapDecrypt("", "");
		strings[constants[60]] = bootstrapDecrypt("", "");
		strings[constants[109]] = bootstrapDecrypt("", "");
		strings[constants[110]] = bootstrapDecrypt("", "");
	}

	private static void initIndices() {
		// Every entry is computed from constants and the lengths of decoded strings, so a null in
		// any referenced strings slot throws here.
		indices = new int[constants[9]];
		indices[constants[1]] = (constants[75]
				^ constants[82] ^ (constants[23] ^ constants[57]) << strings[constants[89]].length())
				& ((constants[90] ^ constants[57]) << strings[constants[91]].length()
				^ constants[92] + constants[5] - constants[42] + constants[93]
				^ -strings[constants[94]].length());
		indices[constants[0]] = (constants[69]
				^ constants[95] ^ (constants[7] ^ constants[12]) << strings[constants[35]].length())
				<< strings[constants[96]].length();
		indices[constants[2]] = strings[constants[97]].length();
		indices[constants[3]] = strings[constants[92]].length() << strings[constants[98]].length();
		indices[constants[4]] = strings[constants[99]].length() << strings[constants[100]].length();
		indices[constants[5]] = ((constants[101]
				^ constants[102]) << (strings[constants[77]].length() << strings[constants[103]].length()))
				+ (constants[104] ^ constants[61]) - (constants[88] + constants[44] - constants[105]
				+ constants[33] << strings[constants[104]].length()) + ((constants[58] ^ constants[17])
				<< (strings[constants[106]].length() << strings[constants[107]].length()));
		indices[constants[6]] = strings[constants[76]].length();
		indices[constants[7]] = constants[74] ^ constants[71];
		indices[constants[8]] = -strings[constants[108]].length();
	}

	private static void initStringTable() {
		// Sized from an indices entry; the single slot it fills is the one getName reads.
		stringTable = new String[indices[constants[2]]];
		// Decodes a stored payload with a key that is also taken from the strings table; decrypt
		// is usable here only because the three earlier tables are already built.
		stringTable[indices[constants[1]]] = decrypt(strings[constants[109]], strings[constants[110]]);
	}
}
