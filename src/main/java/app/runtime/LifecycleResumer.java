/*
 * Resumes a waiting continuation with Unit when the observed lifecycle owner gets an onStart
 * callback. Other lifecycle events keep DefaultLifecycleObserver's empty defaults.
 */
package app.runtime;

import LazySerializerHolder.Unit;
import LazySerializerHolder.Result;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Observer that resumes the coroutine when
 * the lifecycle owner
 * reaches a started state.
 */
public final class LifecycleResumer implements DefaultLifecycleObserver {
    public final CancellableContinuationImpl continuation;

    public LifecycleResumer(
            CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Object result = Unit.INSTANCE;
        int resultTag = Result.marker;
        // Wrapping Unit as a successful Result lets the suspended caller continue without a value.
        Object wrapped = Result.constructor_impl(result);

        continuation.resumeWith(wrapped);
    }
}
