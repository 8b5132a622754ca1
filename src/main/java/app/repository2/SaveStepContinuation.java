/*
 * Suspended state of WidgetRepository.replacePollSelectedAnswers; four generic slots and savedFlag
 * keep its locals and its boolean across the suspension.
 */
package app.repository2;

public final class SaveStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public Object L$0;

  public Object L$1;

  public Object L$2;

  public Object L$3;

  /**
   * Keeps the boolean argument, so the method still has it after resuming.
   */
  public boolean savedFlag;

  public int label;

  public final WidgetRepository this$0;

  public SaveStepContinuation(WidgetRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.this$0 = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit tells replacePollSelectedAnswers to reuse this object and continue from the
    // saved label.
    this.label |= Integer.MIN_VALUE;
    // The null and false values are ignored on resumption.
    return this.this$0.replacePollSelectedAnswers(null, null, null, false, this);
  }
}
