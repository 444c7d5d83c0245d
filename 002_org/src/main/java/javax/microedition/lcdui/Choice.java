package javax.microedition.lcdui;

/**
 * A set of elements to choose from (List, ChoiceGroup): the choice types.
 */
public interface Choice {

	/** The element chosen is the one selected, choosing it acts at once. */
	int IMPLICIT = 3;
}
