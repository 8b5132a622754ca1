/*
 * A further saved-state holder for SwitchingFlowCollector.emit, in which four object slots and the
 * label survive a suspension. invokeSuspend records the resumed value, sets the sign bit of the
 * label and calls emit again with null and itself.
 */
package app.content2;

import app.persistence.flow.SwitchingFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SharedEmitContinuation extends ContinuationImpl {

    public Object firstObject;
    public Object secondObject;
    public Object thirdObject;
    public Object fourthObject;
    public Object result;
    public int label;
    public final SwitchingFlowCollector collector;

    public SharedEmitContinuation(SwitchingFlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
