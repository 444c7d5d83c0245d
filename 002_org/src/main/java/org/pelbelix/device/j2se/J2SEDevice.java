/*
 * Overrides getUIFactory to return one J2SEDeviceUIFactory, created with this device when the
 * device is constructed.
 */
package org.pelbelix.device.j2se;

import org.pelbelix.device.impl.DeviceImpl;
import org.pelbelix.device.ui.UIFactory;

public class J2SEDevice extends DeviceImpl {

    private UIFactory uiFactory = new J2SEDeviceUIFactory(this);

    @Override
    public UIFactory getUIFactory() {
        return uiFactory;
    }

}
