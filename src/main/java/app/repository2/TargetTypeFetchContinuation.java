/*
 * Suspended state of ReactionManager.updateReaction, keeping the target's TargetTypeEnum and url
 * with two more locals, so the method can finish the update after its awaited call returns.
 */
package app.repository2;

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

public final class TargetTypeFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public Object L$0;

  public Object L$1;

  public int label;

  public TargetTypeEnum targetType;

  public String url;

  public final ReactionManager repository;

  public TargetTypeFetchContinuation(ReactionManager repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // With the sign bit set, updateReaction continues from the saved label and does not read the
    // four null arguments.
    return this.repository.updateReaction(null, null, null, null, this);
  }
}
