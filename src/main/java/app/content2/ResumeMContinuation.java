/*
 * Holds the suspended state of TimelineActions.fetchTimelineItem, with one saved value, and
 * re-enters that method on resume.
 */
package app.content2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended TimelineActions.fetchTimelineItem call.
public final class ResumeMContinuation extends ContinuationImpl {
    public final TimelineActions owner;
    public Object result;
    public int suspendFlags;
    public Object savedValue;

    public ResumeMContinuation(TimelineActions owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // The sign bit marks the label as a resumption, per the Kotlin coroutine convention.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Re-enters with this continuation once result is stored.
        return this.owner.fetchTimelineItem(null, this);
    }
}
