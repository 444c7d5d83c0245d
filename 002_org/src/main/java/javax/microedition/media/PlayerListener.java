package javax.microedition.media;

/** Receives the events of a player that a MIDlet registered it on. */
public interface PlayerListener {

    String STARTED = "started";

    String STOPPED = "stopped";

    String END_OF_MEDIA = "endOfMedia";

    String CLOSED = "closed";

    void playerUpdate(Player player, String event, Object eventData);
}
