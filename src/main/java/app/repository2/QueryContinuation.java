/*
 * Suspended state of WidgetRepository.buildWidgetData: six generic slots, a Serializable slot and
 * an int slot hold the locals that the method still needs after it suspends.
 */
package app.repository2;

import java.io.Serializable;

public final class QueryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public int label;

  public Object L$0;

  public Object L$1;

  public Object L$2;

  public Object L$3;

  public Object L$4;

  public Object L$5;

  public Serializable L$6;

  public int I$0;

  public final WidgetRepository this$0;

  public QueryContinuation(WidgetRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.this$0 = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // The sign bit marks a resumption, so buildWidgetData reads these fields and ignores its five
    // null arguments.
    return this.this$0.buildWidgetData(null, null, null, null, null, this);
  }
}
