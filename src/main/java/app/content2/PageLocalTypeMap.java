package app.content2;

import com.quaranix.messenger.android.io.persistence.data.Page;

// Ordinal lookup table used by switches over PageLocalType.
public abstract class PageLocalTypeMap {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$persistence$data$Page$Companion$PageLocalType;

    static {
        int[] mapping = new int[Page.Companion.PageLocalType.values().length];
        try {
            mapping[Page.Companion.PageLocalType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Page.Companion.PageLocalType.SUBSCRIBED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaranix$messenger$android$io$persistence$data$Page$Companion$PageLocalType = mapping;
    }
}
