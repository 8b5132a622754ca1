/*
 * Builds, once at class load, two int arrays indexed by enum ordinal that give chosen constants
 * case numbers 1 and 2, so a switch can look up a constant's case by its ordinal. Ordinals that
 * are not set stay 0 and match no case.
 */
package app.content2;

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;
import com.quaranix.messenger.android.io.model.receive.TimelineItemType;

/** Ordinal lookup tables used by switches over {@link TargetTypeEnum} and {@link TimelineItemType}. */
public abstract class TypeSwitchMaps {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$TargetTypeEnum;
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType;

    static {
        int[] targetTypes = new int[TargetTypeEnum.values().length];
        // Each store is wrapped in a NoSuchFieldError catch so that, if the enum lacks that
        // constant at run time, the table is still built and that case never matches.
        try {
            targetTypes[TargetTypeEnum.WIKI_ARTICLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            targetTypes[TargetTypeEnum.BLOG_ARTICLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$quaranix$messenger$android$io$model$receive$TargetTypeEnum = targetTypes;
        int[] itemTypes = new int[TimelineItemType.values().length];
        try {
            itemTypes[TimelineItemType.BLOG.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            itemTypes[TimelineItemType.WIKI.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType = itemTypes;
    }
}
