/*
 * Shows log events in a read-only text window. The constructor builds the window and its menu,
 * then takes over from the queue appender: it replays the events already queued and registers
 * itself for later ones. append may run on any logging thread. It only formats the event and
 * queues the text, and a LogConsoleReader run on the Swing event thread moves the text into the
 * text area.
 */
package org.pelbelix.app.ui.swing;

import java.awt.Frame;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.pelbelix.app.Config;
import org.pelbelix.log.Logger;
import org.pelbelix.log.LoggerAppender;
import org.pelbelix.log.LoggingEvent;
import org.pelbelix.log.QueueAppender;
import org.pelbelix.log.StdOutAppender;

/**
 * Log console window: shows the events buffered by the given QueueAppender, then every new
 * Logger event (it replaces that appender with itself).
 */
public class SwingLogConsoleDialog extends JFrame implements LoggerAppender {

	/**
	 * Twenty rows of seventy columns set the size that pack gives the window.
	 */
	JTextArea logOutput = new JTextArea(20, 70);

	/** Formatted lines waiting for LogConsoleReader to append them on the event thread. */
	Vector pendingLines = new Vector();

	public SwingLogConsoleDialog(Frame parent, QueueAppender logQueueAppender) {
		super("Nhật ký (console)");
		setIconImage(parent.getIconImage());
		logOutput.setEditable(false);
		getContentPane().add(new JScrollPane(logOutput));

		JMenuBar menuBar = new JMenuBar();
		JMenu menu = new JMenu("Nhật ký");
		JCheckBoxMenuItem locationItem = new JCheckBoxMenuItem("Ghi vị trí trong mã", Config.isLogConsoleLocationEnabled());
		locationItem.addActionListener(new LogLocationListener(this, locationItem));
		menu.add(locationItem);
		JMenuItem threadDumpItem = new JMenuItem("Ghi trạng thái các luồng");
		threadDumpItem.addActionListener(new ThreadDumpListener(this));
		menu.add(threadDumpItem);
		menuBar.add(menu);
		setJMenuBar(menuBar);
		pack();

		// The queue appender is removed before it is drained, so no new event lands in it after
		// the loop. Events drained here come before any appended later, which keeps the log order.
		Logger.removeAppender(logQueueAppender);
		LoggingEvent event;
		while ((event = logQueueAppender.poll()) != null) {
			append(event);
		}
		Logger.addAppender(this);
	}

	/** Queues the event as text and has LogConsoleReader show it. */
	@Override
	public void append(LoggingEvent event) {
		// The line is the message, then a space and the formatted data if any, then " - " and the
		// location when it formats to a non-empty string, then a newline, then any stack trace.
		StringBuilder line = new StringBuilder(event.getMessage());
		if (event.hasData()) {
			line.append(' ').append(event.getFormatedData());
		}
		String location = StdOutAppender.formatLocation(event.getLocation());
		if (location.length() > 0) {
			line.append(" - ").append(location);
		}
		line.append('\n');
		if (event.getThrowable() != null) {
			StringWriter trace = new StringWriter();
			event.getThrowable().printStackTrace(new PrintWriter(trace));
			line.append(trace);
		}
		// One LogConsoleReader is posted per event. Vector is synchronized, so logging threads can
		// add lines while the event thread takes them.
		pendingLines.add(line.toString());
		SwingUtilities.invokeLater(new LogConsoleReader(this));
	}
}
