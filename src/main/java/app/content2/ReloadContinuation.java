/*
 * Saved state for TimelineActions.getNewTimelineItemsCount, keeping one object across a
 * suspension. invokeSuspend records the resumed value, flags the label and calls the method again
 * with null and itself.
 */
package app.content2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {

    public int label;
    public Object savedObject;
    public Object result;
    public final TimelineActions actions;

    public ReloadContinuation(TimelineActions actions, ContinuationImpl completion) {
        super(completion);
        this.actions = actions;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.actions.getNewTimelineItemsCount(null, this);
    }
}
