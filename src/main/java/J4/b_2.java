package J4;

/**
 * Base of the boxes of an MP4 file: {@link #i} is the box type, its four characters packed into an
 * int ('moov', 'trak', ...). The second constructor argument is the id of the merged class (boxes
 * pass 3) and is not kept.
 */
public abstract class b_2 {
    public final int i;
    public b_2(int type, int kind) {
        this.i = type;
    }

    /** The four characters of a packed box type, e.g. "moov". */
    public static String d(int type) {
        return "" + (char) ((type >> 24) & 0xFF) + (char) ((type >> 16) & 0xFF) + (char) ((type >> 8) & 0xFF)
                + (char) (type & 0xFF);
    }

    @Override
    public String toString() {
        return d(i);
    }
}
