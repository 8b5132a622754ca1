/*
 * Timeline key subtype whose shared KEY instance carries the string "timeline.item.shared".
 */
package app.serializers;

public final class TimelineItemSharedKey extends TimelineKey {
    public static final TimelineItemSharedKey KEY = new TimelineItemSharedKey("timeline.item.shared");

    public TimelineItemSharedKey(String str) {
        super(str);
    }
}
