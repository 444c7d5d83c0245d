/*
 * Quits the application: under main's monitor it finishes the encoder returned by Main.g and
 * passes null to Main.a, then records in Config the bounds and visibility of each non-null window
 * from m, c and p, the auto-sleep flag and the main window's bounds, and finally ends the JVM.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.microedition.lcdui.Displayable;

import org.pelbelix.app.Config;
import org.pelbelix.app.Main;
import org.pelbelix.app.capture.AnimatedGifEncoder;
import org.pelbelix.device.impl.Rectangle;

/**
 * ActionListener thoat ung dung: dung ghi GIF, luu vi tri cac cua so va autosleep vao Config roi exit.
 */
public final class S implements ActionListener
{
	private Main main;

	public S(Main main) { this.main = main; }

	public final void actionPerformed(ActionEvent evt)
	{
		synchronized (main) {
			if (Main.g(main) != null) {
				Main.g(main).finish();
				Main.a(main, (AnimatedGifEncoder) null);
			}
		}
		if (Main.m(main) != null) {
			Config.setWindow("logConsole", new Rectangle(Main.m(main).getX(), Main.m(main).getY(),
														 Main.m(main).getWidth(), Main.m(main).getHeight()),
							 Main.m(main).isVisible());
		}
		if (Main.c(main) != null) {
			Config.setWindow("recordStoreManager", new Rectangle(Main.c(main).getX(), Main.c(main).getY(),
																 Main.c(main).getWidth(), Main.c(main).getHeight()),
							 Main.c(main).isVisible());
		}
		if (Main.p(main) != null) {
			// Only this window's position is stored, with a zero size and visibility false.
			Config.setWindow("scaledDisplay", new Rectangle(Main.p(main).getX(), Main.p(main).getY(), 0, 0), false);
		}
		Config.setAutoSleepEnabled(Displayable.enableAutoSleep);
		Config.setWindow("main", new Rectangle(main.getX(), main.getY(),
											   main.getWidth(), main.getHeight()),
						 true);
		// Exit status 0; no code after the Config writes runs.
		System.exit(0);
	}
}
