/*
 * Suspended state of TranslationRepository.translateTextFrom, with four saved locals, L$0 to L$3,
 * kept while the awaited call runs.
 */
package app.repository2;

public final class TranslateTextFromContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public int label;

  public Object L$0;

  public Object L$1;

  public Object L$2;

  public Object L$3;

  public final TranslationRepository repository;

  public TranslateTextFromContinuation(TranslationRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // With the sign bit set, translateTextFrom continues from the saved label and ignores its
    // three null arguments.
    return this.repository.translateTextFrom(null, null, null, this);
  }
}
