/*
 * Builds two lookup tables, indexed by enum ordinal, that turn TimelineItemType and EventStatus
 * constants into consecutive case numbers starting at 1. Code that switches on these enums can
 * read a table instead of ordinals. Each table is sized to its enum's constant count at run time,
 * and any constant without an entry maps to 0.
 */
package app.lifecycle2;

import com.quaranix.messenger.android.io.model.EventStatus;
import com.quaranix.messenger.android.io.model.receive.TimelineItemType;

public abstract class TimelineSwitchMaps {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType;
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$EventStatus;

    static {
        int[] itemTypes = new int[TimelineItemType.values().length];
        // Each entry sits in its own try. If a constant is missing from the enum at run time, the
        // NoSuchFieldError affects that entry alone: its slot stays 0 and later entries are still
        // filled.
        try {
            itemTypes[TimelineItemType.POST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            itemTypes[TimelineItemType.EVENT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            itemTypes[TimelineItemType.COMMUNITY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            itemTypes[TimelineItemType.PAGE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            itemTypes[TimelineItemType.WIKI.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            itemTypes[TimelineItemType.BLOG.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            itemTypes[TimelineItemType.SHARED_POST.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            itemTypes[TimelineItemType.STORY_POST.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            itemTypes[TimelineItemType.INSIGHTS_SURVEY.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType = itemTypes;
        // Case numbers restart at 1 for EventStatus, so a value of 1 means POST in the first table
        // but ATTENDING in this one.
        int[] statuses = new int[EventStatus.values().length];
        try {
            statuses[EventStatus.ATTENDING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            statuses[EventStatus.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            statuses[EventStatus.NOT_ATTENDING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            statuses[EventStatus.MAYBE_ATTENDING.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$quaranix$messenger$android$io$model$EventStatus = statuses;
    }
}
