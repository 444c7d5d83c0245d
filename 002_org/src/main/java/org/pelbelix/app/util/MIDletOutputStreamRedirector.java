package org.pelbelix.app.util;

import java.io.PrintStream;

/**
 * The streams that stand for System.out and System.err in MIDlet code: each line written goes to the log.
 */
public class MIDletOutputStreamRedirector {

	public static final PrintStream out = new PrintStream(new LogOutputStream(false));

	public static final PrintStream err = new PrintStream(new LogOutputStream(true));

}
