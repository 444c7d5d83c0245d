package javax.microedition.lcdui;

import java.util.HashSet;
import java.util.Set;

import javax.microedition.lcdui.game.GameCanvas;

import org.pelbelix.DisplayAccess;
import org.pelbelix.GameCanvasKeyAccess;
import org.pelbelix.MIDletBridge;
import org.pelbelix.device.DeviceFactory;
import org.pelbelix.device.ui.EventDispatcher$PointerEvent;

/**
 * The emulator's access to a Display: what the emulator hands over is queued on the display's event thread.
 */
final class Host implements DisplayAccess {

	/** The display; queued updates read its shown displayable when they run. */
	final Display target;

	private final PointerTarget pointerTarget;

	/** Key codes down, to tell a repeat from a press. */
	private final Set<Integer> keysDown = new HashSet<>();

	Host(Display target) {
		this.target = target;
		pointerTarget = new PointerTarget(target);
	}

	@Override
	public void clean() {
		target.clean();
	}

	/** A GameCanvas shown gets a buffer of the new size at once; the update of the size is queued. */
	@Override
	public void sizeChanged() {
		Displayable d = target.current;
		if (d instanceof GameCanvas) {
			MIDletBridge.getGameCanvasKeyAccess((GameCanvas) d).initBuffer();
		}
		target.updateCurrent();
	}

	@Override
	public Displayable getCurrent() {
		return target.current;
	}

	@Override
	public void commandAction(final Command command, final Displayable displayable) {
		target.eventDispatcher.put(() -> {
			CommandListener listener = displayable instanceof Alert ? ((Alert) displayable).IIllIIlIllIIlIlllIIllIIIllIIIllIlIIlIIIllIIlllIIllIllIlIIlllIIlllIlIlIIlllIIlllIIIllIIllIIlIIIllIIIlllIIIllIllIIIlllIIllIllIlllIIIllIIIllIIlIlIIllIIlIIIlllIIllIIllIllIlllIIIlIIlIIIlIIllIlIIllIlllIlIIIllIIIlIIIllIIIlIlIllIIllIlIll()
					: displayable.commandListener;
			if (listener != null) {
				listener.commandAction(command, displayable);
			}
		});
	}

	/**
	 * A key of a GameCanvas sets its key state; its key event is dropped when the canvas suppresses game keys. A key
	 * still down is a repeat when the device has repeat events, else a new press (J2SEInputMethod drops the PC
	 * keyboard's own repeats for such a device).
	 */
	@Override
	public void keyPressed(int keyCode) {
		boolean repeat;
		synchronized (keysDown) {
			repeat = !keysDown.add(keyCode) && DeviceFactory.getDevice().hasRepeatEvents();
		}
		if (suppressedGameKey(keyCode, true)) {
			return;
		}
		target.eventDispatcher.put(new KeyDispatchEvent(target, repeat ? (short) 2 : (short) 0, keyCode));
	}

	@Override
	public void keyReleased(int keyCode) {
		synchronized (keysDown) {
			keysDown.remove(keyCode);
		}
		if (suppressedGameKey(keyCode, false)) {
			return;
		}
		target.eventDispatcher.put(new KeyDispatchEvent(target, (short) 1, keyCode));
	}

	/** Records a game key pressed or released on the shown GameCanvas; true when the canvas suppresses its key event. */
	private boolean suppressedGameKey(int keyCode, boolean pressed) {
		Displayable d = target.current;
		if (!(d instanceof GameCanvas)) {
			return false;
		}
		int gameAction = Display.getGameAction(keyCode);
		if (gameAction == 0) {
			return false;
		}
		GameCanvas canvas = (GameCanvas) d;
		GameCanvasKeyAccess access = MIDletBridge.getGameCanvasKeyAccess(canvas);
		if (pressed) {
			access.recordKeyPressed(canvas, gameAction);
		} else {
			access.recordKeyReleased(canvas, gameAction);
		}
		return access.suppressedKeyEvents(canvas);
	}

	@Override
	public void pointerPressed(int x, int y) {
		postPointer(new PointerPressTask(target, x, y), EventDispatcher$PointerEvent.POINTER_PRESSED, x, y);
	}

	@Override
	public void pointerDragged(int x, int y) {
		postPointer(new PointerDragTask(pointerTarget, x, y), EventDispatcher$PointerEvent.POINTER_DRAGGED, x, y);
	}

	@Override
	public void pointerReleased(int x, int y) {
		postPointer(new PointerReleaseTask(pointerTarget, x, y), EventDispatcher$PointerEvent.POINTER_RELEASED, x, y);
	}

	/** Queues a pointer task, while a displayable is shown to take it. */
	private void postPointer(Runnable task, short type, int x, int y) {
		if (target.current != null) {
			target.eventDispatcher.put(new EventDispatcher$PointerEvent(target.eventDispatcher, task, type, x, y));
		}
	}

	/** Paints the shown displayable; a Screen then gets its scroll arrows. */
	@Override
	public void paint(Graphics g) {
		Displayable d = target.current;
		if (d == null) {
			return;
		}
		int translateX = g.getTranslateX();
		int translateY = g.getTranslateY();
		d.paint(g);
		if (d instanceof Screen) {
			g.translate(translateX - g.getTranslateX(), translateY - g.getTranslateY());
			g.setClip(0, 0, d.getWidth(), d.getHeight());
			d.scrollBar.paint(g, d.getWidth(), d.getHeight());
		}
	}
}
