package org.pelbelix.midp.media;

/** A playback task run on its own thread, which tells whether it is still playing. */
public interface RunnableInterface extends Runnable {

    boolean isRunning();

    void setRunning(boolean running);
}
