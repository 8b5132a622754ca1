/*
 * Builds a table from each TimelineItemType ordinal to a case number, 1 for WIKI through 7 for
 * POST, so code can switch on the enum by int.
 */
package app.chat.ui;

import com.quaranix.messenger.android.io.model.receive.TimelineItemType;

public abstract class TimelineItemTypeMap {

    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType;
    static {
        // The table is sized by values().length so every constant has a slot. Constants not listed
        // keep 0, which matches no case.
        int[] map = new int[TimelineItemType.values().length];
        // NoSuchFieldError is caught so a constant missing from the enum at runtime leaves its
        // slot at 0 instead of failing class setup.
        try {
            map[TimelineItemType.WIKI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimelineItemType.BLOG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimelineItemType.EVENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimelineItemType.PAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimelineItemType.COMMUNITY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimelineItemType.SHARED_POST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[TimelineItemType.POST.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType = map;

    }
}
