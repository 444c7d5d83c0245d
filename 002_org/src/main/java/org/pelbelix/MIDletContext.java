package org.pelbelix;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * One MIDlet alive in the emulator: the MIDlet, its access object, and the players and GameCanvas key access it made,
 * which go when the MIDlet is destroyed.
 */
public class MIDletContext {

	private final MIDletAccess midletAccess;

	final Vector<Player> players = new Vector<>();

	final Map<GameCanvas, GameCanvasKeyAccess> gameCanvasKeyAccess = new HashMap<>();

	MIDletContext(MIDletAccess midletAccess) {
		this.midletAccess = midletAccess;
	}

	public MIDlet getMIDlet() {
		return midletAccess.midlet;
	}

	public MIDletAccess getMIDletAccess() {
		return midletAccess;
	}

}
