/*
 * Holds the suspended state of TimelineActions.setSubscription, keeping the TimelineItem in page,
 * and re-enters setSubscription on resume.
 */
package app.content2;

import app.model2.TimelineItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended TimelineActions.setSubscription call.
public final class ResumeRContinuation extends ContinuationImpl {
    public final TimelineActions owner;
    public Object result;
    public int suspendFlags;
    public TimelineItem page;

    public ResumeRContinuation(TimelineActions owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resumption, per the Kotlin coroutine
        // convention.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Re-enters setSubscription with this continuation once result is stored.
        return this.owner.setSubscription(null, this);
    }
}
