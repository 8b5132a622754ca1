/*
 * A second saved-state holder for MessageFlowCollector.emit, with four object slots. invokeSuspend
 * records the value it is resumed with, sets the sign bit of the label and calls emit again with a
 * null value and itself.
 */
package app.content2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {

    public Object firstObject;
    public Object secondObject;
    public Object thirdObject;
    public Object fourthObject;
    public Object result;
    public int label;
    public final MessageFlowCollector collector;

    public FlowEmitContinuation(MessageFlowCollector collector, Continuation completion) {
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
