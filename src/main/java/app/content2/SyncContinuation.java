/*
 * Saved state for LiveDataHolder.load, keeping one object across a suspension. invokeSuspend
 * stores the value it was resumed with, flags the label and calls load again with null and this
 * object.
 */
package app.content2;

import livedata.LiveDataHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {

    public int label;
    public Object savedObject;
    public Object result;
    public final LiveDataHolder holder;

    public SyncContinuation(LiveDataHolder holder, ContinuationImpl completion) {
        super(completion);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.holder.load(null, this);
    }
}
