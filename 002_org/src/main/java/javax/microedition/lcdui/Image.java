package javax.microedition.lcdui;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.pelbelix.device.DeviceFactory;

public class Image {
	
	private static String[] resolvedStrings;
	private static int[] dimensions;
	private static String[] decodedStrings;
	private static int[] constants;

	static { initConstants(); initStrings(); initDimensions(); initResolvedStrings(); };
	
	private static void initStrings() {
		decodedStrings = new String[constants['E']];
		decodedStrings[constants[0x0]] = decrypt("", "");
		decodedStrings[constants[0x1]] = decrypt("", "");
		decodedStrings[constants[0x5]] = decrypt("", "");
		decodedStrings[constants[0x6]] = decrypt("", "");
		decodedStrings[constants[0x9]] = decrypt("", "");
		decodedStrings[constants[0xA]] = decrypt("", "");
		decodedStrings[constants[0xC]] = decrypt("", "");
		decodedStrings[constants[0xD]] = decrypt("", "");
		decodedStrings[constants[0x2]] = decrypt("", "");
		decodedStrings[constants[0xE]] = decrypt("", "");
		decodedStrings[constants[0xF]] = decrypt("", "");
		decodedStrings[constants[0x14]] = decrypt("", "");
		decodedStrings[constants[0x17]] = decrypt("", "");
		decodedStrings[constants[0x18]] = decrypt("", "");
		decodedStrings[constants[0x19]] = decrypt("", "");
		decodedStrings[constants[0x1A]] = decrypt("", "");
		decodedStrings[constants[0x1B]] = decrypt("", "");
		decodedStrings[constants[0x1C]] = decrypt("", "");
		decodedStrings[constants[0x1D]] = decrypt("", "");
		decodedStrings[constants[0x1E]] = decrypt("", "");
		decodedStrings[constants[0x10]] = decrypt("", "");
		decodedStrings[constants[0x1F]] = decrypt("", "");
		decodedStrings[constants[0x20]] = decrypt("", "");
		decodedStrings[constants[0x21]] = decrypt("", "");
		decodedStrings[constants[0x22]] = decrypt("", "");
		decodedStrings[constants[0x23]] = decrypt("", "");
		decodedStrings[constants[0x24]] = decrypt("", "");
		decodedStrings[constants[0x25]] = decrypt("", "");
		decodedStrings[constants[0x26]] = decrypt("", "");
		decodedStrings[constants[0x27]] = decrypt("", "");
		decodedStrings[constants[0x28]] = decrypt("", "");
		decodedStrings[constants[0x29]] = decrypt("", "");
		decodedStrings[constants[0x2A]] = decrypt("", "");
		decodedStrings[constants[0x2B]] = decrypt("", "");
		decodedStrings[constants[0x2C]] = decrypt("", "");
		decodedStrings[constants[0x2D]] = decrypt("", "");
		decodedStrings[constants[0x2E]] = decrypt("", "");
		decodedStrings[constants[0x31]] = decrypt("", "");
		decodedStrings[constants[0x3B]] = decrypt("", "");
		decodedStrings[constants[0x3C]] = decrypt("", "");
		decodedStrings[constants[0x3D]] = decrypt("", "");
		decodedStrings[constants[0x3E]] = decrypt("", "");
		decodedStrings[constants[0x3F]] = decrypt("", "");
		decodedStrings[constants[0x42]] = decrypt("", "");
		decodedStrings[constants[0x43]] = decrypt("", "");
		decodedStrings[constants[0x47]] = decrypt("", "");
		decodedStrings[constants[0x48]] = decrypt("", "");
		decodedStrings[constants[0x4B]] = decrypt("", "");
		decodedStrings[constants[0x4C]] = decrypt("", "");
		decodedStrings[constants[0x8]] = decrypt("", "");
		decodedStrings[constants[0x4E]] = decrypt("", "");
		decodedStrings[constants[0x4F]] = decrypt("", "");
		decodedStrings[constants[0x50]] = decrypt("", "");
		decodedStrings[constants[0x51]] = decrypt("", "");
		decodedStrings[constants[0x52]] = decrypt("", "");
		decodedStrings[constants[0x53]] = decrypt("", "");
		decodedStrings[constants[0x7]] = decrypt("", "");
		decodedStrings[constants[0x54]] = decrypt("", "");
		decodedStrings[constants[0x55]] = decrypt("", "");
		decodedStrings[constants[0x56]] = decrypt("", "");
		decodedStrings[constants[0x57]] = decrypt("", "");
		decodedStrings[constants[0x11]] = decrypt("", "");
		decodedStrings[constants[0x5A]] = decrypt("", "");
		decodedStrings[constants[0x5B]] = decrypt("", "");
		decodedStrings[constants[0x5C]] = decrypt("", "");
		decodedStrings[constants[0x5D]] = decrypt("", "");
		decodedStrings[constants[0x5E]] = decrypt("", "");
	}

