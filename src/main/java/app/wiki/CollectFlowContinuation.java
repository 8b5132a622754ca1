/*
 * Holds the saved state of a suspended SwitchingFlowCollector.emit call: the resume result, the
 * label and the values kept across the suspension. On resumption it records the result, sets the
 * label's sign bit, and calls emit again with itself, passing null as the value.
 */
package app.wiki;

import app.persistence.flow.SwitchingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for SwitchingFlowCollector.emit.
public final class CollectFlowContinuation extends ContinuationImpl {
    public Object result;
    public Object spilledD;
    public Object spilledI;
    public Object spilledK;
    public Object spilledL;
    public int label;
    public final SwitchingFlowCollector collector;

    public CollectFlowContinuation(SwitchingFlowCollector switchingFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
