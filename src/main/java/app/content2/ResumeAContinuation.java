/*
 * Holds the suspended state of BookmarkRepository.unsubscribeBookmark, with the SavedBookMarkItem
 * kept in page, and re-enters that method on resume.
 */
package app.content2;

import app.model2.SavedBookMarkItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended BookmarkRepository.unsubscribeBookmark call.
public final class ResumeAContinuation extends ContinuationImpl {
    public final BookmarkRepository owner;
    public SavedBookMarkItem page;
    public int suspendFlags;
    public java.lang.Object result;

    public ResumeAContinuation(BookmarkRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resumption, per the Kotlin coroutine
        // convention.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Re-enters with this continuation once result holds the awaited value.
        return this.owner.unsubscribeBookmark(null, this);
    }
}
