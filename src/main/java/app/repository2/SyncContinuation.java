/*
 * Suspended state of WidgetRepository.withPollClosedHandling; it keeps six slots, one of them a
 * Boolean, and its completion is typed as a plain Continuation.
 */
package app.repository2;

public final class SyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public int label;

  public Object L$0;

  public Object L$1;

  public Object L$2;

  public Boolean L$3;

  public Object L$4;

  public Object L$5;

  public final WidgetRepository this$0;

  public SyncContinuation(WidgetRepository repository, kotlin.coroutines.Continuation completion) {
    super(completion);
    this.this$0 = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // The sign bit marks a resumption, so withPollClosedHandling reads these slots instead of its
    // three null arguments.
    return this.this$0.withPollClosedHandling(null, null, null, this);
  }
}
