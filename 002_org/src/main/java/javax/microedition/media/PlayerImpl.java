/*
 * Hands out a new DefaultVolumeControl for the volume control type, both from getControl and as
 * the one entry of getControls.
 */
package javax.microedition.media;

import org.pelbelix.midp.media.BasicPlayer;

/** A BasicPlayer whose only control is its volume control. */
abstract class PlayerImpl extends BasicPlayer {

    @Override
    public Control getControl(String controlType) {
        if (controlType.equals(BasicPlayer.CONTROL_TYPE)) {
            return new DefaultVolumeControl(this);
        }
        // Any other control type gets null.
        return null;
    }

    @Override
    public Control[] getControls() {
        return new Control[] { new DefaultVolumeControl(this) };
    }
}
