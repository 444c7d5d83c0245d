/*
 * Holds three raw, untyped HashMaps, each created empty when an instance is built.
 */
package org.pelbelix.device.j2se;

import java.util.HashMap;
import java.util.Map;

class DeviceMaps {
    
    Map imageCache;
    
    Map fontCache;
    
    Map colorCache = new HashMap();

    DeviceMaps() {
        imageCache = new HashMap();
        fontCache = new HashMap();
    }
    
}
