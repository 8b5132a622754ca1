/*
 * Saved state for TimelineActions.loadNewTimelineItems, in which four objects survive a
 * suspension. invokeSuspend records the resumed value and sets the label's sign bit, then resumes
 * by passing null for all three arguments plus this object.
 */
package app.content2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {

    public Object thirdObject;
    public Object fourthObject;
    public Object result;
    public int label;
    public Object firstObject;
    public Object secondObject;
    public final TimelineActions actions;

    public RefreshContinuation(TimelineActions actions, ContinuationImpl completion) {
        super(completion);
        this.actions = actions;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.actions.loadNewTimelineItems(null, null, null, this);
    }
}
