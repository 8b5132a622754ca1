/*
 * Saved state for TimelineActions.loadTimelineItem: seven object slots and two ints keep its
 * locals across suspensions. invokeSuspend resumes it by calling loadTimelineItem with null for
 * both arguments, so the resumed call reads what it needs from these fields.
 */
package app.content2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JoinContinuation extends ContinuationImpl {

    public Object thirdObject;
    public Object fourthObject;
    public Object fifthObject;
    public Object sixthObject;
    public Object seventhObject;
    public int firstInt;
    public int secondInt;
    public Object result;
    public Object firstObject;
    public Object secondObject;
    public int label;
    public final TimelineActions actions;

    public JoinContinuation(TimelineActions actions, ContinuationImpl completion) {
        super(completion);
        this.actions = actions;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.actions.loadTimelineItem(null, null, this);
    }
}
