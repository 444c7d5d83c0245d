package org.pelbelix;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * Where the MIDP API meets the emulator: the MIDlets alive and the current one, the players and GameCanvas key access
 * each MIDlet made, and the emulator core (record stores, launcher).
 */
public class MIDletBridge {

	// Contexts in order of creation; the last one is the MIDlet being built when no MIDlet is current yet.
	private static final Map<MIDlet, MIDletContext> contexts = new LinkedHashMap<>();

	private static MIDlet currentMIDlet;

	private static MicroEmulator microEmulator;

	public static synchronized MicroEmulator getMicroEmulator() {
		return microEmulator;
	}

	public static synchronized void setMicroEmulator(MicroEmulator emulator) {
		microEmulator = emulator;
	}

	/**
	 * Gives a new MIDlet its context; called once for each MIDlet as it is constructed.
	 */
	public static synchronized void registerMIDletAccess(MIDletAccess access) {
		contexts.put(access.midlet, new MIDletContext(access));
	}

	/** The running MIDlet, null when none. */
	public static synchronized MIDlet getCurrentMIDlet() {
		return currentMIDlet;
	}

	/** The running MIDlet, else the newest one, which may still be in its constructor; null when none. */
	public static synchronized MIDlet getActiveMIDlet() {
		MIDletContext context = activeContext();
		return context == null ? null : context.getMIDlet();
	}

	public static synchronized void setCurrentMIDlet(MIDlet midlet) {
		currentMIDlet = midlet;
	}

	/** The context of the running MIDlet, null when none. */
	public static synchronized MIDletContext getMIDletContext() {
		return currentMIDlet == null ? null : contexts.get(currentMIDlet);
	}

	public static synchronized MIDletContext getMIDletContext(MIDlet midlet) {
		return contexts.get(midlet);
	}

	/** The access object of the running MIDlet, null when none. */
	public static synchronized MIDletAccess getMIDletAccess() {
		MIDletContext context = getMIDletContext();
		return context == null ? null : context.getMIDletAccess();
	}

	public static synchronized MIDletAccess getMIDletAccess(MIDlet midlet) {
		MIDletContext context = contexts.get(midlet);
		return context == null ? null : context.getMIDletAccess();
	}

	/**
	 * Forgets a destroyed MIDlet (no longer current) and closes the players it left open.
	 */
	public static void destroyMIDletContext(MIDletContext context) {
		if (context == null) {
			return;
		}
		Player[] players;
		synchronized (MIDletBridge.class) {
			contexts.remove(context.getMIDlet());
			if (currentMIDlet == context.getMIDlet()) {
				currentMIDlet = null;
			}
			players = context.players.toArray(new Player[0]);
			context.players.clear();
			context.gameCanvasKeyAccess.clear();
		}
		// close() calls removeMediaPlayer, so it runs outside the lock on a copy.
		for (Player player : players) {
			player.close();
		}
	}

	// The running MIDlet's context, else the newest one: a MIDlet makes players and canvases in its constructor too.
	private static MIDletContext activeContext() {
		MIDletContext context = getMIDletContext();
		if (context == null) {
			for (MIDletContext c : contexts.values()) {
				context = c;
			}
		}
		return context;
	}

	public static synchronized void registerGameCanvasKeyAccess(GameCanvas canvas, GameCanvasKeyAccess access) {
		MIDletContext context = activeContext();
		if (context != null) {
			context.gameCanvasKeyAccess.put(canvas, access);
		}
	}

	public static synchronized GameCanvasKeyAccess getGameCanvasKeyAccess(GameCanvas canvas) {
		for (MIDletContext context : contexts.values()) {
			GameCanvasKeyAccess access = context.gameCanvasKeyAccess.get(canvas);
			if (access != null) {
				return access;
			}
		}
		return null;
	}

	/** Keeps a player the running MIDlet created, so that it is closed with the MIDlet. */
	public static synchronized void addMediaPlayer(Player player) {
		MIDletContext context = activeContext();
		if (context != null) {
			context.players.add(player);
		}
	}

	public static synchronized void removeMediaPlayer(Player player) {
		for (MIDletContext context : contexts.values()) {
			context.players.remove(player);
		}
	}

}
