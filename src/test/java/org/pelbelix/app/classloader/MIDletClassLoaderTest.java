/*
 * Checks that a suite class loaded from a jar by MIDletClassLoader is defined by that loader and
 * has its Thread.sleep call sent to GiaLapFpsSleep. It also checks that GiaLapPre.instrument
 * returns a class with nothing to rewrite byte for byte unchanged.
 */
package org.pelbelix.app.classloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A suite's classes are loaded through GiaLapPre's instrumentation: sleeps go to the shell's FPS sleep. */
public class MIDletClassLoaderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Reads a compiled test class from the classpath, turning a dotted name such as
	 * testsuite.Sleeper into /testsuite/Sleeper.class.
	 */
	private static byte[] bytes(String className) throws Exception {
		try (InputStream in = MIDletClassLoaderTest.class.getResourceAsStream("/" + className.replace('.', '/') + ".class")) {
			return in.readAllBytes();
		}
	}

	@Test
	public void suiteSleepIsRewrittenAndPlainClassIsUnchanged() throws Exception {
		File jar = folder.newFile("suite.jar");
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
			out.putNextEntry(new ZipEntry("testsuite/Sleeper.class"));
			out.write(bytes("testsuite.Sleeper"));
		}
		MIDletClassLoader loader = new MIDletClassLoader(getClass().getClassLoader());
		loader.addURL(jar.toURI().toURL());
		Class<?> sleeper = loader.loadClass("testsuite.Sleeper");
		// The parent loader can also find testsuite.Sleeper, so this holds only if the suite
		// loader defines the class from the jar itself.
		assertSame(loader, sleeper.getClassLoader());
		// Sleeper sleeps -1 ms and returns the class of the top stack frame, so the rewritten call
		// must throw from GiaLapFpsSleep.
		assertEquals("org.pelbelix.app.util.GiaLapFpsSleep", sleeper.getMethod("whoSleeps").invoke(null));

		byte[] plain = bytes("testsuite.Plain");
		assertArrayEquals(plain, GiaLapPre.instrument(new ByteArrayInputStream(plain), new InstrumentationConfig()));
	}
}
