package app.repository2;

import app.model2.Widget;

/**
 * Holds the suspended state of buildWidgetContent, keeping the widget and four locals that are needed
 * after resuming.
 */
public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Widget savedClient;

  public Object result;

  public Object L$0;

  public Object L$1;

  public Object L$2;

  public Object L$3;

  public int label;

  public final WidgetRepository this$0;

  public UpdateContinuation(WidgetRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.this$0 = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resumption so the null arguments are not used.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.buildWidgetContent(null, null, null, null, null, this);
  }
}
