/*
 * Mutable holder of one int count; its equality, hash and text form all derive from that count
 * alone.
 */
package counter;


public final class DeltaCounter {
    public int count;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter deltaCounter = (DeltaCounter) o;
        return this.count == deltaCounter.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        // For a count of 5, this renders as DeltaCounter(count=5).
        return new StringBuilder("DeltaCounter(count=").append(this.count).append(')').toString();
    }
}
