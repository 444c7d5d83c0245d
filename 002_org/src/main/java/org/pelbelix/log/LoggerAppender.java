package org.pelbelix.log;

/** Receives every event that the Logger writes. */
public interface LoggerAppender {

	void append(LoggingEvent event);
}
