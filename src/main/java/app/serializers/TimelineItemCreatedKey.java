/*
 * Timeline key subtype whose shared KEY instance carries the string "timeline.item.created".
 */
package app.serializers;

public final class TimelineItemCreatedKey extends TimelineKey {
    public static final TimelineItemCreatedKey KEY = new TimelineItemCreatedKey("timeline.item.created");

    public TimelineItemCreatedKey(String str) {
        super(str);
    }
}
