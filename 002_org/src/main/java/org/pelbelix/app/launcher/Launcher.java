package org.pelbelix.app.launcher;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import org.pelbelix.app.Common;
import org.pelbelix.util.JadMidletEntry;
import org.pelbelix.util.JadProperties;

/**
 * The MIDlet shown when no game runs: lists the MIDlets of the open suite and starts the chosen one.
 * GiaLapTools reads midletEntries, menuList and CMD_LAUNCH by reflection, under these names.
 */
public class Launcher extends MIDlet implements CommandListener {

	/** Starts the selected MIDlet. */
	static final Command CMD_LAUNCH = new Command("Chạy", Command.ITEM, 0);

	/** The MIDlets of the open suite; empty when no suite is open. */
	private static Vector<JadMidletEntry> midletEntries = new Vector<>();

	private final Common common;

	private final String suiteName;

	/** The list on screen; null until the launcher is started. */
	List menuList;

	public Launcher(Common common, JadProperties jad) {
		this.common = common;
		suiteName = jad.getSuiteName();
		midletEntries = jad.getMidletEntries();
	}

	/** The name of the open suite, null when none. */
	public String getSuiteName() {
		return suiteName;
	}

	@Override
	protected void startApp() {
		if (menuList == null) {
			List list = new List(suiteName == null ? "Danh sách MIDlet" : suiteName, List.IMPLICIT);
			for (JadMidletEntry entry : midletEntries) {
				list.append(entry.getName(), null);
			}
			list.addCommand(CMD_LAUNCH);
			list.setCommandListener(this);
			menuList = list;
		}
		Display.getDisplay(this).setCurrent(menuList);
	}

	@Override
	protected void pauseApp() {
	}

	@Override
	protected void destroyApp(boolean unconditional) {
	}

	/**
	 * CMD_LAUNCH, or the select key of the list, starts the selected MIDlet (the first one unless another is chosen).
	 */
	@Override
	public void commandAction(Command c, Displayable d) {
		if (d == menuList) {
			int index = menuList.getSelectedIndex();
			if (index >= 0 && index < midletEntries.size()) {
				common.startMIDlet(midletEntries.get(index));
			}
		}
	}

}
