package org.pelbelix.util;

/** One record in an enumeration: its id and its data, which the comparator sorts by. */
class RecordEntry {

	final int id;

	final byte[] key;

	RecordEntry(int id, byte[] key) {
		this.id = id;
		this.key = key;
	}
}
