package org.pelbelix.app.ui;

/**
 * Shows the messages posted through Message (level Message.ERROR, WARN or INFO).
 */
public interface MessageListener {

	void showMessage(int level, String title, String text, Throwable throwable);

}
