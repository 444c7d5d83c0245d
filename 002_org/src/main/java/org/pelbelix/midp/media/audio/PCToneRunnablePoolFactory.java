package org.pelbelix.midp.media.audio;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.SourceDataLine;

import org.pelbelix.midp.media.RunnableInterface;

/** Hands PCTone the task that plays one tone's samples on a line. */
class PCToneRunnablePoolFactory {

    static RunnableInterface getInstance(SourceDataLine line, AudioInputStream stream, AudioFormat format, int bufferSize) {
        return new SampledAudioPlayer(line, stream, format, bufferSize);
    }
}
