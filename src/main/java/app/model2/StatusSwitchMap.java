/*
 * Fills, once at class load, a public static table that turns a Status ordinal into a small
 * positive case number. Its length follows Status.values(), and each slot is written by its own
 * guarded step, so code switching over a Status can index the array by ordinal and switch on the
 * number it finds there.
 */
package app.model2;

import app.util.EntryList;

// Maps Status ordinals to switch case labels.
public abstract class StatusSwitchMap {
    /**
     * Slot i holds the case number for the constant whose ordinal is i; a slot left at 0 matches
     * no positive label.
     */
    public static final int[] $SwitchMap$app$model2$Status;

    static {
        // Sized to the count of Status constants, so the writes below need at least 24 constants;
        // a write past the end throws and is not caught.
        int[] is = new int[Status.values().length];
        // Each step reads Status.entries and then stores one label; a NoSuchFieldError raised
        // inside is caught, leaving only that slot at 0 while the later steps still run.
        try {
            EntryList entries = Status.entries;
            // Ordinal 13 gets label 1 ahead of the rest, which follow in ordinal order: ordinals 0
            // to 12 take 2 to 14 and ordinals 14 to 23 take 15 to 24, so ordinal i below 13 maps
            // to i + 2 and above 13 to i + 1.
            is[13] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Status.entries;
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Status.entries;
            is[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Status.entries;
            is[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Status.entries;
            is[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Status.entries;
            is[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Status.entries;
            is[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Status.entries;
            is[6] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Status.entries;
            is[7] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Status.entries;
            is[8] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Status.entries;
            is[9] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Status.entries;
            is[10] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Status.entries;
            is[11] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Status.entries;
            is[12] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Status.entries;
            is[14] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Status.entries;
            is[15] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Status.entries;
            is[16] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Status.entries;
            is[17] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Status.entries;
            is[18] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Status.entries;
            is[19] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Status.entries;
            is[20] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Status.entries;
            is[21] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Status.entries;
            is[22] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            EntryList entries = Status.entries;
            is[23] = 24;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every slot is filled, and class initialization finishes before other
        // code can read it, so no reader sees a partly built table.
        $SwitchMap$app$model2$Status = is;
    }
}
