/*
 * Immutable pairing of a long time with an EmitContinuation value, both public.
 */
package app.timeline;

public final class TimedValue {
    public final long time;
    public final EmitContinuation value;

    public TimedValue(long j, EmitContinuation emitContinuation) {
        this.time = j;
        this.value = emitContinuation;
    }
}
