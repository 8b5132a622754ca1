/*
 * Timeline key subtype whose shared KEY carries the string "timeline.poll".
 */
package app.serializers;

public final class TimelinePollKey extends TimelineKey {
    public static final TimelinePollKey KEY = new TimelinePollKey("timeline.poll");

    public TimelinePollKey(String str) {
        super(str);
    }
}
