package org.pelbelix.app.util;

/**
 * Told each time an item is put on top of an MRUList.
 */
public interface MRUListListener {

	void listItemChanged(Object item);

}
