package org.pelbelix;

import javax.microedition.lcdui.game.GameCanvas;

/**
 * The emulator's access to a GameCanvas: its polled key states, its key-event suppression and its off-screen buffer.
 */
public interface GameCanvasKeyAccess {

	/** Sets the bit of this game action in the latched and in the actual key state. */
	void recordKeyPressed(GameCanvas canvas, int gameAction);

	/** Clears the bit of this game action in the actual key state. */
	void recordKeyReleased(GameCanvas canvas, int gameAction);

	/** Replaces the actual key state. */
	void setActualKeyState(GameCanvas canvas, int keyState);

	/** True when the canvas asked that game keys send no key events. */
	boolean suppressedKeyEvents(GameCanvas canvas);

	/** Makes a new off-screen buffer of the canvas's current size. */
	void initBuffer();
}
