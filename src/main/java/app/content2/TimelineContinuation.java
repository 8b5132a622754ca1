/*
 * Saved state for TimelineActions.createPost: seven objects, a TimelineItemResponse and a list
 * survive each suspension. invokeSuspend stores the resumed value before re-entering createPost.
 */
package app.content2;

import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimelineContinuation extends ContinuationImpl {

    public Object secondObject;
    public Object thirdObject;
    public Object fourthObject;
    public Object fifthObject;
    public Object sixthObject;
    public Object seventhObject;
    public TimelineItemResponse savedItem;
    public Object result;
    public Object firstObject;
    public List savedList;
    public int label;
    public final TimelineActions actions;

    public TimelineContinuation(TimelineActions actions, ContinuationImpl completion) {
        super(completion);
        this.actions = actions;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Marks a resumption.
        this.label |= Integer.MIN_VALUE;
        // All five arguments are null here, so the resumed call gets the post data only from the
        // fields above.
        return this.actions.createPost(null, null, null, null, null, this);
    }
}
