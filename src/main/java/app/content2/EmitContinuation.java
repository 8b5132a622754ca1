/*
 * Suspension frame for SwitchingFlowCollector.emit. It keeps four spilled locals, the resume step
 * in label and the resumed value in result. invokeSuspend records that value and re-enters emit
 * with this frame instead of a new item.
 */
package app.content2;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object spill1;
    public Object spill2;
    public Object spill3;
    public Object spill4;
    public final app.persistence.flow.SwitchingFlowCollector collector;
    public int label;
    public Object result;

    public EmitContinuation(app.persistence.flow.SwitchingFlowCollector switchingFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so emit does not start over as a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
