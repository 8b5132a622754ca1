/*
 * Holds the suspended state of TimelineActions.reportItem, with four saved objects, and re-enters
 * reportItem on resume.
 */
package app.content2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended TimelineActions.reportItem call.
public final class ResumeNContinuation extends ContinuationImpl {
    public final TimelineActions owner;
    public Object result;
    public int suspendFlags;
    public Object savedCollector;
    public Object savedArg;
    public Object savedA;
    public Object savedB;

    public ResumeNContinuation(TimelineActions owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object object) {
        this.result = object;
        // Setting the sign bit marks this continuation as resumed, per the Kotlin coroutine label
        // convention.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Re-enters reportItem with this continuation as its fifth argument, after the awaited
        // value is stored in result.
        return this.owner.reportItem(null, null, false, null, this);
    }
}
