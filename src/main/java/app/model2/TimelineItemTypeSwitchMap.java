/*
 * Builds at class load a table from TimelineItemType ordinals to case numbers 1 to 6, given in
 * order to BLOG, WIKI, SHARE, PAGE, EVENT and POST.
 */
package app.model2;

import com.quaranix.messenger.android.io.model.receive.TimelineItemType;

public abstract class TimelineItemTypeSwitchMap {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType;

    static {
        int[] is = new int[TimelineItemType.values().length];
        // Each lookup is guarded: a constant absent from the enum at run time raises
        // NoSuchFieldError, which is caught and leaves that slot 0 without stopping the rest;
        // types not listed also stay 0.
        try {
            is[TimelineItemType.BLOG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineItemType.WIKI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineItemType.SHARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineItemType.PAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineItemType.EVENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineItemType.POST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType = is;
    }
}