	public int getWidth() {
		return dimensions[constants[0x0]];
	}

	@SuppressWarnings("unused")
	private static boolean lessCheck(int left, int right) {
	    return (isLess(left, right) ? constants[0x1] : constants[0x0]) != 0;
	}

	public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height) {
	}

	private static void initResolvedStrings() {
		resolvedStrings = new String[dimensions[constants[0x1]]];
		resolvedStrings[dimensions[constants[0x0]]] = decryptEntry(decodedStrings[constants[0x0]], decodedStrings[constants[0x1]]);
	}
	
	@SuppressWarnings("unused")
	private static boolean isPositive(int a) {
		return a > 0;
	}

	@SuppressWarnings("unused")
	private static boolean isZero(int a) {
		return a == 0;
	}

	public int getHeight() {
		return dimensions[constants[0x0]];
	}

	public static Image createImage(byte[] imageData, int imageOffset, int imageLength) {
		return DeviceFactory.getDevice().getDeviceDisplay().createImage(imageData, imageOffset, imageLength);
	}
	
	@SuppressWarnings("unused")
	private static boolean isLess(int a, int b) {
		return a < b;
	}
	
	private static String decrypt(String encoded, String key) {
		try {
		    if (isZero(encoded.contains("") ? constants[1] : constants[0])) {
		        return encoded;
		    }
		    String[] parts = encoded.split("");
		    int method = Integer.parseInt(parts[constants[0x0]]);
		    byte[] input = Base64.getDecoder().decode(parts[constants[0x1]]);
		    MessageDigest digest = MessageDigest.getInstance("");
		    byte[] cryptKey = digest.digest(key.getBytes(""));
		    byte[] result;
		    switch (method) {
		        case 0: {
		            byte[] temp1 = new byte[input.length];
		            for (int i = constants[0x0]; isLess(i, input.length); i++) {
		                temp1[i] = (byte) (input[i] ^ cryptKey[i % cryptKey.length]);
		                "".length();
		                if (((((0x64 ^ 0x5F) << " ".length() ^ (0x2D ^ 0x7E)) << " ".length() & ((79 + 159 - 197 + 142 ^ (0xDD ^ 0x94) << " ".length()) << " ".length() ^ -" ".length())) != 0)) {
		                    return null;
		                }
		            }
		            result = new byte[temp1.length];
		            for (int i = constants[0x0]; isLess(i, temp1.length); i++) {
		                result[i] = temp1[temp1.length - constants[0x1] - i];
		                "".length();
		                if (-"  ".length() > 0) {
		                    return null;
		                }
		            }
		            "".length();
		            if (null != null) {
		                return null;
		            }
		            break;
		        }
		        case 1: {
		            byte[] keyBytes = new byte[constants[0x2]];
		            System.arraycopy(cryptKey, constants[0x0], keyBytes, constants[0x0], constants[0x2]);
		            Cipher cipher = Cipher.getInstance("");
		            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
		            cipher.init(constants[0x5], keySpec);
		            result = cipher.doFinal(input);
		            "".length();
		            if (((0xFB ^ 0x98 ^ (0x41 ^ 0x6A) << " ".length()) & ((0x4D ^ 0x6C) << (" ".length() << " ".length()) ^ 4 + 106 - -61 + 6 ^ -" ".length())) > ((75 + 192 - 183 + 145 ^ (0x44 ^ 0x6B) << (" ".length() << " ".length())) & (108 + 135 - 118 + 122 ^ (0x4D ^ 0x1A) << " ".length() ^ -" ".length()))) {
		                return null;
		            }
		            break;
		        }
		        case 2: {
		            Cipher cipher = Cipher.getInstance("");
		            SecretKeySpec keySpec = new SecretKeySpec(cryptKey, "");
		            cipher.init(constants[0x5], keySpec);
		            result = cipher.doFinal(input);
		            "".length();
		            if (null != null) {
		                return null;
		            }
		            break;
		        }
		        case 3: {
		            Cipher cipher = Cipher.getInstance("");
		            SecretKeySpec keySpec = new SecretKeySpec(cryptKey, "AES");
		            cipher.init(constants[0x5], keySpec);
		            result = cipher.doFinal(input);
		            "".length();
		            if (null != null) {
		                return null;
		            }
		            break;
		        }
		        case 4: {
		            result = new byte[input.length];
		            for (int i = constants[0x0]; isLess(i, input.length); i++) {
		                int b = input[i] & constants[0x5F];
		                result[i] = (byte) ((b >>> constants[0x6] | b << constants[0xA]) & constants[0x5F]);
		                "".length();
		                if ("   ".length() == 0) {
		                    return null;
		                }
		            }
		            "".length();
		            if (" ".length() << " ".length() != " ".length() << " ".length()) {
		                return null;
		            }
		            break;
		        }
		        case 5: {
		            result = new byte[input.length];
		            for (int i = constants[0x0]; isLess(i, input.length); i++) {
		                result[i] = (byte) (input[i] ^ constants[0xB] ^ cryptKey[i % cryptKey.length]);
		                "".length();
		                if ("   ".length() <= ((61 + 24 - 39 + 171 ^ (0x75 ^ 0x62) << "   ".length()) & (41 + 102 - 13 + 31 ^ "   ".length() << ("   ".length() << " ".length()) ^ -" ".length()))) {
		                    return null;
		                }
		            }
		            "".length();
		            if (" ".length() << (" ".length() << " ".length()) == 0) {
		                return null;
		            }
		            break;
		        }
		        default: {
		            result = input.clone();
		            for (int i = constants[0x5]; isNonNegative(i); i--) {
		                for (int j = constants[0x0]; isLess(j, result.length); j++) {
		                    result[j] = (byte) (result[j] ^ cryptKey[(j + i) % cryptKey.length]);
		                    "".length();
		                    if (((0xA5 ^ 0xAC) << "   ".length() & ~((0x79 ^ 0x70) << "   ".length())) >= "   ".length()) {
		                        return null;
		                    }
		                }
		                "".length();
		                if (null != null) {
		                    return null;
		                }
		            }
		            break;
		        }
		    }
		    return new String(result, "");
		} catch (Exception ignored) {
		    return null;
		}
	}
	
	public static Image createImage(InputStream imageData) throws IOException {
		return DeviceFactory.getDevice().getDeviceDisplay().createImage(imageData);
	}
	
	@SuppressWarnings("unused")
	private static boolean nonNegativeCheck(int x) {
        if (isNonNegative(x)) {
            return (constants[0x1] & 1) != 0;
        }
        return (constants[0x0] & 1) != 0;
    }
	
	@SuppressWarnings("unused")
	private static boolean isNonZero(int a) {
		return a != 0;
	}
	
	@SuppressWarnings("unused")
	private static boolean nonPositiveCheck(int x) {
        if (isNonPositive(x)) {
            return (constants[0x1] & 1) != 0;
        }
        return (constants[0x0] & 1) != 0;
    }
	
	public Graphics getGraphics() {
		throw new IllegalStateException(resolvedStrings[dimensions[constants[0x0]]]);
	}
	
	@SuppressWarnings("unused")
	private static boolean positiveCheck(int x) {
        if (isPositive(x)) {
            return (constants[0x1] & 1) != 0;
        }
        return (constants[0x0] & 1) != 0;
    }
	
	public boolean isMutable() {
	    return dimensions[constants[0x0]] != 0;
	}
	
	public static Image createImage(Image source) {
		return DeviceFactory.getDevice().getDeviceDisplay().createImage(source);
	}
	
	public static Image createImage(Image source, int x, int y, int width, int height, int transform) {
		return DeviceFactory.getDevice().getDeviceDisplay().createImage(source, x, y, width, height, transform);
	}
	
	public static Image createRGBImage(int[] rgbData, int width, int height, boolean processAlpha) {
		return DeviceFactory.getDevice().getDeviceDisplay().createRGBImage(rgbData, width, height, processAlpha);
	}
	
	public static Image createImage(int width, int height) {
	    if (isNonZero(positiveCheck(width) ? constants[0x1] : constants[0x0]) && !isNonZero(nonPositiveCheck(height) ? constants[0x1] : constants[0x0])) {
	        return DeviceFactory.getDevice().getDeviceDisplay().createImage(width, height);
	    }
	    throw new IllegalArgumentException();
	}
	
	@SuppressWarnings("unused")
	private static boolean zeroCheckValue(int a) {
	    return (isZero(a) ? constants[1] : constants[0]) != 0;
	}
	
	private static String decryptEntry(String encoded, String key) {
		try {
		    if (isNonZero(zeroCheckValue(encoded.contains(decodedStrings[constants[0x18]]) ? 1 : 0) ? 1 : 0)) {
		        return encoded;
		    }

		    String[] parts = encoded.split(decodedStrings[constants[0x19]]);
		    int method = Integer.parseInt(parts[dimensions[constants[0x0]]]);
		    byte[] data = Base64.getDecoder().decode(parts[dimensions[constants[0x1]]]);
		    MessageDigest digest = MessageDigest.getInstance(decodedStrings[constants[0x1A]]);
		    byte[] key0 = digest.digest(key.getBytes(decodedStrings[constants[0x1B]]));
		    byte[] output;
		    switch (method) {
		        case 0: {
		            byte[] temp = new byte[data.length];
		            for (int i = dimensions[constants[0x0]]; isNonZero(lessCheck(i, data.length) ? 1 : 0); i++) {
		                temp[i] = (byte) (data[i] ^ key0[i % key0.length]);
		                decodedStrings[constants[0x1C]].length();
		                "".length();
		                if (isZero(constants[0x11] ^ constants[0x7])) {
		                    return null;
		                }
		            }
		            output = new byte[temp.length];
		            for (int i = dimensions[constants[0x0]]; isNonZero(lessCheck(i, temp.length) ? 1 : 0); i++) {
		                output[i] = temp[temp.length - dimensions[constants[0x1]] - i];
		                decodedStrings[constants[0x1D]].length();
		                "".length();
		                if (isPositive(-decodedStrings[constants[0x1E]].length())) {
		                    return null;
		                }
		            }
		            decodedStrings[constants[0x10]].length();
		            "".length();
		            if (isNegative(decodedStrings[constants[0x1F]].length() << (decodedStrings[constants[0x20]].length() << decodedStrings[constants[0x21]].length()))) {
		                return null;
		            }
		            break;
		        }
		        case 1: {
		            byte[] shortKey = new byte[dimensions[constants[0x5]]];
		            System.arraycopy(key0, dimensions[constants[0x0]], shortKey, dimensions[constants[0x0]], dimensions[constants[0x5]]);
		            Cipher cipher = Cipher.getInstance(decodedStrings[constants[0x22]]);
		            cipher.init(dimensions[constants[0x6]], new SecretKeySpec(shortKey, decodedStrings[constants[0x23]]));
		            output = cipher.doFinal(data);
		            decodedStrings[constants[0x24]].length();
		            "".length();
		            if (isNotNull(null)) {
		                return null;
		            }
		            break;
		        }
		        case 2: {
		            Cipher cipher = Cipher.getInstance(decodedStrings[constants[0x25]]);
		            cipher.init(dimensions[constants[0x6]], new SecretKeySpec(key0, decodedStrings[constants[0x26]]));
		            output = cipher.doFinal(data);
		            decodedStrings[constants[0x27]].length();
		            "".length();
		            if (isGreater(-decodedStrings[constants[0x28]].length(), decodedStrings[constants[0x29]].length() << (decodedStrings[constants[0x2A]].length() << decodedStrings[constants[0x2B]].length()))) {
		                return null;
		            }
		            break;
		        }
		        case 3: {
		            Cipher cipher = Cipher.getInstance(decodedStrings[constants[0x2C]]);
		            cipher.init(dimensions[constants[0x6]], new SecretKeySpec(key0, decodedStrings[constants[0x2D]]));
		            output = cipher.doFinal(data);
		            decodedStrings[constants[0x2E]].length();
		            "".length();
		            if (isAtLeast(((constants[0x2F] ^ constants[0x30]) << decodedStrings[constants[0x31]].length() ^ constants[0x1C] + constants[0x32] - constants[0x33] + constants[0x34]) & ((constants[0x35] ^ constants[0x36]) & (constants[0x37] ^ constants[0x38] ^ constants[0xB]) ^ (constants[0x39] ^ constants[0x3A]) ^ -decodedStrings[constants[0x3B]].length()), decodedStrings[constants[0x3C]].length() << (decodedStrings[constants[0x3D]].length() << decodedStrings[constants[0x3E]].length()))) {
		                return null;
		            }
		            break;
		        }
		        case 4: {
		            output = new byte[data.length];
		            for (int i = dimensions[constants[0x0]]; isNonZero(lessCheck(i, data.length) ? 1 : 0); i++) {
		                int tmp = data[i] & dimensions[constants[0x9]];
		                output[i] = (byte) ((tmp >>> dimensions[constants[0xA]] | tmp << dimensions[constants[0xC]]) & dimensions[constants[0x9]]);
		                decodedStrings[constants[0x3F]].length();
		                "".length();
		                if (isNonZero(((constants[0x40] ^ constants[0x41]) << (decodedStrings[constants[0x42]].length() << decodedStrings[constants[0x43]].length()) ^ constants[0x21] + constants[0x44] - constants[0x45] + constants[0x46]) << (decodedStrings[constants[0x47]].length() << decodedStrings[constants[0x48]].length()) & (((constants[0x49] ^ constants[0x4A]) << (decodedStrings[constants[0x4B]].length() << decodedStrings[constants[0x4C]].length()) ^ (constants[0x4D] ^ constants[0x44])) << (decodedStrings[constants[0x8]].length() << decodedStrings[constants[0x4E]].length()) ^ -decodedStrings[constants[0x4F]].length()))) {
		                    return null;
		                }
		            }
		            decodedStrings[constants[0x50]].length();
		            "".length();
		            if (isAtMost(decodedStrings[constants[0x51]].length(), decodedStrings[constants[0x52]].length() << decodedStrings[constants[0x53]].length())) {
		                return null;
		            }
		            break;
		        }
		        case 5: {
		            output = new byte[data.length];
		            for (int i = dimensions[constants[0x0]]; isNonZero(lessCheck(i, data.length) ? 1 : 0); i++) {
		                output[i] = (byte) (data[i] ^ dimensions[constants[0xD]] ^ key0[i % key0.length]);
		                decodedStrings[constants[0x7]].length();
		                "".length();
		                if (isNonNegative(-decodedStrings[constants[0x54]].length())) {
		                    return null;
		                }
		            }
		            decodedStrings[constants[0x55]].length();
		            "".length();
		            if (isNegative(decodedStrings[constants[0x56]].length())) {
		                return null;
		            }
		            break;
		        }
		        default: {
		            output = data.clone();
		            for (int i = dimensions[constants[0x6]]; isNonZero(nonNegativeCheck(i) ? 1 : 0); i--) {
		                for (int j = dimensions[constants[0x0]]; isNonZero(lessCheck(j, output.length) ? 1 : 0); j++) {
		                    output[j] = (byte) (output[j] ^ key0[(j + i) % key0.length]);
		                    decodedStrings[constants[0x57]].length();
		                    "".length();
		                    if (isPositive((constants[0x58] ^ constants[0x59]) << decodedStrings[constants[0x11]].length() & ((constants[0xE] ^ constants[0x28]) << decodedStrings[constants[0x5A]].length() ^ constants[0xB]))) {
		                        return null;
		                    }
		                }
		                decodedStrings[constants[0x5B]].length();
		                "".length();
		                if (isGreater(decodedStrings[constants[0x5C]].length(), decodedStrings[constants[0x5D]].length())) {
		                    return null;
		                }
		            }
		            break;
		        }
		    }
		    return new String(output, decodedStrings[constants[0x5E]]);
		} catch (Exception ignored) {
		    return null;
		}
	}
	
	private static void initDimensions() {
		dimensions = new int[constants[0x2]];
		dimensions[constants[0x0]] = (constants['\u0003'] ^ constants['\u0004']) << (decodedStrings[constants['\u0005']].length() << decodedStrings[constants['\u0006']].length()) & ((constants['\u0007'] ^ constants['\b']) << (decodedStrings[constants['\t']].length() << decodedStrings[constants['\n']].length()) ^ constants[0xB]);
		dimensions[constants[0x1]] = decodedStrings[constants['\f']].length();
		dimensions[constants['\u0005']] = decodedStrings[constants['\r']].length() << decodedStrings[constants[0x2]].length();
		dimensions[constants['\u0006']] = decodedStrings[constants['\u000e']].length() << decodedStrings[constants['\u000f']].length();
		dimensions[constants['\t']] = constants['\u0010'] + constants['\u0011'] - constants['\u0012'] + constants['\u0013'];
		dimensions[constants['\n']] = decodedStrings[constants['\u0014']].length();
		dimensions[constants['\f']] = constants['\u0015'] ^ constants['\u0016'];
		dimensions[constants['\r']] = - decodedStrings[constants['\u0017']].length();
	}
		
	@SuppressWarnings("unused")
	private static boolean isAtLeast(int a, int b) {
		return a >= b;
	}
	
	@SuppressWarnings("unused")
	private static boolean isNonPositive(int a) {
		return a <= 0;
	}
	
	@SuppressWarnings("unused")
	private static boolean isNegative(int a) {
		return a < 0;
	}
	
	private static void initConstants() {
		constants = new int[0x60];
		constants[0] = (0x3e ^ 0x31) & ~(0x72 ^ 0x7d);
		constants[1] = " ".length();
		constants[2] = " ".length() << "   ".length();
		constants[3] = (0xfd ^ 0xbc ^ (4 ^ 0x37) << " ".length()) << " ".length();
		constants[4] = 0xcc ^ 0x8b;
		constants[5] = " ".length() << " ".length();
		constants[6] = "   ".length();
		constants[7] = ((8 ^ 0x39) << " ".length() ^ (0xf8 ^ 0x9d)) << "   ".length();
		constants[8] = (0xc ^ 0x21) << " ".length() ^ (0x36 ^ 0x5d);
		constants[9] = " ".length() << (" ".length() << " ".length());
		constants[10] = 0x33 ^ 0x36;
		constants[11] = -" ".length();
		constants[12] = "   ".length() << " ".length();
		constants[13] = 0x22 ^ 0x25;
		constants[14] = (0x43 ^ 0x74) << " ".length() ^ (0xf7 ^ 0x90);
		constants[15] = (66 + 19 - 53 + 99 ^ (0xd0 ^ 0x93) << " ".length()) << " ".length();
		constants[16] = (95 + 113 - 140 + 121 ^ (0x3c ^ 0x2b) << "   ".length()) << (" ".length() << " ".length());
		constants[17] = 106 + 42 - 57 + 56 ^ (0xd6 ^ 0x81) << " ".length();
		constants[18] = -((0x67 ^ 0x20) << " ".length() ^ " ".length() << (0x82 ^ 0x85));
		constants[19] = (0xc2 ^ 0xc7) << (0xf ^ 0xa);
		constants[20] = 0xf ^ 2 ^ "   ".length() << " ".length();
		constants[21] = (0xa ^ 0x55) << " ".length();
		constants[22] = ((0xc6 ^ 0xc3) << (" ".length() << " ".length())) + ((0x1d ^ 0x2a) << " ".length())
				- (" ".length() << " ".length()) + (0xb6 ^ 0x8d);
		constants[23] = "   ".length() << (" ".length() << " ".length());
		constants[24] = 0x2d ^ 0x5a ^ (0x64 ^ 0x59) << " ".length();
		constants[25] = ((0x9b ^ 0x9c) << "   ".length() ^ (0x9a ^ 0xa5)) << " ".length();
		constants[26] = 0x29 ^ 0x26;
		constants[27] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[28] = 0xd2 ^ 0xc3;
		constants[29] = ("   ".length() << (7 ^ 2) ^ (0xe0 ^ 0x89)) << " ".length();
		constants[30] = 0x26 ^ 0x35;
		constants[31] = 0xac ^ 0xb9;
		constants[32] = (0x97 ^ 0x9c) << " ".length();
		constants[33] = 0xb ^ 0x1c;
		constants[34] = "   ".length() << "   ".length();
		constants[35] = 0x33 ^ 0x2a;
		constants[36] = ((0x6e ^ 0x29) << " ".length() ^ 11 + 117 - 49 + 52) << " ".length();
		constants[37] = 0x25 ^ 0x7c ^ (0xb9 ^ 0x98) << " ".length();
		constants[38] = ((0x49 ^ 0x5c) << " ".length() ^ (0x4a ^ 0x67)) << (" ".length() << " ".length());
		constants[39] = 0x52 ^ 0x57 ^ "   ".length() << "   ".length();
		constants[40] = (0x6c ^ 0x63) << " ".length();
		constants[41] = 0xbd ^ 0xa2;
		constants[42] = " ".length() << (0x4f ^ 0x4a);
		constants[43] = 0x68 ^ 0x49;
		constants[44] = ((0x8c ^ 0x93) << " ".length() ^ (0x6e ^ 0x41)) << " ".length();
		constants[45] = 139 + 88 - 94 + 18 ^ (0x77 ^ 0x5a) << (" ".length() << " ".length());
		constants[46] = (0x86 ^ 0x8f) << (" ".length() << " ".length());
		constants[47] = (97 + 244 - 277 + 189 ^ (0x3e ^ 0x19) << (" ".length() << " ".length())) << " ".length();
		constants[48] = (0xc1 ^ 0x94) + (0xc5 ^ 0xb4) - ((0xe ^ 0x6f) << " ".length()) + (141 + 111 - 105 + 0);
		constants[49] = (0xa ^ 0xf) << (0x27 ^ 0x22) ^ 122 + 91 - 137 + 57;
		constants[50] = (0x10 ^ 0x25) << " ".length();
		constants[51] = (0xa0 ^ 0x97) & ~(0x75 ^ 0x42) ^ (0x9a ^ 0xc5);
		constants[52] = 0xfc ^ 0x85;
		constants[53] = (0x39 ^ 0x10) << (" ".length() << " ".length());
		constants[54] = 57 + 78 - 22 + 68;
		constants[55] = (0xa7 ^ 0x9e) << " ".length() ^ " ".length();
		constants[56] = ((0x30 ^ 0x21) << (" ".length() << " ".length()) ^ (0x69 ^ 0x1c)) << " ".length();
		constants[57] = (0x15 ^ 0x5c ^ (0x32 ^ 0x29) << (" ".length() << " ".length())) << " ".length();
		constants[58] = 0xf4 ^ 0x81;
		constants[59] = (0x11 ^ 2) << " ".length();
		constants[60] = 0xd2 ^ 0x9d ^ (0x5e ^ 0x53) << "   ".length();
		constants[61] = ((0x6b ^ 0x4a) << " ".length() ^ (0x2a ^ 0x6d)) << "   ".length();
		constants[62] = (0x69 ^ 0x7c) << " ".length() ^ "   ".length();
		constants[63] = (0xf7 ^ 0x8e ^ (0xbd ^ 0xa6) << (" ".length() << " ".length())) << " ".length();
		constants[64] = (0x81 ^ 0xaa) << " ".length();
		constants[65] = 0x19 ^ 0x62;
		constants[66] = " ".length() << " ".length() ^ (0xbf ^ 0x96);
		constants[67] = (0x7d ^ 0x3c ^ (0x43 ^ 0x66) << " ".length()) << (" ".length() << " ".length());
		constants[68] = (127 + 49 - 103 + 86 ^ (0x23 ^ 0xc) << (" ".length() << " ".length())) << " ".length();
		constants[69] = 0x31 ^ 0x72;
		constants[70] = 114 + 30 - 97 + 90;
		constants[71] = 0x1d ^ 0x30;
		constants[72] = (112 + 141 - 204 + 96 ^ (0x63 ^ 0x20) << " ".length()) << " ".length();
		constants[73] = (0x62 ^ 0x23) << " ".length();
		constants[74] = 77 + 89 - 61 + 28;
		constants[75] = " ".length() << (" ".length() << " ".length()) ^ (0x1e ^ 0x35);
		constants[76] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[77] = 0xc7 ^ 0x8a;
		constants[78] = (0x68 ^ 0x71) << " ".length();
		constants[79] = (0x5f ^ 0x64) << " ".length() ^ (0x1d ^ 0x58);
		constants[80] = (0x3b ^ 0x36) << (" ".length() << " ".length());
		constants[81] = 0xbe ^ 0x8b;
		constants[82] = (60 + 85 - 36 + 32 ^ (0x12 ^ 0x59) << " ".length()) << " ".length();
		constants[83] = 159 + 57 - 64 + 23 ^ (0xb9 ^ 0xaa) << "   ".length();
		constants[84] = (0x33 ^ 0x2e) << " ".length() ^ "   ".length();
		constants[85] = (0xa7 ^ 0xc6 ^ (0x90 ^ 0x8f) << (" ".length() << " ".length())) << " ".length();
		constants[86] = (0x4b ^ 0x54) << (" ".length() << " ".length()) ^ (0xf2 ^ 0xb5);
		constants[87] = (0x59 ^ 0x56) << (" ".length() << " ".length());
		constants[88] = (83 + 104 - 171 + 165 ^ (0x58 ^ 0x71) << (" ".length() << " ".length()))
				<< (" ".length() << " ".length());
		constants[89] = 0xf ^ 0x5c;
		constants[90] = ((0xc9 ^ 0xa4) << " ".length() ^ 35 + 25 - -14 + 123) << " ".length();
		constants[91] = 0x42 ^ 0x7d;
		constants[92] = " ".length() << ("   ".length() << " ".length());
		constants[93] = (0xa0 ^ 0xa5) << (" ".length() << (" ".length() << " ".length())) ^ (0x78 ^ 0x69);
		constants[94] = (0x2c ^ 0xd) << " ".length();
		constants[95] = ((0x61 ^ 0x54) << " ".length()) + ((0xf2 ^ 0xb3) << " ".length()) - (0x22 ^ 0x17)
				+ ((0x7d ^ 0x74) << "   ".length());
	}
	
	@SuppressWarnings("unused")
	private static boolean isGreater(int a, int b) {
		return a > b;
	}
	
	@SuppressWarnings("unused")
	private static boolean isNonNegative(int a) {
		return a >= 0;
	}
	
	@SuppressWarnings("unused")
	private static boolean isAtMost(int a, int b) {
		return a <= b;
	}
	
	@SuppressWarnings("unused")
	private static boolean isNotNull(Object obj) {
		return obj != null;
	}
	
	public static Image createImage(String name) throws IOException {
		return DeviceFactory.getDevice().getDeviceDisplay().createImage(name);
	}
}
