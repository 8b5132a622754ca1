/*
 * Wraps one TimeRange in a final public field.
 */
package app.timeline;

public final class SpanHolder {
    public final TimeRange span;

    public SpanHolder(TimeRange span) {
        this.span = span;
    }
}
