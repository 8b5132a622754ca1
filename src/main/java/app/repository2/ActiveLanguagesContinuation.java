/*
 * Keeps the suspended state of TranslationRepository.getActiveLanguages: label records the resume
 * point and result receives the value the awaited call produced.
 */
package app.repository2;

public final class ActiveLanguagesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public int label;

  public final TranslationRepository repository;

  public ActiveLanguagesContinuation(TranslationRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // The sign bit on label marks this object as a resumption, so getActiveLanguages continues
    // from the saved label instead of starting a fresh call.
    return this.repository.getActiveLanguages(this);
  }
}
