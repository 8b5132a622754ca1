/*
 * Suspended state of SwitchingFlowCollector.emit, with four slots, L$0 to L$3, that hold values
 * emit still needs after it suspends.
 */
package app.repository2;

import app.persistence.flow.SwitchingFlowCollector;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final SwitchingFlowCollector flowCollector;

  public Object result;

  public int label;

  public Object L$0;

  public Object L$1;

  public Object L$2;

  public Object L$3;

  public EmitContinuation(SwitchingFlowCollector flowCollector, kotlin.coroutines.Continuation completion) {
    super(completion);
    this.flowCollector = flowCollector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // Flagging label's sign bit lets emit recognize a resumption, so it reads its state from this
    // object rather than from the null value passed here.
    return this.flowCollector.emit(null, this);
  }
}
