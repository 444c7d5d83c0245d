package org.pelbelix.app;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

import org.pelbelix.app.ui.swing.RecordStoreManagerDialog;
import org.pelbelix.device.impl.Rectangle;

/** Action of the "Quản lý dữ liệu lưu" check item: shows or hides the record-store manager window. */
class ToggleFrame implements ActionListener {

	final Main main;

	/** The check item; ClosingAdapter clears it when the window is closed. */
	final JCheckBoxMenuItem option_4;

	ToggleFrame(Main main, JCheckBoxMenuItem option_4) {
		this.main = main;
		this.option_4 = option_4;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (!option_4.getState()) {
			if (main.canvasFrame != null) {
				main.canvasFrame.setVisible(false);
			}
			return;
		}
		if (main.canvasFrame == null) {
			main.canvasFrame = main.refreshTarget = main.refreshableView = new RecordStoreManagerDialog(main, main.common);
			main.canvasFrame.addWindowListener(new ClosingAdapter(this));
			// First shown beside the main window; later at the bounds saved on exit
			Rectangle r = Config.getWindow("recordStoreManager",
					new Rectangle(main.getX() + main.getWidth(), main.getY(), 640, 320));
			main.canvasFrame.setBounds(r.x, r.y, r.width, r.height);
		}
		main.canvasFrame.setVisible(true);
	}
}
