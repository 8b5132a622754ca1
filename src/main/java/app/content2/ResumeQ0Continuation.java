/*
 * Holds the suspended state of LazyLoader.load, with one saved object, and re-enters load on
 * resume.
 */
package app.content2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import loading.LazyLoader;

// State of a suspended LazyLoader.load call.
public final class ResumeQ0Continuation extends ContinuationImpl {
    public final LazyLoader owner;
    public int suspendFlags;
    public Object savedA;
    public java.lang.Object result;

    public ResumeQ0Continuation(LazyLoader owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // Setting the sign bit marks the label as a resumption, per the Kotlin coroutine
        // convention.
        this.suspendFlags |= Integer.MIN_VALUE;
        // Re-enters load with this continuation as its only argument.
        return this.owner.load(this);
    }
}
