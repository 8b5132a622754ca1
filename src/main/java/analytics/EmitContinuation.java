/*
 * Carries MessageFlowCollector.emit across a suspension, using four spill slots for values that
 * must survive the pause. When resumed, invokeSuspend records the result, sets the sign bit of
 * label as the resume flag, and calls emit again with this continuation.
 */
package analytics;

import app.content2.MessageFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** @noinspection unused*/
public final class EmitContinuation extends ContinuationImpl {
    public final MessageFlowCollector this$0;
    public int label;
    public Object result;
    public Object spill$0;
    public Object spill$1;
    public Object spill$2;
    public Object spill$3;

    public EmitContinuation(MessageFlowCollector messageFlowCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = messageFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
