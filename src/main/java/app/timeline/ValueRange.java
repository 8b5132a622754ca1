/*
 * Immutable min/max pair of longs; the constructor does not check that min is at most max.
 */
package app.timeline;

public final class ValueRange {
    public final long minValue;
    public final long maxValue;

    public ValueRange(long j, long j2) {
        this.minValue = j;
        this.maxValue = j2;
    }
}
