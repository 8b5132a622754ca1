/*
 * Holds the suspended state of TimelineActions.setBookmark, keeping the TimelineItem in page, and
 * re-enters setBookmark on resume.
 */
package app.content2;

import app.model2.TimelineItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended TimelineActions.setBookmark call.
public final class ResumeQContinuation extends ContinuationImpl {
    public final TimelineActions owner;
    public Object result;
    public int suspendFlags;
    public TimelineItem page;
    public Object savedB;

    public ResumeQContinuation(TimelineActions owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object object) {
        this.result = object;
        // The sign bit marks this continuation as resumed, per the Kotlin coroutine label
        // convention.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Re-enters setBookmark with this continuation after the awaited value is stored in
        // result.
        return this.owner.setBookmark(null, false, this);
    }
}
