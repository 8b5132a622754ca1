/*
 * Suspension frame for SwitchingFlowCollector.emit, with the same layout as the other emit frames:
 * four spill slots, a step counter and the resumed value. invokeSuspend hands control back to emit
 * with a null item and this frame.
 */
package app.content2;

public final class EmitContinuation3 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object spill1;
    public Object spill2;
    public Object spill3;
    public Object spill4;
    public final app.persistence.flow.SwitchingFlowCollector collector;
    public int label;
    public Object result;

    public EmitContinuation3(app.persistence.flow.SwitchingFlowCollector switchingFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = switchingFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells emit that this is a continuation of an earlier call.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
