package javax.microedition.media;

/** Receives the events of a player that a MIDlet registered it on. */
public interface PlayerListener {

    void playerUpdate(Player player, String event, Object eventData);
}
