/*
 * Holds the saved state of a suspended call to the static method i_2.a. The owner is passed as a
 * plain argument. When resumed, invokeSuspend records the result, sets the sign bit of count and
 * calls a again with this continuation.
 */
package app.async;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.fetch.m_2;

import app.async.i_2;

import z5.l;

public final class StaticCallContinuation extends ContinuationImpl {

    public p5.b_2 L$0;

    public z5.i_2 L$1;

    public Object L$2;

    public l L$3;
    public p5.c_2 L$4;
    public int I$0;
    public Object value;
    public int count;
    public i_2 L$5;
    public m_2 L$6;
    public final i_2 ownerClass;

    public StaticCallContinuation(i_2 owner, Continuation completion) {
        super(completion);
        this.ownerClass = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        // Sign bit marks the call as a resumption.
        this.count |= Integer.MIN_VALUE;
        // The owner goes in first and every other argument is null, so the saved L$ and I$0 fields
        // carry the paused state.
        return i_2.a(this.ownerClass, null, null, null, null, null, null, this);
    }
}
