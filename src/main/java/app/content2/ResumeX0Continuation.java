/*
 * Holds the suspended state of AppRepository.findSupportedLanguage, keeping a page key, a List, a
 * boolean flag and three objects, and re-enters findSupportedLanguage on resume.
 */
package app.content2;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// State of a suspended AppRepository.findSupportedLanguage call.
public final class ResumeX0Continuation extends ContinuationImpl {
    public final AppRepository owner;
    public Object result;
    public int suspendFlags;
    public Object savedB;
    public Object savedA;
    public Object savedC;
    public boolean includeHidden;
    public String pageKey;
    public List items;

    public ResumeX0Continuation(AppRepository owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // The sign bit marks this continuation as resumed, per the Kotlin coroutine label
        // convention.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Re-enters findSupportedLanguage with this continuation as the sixth argument, after the
        // awaited value is stored in result.
        return this.owner.findSupportedLanguage(null, null, null, null, false, this);
    }
}
