package javax.microedition.lcdui;

/**
 * An element made of an image and a text, like a ChoiceGroup element.
 */
abstract class BaseItem extends Item {

	/** The element's own image, or null. */
	Image icon;

	/** The element's text. */
	TextComponent label;

	BaseItem(String label, Image image, String text) {
		super(label);
		this.label = new TextComponent(text);
		setImage(image);
	}

	/** Sets the element's image; the text moves right of it. */
	public abstract void setImage(Image image);
}
