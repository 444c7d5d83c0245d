package javax.microedition.media;

/** A control of a player, such as its volume, that getControl and getControls hand out. */
public interface Control {
}
