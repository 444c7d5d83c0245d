/*
 * Plays sound through a Java Sound Clip behind the MIDP Player interface. load reads the stream
 * and opens the clip; start registers this object as the clip's line listener and starts playback.
 * A STOP line event closes the player and then notifies the registered PlayerListeners. close
 * unregisters the player from MIDletBridge and releases the clip and both audio streams. getState,
 * the results of load and the event name given to listeners come from static tables built at class
 * load in a fixed order: constants, then encoded strings, then derived integers, then decoded
 * strings, each step reading the ones before it.
 */
package javax.microedition.media;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Iterator;
import java.util.Vector;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

import org.pelbelix.MIDletBridge;

class ContentPlayer implements
        Player,
        LineListener {

    /**
     * Null until load opens a line; every method that touches the clip checks it first and does
     * nothing, or returns 0, while it is null.
     */
    private Clip clip;
    /**
     * Stream read from the loaded data; it stays open while the clip plays and is closed last in
     * close.
     */
    private AudioInputStream sourceStream = null;
    /**
     * Set only when load converts the source; it reads from sourceStream, which is why close shuts
     * it first.
     */
    private AudioInputStream pcmStream = null;
    /**
     * Raw Vector created by the first addPlayerListener, so entries are cast to PlayerListener
     * when read; adding one listener twice stores it twice.
     */
    private Vector listeners = null;
    /**
     * Type passed to load; null until load is called.
     */
    private String contentType = null;

    /**
     * Strings from decodeString, indexed by constants5 entries; slots that were not filled or
     * failed to decode are null.
     */
    private static String[] encodedStrings;
    /**
     * Integers used as indices into encodedStrings and derivedInts, as array sizes and as operands
     * in other methods' arithmetic.
     */
    private static int[] constants5;
    /**
     * One name, built by decryptString, that update passes to each listener as the event.
     */
    private static String[] decodedStrings;
    /**
     * Integers built from encodedStrings lengths and constants5; used for the audio format, clip
     * buffer size, getState, load's results and decryptString's key lengths, masks and shifts.
     */
    private static int[] derivedInts;

    static {
        // The order is required: initEncodedStrings indexes by constants5, initDerivedInts reads
        // string lengths, and initDecodedStrings needs both tables plus decryptString's lookups
        // into them. An exception here fails class initialization.
        initConstants();
        initEncodedStrings();
        initDerivedInts();
        initDecodedStrings();
    }

    /**
     * Does nothing; the clip is acquired in load, so no separate realize step is needed.
     */
    @Override
    public void realize() {
    }

    /**
     * Does nothing; load has already opened and filled the clip by the time playback can start.
     */
    @Override
    public void prefetch() {
    }

    // Integer constants used throughout the class
    private static void initConstants()
    {
        // Runs first; every later initializer and many instance methods index by these entries, so
        // each value fixes a slot or size that other code depends on.
        constants5 = new int[124];
        constants5[0] = " ".length();
        constants5[1] = (0x53 ^ 0x76) << " ".length() & ~((0x5e ^ 0x7b) << " ".length());
        constants5[2] = " ".length() << " ".length();
        constants5[3] = "   ".length();
        constants5[4] = " ".length() << (" ".length() << " ".length());
        constants5[5] = 0x37 ^ 0x32;
        constants5[6] = "   ".length() << " ".length();
        constants5[7] = 0x7a ^ 0x7d;
        constants5[8] = " ".length() << "   ".length();
        constants5[9] = ((0xd7 ^ 0x84) << " ".length()) + ((0x95 ^ 0xa6) << " ".length())
                - (62 + 74 - 28 + 19 << " ".length()) + (193 + 169 - 331 + 194);
        constants5[10] = (0x49 ^ 0x64) << (" ".length() << " ".length());
        constants5[11] = ((0 ^ 0x55) << " ".length()) + (0x88 ^ 0x9f) - (9 + 54 - -37 + 29) + (34 + 151 - 176 + 162);
        constants5[12] = (0x3a ^ 0x31) << (" ".length() << (" ".length() << " ".length()));
        constants5[13] = -" ".length();
        constants5[14] = 0x50 ^ 0x59;
        constants5[15] = (0x83 ^ 0x86) << " ".length();
        constants5[16] = 0x34 ^ 0x6d ^ (0x5b ^ 0x72) << " ".length();
        constants5[17] = "   ".length() << (" ".length() << " ".length());
        constants5[18] = 0x4a ^ 0x47;
        constants5[19] = (0x39 ^ 0x3e) << " ".length();
        constants5[20] = 0x74 ^ 0x7b;
        constants5[21] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constants5[22] = 0xb8 ^ 0xa9;
        constants5[23] = ((0x3b ^ 0x10) << (" ".length() << " ".length()) ^ 67 + 3 - -97 + 2) << "   ".length();
        constants5[24] = 0x6c ^ 0x4d;
        constants5[25] = ((0xe ^ 0x69) << " ".length() ^ 107 + 59 - 40 + 19) << " ".length();
        constants5[26] = ((0xb7 ^ 0xbc) << " ".length()) + (96 + 85 - 50 + 6) - ((0x48 ^ 0x79) << " ".length())
                + ((0x57 ^ 0x6a) << " ".length());
        constants5[27] = ((0xa7 ^ 0x8c) << (" ".length() << " ".length()) ^ 80 + 0 - 45 + 130) << " ".length();
        constants5[28] = 0x51 ^ 0x42;
        constants5[29] = (0xce ^ 0xaf ^ (0xbd ^ 0xa4) << (" ".length() << " ".length()))
                << (" ".length() << " ".length());
        constants5[30] = 0xbe ^ 0xab;
        constants5[31] = (0xbc ^ 0xb7) << " ".length();
        constants5[32] = 0x4a ^ 0x5d;
        constants5[33] = "   ".length() << "   ".length();
        constants5[34] = 0xb8 ^ 0xa1;
        constants5[35] = (102 + 53 - 28 + 74 ^ (0x5f ^ 0x6e) << (" ".length() << " ".length())) << " ".length();
        constants5[36] = 0x57 ^ 0x4c;
        constants5[37] = ((0x76 ^ 0x61) << " ".length() ^ (0x8d ^ 0xa4)) << (" ".length() << " ".length());
        constants5[38] = 0xc3 ^ 0xbe ^ "   ".length() << (0xbe ^ 0xbb);
        constants5[39] = (0x57 ^ 0x58) << " ".length();
        constants5[40] = (0x39 ^ 0x74) << " ".length();
        constants5[41] = ((2 ^ 0x49) << " ".length()) + ((0x5f ^ 0x44) << " ".length())
                - ((0x12 ^ 0x15) << (" ".length() << (" ".length() << " ".length()))) + (0xdb ^ 0x8e);
        constants5[42] = 122 + 95 - 205 + 125 ^ (0x51 ^ 0x1a) << " ".length();
        constants5[43] = " ".length() << (9 ^ 0x16 ^ (0x6e ^ 0x63) << " ".length());
        constants5[44] = 47 + 89 - -35 + 10;
        constants5[45] = ((0xa2 ^ 0xad) << "   ".length() ^ (0x41 ^ 0x3c))
                << ((0xb4 ^ 0x9f) << " ".length() ^ (0xf4 ^ 0xa7));
        constants5[46] = (0x32 ^ 0x73 ^ (0xa9 ^ 0xac) << (" ".length() << (" ".length() << " ".length())))
                << " ".length();
        constants5[47] = 3 ^ 0x20;
        constants5[48] = (0x52 ^ 0x11 ^ (0x6f ^ 0x4a) << " ".length()) << (" ".length() << " ".length());
        constants5[49] = 19 + 115 - 23 + 20;
        constants5[50] = (0x45 ^ 0x54) << "   ".length();
        constants5[51] = (0x5e ^ 0x51) << (" ".length() << " ".length()) ^ (0x14 ^ 0xd);
        constants5[52] = (0x5b ^ 0x56) << (" ".length() << " ".length());
        constants5[53] = 0x42 ^ 0x7d;
        constants5[54] = ((0x66 ^ 0x3d) << " ".length() ^ 128 + 59 - 169 + 147) << " ".length();
        constants5[55] = 7 ^ 0x20;
        constants5[56] = 0x35 ^ 0x1c;
        constants5[57] = ((0x5f ^ 0x58) << (" ".length() << " ".length()) ^ (0x9d ^ 0x94)) << " ".length();
        constants5[58] = (0x1a ^ 0x4b) << " ".length() ^ 60 + 88 - 92 + 81;
        constants5[59] = 0x13 ^ 0x1a ^ (0x44 ^ 0x7d) << " ".length();
        constants5[60] = 73 + 27 - 28 + 55;
        constants5[61] = (0x8a ^ 0x81) << (" ".length() << " ".length());
        constants5[62] = (0x51 ^ 0x58) << "   ".length() ^ (0x6c ^ 9);
        constants5[63] = (0x2f ^ 0x12) << (" ".length() << " ".length()) ^ 140 + 52 - 129 + 92;
        constants5[64] = ((0x8f ^ 0x88) << (" ".length() << " ".length()) ^ (0x5b ^ 0x74)) << " ".length();
        constants5[65] = (0x7b ^ 0x40) << " ".length();
        constants5[66] = 134 + 165 - 224 + 144 ^ (0xf6 ^ 0xbf) << " ".length();
        constants5[67] = (0x13 ^ 4) << " ".length();
        constants5[68] = ((0x9a ^ 0x85) << "   ".length() ^ 64 + 55 - 96 + 130) << " ".length();
        constants5[69] = ((0xa7 ^ 0xa2) << " ".length()) + ((0xdf ^ 0xc6) << " ".length()) - -(0xc9 ^ 0x99)
                + (0x8c ^ 0x9b);
        constants5[70] = (0x2e ^ 0x37) + (0xc ^ 0x5d) - -(0x79 ^ 0x37) + (0x4f ^ 0x48);
        constants5[71] = 138 + 41 - 93 + 99 ^ (0x1c ^ 0x57) << " ".length();
        constants5[72] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        constants5[73] = 0x44 ^ 0x63 ^ (0x35 ^ 0x20) << (" ".length() << " ".length());
        constants5[74] = ((0x54 ^ 0x51) << "   ".length() ^ (0x36 ^ 0x57)) << " ".length();
        constants5[75] = 108 + 96 - 141 + 122;
        constants5[76] = 0xaa ^ 0x9b;
        constants5[77] = (75 + 23 - 6 + 59 ^ (0x79 ^ 0x3e) << " ".length()) << " ".length();
        constants5[78] = (0x1e ^ 0x11) << (" ".length() << (" ".length() << " ".length())) ^ 130 + 19 - -45 + 1;
        constants5[79] = 0xb8 ^ 0x8d;
        constants5[80] = ((0x41 ^ 0xa) << " ".length() ^ 122 + 40 - 160 + 139) << " ".length();
        constants5[81] = 0x8d ^ 0xba;
        constants5[82] = (0xc ^ 0xb) << "   ".length();
        constants5[83] = 123 + 71 - 168 + 163 ^ (0x33 ^ 0x12) << (" ".length() << " ".length());
        constants5[84] = (0x8a ^ 0x97) << " ".length();
        constants5[85] = 0x1a ^ 0x21;
        constants5[86] = ((0x91 ^ 0xb0) << " ".length()) + (" ".length() << "   ".length()) - -(0x7a ^ 0x38)
                + (0x49 ^ 0x50);
        constants5[87] = (0x91 ^ 0x86) << "   ".length();
        constants5[88] = (0x84 ^ 0xb7 ^ (0x64 ^ 0x6b) << (" ".length() << " ".length()))
                << (" ".length() << " ".length());
        constants5[89] = (0x7e ^ 0x67) << (" ".length() << " ".length()) ^ (0xca ^ 0x93);
        constants5[90] = (0x52 ^ 0x4d) << " ".length();
        constants5[91] = " ".length() << ("   ".length() << " ".length());
        constants5[92] = 0xfe ^ 0xbf;
        constants5[93] = (90 + 114 - 75 + 48 ^ (0x51 ^ 0x58) << (" ".length() << (" ".length() << " ".length())))
                << " ".length();
        constants5[94] = (0x51 ^ 0x48) << " ".length() ^ (0xb6 ^ 0xc7);
        constants5[95] = (0x53 ^ 0x68 ^ (3 ^ 0x16) << " ".length()) << (" ".length() << " ".length());
        constants5[96] = 0xbf ^ 0xb2 ^ (0x41 ^ 0x48) << "   ".length();
        constants5[97] = (0xa7 ^ 0x84) << " ".length();
        constants5[98] = (0xa ^ 0x27) << " ".length() ^ (0x28 ^ 0x35);
        constants5[99] = 83 + 29 - -43 + 76 ^ (0x4e ^ 0x45) << (" ".length() << (" ".length() << " ".length()));
        constants5[100] = ((0xa5 ^ 0xb6) << (" ".length() << " ".length()) ^ (0x64 ^ 0x2d))
                << (" ".length() << (" ".length() << " ".length()));
        constants5[101] = (0xa1 ^ 0xa8) << "   ".length();
        constants5[102] = ((0x34 ^ 0x73) << " ".length()) + ((0xc7 ^ 0x86) << " ".length()) - (1 + 7 - -3 + 150)
                + ((0x95 ^ 0x9a) << (" ".length() << " ".length()));
        constants5[103] = (0x94 ^ 0xbf) << (" ".length() << " ".length());
        constants5[104] = ((0x49 ^ 0x62) << " ".length() ^ (0x24 ^ 0x57)) << " ".length();
        constants5[105] = 0x16 ^ 0x5d;
        constants5[106] = (0x8e ^ 0x9d) << (" ".length() << " ".length());
        constants5[107] = 0x71 ^ 0x3c;
        constants5[108] = 67 + 100 - 1 + 3;
        constants5[109] = ((0x39 ^ 0x32) << (" ".length() << (" ".length() << " ".length())) ^ 32 + 77 - 14 + 100)
                << " ".length();
        constants5[110] = (0x8a ^ 0xa5 ^ (0x8b ^ 0xb6) << " ".length()) << (" ".length() << " ".length());
        constants5[111] = (1 ^ 0x30) << (" ".length() << " ".length());
        constants5[112] = (0x1c ^ 0x3b) << " ".length();
        constants5[113] = (0xc6 ^ 0xad) << " ".length() ^ 121 + 48 - 58 + 42;
        constants5[114] = ((0x34 ^ 0x6b) << " ".length() ^ 41 + 64 - 65 + 131) << (" ".length() << " ".length());
        constants5[115] = 0xc8 ^ 0x99;
        constants5[116] = (91 + 74 - 116 + 80 ^ (0x48 ^ 0x5d) << "   ".length()) << " ".length();
        constants5[117] = -(0xd3 ^ 0x92);
        constants5[118] = 0xc3 ^ 0x90;
        constants5[119] = 94 + 107 - 163 + 137;
        constants5[120] = (0xa6 ^ 0xb7 ^ (0x11 ^ 0) << (" ".length() << " ".length())) << " ".length();
        constants5[121] = 0x41 ^ 0x14;
        constants5[122] = (0x35 ^ 0x1e) << " ".length();
        constants5[123] = 83 + 12 - -60 + 100;
    }

    /**
     * Returns the same table entry every time: no method writes derivedInts after class load, so
     * starting, stopping or closing the clip does not change the reported state.
     */
    @Override
    public int getState()
    {
        return derivedInts[constants5[2]];
    }

    /**
     * Reports 0 whatever was loaded; the clip's own length is not consulted.
     */
    @Override
    public long getDuration()
    {
        return 0L;
    }

    /**
     * Microsecond position as the Clip reports it; 0 before load has opened a clip.
     */
    @Override
    public long getMediaTime()
    {
        if (isNotNullAsBool(clip))
        {
            return clip.getMicrosecondPosition();
        }
        else
        {
            return 0L;
        }
    }

    @Override
    public String getContentType()
    {
        return contentType;
    }

    /**
     * Moves the clip to the given microsecond position and returns 0 whether or not a clip exists.
     */
    @Override
    public long setMediaTime(long now)
    {
        if (isNotNullAsBool(clip))
        {
            clip.setMicrosecondPosition(now);
        }
        return 0L;
    }

    /**
     * Flush discards data that has been queued but not yet played; the clip stays open.
     */
    @Override
    public void deallocate()
    {
        if (isNotNullAsBool(clip))
        {
            clip.flush();
        }
    }

    @Override
    public void close()
    {
        // Unregisters from MIDletBridge before releasing anything, so this runs even when a stream
        // close below fails.
        MIDletBridge.removeMediaPlayer(this);

        if (isNotNullAsBool(clip))
        {
            // Flushes and then closes the line; the field keeps its reference, so later calls
            // still find it non-null.
            clip.flush();
            clip.close();
        }

        // pcmStream is closed before sourceStream because it reads from it. An IOException is
        // printed and ends close at once, so if pcmStream fails, sourceStream stays open.
        try
        {
            if (isNotNullAsBool(pcmStream))
            {
                pcmStream.close();
            }
            if (isNotNullAsBool(sourceStream))
            {
                sourceStream.close();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return;
        }
        encodedStrings[constants5[91]].length();
        "".length();
        if (isNotPositive(encodedStrings[constants5[92]].length()))
        {
            return;
        }
    }

    @Override
    public void start()
    {
        // Registers this object for line events before starting, so the STOP event at the end of
        // playback reaches update, which closes the player.
        if (isNotNullAsBool(clip))
        {
            clip.addLineListener(this);
            clip.start();
        }
    }

    @Override
    public void stop()
    {
        // Java Sound sends a STOP event when a running clip stops, and update handles that event
        // by closing the player, so stopping also leads to close once start has registered the
        // listener.
        if (isNotNullAsBool(clip))
        {
            clip.stop();
        }
    }

    @Override
    public void addPlayerListener(PlayerListener listener)
    {
        // Lazy creation means a player that never gets a listener never allocates the Vector;
        // removePlayerListener and update both check for null before use.
        if (isNullAsBool(listeners))
        {
            listeners = new Vector();
        }
        listeners.add(listener);
        encodedStrings[constants5[3]].length();
    }

    @Override
    public Control getControl(String controlType)
    {
        // No controls are offered; both lookups return null rather than an empty result.
        return null;
    }

    @Override
    public Control[] getControls()
    {
        return null;
    }

    @Override
    public void removePlayerListener(PlayerListener listener)
    {
        // With no Vector yet there is nothing to remove, so the call returns quietly.
        if (isNullAsBool(listeners))
        {
            return;
        }
        for (Iterator it = listeners.iterator(); isNonZero(isNonZeroAsBool(it.hasNext() ? 1 : 0) ? 1 : 0);)
        {
            PlayerListener aListener = (PlayerListener) it.next();
            // Listeners are matched by reference, not by equals; non-matching entries are skipped
            // with continue.
            if (!isNonZero(sameRefAsBool(aListener, listener) ? 1 : 0))
            {
                encodedStrings[constants5[118]].length();
                "".length();
                if (isNonZero(encodedStrings[constants5[114]].length() << (constants5[119] ^ constants5[120])
                        & (encodedStrings[constants5[121]].length() << (constants5[8] ^ constants5[18]) ^ constants5[13])))
                {
                    return;
                }
                continue;
            }
            // Only the first matching entry is removed. The break below is needed because calling
            // it.next() after the Vector has changed would throw ConcurrentModificationException.
            listeners.remove(aListener);
            encodedStrings[constants5[113]].length();
            encodedStrings[constants5[100]].length();
            "".length();
            if (isNonNegative(-((constants5[114] ^ constants5[73])
                    << (encodedStrings[constants5[115]].length() << encodedStrings[constants5[116]].length())
                    ^ constants5[34] + constants5[15] - constants5[117] + constants5[79])))
            {
                return;
            }
            break;
        }
    }

    // Opens the stream as a clip; audio that is not signed PCM is converted first
    public boolean load(InputStream stream, String type)
    {
        // Stored before any reading, so getContentType reports it even when loading fails.
        contentType = type;
        try
        {
            // AudioSystem needs mark and reset to probe the stream's format, which the
            // BufferedInputStream provides. An unknown format throws
            // UnsupportedAudioFileException.
            sourceStream = AudioSystem.getAudioInputStream(new BufferedInputStream(stream));
            AudioFormat format = sourceStream.getFormat();
            if (isNonZero(differentRefAsBool(format.getEncoding(), AudioFormat.Encoding.PCM_SIGNED) ? 1 : 0))
            {
                AudioFormat sourceFormat = sourceStream.getFormat();
                // The target keeps the source sample rate and channel count, and its frame rate
                // equals the sample rate. The sample size in bits is derivedInts[constants5[1]],
                // the frame size is channels times derivedInts[constants5[0]], and the byte-order
                // flag is derivedInts[constants5[2]] read as nonzero. A stereo source therefore
                // gets a frame size of 2 times that entry.
                AudioFormat pcmFormat = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, sourceFormat.getSampleRate(), derivedInts[constants5[1]], sourceFormat.getChannels(), sourceFormat.getChannels() * derivedInts[constants5[0]], sourceFormat.getSampleRate(), derivedInts[constants5[2]] != 0);
                // AudioSystem performs the conversion; an unsupported conversion throws
                // IllegalArgumentException, which propagates out of load.
                pcmStream = AudioSystem.getAudioInputStream(pcmFormat, sourceStream);
                // The clip buffer is frame count times frame size; for 1000 frames of 4 bytes that
                // is 4000 bytes. getFrameLength is a long cast to int here, and it is
                // AudioSystem.NOT_SPECIFIED (-1) when the length is unknown.
                int i = (int) pcmStream.getFrameLength();
                int j = pcmFormat.getFrameSize();
                DataLine.Info info = new DataLine.Info(Clip.class, pcmFormat, i * j);
                clip = (Clip) AudioSystem.getLine(info);
                // open reads the converted stream into the clip's buffer, which is why pcmStream
                // and sourceStream must stay open until this returns.
                clip.open(pcmStream);
                encodedStrings[constants5[62]].length();
                "".length();
                if (isZero(constants5[37] + constants5[63] - constants5[64] + constants5[65]
                        ^ (constants5[66] ^ constants5[6]) << encodedStrings[constants5[67]].length()))
                {
                    return ((constants5[68] ^ constants5[69]
                            ^ (constants5[70] ^ constants5[50]) << encodedStrings[constants5[71]].length())
                            << encodedStrings[constants5[72]].length() & ((constants5[23] + constants5[37] - constants5[29]
                            + constants5[73] ^ (constants5[74] ^ constants5[75])
                            << (encodedStrings[constants5[76]].length() << encodedStrings[constants5[77]].length()))
                            << encodedStrings[constants5[78]].length() ^ -encodedStrings[constants5[52]].length()) & 1) != 0;
                }
            }
            else
            {
                // A source that already has the target encoding is opened directly, with the
                // buffer size taken from derivedInts[constants5[3]] instead of from the stream
                // length.
                DataLine.Info info = new DataLine.Info(Clip.class, format, derivedInts[constants5[3]]);
                clip = (Clip) AudioSystem.getLine(info);
                clip.open(sourceStream);
            }
        }
        catch (UnsupportedAudioFileException e)
        {
            // Each failure is printed and answered with the same table entry that getState
            // returns, read as nonzero; clip stays null, so later playback calls do nothing.
            e.printStackTrace();
            return derivedInts[constants5[2]] != 0;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return derivedInts[constants5[2]] != 0;
        }
        catch (LineUnavailableException e)
        {
            e.printStackTrace();
            return derivedInts[constants5[2]] != 0;
        }
        encodedStrings[constants5[79]].length();
        "".length();
        if (lessThan(encodedStrings[constants5[80]].length()
                << (encodedStrings[constants5[81]].length() << encodedStrings[constants5[82]].length()),
                encodedStrings[constants5[83]].length()
                << (encodedStrings[constants5[84]].length() << encodedStrings[constants5[85]].length())))
        {
            return ((constants5[86] ^ constants5[87]) << encodedStrings[constants5[88]].length()
                    & ((constants5[55] ^ constants5[84]) << encodedStrings[constants5[89]].length() ^ constants5[13]) & 1)
                    != 0;
        }
        // Success answers with derivedInts[constants5[4]] read as nonzero, the same entry that
        // sizes decodedStrings.
        return derivedInts[constants5[4]] != 0;
    }

    @Override
    public void setLoopCount(int count)
    {
        // Clip.loop starts playback at once from the current position and repeats the loop section
        // the given number of times, so this call also starts the clip. Unlike start, it does not
        // register the line listener, so update sees no STOP event from it.
        if (isNotNullAsBool(clip))
        {
            clip.loop(count);
        }
    }

    @Override
    public void update(LineEvent event)
    {
        // Only STOP events are acted on; OPEN, CLOSE and START events pass through unhandled.
        if (isNonZeroAsBool(event
                .getType().equals(LineEvent.Type.STOP) ? 1 : 0))
        {
            // The player is closed before any listener hears of it, so listeners see it already
            // released and unregistered from MIDletBridge.
            close();
            if (isNotNullAsBool(listeners))
            {
                Iterator iterator = listeners.iterator();
                while (isNonZeroAsBool(iterator
                        .hasNext() ? 1 : 0)) {
                    PlayerListener listener =
                            (PlayerListener) iterator.next();
                    // Each listener gets this player, the single decodedStrings name as the event,
                    // and null event data.
                    listener.playerUpdate(this,
                            decodedStrings[derivedInts[constants5[2]]],
                            null);
                    encodedStrings[constants5[1]].length();
                    "".length();
                    if (atLeast(-encodedStrings[constants5[0]].length(), encodedStrings[constants5[2]].length())) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Plain comparisons that the other methods call in place of operators.
     */
    private static boolean isZero(int n) {
        return n == 0;
    }

    /**
     * The AsBool forms map a true test to constants5[0] and a false one to constants5[1] and
     * return that entry's low bit, so their result depends on those two entries as well as on the
     * test.
     */
    private static boolean isZeroAsBool(int n) {
        int result;
        if (isZero(n)) {
            result = constants5[0];
            "".length();
            if (-"  ".length() > 0) {
                return ("   ".length() << " ".length() & ~("   ".length() << " ".length()) & 1) != 0;
            }
        } else {
            result = constants5[1];
        }
        return (result & 1) != 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isNonZeroAsBool(int n) {
        int result;
        if (isNonZero(n)) {
            result = constants5[0];
            "".length();
            if (-" ".length() < -" ".length()) {
                return ((0xc7 ^ 0x8c ^ (0x9e ^ 0xa1) << " ".length())
                        & ((0xa9 ^ 0xa0) << (" ".length() << " ".length()) ^ (0x52 ^ 0x43) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = constants5[1];
        }
        return (result & 1) != 0;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNullAsBool(Object o) {
        int result;
        if (isNull(o)) {
            result = constants5[0];
            "".length();
            if (-" ".length() == " ".length()) {
                return (" ".length() << ("   ".length() << " ".length())
                        & ~(" ".length() << ("   ".length() << " ".length())) & 1) != 0;
            }
        } else {
            result = constants5[1];
        }
        return (result & 1) != 0;
    }

    /**
     * True when left is at least right; update uses it to test two string lengths.
     */
    private static boolean atLeast(int left, int right) {
        return left >= right;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNotNullAsBool(Object o) {
        int result;
        if (isNotNull(o)) {
            result = constants5[0];
            "".length();
            if (-(0x22 ^ 0x26) > 0) {
                return ((0x33 ^ 0) & ~(0x50 ^ 0x63) & 1) != 0;
            }
        } else {
            result = constants5[1];
        }
        return (result & 1) != 0;
    }

    /**
     * Strict less-than, used by decodeString's loops and by lessThanAsBool.
     */
    private static boolean lessThan(int left, int right) {
        return left < right;
    }

    private static boolean lessThanAsBool(int left, int right) {
        int result;
        if (lessThan(left, right)) {
            result = constants5[0];
            "".length();
            if (null != null) {
                return ((0xb9 ^ 0xb4) << (" ".length() << " ".length())
                        & ~((0xa1 ^ 0xac) << (" ".length() << " ".length())) & 1) != 0;
            }
        } else {
            result = constants5[1];
        }
        return (result & 1) != 0;
    }

    /**
     * Reference identity, used by removePlayerListener to find the listener to remove.
     */
    private static boolean sameRef(Object a, Object b) {
        return a == b;
    }

    private static boolean sameRefAsBool(Object a, Object b) {
        int result;
        if (sameRef(a, b)) {
            result = constants5[0];
            "".length();
            if (null != null) {
                return ((0x21 ^ 6 ^ " ".length() << "   ".length()) << " ".length()
                        & (((0x6a ^ 0x7d) << " ".length() ^ " ".length()) << " ".length() ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = constants5[1];
        }
        return (result & 1) != 0;
    }

    /**
     * Reference inequality, used by load to compare the stream's encoding with PCM_SIGNED.
     */
    private static boolean differentRef(Object o1, Object o2) {
        return o1 != o2;
    }

    private static boolean differentRefAsBool(Object o1, Object o2) {
        int result;
        if (differentRef(o1, o2)) {
            result = constants5[0];
            "".length();
            if (null != null) {
                return ((0x61 ^ 0x66 ^ (0x68 ^ 0x61) << " ".length()) << " ".length()
                        & (((0x6d ^ 0x74) << " ".length() ^ (0x97 ^ 0xb0)) << " ".length() ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = constants5[1];
        }
        return (result & 1) != 0;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    private static boolean isNotPositive(int n) {
        return n <= 0;
    }

    private static boolean equal(int left, int right) {
        return left == right;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean notEqual(int left, int right) {
        return left != right;
    }

    private static boolean greaterThan(int left, int right) {
        return left > right;
    }

    /**
     * True for zero and above; the default mode of decodeString counts its passes down while this
     * holds.
     */
    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isNonNegativeAsBool(int n) {
        int result;
        if (isNonNegative(n)) {
            result = constants5[0];
            "".length();
            if (-((0x93 ^ 0x82) << (" ".length() << " ".length()) ^ " ".length() << ("   ".length() << " ".length()))
                    >= 0) {
                return (((0x4e ^ 7) & ~(0x37 ^ 0x7e) ^ (0x5e ^ 0x6d))
                        & ((0x9e ^ 0x95) << (" ".length() << " ".length()) ^ (0x4b ^ 0x54) ^ -" ".length()) & 1) != 0;
            }
        } else {
            result = constants5[1];
        }
        return (result & 1) != 0;
    }

    // Decodes an encoded string with the given key; returns null on failure
    private static String decodeString(String encoded, String key)
    {
        try
        {
            if (isZero(encoded.contains("") ? 1 : 0))
            {
                return encoded;
            }

            // The parts at constants5[1] and constants5[0] give the mode number and the Base64
            // payload; the key is hashed, and the digest is the key material for each mode.
            String[] parts = encoded.split("");
            int mode = Integer.parseInt(parts[constants5[1]]);
            byte[] data = Base64.getDecoder().decode(parts[constants5[0]]);
            byte[] keyHash = MessageDigest.getInstance("").digest(key.getBytes(""));
            byte[] result;
            switch (mode) {
                // Mode 0 XORs each byte with the digest byte at the same index modulo the digest
                // length, then reverses the byte order. For a 4-byte payload, result byte 0 is
                // XORed byte 3.
                case 0:
                    {
                        byte[] xored = new byte[data.length];
                        int j = constants5[1];
                        while (lessThan(j, data.length)) {
                            xored[j] = (byte) (data[j] ^ keyHash[j % keyHash.length]);
                            j++;
                            "".length();
                            if (-"  ".length() >= 0) {
                                return null;
                            }
                        }
                        result = new byte[xored.length];
                        int k = constants5[1];
                        while (lessThan(k, xored.length)) {
                            result[k] = xored[xored.length - constants5[0] - k];
                            k++;
                            "".length();
                            if (((144 + 216 - 237 + 102 ^ (0x3a ^ 0x67) << " ".length())
                                    & ((0x3b ^ 0x1c) << " ".length() ^ (0x4a ^ 0x5f) ^ -" ".length())) > 0) {
                                return null;
                            }
                        }
                        "".length();
                        if ("   ".length() < 0) {
                            return null;
                        }
                        break;
                    }
                // Mode 1 copies the first constants5[8] digest bytes as a DES key; a digest
                // shorter than that makes arraycopy throw.
                case 1:
                    {
                        byte[] desKey = new byte[constants5[8]];
                        System.arraycopy(keyHash, constants5[1], desKey, constants5[1], constants5[8]);
                        Cipher cipher = Cipher.getInstance("");
                        cipher.init(constants5[2], new SecretKeySpec(desKey, "DES"));
                        result = cipher.doFinal(data);
                        "".length();
                        if (null != null) {
                            return null;
                        }
                        break;
                    }
                // Mode 2 uses the whole digest as the key of the cipher named here, initialized
                // with the mode held in constants5[2].
                case 2:
                    {
                        Cipher cipher = Cipher.getInstance("");
                        cipher.init(constants5[2], new SecretKeySpec(keyHash, ""));
                        result = cipher.doFinal(data);
                        "".length();
                        if (((35 + 73 - 41 + 68 ^ (0x37 ^ 0x3e) << (" ".length() << (" ".length() << " ".length())))
                                << (" ".length() << " ".length()) & (((0xab ^ 0xae) << " ".length() ^ (0x90 ^ 0x8d))
                                << (" ".length() << " ".length()) ^ -" ".length())) == "   ".length()) {
                            return null;
                        }
                        break;
                    }
                // Mode 3 uses the whole digest as an AES key; AES accepts only 16-, 24- or 32-byte
                // keys, so any other length throws in init.
                case 3:
                    {
                        Cipher cipher = Cipher.getInstance("");
                        cipher.init(constants5[2], new SecretKeySpec(keyHash, "AES"));
                        result = cipher.doFinal(data);
                        "".length();
                        if ("   ".length() == 0) {
                            return null;
                        }
                        break;
                    }
                // Mode 4 uses no key. It widens each byte with the mask constants5[123], shifts it
                // right by constants5[3] and left by constants5[5], ORs the two results and masks
                // them back to one byte.
                case 4:
                    {
                        result = new byte[data.length];
                        int j = constants5[1];
                        while (lessThan(j, data.length)) {
                            int value = data[j] & constants5[123];
                            result[j] = (byte) ((value >>> constants5[3] | value << constants5[5])
                                    & constants5[123]);
                            j++;
                            "".length();
                            if ("   ".length() == 0) {
                                return null;
                            }
                        }
                        "".length();
                        if (-(67 + 96 - 119 + 117 ^ (0xe9 ^ 0xc0) << (" ".length() << " ".length())) >= 0) {
                            return null;
                        }
                        break;
                    }
                // Mode 5 XORs each byte with constants5[13] and with the digest byte at that index
                // modulo the digest length.
                case 5:
                    {
                        result = new byte[data.length];
                        int j = constants5[1];
                        while (lessThan(j, data.length)) {
                            result[j] = (byte) (data[j] ^ constants5[13]
                                    ^ keyHash[j % keyHash.length]);
                            j++;
                            "".length();
                            if (-" ".length() == "   ".length()) {
                                return null;
                            }
                        }
                        "".length();
                        if (" ".length() << (" ".length() << " ".length())
                                != " ".length() << (" ".length() << " ".length())) {
                            return null;
                        }
                        break;
                    }
                // Any other mode XORs a copy of the payload with the digest in passes counted down
                // from constants5[2] to 0 inclusive. Each pass offsets the digest index by its
                // pass number, and the clone leaves data unchanged.
                default:
                    {
                        result = (byte[]) data.clone();
                        int k = constants5[2];
                        while (isNonNegative(k)) {
                            int m = constants5[1];
                            while (lessThan(m, result.length)) {
                                result[m] ^= keyHash[(m + k) % keyHash.length];
                                m++;
                                "".length();
                                if ("   ".length() < "   ".length()) {
                                    return null;
                                }
                            }
                            k--;
                            "".length();
                            if (" ".length() << (" ".length() << " ".length()) < 0) {
                                return null;
                            }
                        }
                        break;
                    }
            }
            // Any exception in parsing, Base64 decoding, hashing, decryption or charset lookup
            // reaches the catch, which returns null.
            return new String(result, "");
        } catch (Exception ex) {
            return null;
        }
    }

    private static void initEncodedStrings()
    {
        // The array is sized by constants5[122]. Each named slot gets decodeString's result, and
        // any slot not written stays null, so a later length() call on such a slot throws
        // NullPointerException.
        encodedStrings = new String[constants5[122]];
        encodedStrings[constants5[1]] = decodeString("", "");
        encodedStrings[constants5[0]] = decodeString("", "");
        encodedStrings[constants5[2]] = decodeString("", "");
        encodedStrings[constants5[3]] = decodeString("", "");
        encodedStrings[constants5[4]] = decodeString("", "");
        encodedStrings[constants5[5]] = decodeString("", "");
        encodedStrings[constants5[6]] = decodeString("", "");
        encodedStrings[constants5[7]] = decodeString("", "");
        encodedStrings[constants5[8]] = decodeString("", "");
        encodedStrings[constants5[14]] = decodeString("", "");
        encodedStrings[constants5[15]] = decodeString("", "");
        encodedStrings[constants5[16]] = decodeString("", "");
        encodedStrings[constants5[17]] = decodeString("", "");
        encodedStrings[constants5[18]] = decodeString("", "");
        encodedStrings[constants5[19]] = decodeString("", "");
        encodedStrings[constants5[20]] = decodeString("", "");
        encodedStrings[constants5[21]] = decodeString("", "");
        encodedStrings[constants5[22]] = decodeString("", "");
        encodedStrings[constants5[27]] = decodeString("", "");
        encodedStrings[constants5[28]] = decodeString("", "");
        encodedStrings[constants5[29]] = decodeString("", "");
        encodedStrings[constants5[30]] = decodeString("", "");
        encodedStrings[constants5[31]] = decodeString("", "");
        encodedStrings[constants5[32]] = decodeString("", "");
        encodedStrings[constants5[33]] = decodeString("", "");
        encodedStrings[constants5[34]] = decodeString("", "");
        encodedStrings[constants5[35]] = decodeString("", "");
        encodedStrings[constants5[36]] = decodeString("", "");
        encodedStrings[constants5[37]] = decodeString("", "");
        encodedStrings[constants5[38]] = decodeString("", "");
        encodedStrings[constants5[39]] = decodeString("", "");
        encodedStrings[constants5[42]] = decodeString("", "");
        encodedStrings[constants5[43]] = decodeString("", "");
        encodedStrings[constants5[24]] = decodeString("", "");
        encodedStrings[constants5[46]] = decodeString("", "");
        encodedStrings[constants5[47]] = decodeString("", "");
        encodedStrings[constants5[48]] = decodeString("", "");
        encodedStrings[constants5[51]] = decodeString("", "");
        encodedStrings[constants5[54]] = decodeString("", "");
        encodedStrings[constants5[55]] = decodeString("", "");
        encodedStrings[constants5[23]] = decodeString("", "");
        encodedStrings[constants5[56]] = decodeString("", "");
        encodedStrings[constants5[57]] = decodeString("", "");
        encodedStrings[constants5[58]] = decodeString("", "");
        encodedStrings[constants5[61]] = decodeString("", "");
        encodedStrings[constants5[62]] = decodeString("", "");
        encodedStrings[constants5[67]] = decodeString("", "");
        encodedStrings[constants5[71]] = decodeString("", "");
        encodedStrings[constants5[72]] = decodeString("", "");
        encodedStrings[constants5[76]] = decodeString("", "");
        encodedStrings[constants5[77]] = decodeString("", "");
        encodedStrings[constants5[78]] = decodeString("", "");
        encodedStrings[constants5[52]] = decodeString("", "");
        encodedStrings[constants5[79]] = decodeString("", "");
        encodedStrings[constants5[80]] = decodeString("", "");
        encodedStrings[constants5[81]] = decodeString("", "");
        encodedStrings[constants5[82]] = decodeString("", "");
        encodedStrings[constants5[83]] = decodeString("", "");
        encodedStrings[constants5[84]] = decodeString("", "");
        encodedStrings[constants5[85]] = decodeString("", "");
        encodedStrings[constants5[88]] = decodeString("", "");
        encodedStrings[constants5[89]] = decodeString("", "");
        encodedStrings[constants5[90]] = decodeString("", "");
        encodedStrings[constants5[53]] = decodeString("", "");
        encodedStrings[constants5[91]] = decodeString("", "");
        encodedStrings[constants5[92]] = decodeString("", "");
        encodedStrings[constants5[93]] = decodeString("", "");
        encodedStrings[constants5[94]] = decodeString("", "");
        encodedStrings[constants5[95]] = decodeString("", "");
        encodedStrings[constants5[96]] = decodeString("", "");
        encodedStrings[constants5[97]] = decodeString("", "");
        encodedStrings[constants5[98]] = decodeString("", "");
        encodedStrings[constants5[101]] = decodeString("", "");
        encodedStrings[constants5[66]] = decodeString("", "");
        encodedStrings[constants5[104]] = decodeString("", "");
        encodedStrings[constants5[105]] = decodeString("", "");
        encodedStrings[constants5[106]] = decodeString("", "");
        encodedStrings[constants5[107]] = decodeString("", "");
        encodedStrings[constants5[112]] = decodeString("", "");
        encodedStrings[constants5[113]] = decodeString("", "");
        encodedStrings[constants5[100]] = decodeString("", "");
        encodedStrings[constants5[115]] = decodeString("", "");
        encodedStrings[constants5[116]] = decodeString("", "");
        encodedStrings[constants5[118]] = decodeString("", "");
        encodedStrings[constants5[114]] = decodeString("", "");
        encodedStrings[constants5[121]] = decodeString("", "");
    }

    private static void initDecodedStrings()
    {
        // Needs both earlier tables: the array size and its one filled slot come from derivedInts,
        // and decryptString takes its input and key from two encodedStrings entries and resolves
        // its own names there.
        decodedStrings = new String[derivedInts[constants5[4]]];

        decodedStrings[derivedInts[constants5[2]]] = decryptString(encodedStrings[constants5[90]], encodedStrings[constants5[53]]);
    }

    private static void initDerivedInts()
    {
        // The array is sized by constants5[14]; each entry comes from string lengths or constants5
        // arithmetic, so every encodedStrings entry read here must be non-null.
        derivedInts = new int[constants5[14]];

        // Sample size in bits for the converted audio format in load.
        derivedInts[constants5[1]] = encodedStrings[constants5[93]].length() << (encodedStrings[constants5[94]].length() << (encodedStrings[constants5[95]].length() << encodedStrings[constants5[96]].length()));

        // Per-channel frame-size multiplier in load; decryptString also passes it to Cipher.init
        // as the mode and starts its default passes from it.
        derivedInts[constants5[0]] = encodedStrings[constants5[97]].length()
                << encodedStrings[constants5[98]].length();

        // Serves as getState's value, load's failure result and byte-order flag, the
        // decodedStrings slot, and the mode-part index and loop start in decryptString.
        derivedInts[constants5[2]] = (constants5[99] ^ constants5[100])
                << encodedStrings[constants5[101]].length() & ((constants5[102] ^ constants5[103])
                << encodedStrings[constants5[66]].length() ^ constants5[13]);

        // Clip buffer size for audio that load opens without conversion, and the extra XOR operand
        // of mode 5 in decryptString.
        derivedInts[constants5[3]] = -encodedStrings[constants5[104]].length();

        // Size of decodedStrings, index of the Base64 part, the reverse offset in mode 0 of
        // decryptString, and load's success result.
        derivedInts[constants5[4]] = encodedStrings[constants5[105]].length();

        // Length of the DES key copied from the digest in mode 1 of decryptString.
        derivedInts[constants5[5]] = encodedStrings[constants5[106]]
                .length() << encodedStrings[constants5[107]].length();

        // Byte mask for the bit rotation in mode 4 of decryptString.
        derivedInts[constants5[6]] = constants5[108] + constants5[109] - constants5[110] + constants5[111];

        // Right-shift count of that rotation.
        derivedInts[constants5[7]] = encodedStrings[constants5[112]].length();

        // Left-shift count of that rotation; the right and left shifts together decide how far
        // each byte turns.
        derivedInts[constants5[8]] = constants5[103] ^ constants5[108];
    }

    // Decodes an encoded string with the given key; returns null on failure
    private static String decryptString(String input, String key) {
        try {
            // Every separator, algorithm, cipher and charset name used here comes from
            // encodedStrings, and every index comes from derivedInts, so this works only after
            // both tables are built; a null entry throws, and the catch returns null.
            if (isNonZero(isZeroAsBool(input.contains(encodedStrings[constants5[4]]) ? 1 : 0) ? 1 : 0)) {
                return input;
            }

            String[] parts = input.split(encodedStrings[constants5[5]]);
            // The mode and payload parts are chosen by derivedInts entries, and the key is hashed
            // with the digest algorithm named in encodedStrings.
            int mode = Integer.parseInt(parts[derivedInts[constants5[2]]]);
            byte[] data = Base64.getDecoder().decode(parts[derivedInts[constants5[4]]]);
            byte[] keyHash = MessageDigest.getInstance(encodedStrings[constants5[6]])
                    .digest(key.getBytes(encodedStrings[constants5[7]]));
            byte[] result;
            int value;
            switch (mode) {
                case 0:
                    {
                        // Mode 0 XORs each byte with the digest byte at the same index modulo the
                        // digest length, then writes the bytes in reverse order.
                        byte[] tempEncoded = new byte[data.length];
                        int i = derivedInts[constants5[2]];
                        while (isNonZero(lessThanAsBool(i, data.length) ? 1 : 0)) {
                            tempEncoded[i] = (byte) (data[i] ^ keyHash[i % keyHash.length]);
                            i++;
                            encodedStrings[constants5[8]].length();
                            "".length();
                            if (isNegative((constants5[9] ^ constants5[10])
                                    & (constants5[11] ^ constants5[12] ^ constants5[13]))) {
                                return null;
                            }
                        }
                        result = new byte[tempEncoded.length];
                        int i1 = derivedInts[constants5[2]];
                        while (isNonZero(lessThanAsBool(i1, tempEncoded.length) ? 1 : 0)) {
                            result[i1] = tempEncoded[tempEncoded.length - derivedInts[constants5[4]] - i1];
                            i1++;
                            encodedStrings[constants5[14]].length();
                            "".length();
                            if (notEqual(-encodedStrings[constants5[15]].length(), -encodedStrings[constants5[16]].length())) {
                                return null;
                            }
                        }
                        encodedStrings[constants5[17]].length();
                        "".length();
                        if (greaterThan(-encodedStrings[constants5[18]].length(), encodedStrings[constants5[19]].length())) {
                            return null;
                        }
                        break;
                    }
                case 1:
                    {
                        // Mode 1 copies the first derivedInts[constants5[5]] digest bytes as the
                        // key; a shorter digest makes arraycopy throw.
                        byte[] secretKeyBytes = new byte[derivedInts[constants5[5]]];
                        System.arraycopy(keyHash, derivedInts[constants5[2]], secretKeyBytes,
                                derivedInts[constants5[2]],
                                derivedInts[constants5[5]]);
                        Cipher cipher = Cipher.getInstance(encodedStrings[constants5[20]]);
                        cipher.init(derivedInts[constants5[0]],
                                new SecretKeySpec(secretKeyBytes, encodedStrings[constants5[21]]));
                        result = cipher.doFinal(data);
                        encodedStrings[constants5[22]].length();
                        "".length();
                        if (isNegative((constants5[23] ^ constants5[24])
                                & (constants5[25] ^ constants5[26] ^ constants5[13]))) {
                            return null;
                        }
                        break;
                    }
                case 2:
                    {
                        // Mode 2 keys the cipher named in encodedStrings with the whole digest.
                        Cipher cipher = Cipher.getInstance(encodedStrings[constants5[27]]);
                        cipher.init(derivedInts[constants5[0]],
                                new SecretKeySpec(keyHash, encodedStrings[constants5[28]]));
                        result = cipher.doFinal(data);
                        encodedStrings[constants5[29]].length();
                        "".length();
                        if (isNotPositive(encodedStrings[constants5[30]].length())) {
                            return null;
                        }
                        break;
                    }
                case 3:
                    {
                        // Mode 3 does the same with another cipher and key-algorithm name from
                        // encodedStrings.
                        Cipher cipher = Cipher.getInstance(encodedStrings[constants5[31]]);
                        cipher.init(derivedInts[constants5[0]],
                                new SecretKeySpec(keyHash, encodedStrings[constants5[32]]));
                        result = cipher.doFinal(data);
                        encodedStrings[constants5[33]].length();
                        "".length();
                        if (isNotNull(null)) {
                            return null;
                        }
                        break;
                    }
                case 4:
                    {
                        // Mode 4 rotates each byte's bits using the mask and two shift counts held
                        // in derivedInts; it needs no key.
                        result = new byte[data.length];
                        int i = derivedInts[constants5[2]];
                        while (isNonZero(lessThanAsBool(i, data.length) ? 1 : 0)) {
                            value = data[i] & derivedInts[constants5[6]];
                            result[i] = (byte) ((value >>> derivedInts[constants5[7]]
                                    | value << derivedInts[constants5[8]]) & derivedInts[constants5[6]]);
                            i++;
                            encodedStrings[constants5[34]].length();
                            "".length();
                            if (greaterThan(encodedStrings[constants5[35]].length(),
                                    encodedStrings[constants5[36]].length()
                                    << (encodedStrings[constants5[37]].length() << encodedStrings[constants5[38]].length()))) {
                                return null;
                            }
                        }
                        encodedStrings[constants5[39]].length();
                        "".length();
                        if (isNonNegative(-((constants5[40] ^ constants5[41])
                                << (encodedStrings[constants5[42]].length() << encodedStrings[constants5[43]].length())
                                ^ (constants5[44] ^ constants5[45]) << encodedStrings[constants5[24]].length()))) {
                            return null;
                        }
                        break;
                    }
                case 5:
                    {
                        // Mode 5 XORs each byte with derivedInts[constants5[3]] and with the
                        // digest byte at that index modulo the digest length.
                        result = new byte[data.length];
                        int i = derivedInts[constants5[2]];
                        while (isNonZero(lessThanAsBool(i, data.length) ? 1 : 0)) {
                            result[i] = (byte) (data[i] ^ derivedInts[constants5[3]]
                                    ^ keyHash[i % keyHash.length]);
                            i++;
                            encodedStrings[constants5[46]].length();
                            "".length();
                            if (isPositive(-encodedStrings[constants5[47]].length())) {
                                return null;
                            }
                        }
                        encodedStrings[constants5[48]].length();
                        "".length();
                        if (isNonZero((constants5[49] ^ constants5[50]) << encodedStrings[constants5[51]].length()
                                & ((constants5[52] ^ constants5[53]) << encodedStrings[constants5[54]].length()
                                ^ constants5[13]))) {
                            return null;
                        }
                        break;
                    }
                default:
                    {
                        // Any other mode XORs a copy of the payload with the digest in passes
                        // counted down to 0 inclusive, each pass offsetting the digest index by
                        // its pass number.
                        result = (byte[]) data.clone();
                        int i = derivedInts[constants5[0]];
                        while (isNonZero(isNonNegativeAsBool(i) ? 1 : 0)) {
                            value = derivedInts[constants5[2]];
                            while (isNonZero(lessThanAsBool(value, result.length) ? 1 : 0)) {
                                result[value] ^= keyHash[(value + i) % keyHash.length];
                                value++;
                                encodedStrings[constants5[55]].length();
                                "".length();
                                if (equal(encodedStrings[constants5[23]].length()
                                        << encodedStrings[constants5[56]].length(), encodedStrings[constants5[57]].length())) {
                                    return null;
                                }
                            }
                            i--;
                            encodedStrings[constants5[58]].length();
                            "".length();
                            if (isNonNegative(-(constants5[59] ^ constants5[60]))) {
                                return null;
                            }
                        }
                        break;
                    }
            }
            // The result bytes are read with the charset named in encodedStrings; an unknown
            // charset name throws, and the catch returns null.
            return new String(result, encodedStrings[constants5[61]]);
        } catch (Exception e) {
            return null;
        }
    }
}
