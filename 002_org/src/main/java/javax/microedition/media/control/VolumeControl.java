package javax.microedition.media.control;

import javax.microedition.media.Control;

/** Control of a player's sound level and mute state. */
public interface VolumeControl extends Control {

    int setLevel(int level);

    void setMute(boolean mute);

    int getLevel();

    boolean isMuted();
}
