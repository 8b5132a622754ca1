/*
 * Builds a lookup array once, at class initialization, that turns a MappedKind ordinal into a
 * switch case number, so switch code can index it with ordinal(). Each slot is written in its own
 * try block that first reads MappedKind.entries. If that read throws NoSuchFieldError, the error
 * is swallowed and the slot keeps 0.
 */
package app.serializers;

import enums.MappedKind;

/**
 * Maps {@link MappedKind} ordinals to the case numbers of a switch over that enum.
 */
public abstract class SwitchMapHolder {
    /**
     * The array is indexed by ordinal. A value of 0 matches no case label, so such constants fall
     * to the switch's default branch.
     */
    public static final int[] $SwitchMap$enums$MappedKind;

    static {
        // Sized to the current constant count so every ordinal has a slot; Java zero-fills it,
        // giving the no-case value.
        int[] is = new int[MappedKind.values().length];
        try {
            // reading the field makes sure the enum class is initialized
            Object entries = MappedKind.entries;
            // Ordinal 13 is written first and gets case 1, so its constant becomes the switch's
            // first case.
            is[13] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Object entries = MappedKind.entries;
            // Ordinals 0 through 12 take cases 2 through 14, each being its ordinal plus 2; for
            // example, ordinal 5 maps to 7.
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Object entries = MappedKind.entries;
            is[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Object entries = MappedKind.entries;
            is[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            Object entries = MappedKind.entries;
            is[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            Object entries = MappedKind.entries;
            is[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            Object entries = MappedKind.entries;
            is[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            Object entries = MappedKind.entries;
            is[6] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            Object entries = MappedKind.entries;
            is[7] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            Object entries = MappedKind.entries;
            is[8] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            Object entries = MappedKind.entries;
            is[9] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            Object entries = MappedKind.entries;
            is[10] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            Object entries = MappedKind.entries;
            is[11] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            Object entries = MappedKind.entries;
            is[12] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            Object entries = MappedKind.entries;
            // From ordinal 14 on, the case is the ordinal plus 1, since case 1 went to ordinal 13;
            // ordinal 23 gets 24.
            is[14] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            Object entries = MappedKind.entries;
            is[15] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            Object entries = MappedKind.entries;
            is[16] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            Object entries = MappedKind.entries;
            is[17] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            Object entries = MappedKind.entries;
            is[18] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            Object entries = MappedKind.entries;
            is[19] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            Object entries = MappedKind.entries;
            is[20] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            Object entries = MappedKind.entries;
            is[21] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            Object entries = MappedKind.entries;
            is[22] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            Object entries = MappedKind.entries;
            is[23] = 24;
        } catch (NoSuchFieldError e) {}
        // Assigned once, after every slot step, so the final field refers to the finished table.
        $SwitchMap$enums$MappedKind = is;
    }
}
