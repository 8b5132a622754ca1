/*
 * Suspended state of WidgetRepository.loadUserProfile, which keeps one saved local in L$0
 * alongside label and result.
 */
package app.repository2;

public final class FetchTargetsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public int label;

  public Object L$0;

  public final WidgetRepository this$0;

  public FetchTargetsContinuation(WidgetRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.this$0 = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // With the sign bit set, loadUserProfile continues from the saved label and does not read the
    // null argument.
    return this.this$0.loadUserProfile(null, this);
  }
}
