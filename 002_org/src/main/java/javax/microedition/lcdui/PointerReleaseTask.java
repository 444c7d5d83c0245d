/*
 * Deferred pointer release whose fixed coordinates go to the display's current displayable, looked
 * up when run executes rather than at construction.
 */
package javax.microedition.lcdui;

class PointerReleaseTask implements Runnable {

	final PointerTarget target;
	final int x;
	final int y;

	@Override
	public void run() {
		target.display.displayable.pointerReleased(x, y);
	}

	PointerReleaseTask(PointerTarget target, int x, int y) {
		this.target = target;
		this.x = x;
		this.y = y;
	}

}
