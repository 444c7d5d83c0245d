package javax.microedition.lcdui;

/**
 * The text of a StringItem: a TextComponent.
 */
class TextDelegate extends TextComponent {

	TextDelegate(String text) {
		super(text);
	}
}
