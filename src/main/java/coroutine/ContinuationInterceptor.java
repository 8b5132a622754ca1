/*
 * Context element that turns a continuation into an intercepted one and takes intercepted
 * continuations back for release.
 */
package coroutine;

import kotlin.coroutines.Continuation;

public interface ContinuationInterceptor extends ContextElement {

    void releaseInterceptedContinuation(Continuation<?> continuation);

    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

}
