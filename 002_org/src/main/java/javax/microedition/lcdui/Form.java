package javax.microedition.lcdui;

import java.util.Arrays;

import org.pelbelix.device.DeviceFactory;

/**
 * A Screen of items, one under another; its first TextField takes the input method's text while the form is shown.
 */
public class Form extends Screen {

	/** The items, in order. */
	Item[] items = new Item[0];

	public Form(String title) {
		super(title);
	}

	/** Adds an item at the end; an item belongs to one screen only. Returns its index. */
	public int append(Item item) {
		if (item.owner != null) {
			throw new IllegalStateException();
		}
		item.owner = this;
		items = Arrays.copyOf(items, items.length + 1);
		items[items.length - 1] = item;
		repaint();
		return items.length - 1;
	}

	/** The content of an item changed (its text was edited): the items are laid out and drawn again. */
	void notifyItemStateChanged() {
		repaint();
	}

	@Override
	void showNotify() {
		super.showNotify();
		for (Item item : items) {
			if (item instanceof TextField) {
				DeviceFactory.getDevice().getInputMethod()
						.setInputMethodListener(((TextField) item).getInputMethodListener());
				break;
			}
		}
	}

	@Override
	void hideNotify() {
		DeviceFactory.getDevice().getInputMethod().setInputMethodListener(null);
		super.hideNotify();
	}

	@Override
	int paintSection(Graphics g) {
		int y = 0;
		for (Item item : items) {
			int height = item.paint(g);
			g.translate(0, height);
			y += height;
		}
		g.translate(0, -y);
		return y;
	}

	/**
	 * UP scrolls on the item cut at the top of the part seen, DOWN on the item cut at its bottom; an item seen to its
	 * edge leaves nothing to scroll.
	 */
	@Override
	int computeScroll(int gameAction, int top, int bottom) {
		int y = 0;
		Item edge = null;
		int edgeY = 0;
		for (Item item : items) {
			int height = item.getHeight();
			if (gameAction == Canvas.UP && y < top) {
				edge = item;
				edgeY = y;
			} else if (gameAction == Canvas.DOWN && y + height > bottom) {
				edge = item;
				edgeY = y;
				break;
			}
			y += height;
		}
		if (edge == null) {
			return 0;
		}
		int scroll = edge.layout(gameAction, top - edgeY, bottom - edgeY, false);
		return scroll == Integer.MAX_VALUE ? 0 : scroll;
	}
}
