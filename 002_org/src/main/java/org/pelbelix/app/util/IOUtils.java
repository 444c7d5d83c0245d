/*
 * Copies files and streams, closes streams while ignoring close failures, and turns a File into a
 * path-based URL string. A static initializer fills four lookup tables in a fixed order: integers
 * from literal arithmetic, strings produced by decryptConstant, indexes mixing both, and last the
 * strings produced by decodeString. Each later table reads the earlier ones, so that order cannot
 * change. The public methods take their buffer size, loop bounds, separator character and URL
 * prefixes and suffixes from these tables rather than from literals. copyFile opens the source and
 * hands it to copyToFile, which owns the destination, and getCanonicalFileClassLoaderURL extends
 * the result of getCanonicalFileURL.
 */
package org.pelbelix.app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * All members are static and no method keeps per-call state; the only shared state is the four
 * tables, which are assigned only inside the init methods during class initialization and are only
 * read after that.
 */
public class IOUtils {

    /**
     * Integers built only from literals and the lengths of string literals; every other table and
     * most helpers index into it, so it has to be filled before anything else runs.
     */
    private static int[] constantInts;
    /**
     * Strings produced by decodeString from payload and key pairs taken out of decodedStrings; the
     * URL methods read their prefixes, suffixes and markers from the slots filled here.
     */
    private static String[] encodedStrings;
    /**
     * Strings produced by decryptConstant at class load and indexed through constantInts;
     * decodeString reads its separator, digest, cipher and charset names from here, and their
     * lengths feed the arithmetic in initConstantIndexes.
     */
    private static String[] decodedStrings;
    /**
     * Derived integers indexed through constantInts; one slot can serve several roles, such as a
     * loop start, a split-part index and an encodedStrings slot, so changing one value moves all
     * of its uses at once.
     */
    private static int[] constantIndexes;

    static {
        // The order is required: decryptConstant reads constantInts, initConstantIndexes reads
        // lengths from decodedStrings, and decodeString inside initEncodedStrings reads all three
        // earlier tables; a reordered call meets a null array and class loading fails with
        // ExceptionInInitializerError.
        initConstantInts();
        initDecodedStrings();
        initConstantIndexes();
        initEncodedStrings();
    }

    /**
     * Overwrites dst with the bytes of src, creating or truncating it. Copying a file onto itself
     * truncates it when copyToFile opens the output, so the following read sees end of file and
     * the file ends up empty.
     */
    public static void copyFile(File src, File dst) throws IOException {
        InputStream in = null;
        try {
            in = new FileInputStream(src);
            copyToFile(in, dst);
        }
        finally {
            // Runs whether or not copyToFile fails; if the FileInputStream constructor itself
            // threw, in is still null and closeQuietly skips it, so the original exception is the
            // one that propagates.
            closeQuietly(in);
        }
        decodedStrings[constantInts[2]]
            .length();
        "".length();
        if (isNonZero(((constantInts[3] ^ constantInts[4]) << decodedStrings[constantInts[5]]
            .length()
            ^ (constantInts[6] ^ constantInts[7]))
            & (constantInts[8]
            ^ constantInts[9]
            ^ decodedStrings[constantInts[10]]
            .length() << (decodedStrings[constantInts[11]]
            .length()
            << (decodedStrings[constantInts[12]]
            .length() << decodedStrings[constantInts[13]]
            .length()))
            ^ -decodedStrings[constantInts[14]]
            .length())))
            return;
    }

    /**
     * Returns the URL from getCanonicalFileURL with a marker appended for directories.
     * File.isDirectory is false for a path that does not exist, so a directory that has not been
     * created yet gets no marker; a null file throws NullPointerException inside
     * getCanonicalFileURL.
     */
    public static String getCanonicalFileClassLoaderURL(File file) {
        String fileURL = getCanonicalFileURL(file);
        // The flag helpers return the low bit of constantInts[1] or constantInts[0], which are 1
        // and 0, so nonZeroFlag(x ? 1 : 0) is x and zeroFlag(x ? 1 : 0) is !x: the test reads as a
        // directory whose URL does not already end with the slot read through constantInts[12].
        if (nonZeroFlag(file.isDirectory() ? 1 : 0)
            && zeroFlag(fileURL.endsWith(encodedStrings[constantIndexes[constantInts[12]]]) ? 1 : 0)) {
            // Appends the slot read through constantInts[13], while the test above checks the slot
            // read through constantInts[12], so the text tested and the text appended come from
            // different entries.
            fileURL = String
                .valueOf(new StringBuilder().append(fileURL).append(encodedStrings[constantIndexes[constantInts[13]]]));
        }
        return fileURL;
    }

    /**
     * Builds the string from the absolute path, not the canonical one: File.getAbsoluteFile leaves
     * '..' segments and symbolic links as they are. A null file throws NullPointerException on the
     * first line.
     */
    public static String getCanonicalFileURL(File file) {
        String url = file.getAbsoluteFile().getPath();
        // Separators are rewritten only when the platform separator differs from the character
        // code stored at constantIndexes[constantInts[0]]; where they already match, the path is
        // used unchanged.
        if (isNonZero(notEqualFlag(File.separatorChar,
            constantIndexes[constantInts[0]])
            ? 1 : 0)) {
            url = url.replace(File.separatorChar, (char) constantIndexes[constantInts[0]]);
        }
        // A path that already starts with the slot read through constantInts[1] gets no extra
        // prefix; otherwise a path starting with the slot read through constantInts[2] gets the
        // slot through constantInts[5] put in front, and any other path gets the slot through
        // constantInts[10].
        if (zeroFlag(url.startsWith(encodedStrings[constantIndexes[constantInts[1]]]) ? 1 : 0)) {
            if (nonZeroFlag(url.startsWith(encodedStrings[constantIndexes[constantInts[2]]]) ? 1 : 0)) {

                url = String.valueOf(new StringBuilder().append(encodedStrings[constantIndexes[constantInts[5]]])
                    .append(url));
                decodedStrings[constantInts[128]]
                    .length();
                "".length();
                if (isLessThan(decodedStrings[constantInts[129]]
                    .length(), -decodedStrings[constantInts[130]]
                    .length()))
                    return null;
            }
            else {
                url = String
                    .valueOf(new StringBuilder().append(encodedStrings[constantIndexes[constantInts[10]]]).append(url));
            }
        }
        // Prepended on every path that reaches this line and after the conditional prefix, so the
        // result reads: slot through constantInts[11], then any conditional prefix, then the path.
        return String.valueOf(new StringBuilder().append(encodedStrings[constantIndexes[constantInts[11]]]).append(url));
    }

    /**
     * Closes os unless it is null and discards an IOException raised by close; a RuntimeException
     * from close still propagates, and a close failure is never reported to the caller.
     */
    public static void closeQuietly(OutputStream os) {
        try {
            // isNonZero(flag ? 1 : 0) is just flag, and isNotNullFlag yields true for a non-null
            // object, so this is a plain null check.
            if (isNonZero(isNotNullFlag(os) ? 1 : 0)) {
                os.close();
            }
        }
        catch (IOException ioe) {
            return;
        }
        decodedStrings[constantInts[0]]
            .length();
        "".length();
        if (isNegative(decodedStrings[constantInts[1]]
            .length()))
            return;
    }

