package javax.microedition.rms;

/** Told of every record added to, changed in or deleted from a record store it was added to. */
public interface RecordListener {

	void recordAdded(RecordStore recordStore, int recordId);

	void recordChanged(RecordStore recordStore, int recordId);

	void recordDeleted(RecordStore recordStore, int recordId);
}
