/*
 * Turns log calls at four levels into LoggingEvents and passes each event to the appenders in the
 * order they were added. Each event is tagged with the first stack frame outside the registered
 * origin classes. The static block registers Logger itself as an origin and installs a
 * StdOutAppender, so output works before any setup.
 */
package org.pelbelix.log;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.pelbelix.util.ThreadUtils;

/**
 * The emulator's log: builds a LoggingEvent for each call and hands it to every registered appender
 * (StdOutAppender by default, a QueueAppender for the log console).
 */
public class Logger {

	private static final Set<String> logOrigins = new HashSet<String>();

	private static final Vector<LoggerAppender> appenders = new Vector<LoggerAppender>();

	private static boolean locationEnabled = true;

	static {
		// Without this, every location would point at Logger's own write or getLocation frames.
		addLogOrigin(Logger.class);
		addAppender(new StdOutAppender());
	}

	public static void addAppender(LoggerAppender appender) {
		appenders.add(appender);
	}

	public static void removeAppender(LoggerAppender appender) {
		appenders.remove(appender);
	}

	/** Frames of this class are skipped when the caller's location is looked up. */
	public static void addLogOrigin(Class origin) {
		logOrigins.add(origin.getName());
	}

	public static void setLocationEnabled(boolean enabled) {
		locationEnabled = enabled;
	}

	public static void debug(String message, Object data) {
		write(LoggingEvent.DEBUG, message, null, new LoggerDataWrapper(data));
	}

	public static void info(String message) {
		write(LoggingEvent.INFO, message, null, null);
	}

	public static void warn(String message) {
		write(LoggingEvent.WARN, message, null, null);
	}

	public static void error(String message) {
		write(LoggingEvent.ERROR, message, null, null);
	}

	public static void error(String message, Throwable throwable) {
		write(LoggingEvent.ERROR, message, throwable, null);
	}

	public static void error(Throwable throwable) {
		// A null throwable gives the message "null".
		write(LoggingEvent.ERROR, String.valueOf(throwable), throwable, null);
	}

	/** Logs the stack of every live thread. */
	public static void threadDumpToConsole() {
		StringBuffer dump = new StringBuffer();
		for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
			dump.append(entry.getKey()).append(ThreadUtils.getTreadStackTrace(entry.getKey())).append('\n');
		}
		info(dump.toString());
	}

	private static StackTraceElement getLocation() {
		if (!locationEnabled) {
			return null;
		}
		// A call from Foo.run to error(String) yields the frames getLocation, write, error,
		// Foo.run. The first three belong to Logger, so Foo.run is returned. Null comes back when
		// locations are disabled or when every frame is an origin.
		for (StackTraceElement element : new Throwable().getStackTrace()) {
			if (!logOrigins.contains(element.getClassName())) {
				return element;
			}
		}
		return null;
	}

	private static void write(int level, String message, Throwable throwable, Object data) {
		LoggingEvent event = data == null ? new LoggingEvent(level, message, getLocation(), throwable)
				: new LoggingEvent(level, message, getLocation(), throwable, data);
		// Iterating over a copy lets an appender add or remove appenders during append without
		// disturbing this loop.
		for (LoggerAppender appender : appenders.toArray(new LoggerAppender[0])) {
			appender.append(event);
		}
	}
}
