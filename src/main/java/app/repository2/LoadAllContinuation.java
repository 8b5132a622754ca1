/*
 * Suspended state of TranslationRepository.getLanguagesMapping, with two saved locals, L$0 and
 * L$1, kept across the suspension.
 */
package app.repository2;

public final class LoadAllContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public Object L$0;

  public Object L$1;

  public int label;

  public final TranslationRepository repository;

  public LoadAllContinuation(TranslationRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // With the sign bit set, getLanguagesMapping resumes from label; both null arguments are not
    // read on that path.
    return this.repository.getLanguagesMapping(null, null, this);
  }
}
