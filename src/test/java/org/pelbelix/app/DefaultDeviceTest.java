package org.pelbelix.app;

import static org.junit.Assert.assertEquals;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Method;

import javax.microedition.lcdui.TextField;

import org.junit.Test;
import org.pelbelix.device.DeviceDisplay;
import org.pelbelix.device.DeviceFactory;
import org.pelbelix.device.InputMethodListener;
import org.pelbelix.device.j2se.J2SEDevice;
import org.pelbelix.device.j2se.J2SEDisplayGraphics;
import org.pelbelix.device.j2se.J2SEInputMethod;

/** The built-in device loads from its descriptor, MIDP Graphics draws onto an AWT image, PC keys edit a TextField. */
public class DefaultDeviceTest {

	private static J2SEDevice loadDefaultDevice() throws Exception {
		J2SEDevice device = new J2SEDevice();
		device.init(new HeadlessEmulatorContext(null), DefaultDeviceTest.class.getClassLoader(),
				"org/pelbelix/device/default/device.properties");
		DeviceFactory.setDevice(device);
		return device;
	}

	private static void type(J2SEInputMethod input, int code, char ch) {
		input.keyPressed(new KeyEvent(new Canvas(), KeyEvent.KEY_PRESSED, 0, 0, code, ch));
	}

	@Test
	public void defaultDeviceLoadsAndDraws() throws Exception {
		J2SEDevice device = loadDefaultDevice();
		DeviceDisplay display = device.getDeviceDisplay();
		assertEquals(240, display.getFullWidth());
		assertEquals(320, display.getFullHeight());
		assertEquals(20, device.getButtons().size());
		assertEquals(2, device.getSoftButtons().size());

		BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
		J2SEDisplayGraphics g = new J2SEDisplayGraphics(image.createGraphics(), null);
		g.setColor(0x00FF00);
		g.translate(2, 2);
		g.fillRect(0, 0, 3, 3);
		assertEquals(0x00FF00, image.getRGB(3, 3) & 0xFFFFFF);
		assertEquals(0, image.getRGB(1, 1) & 0xFFFFFF);
	}

	@Test
	public void typedKeysEditTheFieldWithinItsConstraints() throws Exception {
		J2SEInputMethod input = (J2SEInputMethod) loadDefaultDevice().getInputMethod();
		TextField field = new TextField("Số", "", 10, 2 /* MIDP NUMERIC */);
		Method listener = TextField.class.getDeclaredMethod("getInputMethodListener");
		listener.setAccessible(true);
		input.setInputMethodListener((InputMethodListener) listener.invoke(field));
		type(input, KeyEvent.VK_1, '1');
		type(input, KeyEvent.VK_A, 'a');
		type(input, KeyEvent.VK_3, '3');
		type(input, KeyEvent.VK_LEFT, KeyEvent.CHAR_UNDEFINED);
		type(input, KeyEvent.VK_2, '2');
		assertEquals("123", field.getString());
		type(input, KeyEvent.VK_BACK_SPACE, '\b');
		assertEquals("13", field.getString());
	}
}
