package org.pelbelix.app.ui;

/**
 * Receives the status bar text sent through Common.setStatusBar.
 */
public interface StatusBarListener {

	void statusBarChanged(String text);

}
