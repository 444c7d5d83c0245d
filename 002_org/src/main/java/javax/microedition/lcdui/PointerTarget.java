package javax.microedition.lcdui;

/**
 * What queued pointer drags and releases go through: the display, whose shown displayable gets them when they run.
 */
final class PointerTarget {

	final Display display;

	PointerTarget(Display display) {
		this.display = display;
	}
}
