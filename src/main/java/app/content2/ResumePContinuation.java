/*
 * Holds the suspended state of TimelineActions.submitPoll, with two saved objects, and re-enters
 * submitPoll on resume.
 */
package app.content2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended TimelineActions.submitPoll call.
public final class ResumePContinuation extends ContinuationImpl {
    public final TimelineActions owner;
    public Object result;
    public int suspendFlags;
    public int suspendFlags2;
    public Object savedA;
    public Object savedB;

    public ResumePContinuation(TimelineActions owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object object) {
        this.result = object;
        // The sign bit is set on suspendFlags2, not on suspendFlags, which this method leaves
        // unchanged.
        this.suspendFlags2 |= Integer.MIN_VALUE;
        // Re-enters submitPoll with this continuation after storing the result.
        return this.owner.submitPoll(null, 0, this);
    }
}
