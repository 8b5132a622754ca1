/*
 * Connects an HttpCall's callbacks to a coroutine continuation. A response resumes the
 * continuation with the body as a successful Result, and a failure resumes it with a failure
 * Result. Invoking the object as a function cancels the call.
 */
package app.runtime;

import LazySerializerHolder.Unit;
import LazySerializerHolder.Result;
import LazySerializerHolder.ResultKt;

import app.call.HttpCall;
import app.function.Function1;
import app.http.ApiResponseStatus;
import app.http.HttpCallback;

import java.io.IOException;

import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Callback that resumes a cancellable continuation with the response or the failure of a call,
 * and cancels the call when invoked.
 */
public final class CancellableCallback implements HttpCallback, Function1 {
    public final HttpCall call;
    public final CancellableContinuationImpl continuation;

    public CancellableCallback(
            HttpCall call, CancellableContinuationImpl continuation) {
        this.call = call;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;
        try {
            HttpCall call = this.call;
            // Any throwable from cancel is swallowed, so invoke always returns Unit.
            call.cancel();
        } catch (Throwable ignored) {
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onResponse(HttpCall call, ApiResponseStatus body) {
        Object result = body;
        Object wrapped = Result.constructor_impl(result);
        continuation.resumeWith(wrapped);
    }

    @Override
    public final void onFailure(HttpCall call, IOException e) {
        // Only report the failure if the call was not canceled
        if (!call.canceled) {
            // createFailure wraps the exception, so resumeWith sees a failed Result and the
            // suspended caller gets the IOException thrown.
            Object failure = ResultKt.createFailure(e);
            int unusedResultTag = Result.marker;
            Object wrapped = Result.constructor_impl(failure);
            continuation.resumeWith(wrapped);
        }
    }
}
