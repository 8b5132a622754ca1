/*
 * Maps each PageLocalType ordinal to a case number for switches: ALL to 1, SUBSCRIBED to 2, any
 * other constant to 0.
 */
package app.content2;

import app.model2.Page.Companion.PageLocalType;

// Ordinal lookup table used by switches over PageLocalType.
public abstract class PageLocalTypeMap {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$persistence$data$Page$Companion$PageLocalType;

    static {
        int[] mapping = new int[PageLocalType.values().length];
        try {
            // A missing constant throws NoSuchFieldError, which is swallowed. Its slot stays 0 and
            // class initialisation still succeeds.
            mapping[PageLocalType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageLocalType.SUBSCRIBED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaranix$messenger$android$io$persistence$data$Page$Companion$PageLocalType = mapping;
    }
}
