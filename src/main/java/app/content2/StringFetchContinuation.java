/*
 * Saved state for TimelineActions.deletePost, keeping one string across a suspension.
 * invokeSuspend stores the resumed value, sets the label's sign bit and calls deletePost again
 * with null and this object.
 */
package app.content2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StringFetchContinuation extends ContinuationImpl {

    public int label;
    public String savedString;
    public Object result;
    public final TimelineActions actions;

    public StringFetchContinuation(TimelineActions actions, ContinuationImpl completion) {
        super(completion);
        this.actions = actions;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.actions.deletePost(null, this);
    }
}
