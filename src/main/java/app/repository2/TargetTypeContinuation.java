/*
 * Suspended state of ReactionManager.addReaction; url and targetType keep the reaction target, and
 * L$0 and L$1 keep two more locals across the suspension.
 */
package app.repository2;

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

public final class TargetTypeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public String url;

  public Object result;

  public Object L$0;

  public Object L$1;

  public int label;

  public TargetTypeEnum targetType;

  public final ReactionManager repository;

  public TargetTypeContinuation(ReactionManager repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // Setting the sign bit lets addReaction resume from label and take the target from url and
    // targetType instead of the four null arguments.
    return this.repository.addReaction(null, null, null, null, this);
  }
}
