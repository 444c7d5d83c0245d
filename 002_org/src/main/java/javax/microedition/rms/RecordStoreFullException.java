package javax.microedition.rms;

/** Thrown when a record does not fit in the space left for record stores. */
public class RecordStoreFullException extends RecordStoreException {

	public RecordStoreFullException(String message) {
		super(message);
	}
}
