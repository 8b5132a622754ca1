/*
 * Holds the suspended state of TimelineActions.storeTimelineItem, keeping the page key and the
 * TimelineItemResponse, and re-enters that method on resume.
 */
package app.content2;

import com.quaranix.messenger.android.io.model.receive.TimelineItemResponse;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended TimelineActions.storeTimelineItem call.
public final class ResumeOContinuation extends ContinuationImpl {
    public final TimelineActions owner;
    public Object result;
    public int suspendFlags;
    public String pageKey;
    public TimelineItemResponse item;

    public ResumeOContinuation(TimelineActions owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object object) {
        this.result = object;
        // The sign bit marks this continuation as resumed, per the Kotlin coroutine label
        // convention.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Re-enters storeTimelineItem with this continuation as the third argument, once result
        // holds the awaited value.
        return this.owner.storeTimelineItem(null, null, this);
    }
}
