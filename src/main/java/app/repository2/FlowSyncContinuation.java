/*
 * Suspended state of WidgetRepository.loadPollVotes. Its slots include a String, two ints, two
 * Collections and an Iterator, so a loop over a collection can go on from the same position once
 * the awaited call returns.
 */
package app.repository2;

import java.util.Collection;
import java.util.Iterator;

public final class FlowSyncContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public int label;

  public String L$0;

  public Object L$1;

  public Object L$2;

  public Object L$3;

  public Collection L$4;

  public Iterator L$5;

  public Object L$6;

  public Object L$7;

  public int I$0;

  public int I$1;

  public Collection L$8;

  public final WidgetRepository this$0;

  public FlowSyncContinuation(WidgetRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.this$0 = repository;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // The sign bit marks a resumption, so loadPollVotes restores its loop state from these fields
    // and ignores the null argument.
    return this.this$0.loadPollVotes(null, this);
  }
}
