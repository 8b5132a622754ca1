package app.repository2;

/**
 * Holds the suspended state of loadWidgetData across two saved locals.
 */
public final class SaveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public Object L$0;

  public Object L$1;

  public int label;

  public final WidgetRepository this$0;

  public SaveContinuation(WidgetRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.this$0 = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resumption so loadWidgetData reuses this object.
    this.label |= Integer.MIN_VALUE;
    return this.this$0.loadWidgetData(null, this);
  }
}
