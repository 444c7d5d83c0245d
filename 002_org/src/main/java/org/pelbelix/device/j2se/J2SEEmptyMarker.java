/*
 * Declares an empty package-private class with no fields or methods.
 */
package org.pelbelix.device.j2se;

class J2SEEmptyMarker {
}
