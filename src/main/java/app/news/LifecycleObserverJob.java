/*
 * Suspend lambda whose receiver must be a LiveData. It adds that LiveData as a source of the view
 * model's event channel, so each value it emits reaches a FunctionObserver wrapping a
 * NewsDetailTransformer built with the argument 3. The body never suspends.
 */
package app.news;

import app.likes.FunctionObserver;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LifecycleObserverJob extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public Object receiver;
    public final NewsDetailViewModel fragment;

    public LifecycleObserverJob(NewsDetailViewModel fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LifecycleObserverJob insta = new LifecycleObserverJob(this.fragment, completion);
        // The first argument becomes the receiver. invokeSuspend casts it to LiveData, so any
        // other value fails with a ClassCastException.
        insta.receiver = value;
        return insta;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((LifecycleObserverJob)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The receiver is the closed poll's message (WidgetRepository.withPollClosedHandling).
        androidx.lifecycle.LiveData scope = (androidx.lifecycle.LiveData)this.receiver;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);

        NewsDetailViewModel fragment = this.fragment;
        androidx.lifecycle.MediatorLiveData events = fragment.getEventChannel();
        NewsDetailTransformer transformer = new NewsDetailTransformer(fragment, 3);
        // MediatorLiveData.addSource throws when the same source is already registered with a
        // different observer. Each run builds a new observer, so running this twice with one
        // LiveData fails on the second run.
        events.addSource(scope, new FunctionObserver(11, transformer));
        return Unit.INSTANCE;
    }
}
