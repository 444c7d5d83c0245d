package org.pelbelix.app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

/**
 * The most recently used items, newest first, at most a fixed number of them.
 */
public class MRUList {

	// The only Stack field: GiaLapAccount reads it by reflection and takes index 0 as the newest item.
	private final Stack<Object> items = new Stack<>();

	private final int maxSize;

	private final List<MRUListListener> listeners = new ArrayList<>();

	public MRUList(int maxSize) {
		this.maxSize = maxSize;
	}

	/**
	 * Puts the item on top, drops an equal older one and the oldest beyond the limit, then tells the listeners.
	 */
	public void push(Object item) {
		synchronized (items) {
			items.remove(item);
			items.add(0, item);
			while (items.size() > maxSize) {
				items.remove(items.size() - 1);
			}
		}
		for (MRUListListener l : listeners) {
			l.listItemChanged(item);
		}
	}

	/**
	 * Adds a listener and tells it every item, oldest first, so that it starts with the whole list.
	 */
	public void addListener(MRUListListener listener) {
		listeners.add(listener);
		List<Object> all = getItems();
		for (int i = all.size() - 1; i >= 0; i--) {
			listener.listItemChanged(all.get(i));
		}
	}

	/**
	 * The items, newest first.
	 */
	public List<Object> getItems() {
		synchronized (items) {
			return Collections.unmodifiableList(new ArrayList<>(items));
		}
	}

}
