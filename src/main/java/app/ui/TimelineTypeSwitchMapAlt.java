/*
 * A second ordinal-to-case table for TimelineItemType, built the same way but in its own order:
 * POST 1, WIKI 2, COMMUNITY 3, BLOG 4, PAGE 5, EVENT 6. STORY_POST, INSIGHTS_SURVEY and any
 * constant whose lookup throws NoSuchFieldError keep 0.
 */
package app.ui;

import com.quaranix.messenger.android.io.model.receive.TimelineItemType;

/**
 * Maps timeline item types to switch case indices.
 */
public abstract class TimelineTypeSwitchMapAlt {
	public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType;

	static {
		int[] is = new int[TimelineItemType.values().length];
		try {
			is[TimelineItemType.POST.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			is[TimelineItemType.WIKI.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			is[TimelineItemType.COMMUNITY.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			is[TimelineItemType.BLOG.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			is[TimelineItemType.PAGE.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			is[TimelineItemType.EVENT.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType = is;
	}
}
