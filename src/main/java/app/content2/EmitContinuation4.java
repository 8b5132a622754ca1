/*
 * Suspension frame for MessageFlowCollector.emit. It saves four locals, the step reached and the
 * resumed result, then resumes by calling emit with null and itself.
 */
package app.content2;

public final class EmitContinuation4 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object spill1;
    public Object spill2;
    public Object spill3;
    public Object spill4;
    public final MessageFlowCollector collector;
    public int label;
    public Object result;

    public EmitContinuation4(MessageFlowCollector messageFlowCollector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = messageFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks a resume; the lower bits keep the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
