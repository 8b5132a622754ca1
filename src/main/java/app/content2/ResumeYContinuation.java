/*
 * Holds the suspended state of TimelineActions.refreshPollData, with five saved objects, and
 * re-enters refreshPollData on resume.
 */
package app.content2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended TimelineActions.refreshPollData call.
public final class ResumeYContinuation extends ContinuationImpl {
    public final TimelineActions owner;
    public Object result;
    public int suspendFlags;
    public Object savedA;
    public Object savedB;
    public Object savedC;
    public Object savedD;
    public Object savedE;

    public ResumeYContinuation(TimelineActions owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object object) {
        this.result = object;
        // Setting the sign bit marks the label as a resumption, per the Kotlin coroutine
        // convention.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Re-enters refreshPollData with this continuation after the awaited value is stored in
        // result.
        return this.owner.refreshPollData(null, this);
    }
}
