/*
 * Suspended state of ReactionManager.removeReaction; targetType and url keep the reaction target
 * and L$0 keeps one more local across the suspension.
 */
package app.repository2;

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

public final class TargetTypeLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public Object L$0;

  public int label;

  public TargetTypeEnum targetType;

  public String url;

  public final ReactionManager repository;

  public TargetTypeLoadContinuation(ReactionManager repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // The sign bit marks a resumption, so removeReaction takes its target from these fields, not
    // from the three null arguments.
    return this.repository.removeReaction(null, null, null, this);
  }
}
