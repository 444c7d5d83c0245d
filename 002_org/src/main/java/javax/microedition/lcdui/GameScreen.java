package javax.microedition.lcdui;

/**
 * The part of a Display that key events and queued pointer presses go through: the displayable it shows.
 */
class GameScreen {

	/** The displayable shown, read when an event runs. */
	Displayable canvas;
}
