package org.pelbelix.util;

import javax.microedition.rms.RecordListener;

/** A record listener that also hears when whole record stores are opened, closed or deleted. */
public interface ExtendedRecordListener extends RecordListener {

	int RECORDSTORE_OPEN = 1;

	int RECORDSTORE_CLOSE = 2;

	int RECORDSTORE_DELETE = 3;

	void recordStoreEvent(int type, long timestamp, String recordStoreName);
}
