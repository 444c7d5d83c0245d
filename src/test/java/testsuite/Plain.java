package testsuite;

/** A suite class with nothing to rewrite. */
public class Plain {

	public static int twice(int x) {
		return 2 * x;
	}
}
