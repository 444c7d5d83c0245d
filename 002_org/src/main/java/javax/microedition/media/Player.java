package javax.microedition.media;

/** A sound that a MIDlet plays: its life cycle, media time, loops, listeners and controls. */
public interface Player {

    void realize() throws MediaException;

    void prefetch() throws MediaException;

    void start() throws MediaException;

    void stop() throws MediaException;

    void deallocate();

    void close();

    long setMediaTime(long now) throws MediaException;

    long getMediaTime();

    long getDuration();

    int getState();

    String getContentType();

    void setLoopCount(int count);

    void addPlayerListener(PlayerListener listener);

    void removePlayerListener(PlayerListener listener);

    Control getControl(String controlType);

    Control[] getControls();
}
