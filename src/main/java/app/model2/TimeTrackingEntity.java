/*
 * Immutable record of one tracked time span: an int id with start and end times held as longs,
 * compared and hashed by all three values.
 */
package app.model2;

import hashing.HashCombiner;

public final class TimeTrackingEntity {
    public final int id;
    public final long startTime;
    public final long endTime;

    /**
     * Arguments come as start time, end time, then id, which is not the field order, so callers
     * must match this order.
     */
    public TimeTrackingEntity(long startTime, long endTime, int id) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimeTrackingEntity)) {
            return false;
        }
        TimeTrackingEntity other = (TimeTrackingEntity) o;
        if (this.id != other.id) {
            return false;
        }
        if (this.startTime != other.startTime) {
            return false;
        }
        return this.endTime == other.endTime;
    }

    @Override
    public final int hashCode() {
        // Every field that equals compares feeds into the hash, so entities equal by id and both
        // times always hash alike.
        return Long.hashCode(this.endTime) + HashCombiner.combine(this.startTime, Integer.hashCode(this.id) * 31, 31);
    }

    @Override
    public final String toString() {
        return "TimeTrackingEntity(id=" + this.id + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ")";
    }
}
