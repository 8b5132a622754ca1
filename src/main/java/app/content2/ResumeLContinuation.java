/*
 * Holds the suspended state of TimelineActions.loadShareTimelineItem, with one saved value, and
 * re-enters that method on resume.
 */
package app.content2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended TimelineActions.loadShareTimelineItem call.
public final class ResumeLContinuation extends ContinuationImpl {
    public final TimelineActions owner;
    public Object result;
    public int suspendFlags;
    public Object savedValue;

    public ResumeLContinuation(TimelineActions owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // Setting the sign bit marks this object as resumed, per the Kotlin coroutine label
        // convention.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Re-enters with this continuation after storing the result.
        return this.owner.loadShareTimelineItem(null, this);
    }
}
