/*
 * Holds the suspended state of TimelineActions.updateArticleDetails, including an Iterator and an
 * int index, so the method can be re-entered after each awaited step.
 */
package app.content2;

import app.model2.TimelineItem;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended TimelineActions.updateArticleDetails call.
public final class ResumeIteratorContinuation extends ContinuationImpl {
    public final TimelineActions owner;
    public Object result;
    public int suspendFlags;
    public Object savedA;
    public TimelineItem page;
    /**
     * Kept as a field because a loop's position must outlive a suspension and cannot stay in a
     * Java local.
     */
    public Iterator iterator;
    public Object savedB;
    public Object savedC;
    public int pageIndex;

    public ResumeIteratorContinuation(TimelineActions owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object object) {
        this.result = object;
        // The sign bit marks this continuation as resumed, per the Kotlin coroutine label
        // convention.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Re-enters updateArticleDetails with this continuation after storing the result.
        return this.owner.updateArticleDetails(null, this);
    }
}
