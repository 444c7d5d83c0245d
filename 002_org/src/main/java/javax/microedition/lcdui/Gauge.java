package javax.microedition.lcdui;

import org.pelbelix.device.DeviceFactory;

/**
 * A bar showing a value between 0 and a maximum; without a maximum (indefinite) a block runs along it, a frame per refresh.
 */
public class Gauge extends Item {

	/** Height of the bar. */
	private static final int BAR_HEIGHT = 8;

	private final boolean interactive;

	private final int maxValue;

	private int value;

	/** Animation frame of an indefinite gauge. */
	private int frame;

	public Gauge(String label, boolean interactive, int maxValue, int initialValue) {
		super(label);
		this.interactive = interactive;
		this.maxValue = maxValue;
		this.value = initialValue;
	}

	public boolean isInteractive() {
		return interactive;
	}

	public int getValue() {
		return value;
	}

	/** Moves the animation a frame on and repaints. */
	void refresh() {
		frame++;
		repaint();
	}

	@Override
	int getHeight() {
		return super.getHeight() + BAR_HEIGHT;
	}

	@Override
	int paint(Graphics g) {
		int top = layoutContent(g);
		int width = DeviceFactory.getDevice().getDeviceDisplay().getFullWidth() - 2;
		int bottom = top + BAR_HEIGHT - 1;
		g.drawLine(0, top, width, top);
		g.drawLine(0, bottom, width, bottom);
		g.drawLine(0, top, 0, bottom);
		g.drawLine(width, top, width, bottom);
		if (maxValue > 0) {
			g.fillRect(1, top + 1, (width - 1) * Math.min(Math.max(value, 0), maxValue) / maxValue, BAR_HEIGHT - 2);
		} else {
			int block = width / 4;
			g.fillRect(1 + frame * 4 % (width - block), top + 1, block, BAR_HEIGHT - 2);
		}
		return getHeight();
	}
}
