/*
 * Suspended state of MessageFlowCollector.emit, kept in the field named repository, with four
 * slots for values emit needs after suspending.
 */
package app.repository2;

import app.content2.MessageFlowCollector;

public final class ListEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public int label;

  public Object L$0;

  public Object L$1;

  public Object L$2;

  public Object L$3;

  public final MessageFlowCollector repository;

  public ListEmitContinuation(MessageFlowCollector collector, kotlin.coroutines.Continuation completion) {
    super(completion);
    this.repository = collector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // The sign bit marks a resumption, so emit reads its state from this object and the null value
    // is not emitted on that path.
    return this.repository.emit(null, this);
  }
}
