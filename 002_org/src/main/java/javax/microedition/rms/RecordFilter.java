package javax.microedition.rms;

/** Chooses the records that an enumeration holds. */
public interface RecordFilter {

	boolean matches(byte[] candidate);
}
