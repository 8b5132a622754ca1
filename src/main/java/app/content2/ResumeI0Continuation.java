package app.content2;

import app.news.SocialTargetInfo;

import app.events.EventRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.persistence.ListState;

// State of a suspended EventRepository.save call.
public final class ResumeI0Continuation extends ContinuationImpl {
    public final EventRepository owner;
    public Object result;
    public SocialTargetInfo savedA;
    public int suspendFlags;
    public ListState savedB;

    public ResumeI0Continuation(EventRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        // The sign bit tells save to continue from this object; the null argument is
        // not read.
        return this.owner.save(null, this);
    }
}
