/*
 * Saved state for TimelineActions.getTimeline: fourteen object slots, a map, a boolean and an int
 * keep its locals between suspensions. invokeSuspend stores the resumed value and flags the label
 * before re-entering.
 */
package app.content2;

import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapContinuation extends ContinuationImpl {

    public Object thirdObject;
    public Object fourthObject;
    public Object fifthObject;
    public Object sixthObject;
    public Object seventhObject;
    public Object eighthObject;
    public Object ninthObject;
    public Object tenthObject;
    public Object eleventhObject;
    public Object firstObject;
    public Object secondObject;
    public Object twelfthObject;
    public Object thirteenthObject;
    public Map savedMap;
    public Object fourteenthObject;
    public boolean savedFlag;
    public int savedInt;
    public Object result;
    public int label;
    public final TimelineActions actions;

    public MapContinuation(TimelineActions actions, ContinuationImpl completion) {
        super(completion);
        this.actions = actions;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        // Its seven arguments are passed as null or false; only this object carries data into the
        // resumed call.
        return this.actions.getTimeline(null, null, null, null, false, null, null, this);
    }
}
