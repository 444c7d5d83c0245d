package javax.microedition.media;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MetaEventListener;
import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Sequence;
import javax.sound.midi.Sequencer;

import org.pelbelix.MIDletBridge;

/** Player of a MIDI sequence, played through the default javax.sound.midi sequencer. */
class StreamPlayer extends PlayerImpl implements MetaEventListener {

    // MIDI meta message type "end of track"
    private static final int END_OF_TRACK = 0x2F;

    private Sequencer sequencer;
    private String contentType;

    // Reads the sequence and opens a sequencer for it; on failure the player stays silent
    void load(InputStream stream, String type) {
        contentType = type;
        try {
            Sequence sequence = MidiSystem.getSequence(new BufferedInputStream(stream));
            Sequencer s = MidiSystem.getSequencer();
            s.open();
            s.setSequence(sequence);
            s.addMetaEventListener(this);
            sequencer = s;
        } catch (InvalidMidiDataException | IOException | MidiUnavailableException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public synchronized void start() {
        super.start();
        if (sequencer != null) {
            // a sequence that has played to its end starts again from the beginning
            if (sequencer.getTickPosition() >= sequencer.getTickLength()) {
                sequencer.setTickPosition(0);
            }
            // the player's count is how often it plays (-1: for ever), the sequencer's how often it repeats
            int count = getLoopCount();
            sequencer.setLoopCount(count == -1 ? Sequencer.LOOP_CONTINUOUSLY : Math.max(count - 1, 0));
            sequencer.start();
            playerUpdate(PlayerListener.STARTED, getMediaTime());
        }
    }

    @Override
    public synchronized void stop() {
        super.stop();
        if (sequencer != null && sequencer.isRunning()) {
            sequencer.stop();
            playerUpdate(PlayerListener.STOPPED, getMediaTime());
        }
    }

    @Override
    public long getDuration() {
        if (sequencer != null) {
            return sequencer.getMicrosecondLength();
        }
        return super.getDuration();
    }

    @Override
    public long getMediaTime() {
        if (sequencer != null) {
            return sequencer.getMicrosecondPosition();
        }
        return 0L;
    }

    @Override
    public synchronized long setMediaTime(long now) {
        if (sequencer != null) {
            sequencer.setMicrosecondPosition(now);
        }
        return getMediaTime();
    }

    @Override
    public void close() {
        MIDletBridge.removeMediaPlayer(this);
        if (sequencer != null) {
            sequencer.close();
        }
        playerUpdate(PlayerListener.CLOSED, null);
    }

    // Sends the event to each listener of the player, as ContentPlayer does
    private void playerUpdate(String event, Object eventData) {
        for (Object listener : getListenersVector().toArray()) {
            ((PlayerListener) listener).playerUpdate(this, event, eventData);
        }
    }

    @Override
    public void meta(MetaMessage message) {
        // the sequencer has stopped by itself: only the player's state follows
        if (message.getType() == END_OF_TRACK) {
            super.stop();
            playerUpdate(PlayerListener.END_OF_MEDIA, getMediaTime());
        }
    }
}
