/*
 * Immutable pair of start and end millisecond values; their order is not checked.
 */
package app.timeline;

public final class TimeRange {
    public final long startMillis;
    public final long endMillis;

    public TimeRange(long j, long j2) {
        this.startMillis = j;
        this.endMillis = j2;
    }
}
