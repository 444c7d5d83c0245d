package org.pelbelix.device;

/**
 * Holds the device currently emulated.
 */
public class DeviceFactory {

	private static Device device;

	/** The current device, or null before one is loaded. */
	public static Device getDevice() {
		return device;
	}

	public static void setDevice(Device device) {
		DeviceFactory.device = device;
	}
}
