/*
 * Suspended state of TranslationRepository.getStoryLanguagesMapping, which keeps one local in L$0
 * alongside label and result.
 */
package app.repository2;

public final class StoryLanguagesMappingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public Object L$0;

  public int label;

  public final TranslationRepository repository;

  public StoryLanguagesMappingContinuation(TranslationRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // With the sign bit set, getStoryLanguagesMapping resumes from label and takes its input from
    // L$0, not from the null argument.
    return this.repository.getStoryLanguagesMapping(null, this);
  }
}
