/*
 * Holds the suspended state of TimelineActions.updateLikeCounts, keeping the TargetTypeEnum, a
 * List and one more object, and re-enters updateLikeCounts on resume.
 */
package app.content2;

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended TimelineActions.updateLikeCounts call.
public final class ResumeWContinuation extends ContinuationImpl {
    public final TimelineActions owner;
    public Object result;
    public int suspendFlags;
    public TargetTypeEnum targetType;
    public List items;
    public Object savedA;

    public ResumeWContinuation(TimelineActions owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object object) {
        this.result = object;
        // Setting the sign bit marks the label as a resumption, per the Kotlin coroutine
        // convention.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Re-enters updateLikeCounts with this continuation as the fourth argument, once result
        // holds the awaited value.
        return this.owner.updateLikeCounts(null, null, null, this);
    }
}
