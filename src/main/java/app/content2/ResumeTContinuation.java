/*
 * Holds the suspended state of TimelineActions.translateMessage, with five saved objects and two
 * int fields, and re-enters translateMessage on resume.
 */
package app.content2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended TimelineActions.translateMessage call.
public final class ResumeTContinuation extends ContinuationImpl {
    public final TimelineActions owner;
    public Object result;
    public int pageFlags;
    public Object savedA;
    public Object savedB;
    public Object savedC;
    public int suspendFlags;
    public Object savedD;
    public Object savedE;

    public ResumeTContinuation(TimelineActions owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object object) {
        this.result = object;
        // The sign bit goes on pageFlags here, while suspendFlags is left unchanged.
        this.pageFlags |= Integer.MIN_VALUE;
        // Re-enters translateMessage with this continuation as the third argument, once result
        // holds the awaited value.
        return this.owner.translateMessage(null, null, this);
    }
}
