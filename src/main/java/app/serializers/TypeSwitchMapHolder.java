/*
 * Builds a static lookup table that turns each ItemType ordinal into a dense case number, so a
 * switch over ItemType can branch on small consecutive integers. Ordinals 0 through 23 each
 * receive a distinct number from 1 to 24, but not in ordinal order: ordinal 0 gets 9, while
 * ordinal 19 gets 3. The table is filled once during class initialization and then shared through
 * the public static field.
 */
package app.serializers;

public abstract class TypeSwitchMapHolder {
    /**
     * Indexed by ItemType ordinal; an entry of 0 means no case number was assigned, while entry 19
     * holds 3 and entry 0 holds 9.
     */
    public static final int[] $SwitchMap$h8$ItemType;

    // Maps enum ordinals to switch case labels.
    static {
        // Sized from ItemType.values() so there is one slot per constant; only ordinals 0 to 23
        // are written below, so any later slot stays 0.
        int[] map = new int[app.model2.ItemType.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[19] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[12] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[15] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[6] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[0] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[7] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[8] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[9] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[5] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[10] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[11] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[13] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[14] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[16] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[17] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            map[18] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            map[21] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            map[22] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            map[23] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            map[20] = 24;
        } catch (NoSuchFieldError e) {}
        // Published only after every entry is written; other threads wait for class initialization
        // to finish and then see the complete table.
        $SwitchMap$h8$ItemType = map;
    }
}
