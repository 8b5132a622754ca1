/*
 * Maps the ordinal of each TargetTypeEnum constant to a fixed case number (FILE 1, BLOG_ARTICLE 2,
 * COMMENT 3, WIKI_ARTICLE 4, TIMELINE_ITEM 5), so a switch over target types can branch on a
 * stable int. Any other ordinal stays 0.
 */
package analytics;

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

public abstract class TargetTypeMap {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$TargetTypeEnum;

    static {
        int[] map = new int[TargetTypeEnum.values().length];
        // NoSuchFieldError is caught for each entry, so a constant missing at runtime leaves only
        // its slot at 0 while the rest of the table still builds.
        try {
            map[TargetTypeEnum.FILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TargetTypeEnum.BLOG_ARTICLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TargetTypeEnum.COMMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TargetTypeEnum.WIKI_ARTICLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[TargetTypeEnum.TIMELINE_ITEM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaranix$messenger$android$io$model$receive$TargetTypeEnum = map;
    }
}
