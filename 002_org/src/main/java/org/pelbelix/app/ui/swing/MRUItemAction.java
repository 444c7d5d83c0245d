package org.pelbelix.app.ui.swing;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The action of one item of a recent-list menu: fires the menu's action listeners with the list item as the event source.
 */
class MRUItemAction extends AbstractAction {

	private final JMRUMenu menu;

	private final Object item;

	MRUItemAction(JMRUMenu menu, String text, Object item) {
		super(text);
		this.menu = menu;
		this.item = item;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		menu.fireActionPerformed(new ActionEvent(item, e.getID(), e.getActionCommand()));
	}

}
