/*
 * Suspended state of WidgetRepository.loadHeroTeaser, which keeps one local in L$0 alongside label
 * and result.
 */
package app.repository2;

public final class LoadHeroTeaserContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public Object L$0;

  public int label;

  public final WidgetRepository this$0;

  public LoadHeroTeaserContinuation(WidgetRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.this$0 = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // With the sign bit set, loadHeroTeaser resumes at the saved label and takes nothing from the
    // null argument.
    return this.this$0.loadHeroTeaser(null, this);
  }
}
