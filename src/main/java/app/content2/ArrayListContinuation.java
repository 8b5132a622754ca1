/*
 * Saved state for TimelineActions.getBookmarks across a suspension. The list and two objects live
 * in these fields. invokeSuspend records the resumed value, sets the label's sign bit and calls
 * getBookmarks again with this object.
 */
package app.content2;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArrayListContinuation extends ContinuationImpl {

    public Object secondObject;
    public Object result;
    public int label;
    public Object firstObject;
    public ArrayList savedList;
    public final TimelineActions actions;

    public ArrayListContinuation(TimelineActions actions, ContinuationImpl completion) {
        super(completion);
        this.actions = actions;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.actions.getBookmarks(null, this);
    }
}
