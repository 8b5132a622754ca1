/*
 * Holds the suspended state of TimelineActions.refreshPollsForItems, including an Iterator, an int
 * index and five saved objects, and re-enters that method on resume.
 */
package app.content2;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended TimelineActions.refreshPollsForItems call.
public final class ResumeZContinuation extends ContinuationImpl {
    public final TimelineActions owner;
    public int pageIndex;
    public Object result;
    public int suspendFlags;
    public Object savedA;
    public Object savedB;
    public Object savedC;
    /**
     * Kept as a field so that the loop position survives a suspension between items.
     */
    public Iterator iterator;
    public Object savedD;
    public Object savedE;

    public ResumeZContinuation(TimelineActions owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object object) {
        this.result = object;
        // Setting the sign bit marks the label as a resumption, per the Kotlin coroutine
        // convention.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Re-enters refreshPollsForItems with this continuation once result is stored.
        return this.owner.refreshPollsForItems(null, this);
    }
}
