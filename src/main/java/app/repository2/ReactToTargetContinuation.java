/*
 * Suspended state of ReactionManager.reactToTarget, with five slots, L$0 to L$4, for values it
 * still needs after the awaited call.
 */
package app.repository2;

public final class ReactToTargetContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public Object L$0;

  public Object L$1;

  public Object L$2;

  public Object L$3;

  public Object L$4;

  public int label;

  public final ReactionManager repository;

  public ReactToTargetContinuation(ReactionManager repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // Setting the sign bit makes reactToTarget resume from label; none of the five null arguments
    // is read on that path.
    return this.repository.reactToTarget(null, null, null, null, null, this);
  }
}
