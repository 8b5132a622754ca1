/*
 * Holds the suspended state of TimelineActions.updateCountsByType, including an Iterator and two
 * int indexes, and re-enters updateCountsByType on resume.
 */
package app.content2;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended TimelineActions.updateCountsByType call.
public final class ResumeXContinuation extends ContinuationImpl {
    public final TimelineActions owner;
    public Object result;
    public int pageIndex;
    /**
     * Kept as a field so that loop progress survives a suspension, where a Java local would be
     * lost.
     */
    public Iterator iterator;
    public int itemIndex;
    public Object savedA;
    public Object savedB;
    public Object savedC;
    public int suspendFlags;
    public Object savedD;
    public Object savedE;
    public Object savedF;

    public ResumeXContinuation(TimelineActions owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object object) {
        this.result = object;
        // Setting the sign bit marks the label as a resumption, per the Kotlin coroutine
        // convention.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Re-enters updateCountsByType with this continuation after storing the result.
        return this.owner.updateCountsByType(null, this);
    }
}
