/*
 * Supplies one entry of a ChoiceGroup, made of an indicator image, an optional icon and a label,
 * and works out its height, paints it, and picks the indicator for the group's choice type and
 * selected state. A static initializer fills three tables in a fixed order: constants, then
 * strings, then metrics. The metrics are built from string lengths and used as base values,
 * offsets and type codes. The instance methods reach the tables only through private predicate
 * helpers that all route through flagAsBoolean.
 */
package javax.microedition.lcdui;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class ChoiceItem extends BaseItem {
    /**
     * Owning group, read by setVisible for its choiceType to choose which indicator pair applies.
     */
    final ChoiceGroup choiceGroup;

    /**
     * Indicator image chosen by setVisible and drawn first; unlike icon, setImage never changes
     * it.
     */
    Image image;
    // 字体
    private Font font;
    /**
     * Selected state as last passed to setVisible, stored even when setVisible returns before
     * updating the indicator.
     */
    private boolean visible;
    private static String[] strings;
    private static int[] metrics;
    private static int[] constants;
    static {
        initConstants();
        initStrings();
        initMetrics();
    }

    ChoiceItem(ChoiceGroup choiceGroup, String s, Image img, String f) {
        super(s, img, f);
        this.choiceGroup = choiceGroup;
        // Starting state is true only when metrics[0] is non-zero; this call also sets the first
        // indicator image.
        this.setVisible(ChoiceItem.metrics[0] != 0);
        this.font = Font.getDefaultFont();
    }

    @Override
    int getHeight() {
        // The image height replaces the base outright, while icon and label heights only win when
        // strictly larger, so the result is the largest of these with the image taking the base's
        // place.
        int height = ChoiceItem.metrics[0];
        if (notNullFlag(this.image)) {
            height = this.image.getHeight();
        }
        if (notNullFlag(this.icon) && greaterFlag(this.icon.getHeight(), height)) {
            height = this.icon.getHeight();
        }
        if (greaterFlag(this.label.getHeight(), height)) {
            height = this.label.getHeight();
        }
        return height;
    }

    /**
     * 绘制
     */
    @Override
    int paint(Graphics graphics) {
        // Without a label nothing is drawn and metrics[0] is returned as the height.
        if (nullFlag(this.label)) {
            return ChoiceItem.metrics[0];
        }

        // 初始状态 默认
        int offset = ChoiceItem.metrics[0];
        // 图片绘制
        if (notNullFlag(this.image)) {
            graphics.drawImage(this.image, ChoiceItem.metrics[0], ChoiceItem.metrics[0], ChoiceItem.metrics[1]);
            // With an icon following, the spacing metrics[2] is added after the icon instead of
            // after the image, so only one gap separates the parts from the label.
            if (notNullFlag(this.icon)) {
                // 偏移图片的宽
                offset = this.image.getWidth();
                graphics.translate(this.image.getWidth(), ChoiceItem.metrics[0]);
            } else {
                offset = this.image.getWidth() + ChoiceItem.metrics[2];
                graphics.translate(this.image.getWidth() + ChoiceItem.metrics[2], ChoiceItem.metrics[0]);
            }
        }
        // 图标
        if (notNullFlag(this.icon)) {
            offset += this.icon.getWidth() + ChoiceItem.metrics[2];
            graphics.drawImage(this.icon, ChoiceItem.metrics[0], ChoiceItem.metrics[0], ChoiceItem.metrics[1]);
            graphics.translate(this.icon.getWidth() + ChoiceItem.metrics[2], ChoiceItem.metrics[0]);
        }
        // 文字
        int realHeight = this.label.paint(graphics);
        // 恢复初始状态
        if (flagAsBoolean(offset)) {
            graphics.translate(-offset, ChoiceItem.metrics[0]);
        }
        return realHeight;
    }

    @Override
    public void setImage(Image image) {

        // Stores the icon, not the indicator, and then recomputes the label indent so text starts
        // after both images.
        this.icon = image;
        int index = ChoiceItem.metrics[0];
        if (notNullFlag(this.image)) {
            index += this.image.getWidth();
        }
        if (notNullFlag(this.icon)) {
            // Uses the parameter's width; for an indicator 16 wide and an icon 12 wide the indent
            // grows by 28, then by 2 more because the sum is positive.
            index += image.getWidth();
        }
        if (positiveFlag(index)) {
            index += 2;
        }
        this.label.setIndent(index);
    }

    void setFont(Font font) {
        // Null is rejected so getFont never hands back null after a set.
        if (nullFlag(font)) {
            throw new NullPointerException();
        }
        this.font = font;
    }

    Font getFont() {
        return this.font;
    }

    void setVisible(boolean visible) {
        this.visible = visible;
        // 根据选择类型和状态选择指示图片
        if (notEqualFlag(this.choiceGroup.choiceType, ChoiceItem.metrics[3])
                && notEqualFlag(this.choiceGroup.choiceType, ChoiceItem.metrics[4])) {
            Image image;
            // The type equal to metrics[5] uses the checked/unchecked pair; any other type here
            // uses selected/unselected.
            if (equalsFlag(ChoiceItem.metrics[5], this.choiceGroup.choiceType)) {
                if (flagAsBoolean(visible ? 1 : 0)) {
                    image = ChoiceGroup.checkedImage;
                    // When this length-derived value is not positive, the method returns before
                    // the field assignment below, leaving the previous indicator in place; the
                    // other early returns work the same way.
                    if (isNotPositive(strings[1].length() << (strings[2].length() << strings[3].length()))) {
                        return;
                    }
                } else {
                    image = ChoiceGroup.uncheckedImage;
                    if (isGreaterOrEqual(strings[5].length() << strings[6].length(),
                            strings[7].length() << (strings[8].length() << strings[9].length()))) {
                        return;
                    }
                }
            } else if (flagAsBoolean(visible ? 1 : 0)) {
                image = ChoiceGroup.selectedImage;
                if (isNotPositive((constants[11] ^ constants[12]) << strings[11].length()
                        ^ (constants[14] ^ constants[15]))) {
                    return;
                }
            } else {
                image = ChoiceGroup.unselectedImage;
            }
            this.image = image;
        }
    }

    boolean isVisible() {
        return this.visible;
    }


    /**
     * 判断是否为零
     */
    private static boolean isZero(int flag) {
        // Every comparison against zero in these helpers uses constants[1], which initConstants
        // sets to 0.
        return flag == constants[1];
    }

    private static boolean isNull(Object flag) {
        return flag == null;
    }

    /**
     * 判断是否非空
     */
    private static boolean isNotNull(Object flag) {
        return flag != null;
    }

    /**
     * 判断是否正数
     */
    private static boolean isPositive(int flag) {
        return flag > constants[1];
    }

    /**
     * 判断是否非正数
     */
    private static boolean isNotPositive(int flag) {
        return flag <= constants[1];
    }

    /**
     * 判断是否非负数
     */
    private static boolean isNonNegative(int flag) {
        return flag >= constants[1];
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean isNonZero(int flag) {
        return flag != constants[1];
    }

    /**
     * 判断相等
     */
    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    /**
     * 判断不相等
     */
    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    /**
     * 判断相等
     */
    private static boolean equalsFlag(int a, int b) {
        // The wrapper helpers turn a comparison into 1 or 0 and pass it through flagAsBoolean, so
        // each returns the same truth value as the comparison it wraps.
        return flagAsBoolean(isEqual(a, b) ? 1 : 0);
    }

    /**
     * 判断空 
     */
    private static boolean nullFlag(Object o) {
        return flagAsBoolean(isNull(o) ? 1 : 0);
    }

    /**
     * 判断非空
     */
    private static boolean notNullFlag(Object o) {
        return flagAsBoolean(isNotNull(o) ? 1 : 0);
    }

    /**
     * 判断正数
     */
    private static boolean positiveFlag(int value) {
        return flagAsBoolean(isPositive(value) ? 1 : 0);
    }

    private static boolean notEqualFlag(int a, int b) {
        return flagAsBoolean(isNotEqual(a, b) ? 1 : 0);
    }

    private static boolean greaterFlag(int a, int b) {
        return flagAsBoolean(isGreater(a, b) ? 1 : 0);
    }
    /**
     * 布尔返回正确分类
     * @param flag 布尔值对应的数字
     */
    private static boolean flagAsBoolean(int flag) {
        // A non-zero flag yields constants[0] (1) and zero yields constants[1] & 1 (0), so the
        // result is simply flag != 0; for example flag 5 gives true and flag 0 gives false.
        return (isNonZero(flag) ? constants[0] : constants[1] & 0x1) != 0;
    }

    /**
     * Splits the input into an algorithm id and a Base64 payload, hashes keyStr into key bytes,
     * and reverses one of several byte transforms chosen by the id; any exception yields null.
     */
    private static String decryptString(String input, String keyStr) {
        try {
            if (isZero(input.contains("") ? 1 : 0)) {
                return input;
            }
            String[] parts = input.split("");
            int algorithmId = Integer.parseInt(parts[constants[1]]);
            byte[] encryptedData = Base64.getDecoder().decode(parts[constants[0]]);
            byte[] key = MessageDigest.getInstance("").digest(keyStr.getBytes(""));
            // 约定算法
            byte[] decrypted = null;
            switch ((algorithmId)) {
                case 0: {
                    // Id 0 XORs each byte with the key, repeating the key cyclically, then
                    // reverses the result, since index i reads temp[length - 1 - i].
                    byte[] temp = new byte[encryptedData.length];
                    for (int i = constants[1]; isLessThan(i, encryptedData.length); i++) {
                        temp[i] = (byte) (encryptedData[i] ^ key[i % key.length]);
                    }
                    decrypted = new byte[temp.length];
                    for (int i = constants[1]; isLessThan(i, temp.length); i++) {
                        decrypted[i] = temp[temp.length - constants[0] - i];
                    }
                    break;
                }
                case 1: {
                    // Id 1 uses only the first 8 digest bytes (constants[8]) as the DES key; mode
                    // constants[5] is 2, which is Cipher.DECRYPT_MODE.
                    byte[] desKey = new byte[constants[8]];
                    System.arraycopy(key, constants[1], desKey, constants[1], constants[8]);
                    Cipher cipher = Cipher.getInstance("");
                    cipher.init(constants[5], new SecretKeySpec(desKey, "DES"));
                    decrypted = cipher.doFinal(encryptedData);
                    break;
                }
                case 2: {
                    Cipher cipher = Cipher.getInstance("");
                    cipher.init(constants[5], new SecretKeySpec(key, ""));
                    decrypted = cipher.doFinal(encryptedData);
                    break;
                }
                case 3: {
                    Cipher cipher = Cipher.getInstance("");
                    cipher.init(constants[5], new SecretKeySpec(key, "AES"));
                    decrypted = cipher.doFinal(encryptedData);
                    break;
                }
                case 4: {
                    decrypted = new byte[encryptedData.length];
                    for (int i = constants[1]; isLessThan(i, encryptedData.length); i++) {
                        // Id 4 rotates each byte right by 3 within 8 bits: byte 0x01 becomes (1
                        // >>> 3) | (1 << 5) = 32, and the mask 255 drops bits shifted past bit 7.
                        int unsigned = encryptedData[i] & constants[48];
                        decrypted[i] = (byte) (((unsigned >>> constants[2]) | (unsigned << constants[4])) & constants[48]);
                    }
                    break;
                }
                case 5: {
                    decrypted = new byte[encryptedData.length];
                    for (int i = constants[1]; isLessThan(i, encryptedData.length); i++) {
                        // Id 5 inverts every bit with ^ -1 and also XORs the cyclic key byte.
                        decrypted[i] = (byte) (encryptedData[i] ^ -1 ^ key[i % key.length]);
                    }
                    break;
                }
                default: {
                    decrypted = encryptedData.clone();
                    // Any other id makes three passes, t = 2, 1, 0, each XORing byte i with key[(i
                    // + t) % key.length], so each byte is XORed with three neighbouring key bytes.
                    for (int t = constants[5]; isNonNegative(t); t--) {
                        for (int i = constants[1]; isLessThan(i, decrypted.length); i++) {
                            decrypted[i] ^= key[(i + t) % key.length];
                        }
                    }
                }
            }
            return (new String(decrypted, ""));
        } catch (Exception e) {
            return (null);
        }
    }

    private static void initConstants() {
        // 常量表
        constants = new int[49];
        constants[0] = 1;
        constants[1] = 0;
        constants[2] = 3;
        constants[3] = 4;
        constants[4] = 5;
        constants[5] = 2;
        constants[6] = 6;
        constants[7] = 7;
        constants[8] = 8;
        constants[9] = 9;
        constants[10] = 10;
        constants[11] = 117;
        constants[12] = 82;
        constants[13] = 11;
        constants[14] = 206;
        constants[15] = 133;
        constants[16] = 12;
        constants[17] = 135;
        constants[18] = 130;
        constants[19] = 13;
        constants[20] = 14;
        constants[21] = 170;
        constants[22] = 175;
        constants[23] = 202;
        constants[24] = 149;
        constants[25] = 15;
        constants[26] = 122;
        constants[27] = 111;
        constants[28] = 223;
        constants[29] = 165;
        constants[30] = 16;
        constants[31] = 21;
        constants[32] = 56;
        constants[33] = 17;
        constants[34] = 45;
        constants[35] = 18;
        constants[36] = -1;
        constants[37] = 96;
        constants[38] = 101;
        constants[39] = 19;
        constants[40] = 20;
        constants[41] = 22;
        constants[42] = 23;
        constants[43] = 24;
        constants[44] = 25;
        constants[45] = 26;
        constants[46] = 27;
        constants[47] = 28;
        constants[48] = 255;
    }

    private static void initStrings() {
        // 28 slots, indices 0 to 27, matching the highest index that initMetrics reads.
        strings = new String[constants[47]];
        // 简单字符串加密
        strings[0] = decryptString("", "");
        strings[1] = decryptString("", "");
        strings[2] = decryptString("", "");
        strings[3] = decryptString("", "");
        strings[4] = decryptString("", "");
        strings[5] = decryptString("", "");
        strings[6] = decryptString("", "");
        strings[7] = decryptString("", "");
        strings[8] = decryptString("", "");
        strings[9] = decryptString("", "");
        strings[10] = decryptString("", "");
        strings[11] = decryptString("", "");
        strings[12] = decryptString("", "");
        strings[13] = decryptString("", "");
        strings[14] = decryptString("", "");
        strings[15] = decryptString("", "");
        strings[16] = decryptString("", "");
        strings[17] = decryptString("", "");
        strings[18] = decryptString("", "");
        strings[19] = decryptString("", "");
        strings[20] = decryptString("", "");
        strings[21] = decryptString("", "");
        strings[22] = decryptString("", "");
        strings[23] = decryptString("", "");
        strings[24] = decryptString("", "");
        strings[25] = decryptString("", "");
        strings[26] = decryptString("", "");
        strings[27] = decryptString("", "");
    }

    private static void initMetrics() {
        // Six metrics (constants[6]), each mixing constants by XOR and shifting by string lengths;
        // they serve as the base value and draw anchor, the spacing gap, and the three choice-type
        // codes that setVisible compares against.
        metrics = new int[constants[6]];
        metrics[0] = (constants[31] ^ constants[32]) << strings[17].length()
                & ((constants[34] ^ constants[1]) << strings[18].length() ^ constants[36]);
        metrics[1] = (constants[37] ^ constants[38]) << (strings[19].length() << strings[20].length());
        metrics[2] = strings[21].length() << strings[22].length();
        metrics[3] = strings[23].length();
        metrics[4] = strings[24].length() << (strings[25].length() << strings[26].length());
        metrics[5] = strings[27].length();
    }
}
