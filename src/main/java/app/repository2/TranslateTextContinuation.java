/*
 * Suspended state of TranslationRepository.translateText, with three saved locals, L$0 to L$2,
 * held across the suspension.
 */
package app.repository2;

public final class TranslateTextContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public Object L$0;

  public Object L$1;

  public Object L$2;

  public int label;

  public final TranslationRepository repository;

  public TranslateTextContinuation(TranslationRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // Setting the sign bit lets translateText resume from label; both null arguments are not read
    // on that path.
    return this.repository.translateText(null, null, this);
  }
}
