package org.pelbelix.midp.media.audio;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.SourceDataLine;

/** Base of a player that copies an audio stream to a source data line through a buffer. */
abstract class AbstractAudioPlayer {

    private final SourceDataLine line;
    private final AudioInputStream stream;
    private final AudioFormat format;
    protected final byte[] buffer;

    AbstractAudioPlayer(SourceDataLine line, AudioInputStream stream, AudioFormat format, int bufferSize) {
        this.line = line;
        this.stream = stream;
        this.format = format;
        this.buffer = new byte[bufferSize];
    }

    SourceDataLine getLine() {
        return line;
    }

    AudioInputStream getStream() {
        return stream;
    }

    AudioFormat getFormat() {
        return format;
    }
}
