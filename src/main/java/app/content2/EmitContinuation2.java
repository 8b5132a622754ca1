/*
 * Suspension frame for MessageFlowCollector.emit, holding four spilled locals plus label and
 * result. On resume it stores the incoming value and calls emit again with null and this frame.
 */
package app.content2;

public final class EmitContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object spill1;
    public Object spill2;
    public Object spill3;
    public Object spill4;
    public final MessageFlowCollector collector;
    public int label;
    public Object result;

    public EmitContinuation2(MessageFlowCollector messageFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = messageFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit flags a resume; the step number stays in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
