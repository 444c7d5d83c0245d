/*
 * Loads the built-in device descriptor into a J2SEDevice with a headless context and registers it
 * through DeviceFactory, where the MIDP classes under test look it up. Each test loads its own
 * device, which replaces the one registered before. The first test checks the display size, button
 * counts and drawing with translation and text smoothing. The second checks that paint events
 * never overlap and that serviceRepaints waits for them. The third checks that typed keys edit a
 * numeric TextField.
 */
package org.pelbelix.app;

import static org.junit.Assert.assertEquals;

import java.awt.Canvas;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;

import org.junit.Test;
import org.pelbelix.DisplayComponent;
import org.pelbelix.app.ui.DisplayRepaintListener;
import org.pelbelix.device.DeviceDisplay;
import org.pelbelix.device.DeviceFactory;
import org.pelbelix.device.InputMethodListener;
import org.pelbelix.device.j2se.J2SEDevice;
import org.pelbelix.device.j2se.J2SEDisplayGraphics;
import org.pelbelix.device.j2se.J2SEInputMethod;
import org.pelbelix.device.ui.EventDispatcher;
import org.pelbelix.device.ui.EventDispatcher$PaintEvent;

/**
 * The built-in device loads from its descriptor, MIDP Graphics draws onto an AWT image, PC keys edit a TextField, paints
 * reach the display one at a time.
 */
public class DefaultDeviceTest {

	private static J2SEDevice loadDefaultDevice() throws Exception {
		return loadDefaultDevice(new HeadlessEmulatorContext(null));
	}

	private static J2SEDevice loadDefaultDevice(HeadlessEmulatorContext context) throws Exception {
		J2SEDevice device = new J2SEDevice();
		device.init(context, DefaultDeviceTest.class.getClassLoader(),
				"org/pelbelix/device/default/device.properties");
		// Registered globally, so code that asks DeviceFactory for the current device receives
		// this one.
		DeviceFactory.setDevice(device);
		return device;
	}

	private static void type(J2SEInputMethod input, int code, char ch) {
		// Only the key-pressed event is delivered; it carries both the key code and the character.
		input.keyPressed(new KeyEvent(new Canvas(), KeyEvent.KEY_PRESSED, 0, 0, code, ch));
	}

	@Test
	public void defaultDeviceLoadsAndDraws() throws Exception {
		J2SEDevice device = loadDefaultDevice();
		DeviceDisplay display = device.getDeviceDisplay();
		// These sizes and counts are the ones the default descriptor defines.
		assertEquals(240, display.getFullWidth());
		assertEquals(320, display.getFullHeight());
		assertEquals(20, device.getButtons().size());
		assertEquals(2, device.getSoftButtons().size());

		BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
		Graphics2D awt = image.createGraphics();
		J2SEDisplayGraphics g = new J2SEDisplayGraphics(awt, null);
		g.setColor(0x00FF00);
		// After translate(2, 2), fillRect(0, 0, 3, 3) covers pixels 2 to 4 on both axes, so (3, 3)
		// is green and (1, 1) keeps the image's initial black.
		g.translate(2, 2);
		g.fillRect(0, 0, 3, 3);
		// The mask drops the alpha byte that getRGB includes.
		assertEquals(0x00FF00, image.getRGB(3, 3) & 0xFFFFFF);
		assertEquals(0, image.getRGB(1, 1) & 0xFFFFFF);
		// the descriptor's font.antialiasing=true smooths the text drawn
		g.drawString("Ag", 0, 0, Graphics.TOP | Graphics.LEFT);
		assertEquals(RenderingHints.VALUE_TEXT_ANTIALIAS_ON, awt.getRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING));
	}

	@Test
	public void serviceRepaintsWaitsForThePaintRunningAndPaintsRunOneAtATime() throws Exception {
		CountDownLatch firstPaintStarted = new CountDownLatch(1);
		AtomicInteger painting = new AtomicInteger(), overlaps = new AtomicInteger(), painted = new AtomicInteger();
		DisplayComponent component = new DisplayComponent() {
			@Override
			public void addDisplayRepaintListener(DisplayRepaintListener l) {
			}

			@Override
			public void removeDisplayRepaintListener(DisplayRepaintListener l) {
			}

			@Override
			public void repaintRequest(int x, int y, int width, int height) {
				// Counts paints that are in progress; a value above 1 means two paints overlapped.
				if (painting.incrementAndGet() > 1) {
					overlaps.incrementAndGet();
				}
				firstPaintStarted.countDown();
				try {
					// Holds the first paint open long enough for the second event to be queued
					// while it is still running.
					Thread.sleep(300);
				} catch (InterruptedException e) {
				}
				painting.decrementAndGet();
				painted.incrementAndGet();
			}
		};
		loadDefaultDevice(new HeadlessEmulatorContext(null) {
			@Override
			public DisplayComponent getDisplayComponent() {
				return component;
			}
		});
		EventDispatcher dispatcher = new EventDispatcher();
		new Thread(dispatcher).start();
		try {
			dispatcher.put(new EventDispatcher$PaintEvent(dispatcher, 0, 0, 1, 1));
			// Waits until the first paint has really started, so the second event arrives in the
			// middle of it.
			firstPaintStarted.await();
			dispatcher.put(new EventDispatcher$PaintEvent(dispatcher, 0, 0, 1, 1));
			// This must return only after both paints have finished, which the count of 2 checks.
			dispatcher.serviceRepaints();
			assertEquals(2, painted.get());
			assertEquals(0, overlaps.get());
		} finally {
			// Stops the dispatcher thread even when an assertion fails.
			dispatcher.cancel();
		}
	}

	@Test
	public void typedKeysEditTheFieldWithinItsConstraints() throws Exception {
		J2SEInputMethod input = (J2SEInputMethod) loadDefaultDevice().getInputMethod();
		// The constraint 2 is NUMERIC, and the field holds at most 10 characters.
		TextField field = new TextField("Số", "", 10, 2 /* MIDP NUMERIC */);
		// Reflection is used because getInputMethodListener is not public.
		Method listener = TextField.class.getDeclaredMethod("getInputMethodListener");
		listener.setAccessible(true);
		input.setInputMethodListener((InputMethodListener) listener.invoke(field));
		type(input, KeyEvent.VK_1, '1');
		// The letter is refused by the numeric constraint, so the text is still "1" before 3 is
		// typed.
		type(input, KeyEvent.VK_A, 'a');
		type(input, KeyEvent.VK_3, '3');
		// Moves the caret between 1 and 3, so the 2 typed next is inserted there, giving "123".
		type(input, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
		type(input, KeyEvent.VK_2, '2');
		assertEquals("123", field.getString());
		// Deletes the character before the caret, the 2 just typed, leaving "13".
		type(input, KeyEvent.VK_BACK_SPACE, '\b');
		assertEquals("13", field.getString());
	}
}
