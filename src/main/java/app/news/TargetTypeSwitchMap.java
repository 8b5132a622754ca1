/*
 * Static table mapping TargetTypeEnum ordinals to case numbers 1 to 4 for switch statements over
 * that enum.
 */
package app.news;

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

public abstract class TargetTypeSwitchMap {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$TargetTypeEnum;

    static {
        // Sized to the enum's constant count; each assignment sits in its own try, so a constant
        // missing at runtime leaves its slot at 0 without stopping the rest.
        int[] is = new int[TargetTypeEnum.values().length];
        try {
            is[TargetTypeEnum.BLOG_ARTICLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TargetTypeEnum.TIMELINE_ITEM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TargetTypeEnum.WIKI_ARTICLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[TargetTypeEnum.FILE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaranix$messenger$android$io$model$receive$TargetTypeEnum = is;
    }
}
