/*
 * Suspended state of JwtTokenProvider.fetchJwtToken; it stores nothing beyond label and result
 * across the suspension.
 */
package app.repository2;

public final class FetchJwtTokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public int label;

  public final JwtTokenProvider repository;

  public FetchJwtTokenContinuation(JwtTokenProvider repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // Setting the sign bit tells fetchJwtToken this is a resumption, not a new call.
    return this.repository.fetchJwtToken(this);
  }
}
