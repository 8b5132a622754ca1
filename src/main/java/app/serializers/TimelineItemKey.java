/*
 * Timeline key subtype whose shared KEY carries the string "timeline.item".
 */
package app.serializers;

public final class TimelineItemKey extends TimelineKey {
    public static final TimelineItemKey KEY = new TimelineItemKey("timeline.item");

    public TimelineItemKey(String str) {
        super(str);
    }
}
