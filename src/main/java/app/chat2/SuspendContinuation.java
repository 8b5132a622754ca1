/*
 * Continuation that FlowCollector2.emit resumes through. It keeps the result it is resumed with
 * and a label, then passes itself back to emit with 0.
 */
package app.chat2;

import app.chat.send.FlowCollector2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public int label = 0;

    public Object result;

    public final FlowCollector2 owner;

    public SuspendContinuation(FlowCollector2 _owner, Continuation _completion) {
        super(_completion);
        owner = _owner;
    }

    @Override
    public final Object invokeSuspend(Object _result) {
        result = _result;
        // marks the continuation as resumed
        label |= Integer.MIN_VALUE;
        return owner.emit(0, this);
    }
}
