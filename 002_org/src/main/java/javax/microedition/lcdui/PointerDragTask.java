/*
 * Deferred pointer drag that sends the stored coordinates to the displayable the target's display
 * holds when run executes.
 */
package javax.microedition.lcdui;

class PointerDragTask implements Runnable {

	final PointerTarget target;
	final int x;
	final int y;

	PointerDragTask(PointerTarget target, int x, int y) {
		this.target = target;
		this.x = x;
		this.y = y;
	}

	@Override
	public void run() {
		target.display.displayable.pointerDragged(x, y);
	}

}
