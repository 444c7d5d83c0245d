/*
 * Stores values through Config's static setters, then loads Config again in a new class loader
 * whose parent is the platform loader. That second copy starts with fresh static state, so its
 * values can only come from what the first copy wrote out. Reflection is needed because classes
 * from the new loader are different types from the test's own. The test checks the select fps, the
 * speed and the URL of the newest recently-used entry.
 */
package org.pelbelix.app;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;
import org.pelbelix.app.util.MidletURLReference;

/** Settings are written to the config folder and read back by a fresh start. */
public class ConfigTest {

	@Test
	public void settingsAreReadBackAtTheNextStart() throws Exception {
		Config.setSelectFps(2);
		Config.setSpeed(0.5f);
		Config.getUrlsMRU().push(new MidletURLReference("Game", "file:/tmp/game.jad"));

		URL classes = Config.class.getProtectionDomain().getCodeSource().getLocation();
		// Using the platform loader as parent stops the lookup from being delegated to the
		// application loader, which already holds the initialised Config.
		try (URLClassLoader fresh = new URLClassLoader(new URL[] { classes }, ClassLoader.getPlatformClassLoader())) {
			Class<?> config = fresh.loadClass(Config.class.getName());
			assertEquals(2, config.getMethod("getSelectFps").invoke(null));
			assertEquals(0.5f, config.getMethod("getSpeedApp").invoke(null));
			Object recent = config.getMethod("getUrlsMRU").invoke(null);
			// Item 0 is expected to be the entry pushed just above.
			Object newest = ((java.util.List<?>) recent.getClass().getMethod("getItems").invoke(recent)).get(0);
			assertEquals("file:/tmp/game.jad", newest.getClass().getMethod("getUrl").invoke(newest));
		}
	}
}