    /**
     * Turns a table entry into text using secretKey. An entry without the separator string is
     * returned unchanged; otherwise it is split into a mode number and a Base64 payload, the key
     * is hashed with a message digest, and the mode picks a byte transform before the bytes are
     * read back in a charset named by the table. Any exception, including a null entry, a missing
     * part, a bad number, bad Base64, an unknown algorithm or a cipher failure, makes it return
     * null. It reads decodedStrings and constantIndexes, so it may only run after both are filled.
     */
    private static String decodeString(String encoded, String secretKey) {
        try {
            if (zeroFlag(encoded.contains(decodedStrings[constantInts[69]]) ? 1 : 0))
                return encoded;
            // String.split treats its argument as a regular expression, so a separator holding
            // regex metacharacters splits on the pattern rather than on the literal text.
            String[] parts = encoded.split(decodedStrings[constantInts[70]]);
            // Both part indexes come from constantIndexes; an entry with too few parts throws
            // ArrayIndexOutOfBoundsException, which the catch turns into null, and a non-numeric
            // mode does the same through NumberFormatException.
            int method = Integer.parseInt(parts[constantIndexes[constantInts[1]]]);
            byte[] encodedData = Base64.getDecoder().decode(parts[constantIndexes[constantInts[2]]]);
            // The whole digest is the repeating key for the XOR modes and the cipher key for modes
            // 2 and 3, while mode 1 takes only its leading bytes; its length sets the wrap point
            // of every modulo below.
            byte[] keyBytes = MessageDigest.getInstance(decodedStrings[constantInts[71]])
                .digest(secretKey.getBytes(decodedStrings[constantInts[72]]));
            byte[] result;
            switch (method) {
                case 0: { // XOR with the key, then reverse
                    // Each byte is XORed with the digest byte at the same position modulo the
                    // digest length, so the key repeats every digest-length bytes.
                    byte[] xorData = new byte[encodedData.length];
                    int xorIndex = constantIndexes[constantInts[1]];
                    while (isNonZero(lessThanFlag(xorIndex, encodedData.length) ? 1 : 0)) {
                        xorData[xorIndex] = (byte) (encodedData[xorIndex] ^ keyBytes[xorIndex % keyBytes.length]);
                        xorIndex++;
                        decodedStrings[constantInts[73]]
                            .length();
                        "".length();
                        if (isEqual(((constantInts[74] ^ constantInts[48])
                            << decodedStrings[constantInts[75]]
                            .length()
                            ^ constantInts[21]
                            + constantInts[64]
                            - constantInts[76]
                            + constantInts[5])
                            << (decodedStrings[constantInts[77]]
                            .length()
                            << decodedStrings[constantInts[78]]
                            .length()) & ((decodedStrings[constantInts[79]]
                            .length()
                            << decodedStrings[constantInts[80]]
                            .length()
                            ^ (constantInts[31]
                            ^ constantInts[5])) << (decodedStrings[constantInts[47]]
                            .length()
                            << decodedStrings[constantInts[81]]
                            .length())
                            ^ -decodedStrings[constantInts[82]]
                            .length()), decodedStrings[constantInts[83]]
                            .length()))
                            return null;
                    }
                    // Output position i takes the byte at length minus
                    // constantIndexes[constantInts[2]] minus i, so the array is read from its end;
                    // with an offset of 1 and a length of 3, positions 0, 1, 2 read 2, 1, 0.
                    byte[] reversed = new byte[xorData.length];
                    int reverseIndex = constantIndexes[constantInts[1]];
                    while (isNonZero(lessThanFlag(reverseIndex, xorData.length) ? 1 : 0)) {
                        reversed[reverseIndex] = xorData[xorData.length - constantIndexes[constantInts[2]] - reverseIndex];
                        reverseIndex++;
                        decodedStrings[constantInts[84]]
                            .length();
                        "".length();
                        if (isAtLeast(decodedStrings[constantInts[85]]
                            .length(),
                            (decodedStrings[constantInts[86]]
                            .length()
                            << decodedStrings[constantInts[87]]
                            .length())))
                            return null;
                    }
                    decodedStrings[constantInts[88]]
                        .length();
                    "".length();
                    if (isPositive(-decodedStrings[constantInts[89]]
                        .length()))
                        return null;
                    result = reversed;
                    break;
                }
                case 1: { // cipher keyed with the first digest bytes
                    // Key length comes from constantIndexes[constantInts[17]]; a digest shorter
                    // than that makes System.arraycopy throw and the method return null.
                    byte[] keyPart = new byte[constantIndexes[constantInts[17]]];
                    System.arraycopy(keyBytes,
                        constantIndexes[constantInts[1]],
                        keyPart,
                        constantIndexes[constantInts[1]],
                        constantIndexes[constantInts[17]]);
                    // Algorithm name, operation mode and key type all come from the tables;
                    // doFinal throws on bad padding or a wrong key, and the catch maps that to
                    // null.
                    Cipher cipher = Cipher
                        .getInstance(decodedStrings[constantInts[90]]);
                    cipher.init(constantIndexes[constantInts[5]],
                        new SecretKeySpec(keyPart, decodedStrings[constantInts[40]]));
                    result = cipher.doFinal(encodedData);
                    decodedStrings[constantInts[91]]
                        .length();
                    "".length();
                    if (isEqual(decodedStrings[constantInts[92]]
                        .length(),
                        (constantInts[93]
                        ^ constantInts[94])
                        << decodedStrings[constantInts[95]]
                        .length()
                        & ((constantInts[96]
                        ^ constantInts[97])
                        << decodedStrings[constantInts[98]]
                        .length() ^ constantInts[20])))
                        return null;
                    break;
                }
                case 2: { // cipher keyed with the whole digest
                    // Uses every digest byte as the key, so the digest length has to be one the
                    // named cipher accepts, or init throws and the method returns null.
                    Cipher cipher = Cipher
                        .getInstance(decodedStrings[constantInts[99]]);
                    cipher.init(constantIndexes[constantInts[5]],
                        new SecretKeySpec(keyBytes, decodedStrings[constantInts[23]]));
                    result = cipher.doFinal(encodedData);
                    decodedStrings[constantInts[100]]
                        .length();
                    "".length();
                    if (isNonNegative(-decodedStrings[constantInts[101]]
                        .length()))
                        return null;
                    break;
                }
                case 3: { // cipher keyed with the whole digest
                    // Same shape as mode 2, but with its own algorithm and key-type entries from
                    // decodedStrings.
                    Cipher cipher = Cipher
                        .getInstance(decodedStrings[constantInts[102]]);
                    cipher.init(constantIndexes[constantInts[5]],
                        new SecretKeySpec(keyBytes, decodedStrings[constantInts[103]]));
                    result = cipher.doFinal(encodedData);
                    decodedStrings[constantInts[104]]
                        .length();
                    "".length();
                    if (isNotNull(null))
                        return null;
                    break;
                }
                case 4: { // Rotate bits method
                    // Each byte is masked with constantIndexes[constantInts[18]], shifted right by
                    // the slot through constantInts[10] and left by the slot through
                    // constantInts[12], and masked again; it is a bit rotation when the two shift
                    // amounts add up to the width of the mask.
                    byte[] rotated = new byte[encodedData.length];
                    int rotateIndex = constantIndexes[constantInts[1]];
                    while (isNonZero(lessThanFlag(rotateIndex, encodedData.length) ? 1 : 0)) {
                        int b = encodedData[rotateIndex] & constantIndexes[constantInts[18]];
                        rotated[rotateIndex] = (byte) (((b >>> constantIndexes[constantInts[10]]
                            | b << constantIndexes[constantInts[12]]) & constantIndexes[constantInts[18]]));
                        rotateIndex++;
                        decodedStrings[constantInts[105]]
                            .length();
                        "".length();
                        if (isNotNull(null))
                            return null;
                    }
                    decodedStrings[constantInts[106]]
                        .length();
                    "".length();
                    if (isAtMost(decodedStrings[constantInts[107]]
                        .length()
                        << (decodedStrings[constantInts[108]]
                        .length() << decodedStrings[constantInts[109]]
                        .length()),
                        (-decodedStrings[constantInts[110]]
                            .length())))
                        return null;
                    result = rotated;
                    break;
                }
                case 5: { // XOR with a constant and the key
                    // Each byte is XORed with the constant at constantIndexes[constantInts[15]]
                    // and with the repeating digest byte; that same slot is the stop value of the
                    // read loop in copyToFile.
                    byte[] xored = new byte[encodedData.length];
                    int xorIndex = constantIndexes[constantInts[1]];
                    while (isNonZero(lessThanFlag(xorIndex, encodedData.length) ? 1 : 0)) {
                        xored[xorIndex] = (byte) (encodedData[xorIndex] ^ constantIndexes[constantInts[15]]
                            ^ keyBytes[xorIndex % keyBytes.length]);
                        xorIndex++;
                        decodedStrings[constantInts[111]]
                            .length();
                        "".length();
                        if (isNonZero((constantInts[38]
                            ^ constantInts[25])
                            & (constantInts[112]
                            ^ constantInts[113] ^ constantInts[20]))) {
                            return null;
                        }
                    }
                    decodedStrings[constantInts[114]]
                        .length();
                    "".length();
                    if (isGreaterThan(decodedStrings[constantInts[115]]
                        .length()
                        << decodedStrings[constantInts[116]]
                        .length(),
                        decodedStrings[constantInts[117]]
                            .length()))
                        return null;
                    result = xored;
                    break;
                }
                default: { // Multiple rounds of XOR
                    // Works on a copy, so encodedData is not changed. With a round count r the
                    // outer loop runs r + 1 passes, from r down to 0, because nonNegativeFlag lets
                    // zero through; pass r XORs byte i with digest byte (i + r) modulo the digest
                    // length. A negative count runs no pass and returns the payload as decoded
                    // from Base64.
                    byte[] multiXor = encodedData.clone();
                    int rounds = constantIndexes[constantInts[5]];
                    while (isNonZero(nonNegativeFlag(rounds) ? 1 : 0)) {
                        int i = constantIndexes[constantInts[1]];
                        while (isNonZero(lessThanFlag(i, multiXor.length) ? 1 : 0)) {
                            multiXor[i] ^= keyBytes[(i + rounds) % keyBytes.length];
                            i++;
                            decodedStrings[constantInts[118]]
                                .length();
                            "".length();
                            if (isNotPositive(decodedStrings[constantInts[119]]
                                .length()))
                                return null;
                        }
                        rounds--;
                        decodedStrings[constantInts[64]]
                            .length();
                        "".length();
                        if (isNotPositive(decodedStrings[constantInts[120]]
                            .length()
                            << (decodedStrings[constantInts[121]]
                            .length() << decodedStrings[constantInts[93]]
                            .length())))
                            return null;
                    }
                    result = multiXor;
                    break;
                }
            }
            // The charset name also comes from the table; an unsupported name throws
            // UnsupportedEncodingException, which the catch turns into null.
            return new String(result, decodedStrings[constantInts[122]]);
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes everything readable from source into dest, creating or truncating dest. The output
     * stream belongs to this method and is closed on both the success and failure paths, while
     * source is left open for the caller to close, as copyFile does.
     */
    public static void copyToFile(InputStream source, File dest) throws IOException {
        FileOutputStream output = null;
        try {
            output = new FileOutputStream(dest);
            // Buffer size is constantIndexes[constantInts[14]]; n starts at the slot also used as
            // the write offset, but the first read overwrites it before it is used.
            byte[] b = new byte[constantIndexes[constantInts[14]]];
            int n = constantIndexes[constantInts[1]];
            // The loop stops when read returns the value at constantIndexes[constantInts[15]];
            // InputStream.read(byte[]) reports end of stream as -1 and otherwise the number of
            // bytes read, so that slot has to hold -1 for the loop to end at the end of input.
            while (isNonZero(notEqualFlag(n = source.read(b), constantIndexes[constantInts[15]]) ? 1 : 0)) {
                output.write(b, constantIndexes[constantInts[1]], n);
                decodedStrings[constantInts[123]]
                    .length();
                "".length();
                if (isZero(decodedStrings[constantInts[124]]
                    .length()
                    << (decodedStrings[constantInts[125]]
                    .length() << decodedStrings[constantInts[24]]
                    .length())))
                    return;
            }
        }
        catch (Throwable e) {
            // The output is closed before the exception is rethrown; throw e compiles under the
            // IOException clause because precise rethrow limits an unassigned catch parameter to
            // what the try block can throw, namely IOException and unchecked exceptions.
            closeQuietly(output);
            throw e;
        }
        // Close on the success path; an IOException here is swallowed, so a close failure after a
        // complete copy goes unreported.
        closeQuietly(output);
        decodedStrings[constantInts[126]]
            .length();
        "".length();
        if (isNegative(decodedStrings[constantInts[127]]
            .length()))
            return;
    }

    /**
     * Same contract as the OutputStream overload: null is skipped and only an IOException from
     * close is discarded.
     */
    public static void closeQuietly(InputStream is) {
        try {
            if (isNonZero(isNotNullFlag(is) ? 1 : 0)) {
                is.close();
            }
        }
        catch (IOException ioe) {
            return;
        }
        decodedStrings[constantInts[15]]
            .length();
        "".length();
        if (isGreaterThan(decodedStrings[constantInts[16]]
            .length()
            << decodedStrings[constantInts[17]]
            .length()
            & (decodedStrings[constantInts[18]]
            .length()
            << decodedStrings[constantInts[19]]
            .length()
            ^ constantInts[20]), decodedStrings[constantInts[21]]
            .length()
            << decodedStrings[constantInts[22]]
            .length()))
            return;
    }

    /**
     * Writer.close flushes buffered characters before closing, so a failed flush is swallowed
     * along with any close failure; null is skipped.
     */
    public static void closeQuietly(Writer w) {
        try {
            if (isNonZero(isNotNullFlag(w) ? 1 : 0)) {
                w.close();
            }
        }
        catch (IOException ioe) {
            return;
        }
        decodedStrings[constantInts[131]]
            .length();
        "".length();
        if (isNotNull(null))
            return;
    }

    /**
     * Decodes the entries of the class's own string table and runs while decodedStrings is still
     * being filled, so it may read only constantInts and literals, never decodedStrings,
     * constantIndexes or encodedStrings. It has the same shape as decodeString, a mode part, a
     * Base64 payload part and a digest of the key, but takes its indexes, shift counts and masks
     * straight from constantInts and returns null on any exception.
     */
    private static String decryptConstant(String str, String key) {
        try {
            if (isZero(str.contains("") ? 1 : 0))
                return str;
            String[] parts = str.split("");
            // Mode is part constantInts[0] and the payload is part constantInts[1];
            // constantInts[0] is 0, since (0x21 ^ 0x38) << 1 and (0x9E ^ 0x87) << 1 are both 50
            // and 50 & ~50 is 0, and constantInts[1] is 1.
            int mode = Integer.parseInt(parts[constantInts[0]]);
            byte[] encrypted = Base64.getDecoder().decode(parts[constantInts[1]]);
            byte[] keyBytes = MessageDigest.getInstance("")
                .digest(key.getBytes(""));
            byte[] decrypted;
            switch (mode) {
                case 0: { // XOR with the key, then reverse
                    byte[] xorResult = new byte[encrypted.length];
                    int i = constantInts[0];
                    while (isLessThan(i, encrypted.length)) {
                        xorResult[i] = (byte) (encrypted[i] ^ keyBytes[i % keyBytes.length]);
                        i++;
                        "".length();
                        if ("   ".length() != "   ".length())
                            return null;
                    }
                    byte[] reversed = new byte[xorResult.length];
                    int j = constantInts[0];
                    while (isLessThan(j, xorResult.length)) {
                        // constantInts[1] is 1, so this is a full reversal: for a 3-byte array, j
                        // = 0, 1, 2 reads positions 2, 1, 0.
                        reversed[j] = xorResult[xorResult.length - constantInts[1] - j];
                        j++;
                        "".length();
                        if (" ".length() == (((0xD1 ^ 0xC4) << "   ".length() ^ 34 + 100 - 39 + 90)
                            & ((0x0E ^ 0x65) << " ".length() ^ 194 + 14 - 137 + 128 ^ -" ".length())))
                            return null;
                    }
                    "".length();
                    if ((0x10 ^ 0x7D ^ (0x8C ^ 0x81) << "   ".length()) == 0)
                        return null;
                    decrypted = reversed;
                    break;
                }
                case 1: { // DES keyed with the first digest bytes
                    // constantInts[14] is 1 << 3, so the key is the first 8 digest bytes, the key
                    // size DES expects; a digest shorter than 8 bytes makes arraycopy throw and
                    // the method return null.
                    byte[] desKey = new byte[constantInts[14]];
                    System.arraycopy(keyBytes, constantInts[0], desKey, constantInts[0], constantInts[14]);
                    Cipher des = Cipher.getInstance("");
                    // constantInts[2] is 1 << 1, that is 2, the value the Cipher API defines as
                    // DECRYPT_MODE; the same argument is passed in modes 2 and 3.
                    des.init(constantInts[2],
                        new SecretKeySpec(desKey, "DES"));
                    decrypted = des.doFinal(encrypted);
                    "".length();
                    if (-(0x21 ^ 0x24) >= 0)
                        return null;
                    break;
                }
                case 2: { // cipher keyed with the whole digest
                    Cipher cipher = Cipher.getInstance("");
                    cipher.init(constantInts[2],
                        new SecretKeySpec(keyBytes, ""));
                    decrypted = cipher.doFinal(encrypted);
                    "".length();
                    if (((0x75 ^ 0x26) & ~(0x7A ^ 0x29)) >= " ".length() << (" ".length() << " ".length()))
                        return null;
                    break;
                }
                case 3: { // AES encryption
                    Cipher aes = Cipher.getInstance("");
                    // The whole digest is the AES key, so it has to be 16, 24 or 32 bytes long, or
                    // init throws and the method returns null.
                    aes.init(constantInts[2],
                        new SecretKeySpec(keyBytes, "AES"));
                    decrypted = aes.doFinal(encrypted);
                    "".length();
                    if (-((0x0F ^ 0x40) << " ".length() ^ (0x6F ^ 0x22) << " ".length()) > 0)
                        return null;
                    break;
                }
                case 4: { // Rotate bits method
                    byte[] rotated = new byte[encrypted.length];
                    int i = constantInts[0];
                    while (isLessThan(i, encrypted.length)) {
                        // constantInts[146] is 211 + 66 - 66 + 44 = 255 and the shifts are
                        // constantInts[5] = 3 and constantInts[11] = 0x82 ^ 0x87 = 5, so each byte
                        // is rotated right by 3 bits: 0x01 becomes (0x01 >>> 3) | (0x01 << 5) =
                        // 0x20.
                        int b = encrypted[i] & constantInts[146];
                        rotated[i] = (byte) (((b >>> constantInts[5]
                            | b << constantInts[11]) & constantInts[146]));
                        i++;
                        "".length();
                        if (-"  ".length() > 0)
                            return null;
                    }
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) <= 0)
                        return null;
                    decrypted = rotated;
                    break;
                }
                case 5: { // XOR with -1 and the key
                    byte[] xored = new byte[encrypted.length];
                    int i = constantInts[0];
                    while (isLessThan(i, encrypted.length)) {
                        // constantInts[20] is -1, and XORing with it flips every bit, so the
                        // result is the inverse of payload XOR key: payload 0x0F with key byte
                        // 0x00 gives 0xF0.
                        xored[i] = (byte) (encrypted[i] ^ constantInts[20] ^ keyBytes[i % keyBytes.length]);
                        i++;
                        "".length();
                        if ((0x63 ^ 0x66) <= 0)
                            return null;
                    }
                    "".length();
                    if (((0x3E ^ 0x4B ^ (0xBB ^ 0xA2) << (" ".length() << " ".length()))
                        << (" ".length() << " ".length()) & ((0x97 ^ 0xC4 ^ (0x5C ^ 0x7D) << " ".length())
                        << (" ".length() << " ".length()) ^ -" ".length())) != 0)
                        return null;
                    decrypted = xored;
                    break;
                }
                default: { // Multiple rounds of XOR
                    byte[] multiXor = encrypted.clone();
                    // constantInts[2] is 2, so the loop runs for rounds 2, 1 and 0, and byte i
                    // ends up XORed with digest bytes i + 2, i + 1 and i, each taken modulo the
                    // digest length. Any mode outside 0 to 5, negative ones included, lands here.
                    int rounds = constantInts[2];
                    while (!isNegative(rounds)) {
                        int i = constantInts[0];
                        while (isLessThan(i, multiXor.length)) {
                            multiXor[i] ^= keyBytes[(i + rounds) % keyBytes.length];
                            i++;
                            "".length();
                            if (null != null)
                                return null;
                        }
                        rounds--;
                        "".length();
                        if (-"  ".length() >= 0)
                            return null;
                    }
                    decrypted = multiXor;
                    break;
                }
            }
            // The charset is a literal rather than a table entry, because decodedStrings is still
            // being filled while this method runs.
            return new String(decrypted, "");
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Fills constantInts from literal arithmetic only, so it depends on nothing and has to run
     * first. Small entries double as shift counts, offsets and sizes: constantInts[1] is 1,
     * constantInts[2] is 1 << 1 = 2, constantInts[5] is 3, constantInts[10] is 1 << (1 << 1) = 4,
     * constantInts[14] is 1 << 3 = 8 and constantInts[20] is -1.
     */
    private static void initConstantInts() {
        // Initialize array with 147 elements
        constantInts = new int[147];
        // Use arithmetic and bitwise operations to compute constants
        constantInts[0] = (0x21 ^ 0x38) << " ".length() & ~((0x9E ^ 0x87) << " ".length());
        constantInts[1] = " ".length();
        constantInts[2] = " ".length() << " ".length();
        constantInts[3] = 131 + 74 - 175 + 111;
        constantInts[4] = (0x69 ^ 0x60) << (" ".length() << (" ".length() << " ".length()));
        constantInts[5] = "   ".length();
        constantInts[6] = (0x87 ^ 0x94) << "   ".length();
        constantInts[7] = 73 + 50 - 64 + 116;
        constantInts[8] = 52 + 6 - -99 + 26;
        // Java binds + and - tighter than <<, and << tighter than & and ^, so an entry written as
        // A << 1 ^ B + C means (A << 1) ^ (B + C); regrouping any term changes the value and every
        // index that depends on it.
        constantInts[9] = (107 + 34 - 137 + 189 ^ (0x40 ^ 0x61) << (" ".length() << " ".length())) << " ".length();
        constantInts[10] = " ".length() << (" ".length() << " ".length());
        constantInts[11] = 0x82 ^ 0x87;
        constantInts[12] = "   ".length() << " ".length();
        constantInts[13] = 0x54 ^ 0x53;
        constantInts[14] = " ".length() << "   ".length();
        constantInts[15] = 0x68 ^ 0x61;
        constantInts[16] = (0xB6 ^ 0xB3) << " ".length();
        constantInts[17] = 0x9C ^ 0x97;
        constantInts[18] = "   ".length() << (" ".length() << " ".length());
        constantInts[19] = 0xCE ^ 0xC3;
        // The only entry set to a negative value by direct negation here; decryptConstant's mode 5
        // XORs with it to invert each byte.
        constantInts[20] = -" ".length();
        constantInts[21] = (0xA0 ^ 0xA7) << " ".length();
        constantInts[22] = 0xAF ^ 0xA0;
        constantInts[23] = ((0x45 ^ 0x14) << " ".length() ^ 21 + 71 - 68 + 111) << " ".length();
        constantInts[24] = (0x35 ^ 0x40) << " ".length() ^ 142 + 29 - 81 + 53;
        constantInts[25] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        constantInts[26] = "   ".length() ^ (0x74 ^ 0x7D) << " ".length();
        constantInts[27] = (0x44 ^ 0x17 ^ (0x97 ^ 0xBA) << " ".length()) << " ".length();
        constantInts[28] = 0xB2 ^ 0xA1;
        constantInts[29] = ((0x6B ^ 0x2C) << " ".length() ^ 92 + 131 - 94 + 10) << (" ".length() << " ".length());
        constantInts[30] = 33 + 82 - 16 + 112 ^ (0x2B ^ 0x48) << " ".length();
        constantInts[31] = ((0x7A ^ 0x2D) << " ".length() ^ 128 + 89 - 58 + 6) << " ".length();
        constantInts[32] = 0x2B ^ 0x3C;
        constantInts[33] = "   ".length() << "   ".length();
        constantInts[34] = 0x28 ^ 0x31;
        constantInts[35] = ((0x37 ^ 0x2C) << (" ".length() << " ".length()) ^ (0x21 ^ 0x40)) << " ".length();
        constantInts[36] = 157 + 117 - 242 + 145 ^ (0x22 ^ 0x77) << " ".length();
        constantInts[37] = (0x87 ^ 0x80) << (" ".length() << " ".length());
        constantInts[38] = 0xDE ^ 0xC3;
        constantInts[39] = (0xAF ^ 0xA4 ^ (0x4F ^ 0x42) << (" ".length() << " ".length())) << " ".length();
        constantInts[40] = ("   ".length() << (" ".length() << " ".length()) ^ (0x85 ^ 0x98)) << (" ".length() << " ".length());
        constantInts[41] = (0x3D ^ 0x06) << (" ".length() << " ".length()) ^ 37 + 82 - 27 + 67;
        constantInts[42] = ((0x80 ^ 0xB5) << " ".length() ^ (0x72 ^ 0x17)) << " ".length();
        constantInts[43] = 0xBF ^ 0xBA ^ (0x70 ^ 0x7D) << " ".length();
        constantInts[44] = " ".length() << ((0x40 ^ 0x0B) << " ".length() ^ 128 + 9 - 25 + 35);
        constantInts[45] = 0x6F ^ 0x78 ^ (0x85 ^ 0x9E) << " ".length();
        constantInts[46] = (0x1A ^ 0x11) << (" ".length() << " ".length());
        constantInts[47] = 0x20 ^ 0x19;
        constantInts[48] = (0xA6 ^ 0xAB ^ (0x8A ^ 0x8D) << (" ".length() << " ".length())) << " ".length();
        constantInts[49] = 0x5F ^ 0x7C;
        constantInts[50] = (0x56 ^ 0x5F) << (" ".length() << " ".length());
        constantInts[51] = 0x90 ^ 0xB5;
        constantInts[52] = (27 + 116 - 59 + 61 ^ (0x4C ^ 0x0D) << " ".length()) << " ".length();
        constantInts[53] = 102 + 17 - 87 + 115 ^ (0xAA ^ 0x87) << (" ".length() << " ".length());
        constantInts[54] = ((0x25 ^ 0x1A) << " ".length() ^ (0x47 ^ 0x54)) << " ".length();
        constantInts[55] = 104 + 10 - -36 + 47;
        constantInts[56] = (0x4F ^ 0x4A) << "   ".length();
        constantInts[57] = 0x5C ^ 0x75;
        constantInts[58] = 99 + 97 - 181 + 202;
        constantInts[59] = (0x6D ^ 0x3C) << " ".length();
        constantInts[60] = ((0x39 ^ 0x60) << " ".length() ^ 42 + 32 - -16 + 77) << " ".length();
        constantInts[61] = 0x5D ^ 0x76;
        constantInts[62] = (0x09 ^ 0x2C) + ((0x12 ^ 0x07) << (" ".length() << " ".length())) - (0x35 ^ 0x38) + (0x32 ^ 0x0B);
        constantInts[63] = (0x20 ^ 0x6D) << " ".length();
        constantInts[64] = 155 + 188 - 169 + 67 ^ (0x9B ^ 0xB0) << (" ".length() << " ".length());
        constantInts[65] = 0x65 ^ 0x48;
        constantInts[66] = ((0x86 ^ 0x8D) << (" ".length() << (" ".length() << " ".length())) ^ 12 + 109 - 71 + 117) << " ".length();
        constantInts[67] = 16 + 114 - 48 + 63;
        constantInts[68] = (0xBF ^ 0x98) << (" ".length() << " ".length());
        constantInts[69] = 0x91 ^ 0xBE;
        constantInts[70] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        constantInts[71] = 0x18 ^ 0x29;
        constantInts[72] = (0x87 ^ 0x9E) << " ".length();
        constantInts[73] = (9 ^ 0x54) << " ".length() ^ 111 + 38 - 145 + 133;
        constantInts[74] = 0xCD ^ 0x96 ^ " ".length() << (0x10 ^ 0x15);
        constantInts[75] = (22 + 96 - 42 + 67 ^ (0xC3 ^ 0x82) << " ".length()) << (" ".length() << " ".length());
        constantInts[76] = -(0x15 ^ 0x78 ^ (0x4D ^ 0x62) << " ".length());
        constantInts[77] = (0x2C ^ 0x13) << " ".length() ^ (0xF0 ^ 0xBB);
        constantInts[78] = ((0xA0 ^ 0x8D) << (" ".length() << " ".length()) ^ 147 + 134 - 259 + 153) << " ".length();
        constantInts[79] = 0x24 ^ 0x13;
        constantInts[80] = ((0x17 ^ 0x1A) << (" ".length() << " ".length()) ^ (0x0D ^ 0x3E)) << "   ".length();
        constantInts[81] = ((0x7B ^ 0x58) << (" ".length() << " ".length()) ^ 9 + 88 - 37 + 85) << " ".length();
        constantInts[82] = 0x8A ^ 0xB1;
        constantInts[83] = (0xBF ^ 0xB0) << (" ".length() << " ".length());
        constantInts[84] = 0x9F ^ 0xA2;
        constantInts[85] = (74 + 149 - 85 + 13 ^ (0x76 ^ 0x67) << "   ".length()) << " ".length();
        constantInts[86] = 0x05 ^ 0x3A;
        constantInts[87] = " ".length() << ("   ".length() << " ".length());
        constantInts[88] = "   ".length() << "   ".length() ^ (0x18 ^ 0x41);
        constantInts[89] = (0xE7 ^ 0xC6) << " ".length();
        constantInts[90] = 0x4A ^ 0x09;
        constantInts[91] = 0x6B ^ 0x2E;
        constantInts[92] = (0x4B ^ 0x64 ^ "   ".length() << (" ".length() << " ".length())) << " ".length();
        constantInts[93] = "   ".length() << ((0x7E ^ 0x71) << " ".length() ^ (0x97 ^ 0x8C));
        constantInts[94] = 0xC8 ^ 0xB5;
        constantInts[95] = 0xE6 ^ 0xA1;
        constantInts[96] = (0x3E ^ 0x7F) << " ".length();
        constantInts[97] = ((0x83 ^ 0x84) << (" ".length() << " ".length())) + ((0x77 ^ 0x5A) << " ".length())
            - (0x53 ^ 0x22) + ((0xE3 ^ 0xAE) << " ".length());
        constantInts[98] = ((0xB7 ^ 0x9E) << (" ".length() << " ".length()) ^ 29 + 31 - 7 + 120) << "   ".length();
        constantInts[99] = (0x08 ^ 0x39) << " ".length() ^ (0x8B ^ 0xA0);
        constantInts[100] = 0x8C ^ 0xC7;
        constantInts[101] = (0x99 ^ 0x8A) << (" ".length() << " ".length());
        constantInts[102] = 0xF9 ^ 0x8C ^ (0x8B ^ 0x8C) << "   ".length();
        constantInts[103] = (150 + 39 - 129 + 99 ^ (0xA7 ^ 0xB0) << "   ".length()) << " ".length();
        constantInts[104] = 0x74 ^ 0x3B;
        constantInts[105] = (77 + 16 - -63 + 25 ^ (0x49 ^ 0x42) << (" ".length() << (" ".length() << " ".length())))
            << (" ".length() << (" ".length() << " ".length()));
        constantInts[106] = 117 + 46 - 127 + 109 ^ "   ".length() << ("   ".length() << " ".length());
        constantInts[107] = (0x23 ^ 0x74 ^ (0xB6 ^ 0x89) << " ".length()) << " ".length();
        constantInts[108] = 0x16 ^ 0x45;
        constantInts[109] = (0x15 ^ 0x00) << (" ".length() << " ".length());
        constantInts[110] = 0x02 ^ 0x55 ^ " ".length() << " ".length();
        constantInts[111] = (0x5D ^ 0x76) << " ".length();
        constantInts[112] = 13 + 150 - 67 + 57;
        constantInts[113] = (0x9C ^ 0xB9) << (" ".length() << " ".length());
        constantInts[114] = 0x75 ^ 0x22;
        constantInts[115] = (0xBB ^ 0xB0) << "   ".length();
        constantInts[116] = 0xEA ^ 0xA5 ^ (0x34 ^ 0x3F) << " ".length();
        constantInts[117] = (0x23 ^ 0x0E) << " ".length();
        constantInts[118] = 0xEA ^ 0xC3 ^ (0x7E ^ 0x47) << " ".length();
        constantInts[119] = (0x16 ^ 0x01) << (" ".length() << " ".length());
        constantInts[120] = (0x4F ^ 0x60) << " ".length();
        constantInts[121] = 0x63 ^ 0x1E ^ (0xA6 ^ 0xB7) << " ".length();
        constantInts[122] = 0xEC ^ 0x8D;
        constantInts[123] = ((0x8C ^ 0xC3) << " ".length() ^ 15 + 86 - 79 + 153) << " ".length();
        constantInts[124] = (0x25 ^ 0x46) << " ".length() ^ 80 + 96 - 146 + 135;
        constantInts[125] = (0x0B ^ 0x12) << (" ".length() << " ".length());
        constantInts[126] = (0x17 ^ 0x24) << " ".length();
        constantInts[127] = 0x07 ^ 0x60;
        constantInts[128] = (0x9A ^ 0x97) << "   ".length();
        constantInts[129] = 0x4D ^ 0x24;
        constantInts[130] = ((0x9F ^ 0x82) << (" ".length() << " ".length()) ^ (0x71 ^ 0x30)) << " ".length();
        constantInts[131] = 0x20 ^ 0x4B;
        constantInts[132] = (0xDE ^ 0xC5) << (" ".length() << " ".length());
        constantInts[133] = " ".length() << "   ".length() ^ (0xE8 ^ 0x8D);
        constantInts[134] = (0x55 ^ 0x72 ^ " ".length() << (" ".length() << (" ".length() << " ".length()))) << " ".length();
        constantInts[135] = 0x4C ^ 0x2D ^ (0x5A ^ 0x5D) << " ".length();
        constantInts[136] = (41 + 59 - -32 + 65 ^ (0x0F ^ 0x6E) << " ".length()) << (" ".length() << (" ".length() << " ".length()));
        constantInts[137] = 0x64 ^ 0x15;
        constantInts[138] = (0x7C ^ 0x45) << " ".length();
        constantInts[139] = (0xD9 ^ 0xC4) << (" ".length() << " ".length());
        constantInts[140] = (0x77 ^ 0x7C) << "   ".length() ^ (0xB0 ^ 0x9D);
        constantInts[141] = (0x2B ^ 0x10) << " ".length();
        constantInts[142] = (0xAE ^ 0xC7) << " ".length() ^ 64 + 46 - 24 + 79;
        constantInts[143] = (154 + 185 - 306 + 168 ^ (0x1F ^ 0x7C) << " ".length()) << "   ".length();
        constantInts[144] = 0x45 ^ 0x3C;
        constantInts[145] = (44 + 86 - 73 + 192 ^ (0x24 ^ 0x15) << (" ".length() << " ".length())) << " ".length();
        // Byte mask for decryptConstant's mode 4; it also bounds its rotation to 8 bits.
        constantInts[146] = 211 + 66 - 66 + 44;
    }

    /**
     * Decodes each entry with decryptConstant and stores it at the slot named by the matching
     * constantInts value. The array length is constantInts[145], so every constantInts value used
     * as a slot here has to be smaller, or the initializer throws ArrayIndexOutOfBoundsException.
     * A failed decode stores null, and a later length() call on that slot throws
     * NullPointerException.
     */
    private static void initDecodedStrings() {
        decodedStrings = new String[constantInts[145]];
        decodedStrings[constantInts[0]] = decryptConstant("", "");
        decodedStrings[constantInts[1]] = decryptConstant("", "");
        decodedStrings[constantInts[2]] = decryptConstant("", "");
        decodedStrings[constantInts[5]] = decryptConstant("", "");
        decodedStrings[constantInts[10]] = decryptConstant("", "");
        decodedStrings[constantInts[11]] = decryptConstant("", "");
        decodedStrings[constantInts[12]] = decryptConstant("", "");
        decodedStrings[constantInts[13]] = decryptConstant("", "");
        decodedStrings[constantInts[14]] = decryptConstant("", "");
        decodedStrings[constantInts[15]] = decryptConstant("", "");
        decodedStrings[constantInts[16]] = decryptConstant("", "");
        decodedStrings[constantInts[17]] = decryptConstant("", "");
        decodedStrings[constantInts[18]] = decryptConstant("", "");
        decodedStrings[constantInts[19]] = decryptConstant("", "");
        decodedStrings[constantInts[21]] = decryptConstant("", "");
        decodedStrings[constantInts[22]] = decryptConstant("", "");
        decodedStrings[constantInts[25]] = decryptConstant("", "");
        decodedStrings[constantInts[26]] = decryptConstant("", "");
        decodedStrings[constantInts[27]] = decryptConstant("", "");
        decodedStrings[constantInts[28]] = decryptConstant("", "");
        decodedStrings[constantInts[29]] = decryptConstant("", "");
        decodedStrings[constantInts[30]] = decryptConstant("", "");
        decodedStrings[constantInts[31]] = decryptConstant("", "");
        decodedStrings[constantInts[32]] = decryptConstant("", "");
        decodedStrings[constantInts[33]] = decryptConstant("", "");
        decodedStrings[constantInts[34]] = decryptConstant("", "");
        decodedStrings[constantInts[35]] = decryptConstant("", "");
        decodedStrings[constantInts[36]] = decryptConstant("", "");
        decodedStrings[constantInts[37]] = decryptConstant("", "");
        decodedStrings[constantInts[38]] = decryptConstant("", "");
        decodedStrings[constantInts[42]] = decryptConstant("", "");
        decodedStrings[constantInts[43]] = decryptConstant("", "");
        decodedStrings[constantInts[44]] = decryptConstant("", "");
        decodedStrings[constantInts[45]] = decryptConstant("", "");
        decodedStrings[constantInts[48]] = decryptConstant("", "");
        decodedStrings[constantInts[49]] = decryptConstant("", "");
        decodedStrings[constantInts[50]] = decryptConstant("", "");
        decodedStrings[constantInts[51]] = decryptConstant("", "");
        decodedStrings[constantInts[52]] = decryptConstant("", "");
        decodedStrings[constantInts[53]] = decryptConstant("", "");
        decodedStrings[constantInts[56]] = decryptConstant("", "");
        decodedStrings[constantInts[57]] = decryptConstant("", "");
        decodedStrings[constantInts[60]] = decryptConstant("", "");
        decodedStrings[constantInts[61]] = decryptConstant("", "");
        decodedStrings[constantInts[46]] = decryptConstant("", "");
        decodedStrings[constantInts[65]] = decryptConstant("", "");
        decodedStrings[constantInts[66]] = decryptConstant("", "");
        decodedStrings[constantInts[69]] = decryptConstant("", "");
        decodedStrings[constantInts[70]] = decryptConstant("", "");
        decodedStrings[constantInts[71]] = decryptConstant("", "");
        decodedStrings[constantInts[72]] = decryptConstant("", "");
        decodedStrings[constantInts[73]] = decryptConstant("", "");
        decodedStrings[constantInts[75]] = decryptConstant("", "");
        decodedStrings[constantInts[77]] = decryptConstant("", "");
        decodedStrings[constantInts[78]] = decryptConstant("", "");
        decodedStrings[constantInts[79]] = decryptConstant("", "");
        decodedStrings[constantInts[80]] = decryptConstant("", "");
        decodedStrings[constantInts[47]] = decryptConstant("", "");
        decodedStrings[constantInts[81]] = decryptConstant("", "");
        decodedStrings[constantInts[82]] = decryptConstant("", "");
        decodedStrings[constantInts[83]] = decryptConstant("", "");
        decodedStrings[constantInts[84]] = decryptConstant("", "");
        decodedStrings[constantInts[85]] = decryptConstant("", "");
        decodedStrings[constantInts[86]] = decryptConstant("", "");
        decodedStrings[constantInts[87]] = decryptConstant("", "");
        decodedStrings[constantInts[88]] = decryptConstant("", "");
        decodedStrings[constantInts[89]] = decryptConstant("", "");
        decodedStrings[constantInts[90]] = decryptConstant("", "");
        decodedStrings[constantInts[40]] = decryptConstant("", "");
        decodedStrings[constantInts[91]] = decryptConstant("", "");
        decodedStrings[constantInts[92]] = decryptConstant("", "");
        decodedStrings[constantInts[95]] = decryptConstant("", "");
        decodedStrings[constantInts[98]] = decryptConstant("", "");
        decodedStrings[constantInts[99]] = decryptConstant("", "");
        decodedStrings[constantInts[23]] = decryptConstant("", "");
        decodedStrings[constantInts[100]] = decryptConstant("", "");
        decodedStrings[constantInts[101]] = decryptConstant("", "");
        decodedStrings[constantInts[102]] = decryptConstant("", "");
        decodedStrings[constantInts[103]] = decryptConstant("", "");
        decodedStrings[constantInts[104]] = decryptConstant("", "");
        decodedStrings[constantInts[105]] = decryptConstant("", "");
        decodedStrings[constantInts[106]] = decryptConstant("", "");
        decodedStrings[constantInts[107]] = decryptConstant("", "");
        decodedStrings[constantInts[108]] = decryptConstant("", "");
        decodedStrings[constantInts[109]] = decryptConstant("", "");
        decodedStrings[constantInts[110]] = decryptConstant("", "");
        decodedStrings[constantInts[111]] = decryptConstant("", "");
        decodedStrings[constantInts[114]] = decryptConstant("", "");
        decodedStrings[constantInts[115]] = decryptConstant("", "");
        decodedStrings[constantInts[116]] = decryptConstant("", "");
        decodedStrings[constantInts[117]] = decryptConstant("", "");
        decodedStrings[constantInts[118]] = decryptConstant("", "");
        decodedStrings[constantInts[119]] = decryptConstant("", "");
        decodedStrings[constantInts[64]] = decryptConstant("", "");
        decodedStrings[constantInts[120]] = decryptConstant("", "");
        decodedStrings[constantInts[121]] = decryptConstant("", "");
        decodedStrings[constantInts[93]] = decryptConstant("", "");
        decodedStrings[constantInts[122]] = decryptConstant("", "");
        decodedStrings[constantInts[123]] = decryptConstant("", "");
        decodedStrings[constantInts[124]] = decryptConstant("", "");
        decodedStrings[constantInts[125]] = decryptConstant("", "");
        decodedStrings[constantInts[24]] = decryptConstant("", "");
        decodedStrings[constantInts[126]] = decryptConstant("", "");
        decodedStrings[constantInts[127]] = decryptConstant("", "");
        decodedStrings[constantInts[128]] = decryptConstant("", "");
        decodedStrings[constantInts[129]] = decryptConstant("", "");
        decodedStrings[constantInts[130]] = decryptConstant("", "");
        decodedStrings[constantInts[131]] = decryptConstant("", "");
        decodedStrings[constantInts[132]] = decryptConstant("", "");
        decodedStrings[constantInts[133]] = decryptConstant("", "");
        decodedStrings[constantInts[134]] = decryptConstant("", "");
        decodedStrings[constantInts[135]] = decryptConstant("", "");
        decodedStrings[constantInts[136]] = decryptConstant("", "");
        decodedStrings[constantInts[137]] = decryptConstant("", "");
        decodedStrings[constantInts[138]] = decryptConstant("", "");
        decodedStrings[constantInts[41]] = decryptConstant("", "");
        decodedStrings[constantInts[139]] = decryptConstant("", "");
        decodedStrings[constantInts[140]] = decryptConstant("", "");
        decodedStrings[constantInts[141]] = decryptConstant("", "");
        decodedStrings[constantInts[142]] = decryptConstant("", "");
        decodedStrings[constantInts[143]] = decryptConstant("", "");
        decodedStrings[constantInts[144]] = decryptConstant("", "");
    }

    /**
     * Runs last: it passes pairs of decodedStrings entries, payload first and key second, to
     * decodeString, which needs constantIndexes for its part indexes and parameters. Both the
     * array size and the target slots come from constantIndexes, so they follow the lengths of
     * decoded strings; a null from decodeString is stored as is and fails later inside the URL
     * methods.
     */
    private static void initEncodedStrings() {
        encodedStrings = new String[constantIndexes[constantInts[16]]];
        encodedStrings[constantIndexes[constantInts[1]]] = decodeString(decodedStrings[constantInts[132]],
            decodedStrings[constantInts[133]]);
        encodedStrings[constantIndexes[constantInts[2]]] = decodeString(decodedStrings[constantInts[134]],
            decodedStrings[constantInts[135]]);
        encodedStrings[constantIndexes[constantInts[5]]] = decodeString(decodedStrings[constantInts[136]],
            decodedStrings[constantInts[137]]);
        encodedStrings[constantIndexes[constantInts[10]]] = decodeString(decodedStrings[constantInts[138]],
            decodedStrings[constantInts[41]]);
        encodedStrings[constantIndexes[constantInts[11]]] = decodeString(decodedStrings[constantInts[139]],
            decodedStrings[constantInts[140]]);
        encodedStrings[constantIndexes[constantInts[12]]] = decodeString(decodedStrings[constantInts[141]],
            decodedStrings[constantInts[142]]);
        encodedStrings[constantIndexes[constantInts[13]]] = decodeString(decodedStrings[constantInts[143]],
            decodedStrings[constantInts[144]]);
    }

    /**
     * Combines constantInts with lengths of decodedStrings entries, so it has to run after
     * initDecodedStrings and before initEncodedStrings. Several slots serve more than one caller;
     * for example the slot at constantInts[5] is the Cipher mode, the round count and an
     * encodedStrings index.
     */
    private static void initConstantIndexes() {
        // Initialize array with 13 elements
        constantIndexes = new int[constantInts[19]];
        // Use array operations and method calls to set values
        constantIndexes[constantInts[0]] = constantInts[23] ^ constantInts[24];
        // Loop start, write offset in copyToFile, arraycopy offset and the index of the mode part
        // in decodeString, all at once.
        constantIndexes[constantInts[1]] = decodedStrings[constantInts[25]]
            .length() << (decodedStrings[constantInts[26]]
            .length() << decodedStrings[constantInts[27]]
            .length())
            & (decodedStrings[constantInts[28]]
            .length()
            << (decodedStrings[constantInts[29]]
            .length()
            << decodedStrings[constantInts[30]]
            .length())
            ^ -decodedStrings[constantInts[31]]
            .length());
        // Index of the Base64 part in decodeString and the offset used in its mode-0 reversal.
        constantIndexes[constantInts[2]] = decodedStrings[constantInts[32]]
            .length();
        constantIndexes[constantInts[5]] = decodedStrings[constantInts[33]]
            .length()
            << decodedStrings[constantInts[34]]
            .length();
        constantIndexes[constantInts[10]] = decodedStrings[constantInts[35]]
            .length();
        constantIndexes[constantInts[11]] = decodedStrings[constantInts[36]]
            .length() << (decodedStrings[constantInts[37]]
            .length() << decodedStrings[constantInts[38]]
            .length());
        constantIndexes[constantInts[12]] = constantInts[30] ^ constantInts[39]
            ^ (constantInts[40] ^ constantInts[41])
            << decodedStrings[constantInts[42]]
            .length();
        constantIndexes[constantInts[13]] = decodedStrings[constantInts[43]]
            .length()
            << decodedStrings[constantInts[44]]
            .length();
        // Buffer size for each read in copyToFile.
        constantIndexes[constantInts[14]] = decodedStrings[constantInts[45]]
            .length()
            << ((constantInts[46]
            ^ constantInts[47]
            ^ (decodedStrings[constantInts[48]]
            .length()
            << (decodedStrings[constantInts[49]]
            .length()
            << (decodedStrings[constantInts[50]]
            .length()
            << decodedStrings[constantInts[51]]
            .length()))))
            << decodedStrings[constantInts[52]]
            .length());
        // Negated length of a table string, so it is zero or below; copyToFile compares read
        // results with it and decodeString's mode 5 XORs bytes with it.
        constantIndexes[constantInts[15]] = -decodedStrings[constantInts[53]]
            .length();
        // Length of encodedStrings; every slot written in initEncodedStrings has to be below it.
        constantIndexes[constantInts[16]] = ((constantInts[54]
            ^ constantInts[55])
            << (decodedStrings[constantInts[56]]
            .length()
            << decodedStrings[constantInts[57]]
            .length()))
            ^ (constantInts[58]
            ^ constantInts[59]);
        // Key length in bytes for decodeString's mode 1.
        constantIndexes[constantInts[17]] = decodedStrings[constantInts[60]]
            .length()
            << decodedStrings[constantInts[61]]
            .length();
        // Byte mask for decodeString's mode 4.
        constantIndexes[constantInts[18]] = (((constantInts[62]
            ^ constantInts[63])
            << decodedStrings[constantInts[46]]
            .length()) + ((constantInts[2]
            ^ constantInts[64])
            << decodedStrings[constantInts[65]]
            .length()) - ((constantInts[13] ^ constantInts[48])
            << decodedStrings[constantInts[66]]
            .length())) + (constantInts[67]
            ^ constantInts[68]);
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * Returns the low bit of constantInts[1] when value is zero and that of constantInts[0]
     * otherwise; these are 1 and 0, so it matches isZero, and callers pass cond ? 1 : 0 to get
     * !cond. It reads constantInts, so it throws NullPointerException if called before
     * initConstantInts.
     */
    private static boolean zeroFlag(int value) {
        return isZero(value) ? ((constantInts[1] & 1) != 0)
            : ((constantInts[0] & 1) != 0);
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    /**
     * Mirror of zeroFlag: true for a non-zero value given the same two table bits, so
     * nonZeroFlag(cond ? 1 : 0) is cond.
     */
    private static boolean nonZeroFlag(int value) {
        return isNonZero(value) ? ((constantInts[1] & 1) != 0)
            : ((constantInts[0] & 1) != 0);
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * Table-bit form of isNotNull, used by the closeQuietly overloads for their null check.
     */
    private static boolean isNotNullFlag(Object obj) {
        return isNotNull(obj) ? ((constantInts[1] & 1) != 0)
            : ((constantInts[0] & 1) != 0);
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    /**
     * Table-bit form of isLessThan; drives the byte loops in decodeString.
     */
    private static boolean lessThanFlag(int a, int b) {
        return isLessThan(a, b) ? ((constantInts[1] & 1) != 0)
            : ((constantInts[0] & 1) != 0);
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    /**
     * Table-bit form of isNotEqual; used for the separator test in getCanonicalFileURL and the
     * read loop in copyToFile.
     */
    private static boolean notEqualFlag(int a, int b) {
        return isNotEqual(a, b) ? ((constantInts[1] & 1) != 0)
            : ((constantInts[0] & 1) != 0);
    }

    private static boolean isPositive(int number) {
        return number > 0;
    }

    private static boolean isGreaterThan(int a, int b) {
        return a > b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    /**
     * Table-bit form of isNonNegative; because zero passes, decodeString's default mode runs one
     * pass more than its round count.
     */
    private static boolean nonNegativeFlag(int value) {
        return isNonNegative(value) ? ((constantInts[1] & 1) != 0)
            : ((constantInts[0] & 1) != 0);
    }

    private static boolean isNotPositive(int value) {
        return value <= 0;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    /**
     * decryptConstant's loops call this directly rather than through lessThanFlag.
     */
    private static boolean isLessThan(int a, int b) {
        return a < b;
    }
}
