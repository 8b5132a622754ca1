/*
 * Suspended state of WidgetRepository.loadLatestFiles, which keeps five locals, L$0 to L$4, that
 * the method still needs after it suspends.
 */
package app.repository2;

public final class LatestFilesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public Object L$0;

  public Object L$1;

  public Object L$2;

  public Object L$3;

  public Object L$4;

  public int label;

  public final WidgetRepository this$0;

  public LatestFilesContinuation(WidgetRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.this$0 = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // The sign bit marks a resumption, so loadLatestFiles continues at the saved label and does
    // not read the null argument.
    return this.this$0.loadLatestFiles(null, this);
  }
}
