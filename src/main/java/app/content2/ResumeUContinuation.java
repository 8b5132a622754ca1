/*
 * Holds the suspended state of TimelineActions.translateHtml, with seven saved objects and an int
 * index, and re-enters translateHtml on resume.
 */
package app.content2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended TimelineActions.translateHtml call.
public final class ResumeUContinuation extends ContinuationImpl {
    public final TimelineActions owner;
    public int pageIndex;
    public Object result;
    public int suspendFlags;
    public Object savedA;
    public Object savedB;
    public Object savedC;
    public Object savedD;
    public Object savedE;
    public Object savedF;
    public Object savedG;

    public ResumeUContinuation(TimelineActions owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object object) {
        this.result = object;
        // Setting the sign bit on suspendFlags marks this continuation as resumed, per the Kotlin
        // coroutine label convention.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Re-enters translateHtml with this continuation after the awaited value is stored in
        // result.
        return this.owner.translateHtml(null, null, this);
    }
}
