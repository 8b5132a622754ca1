/*
 * Suspended state of WidgetRepository.updatePollAnswer; savedFlag keeps its boolean, and four
 * generic slots keep its other locals across the suspension.
 */
package app.repository2;

public final class RefreshContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public int label;

  public Object L$0;

  public Object L$1;

  public boolean savedFlag;

  public Object L$2;

  public Object L$3;

  public final WidgetRepository this$0;

  public RefreshContinuation(WidgetRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.this$0 = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // On resumption updatePollAnswer takes the flag from savedFlag, not from the false passed
    // here, and ignores both nulls.
    return this.this$0.updatePollAnswer(null, null, false, this);
  }
}
