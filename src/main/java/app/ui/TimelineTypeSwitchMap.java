/*
 * Fills an int array once, at class initialization, indexed by TimelineItemType ordinal, with the
 * case number a switch over that enum jumps to, from EVENT as 1 to INSIGHTS_SURVEY as 8. Constants
 * not listed keep 0. Each NoSuchFieldError catch leaves a slot at 0 when that constant is missing
 * at run time instead of failing class loading.
 */
package app.ui;

import com.quaranix.messenger.android.io.model.receive.TimelineItemType;

/** Maps timeline item types to switch case indices. */
public abstract class TimelineTypeSwitchMap {
	public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType;

	static {
		// Sized from values() at run time, so every ordinal indexes in range.
		int[] is = new int[TimelineItemType.values().length];
		try {
			is[TimelineItemType.EVENT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			is[TimelineItemType.BLOG.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			is[TimelineItemType.STORY_POST.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			is[TimelineItemType.POST.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			is[TimelineItemType.PAGE.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			is[TimelineItemType.COMMUNITY.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			is[TimelineItemType.WIKI.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			is[TimelineItemType.INSIGHTS_SURVEY.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType = is;
	}
}
