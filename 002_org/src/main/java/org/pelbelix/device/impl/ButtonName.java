package org.pelbelix.device.impl;

/**
 * The buttons a MIDP phone has; device descriptors name their buttons by these names.
 */
public enum ButtonName {
	SOFT1, SOFT2, SELECT, UP, DOWN, LEFT, RIGHT, BACK_SPACE,
	KEY_NUM0, KEY_NUM1, KEY_NUM2, KEY_NUM3, KEY_NUM4, KEY_NUM5, KEY_NUM6, KEY_NUM7, KEY_NUM8, KEY_NUM9,
	KEY_STAR, KEY_POUND
}
