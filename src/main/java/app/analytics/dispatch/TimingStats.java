/*
 * Mutable holder for timing figures: an event count, total and maximum times, and creation and
 * last-event timestamps.
 */
package app.analytics.dispatch;

public final class TimingStats {
    public long count;
    public long totalTime;
    public long maxTime;
    public long createdAt;
    public long lastEventTime;
}
