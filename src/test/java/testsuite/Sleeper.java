package testsuite;

/** A suite class that sleeps: its loader rewrites Thread.sleep. */
public class Sleeper {

	/** The class whose code threw for a negative sleep. */
	public static String whoSleeps() throws InterruptedException {
		try {
			Thread.sleep(-1);
		} catch (IllegalArgumentException e) {
			return e.getStackTrace()[0].getClassName();
		}
		return null;
	}
}
