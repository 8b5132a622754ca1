package app.support;

public abstract class Base64Tables {
    public static final char[] encodeTable = new char[64];
    public static final byte[] decodeTable;

    static {
        char upper = 'A';
        int index = 0;
        while (upper <= 'Z') {
            encodeTable[index] = upper;
            upper = (char) (upper + '\u0001');
            index++;
        }
        char lower = 'a';
        while (lower <= 'z') {
            encodeTable[index] = lower;
            lower = (char) (lower + '\u0001');
            index++;
        }
        char digit = '0';
        while (digit <= '9') {
            encodeTable[index] = digit;
            digit = (char) (digit + '\u0001');
            index++;
        }
        char[] table = encodeTable;
        table[index] = '+';
        table[index + 1] = '/';
        byte[] decode = new byte[128];
        decodeTable = decode;
        int slot = 0;
        while (true) {
            if (slot >= decode.length) {
                break;
            }
            Base64Tables.decodeTable[slot] = -1;
            slot++;
        }
        int value = 0;
        while (true) {
            if (value >= 64) {
                break;
            }
            decodeTable[encodeTable[value]] = (byte) value;
            value++;
        }
    }
}
