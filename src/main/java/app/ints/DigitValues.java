package app.ints;

import java.util.Arrays;

/** Maps ASCII characters to their digit value in radix 36: '0'-'9' are 0-9, letters of either case
 * are 10-35, every other character is -1. */
public abstract class DigitValues {

    // 0-9 || A-Z || a-z
    public static final byte[] DIGIT_VALUES = new byte[128];
    static {
        // Filling with -1 first means every character not set below reads as having no digit
        // value.
        Arrays.fill(DIGIT_VALUES, (byte) -1);
        for (int i = 0; i < 10; i++) {
            DIGIT_VALUES['0' + i] = (byte) i;
        }
        for (int i = 0; i < 26; i++) {
            DIGIT_VALUES['A' + i] = (byte) (10 + i);
            // Both cases map to the same value, so 'F' and 'f' each give 15.
            DIGIT_VALUES['a' + i] = (byte) (10 + i);
        }
    }
}
