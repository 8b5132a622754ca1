/*
 * Holds the suspended state of TimelineActions.translateItem, with three saved objects, and
 * re-enters translateItem on resume.
 */
package app.content2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended TimelineActions.translateItem call.
public final class ResumeSContinuation extends ContinuationImpl {
    public final TimelineActions owner;
    public Object result;
    public int suspendFlags;
    public Object savedA;
    public Object savedB;
    public Object savedC;

    public ResumeSContinuation(TimelineActions owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object object) {
        this.result = object;
        // The sign bit marks this continuation as resumed, per the Kotlin coroutine label
        // convention.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Re-enters translateItem with this continuation after storing the awaited result.
        return this.owner.translateItem(null, this);
    }
}
