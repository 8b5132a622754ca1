/*
 * Holds the suspended state of ChatRepository.sendMessageWithUploads, with the MessageWithUploads
 * kept in page, and re-enters that method on resume.
 */
package app.content2;

import app.chat2.MessageWithUploads;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended ChatRepository.sendMessageWithUploads call.
public final class ResumeA0Continuation extends ContinuationImpl {
    public final ChatRepository owner;
    public MessageWithUploads page;
    public int suspendFlags;
    public java.lang.Object result;

    public ResumeA0Continuation(ChatRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // The sign bit on suspendFlags marks this object as resumed, per the Kotlin coroutine
        // label convention.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Re-enters with this continuation, after the awaited result is stored.
        return this.owner.sendMessageWithUploads(null, this);
    }
}
