/*
 * Holds the suspended state of EventRepository.syncItems, keeping a List in items, and re-enters
 * syncItems on resume.
 */
package app.content2;

import app.events.EventRepository;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended EventRepository.syncItems call.
public final class ResumeL0Continuation extends ContinuationImpl {
    public final EventRepository owner;
    public Object result;
    public int suspendFlags;
    public List items;

    public ResumeL0Continuation(EventRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // The sign bit marks the label as a resumption, per the Kotlin coroutine convention.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Re-enters with this continuation; result carries the awaited value.
        return this.owner.syncItems(null, this);
    }
}
