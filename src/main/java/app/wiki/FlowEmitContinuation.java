/*
 * Holds the saved state of a suspended MessageFlowCollector.emit call: the resume result, the
 * label and the values kept across the suspension. When resumed, it stores the result, sets the
 * label's sign bit, and re-enters emit with null as the value and itself as the continuation.
 */
package app.wiki;

import app.content2.MessageFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for MessageFlowCollector.emit.
public final class FlowEmitContinuation extends ContinuationImpl {
    public Object result;
    public Object spilledD;
    public Object spilledI;
    public Object spilledK;
    public Object spilledL;
    public int label;
    public final MessageFlowCollector collector;

    public FlowEmitContinuation(MessageFlowCollector messageFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = messageFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
