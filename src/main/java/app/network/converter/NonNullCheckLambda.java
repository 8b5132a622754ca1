/*
 * A suspend predicate over ConvertedContent that answers true when its argument is non-null.
 * create ignores the arity given to the constructor and always builds a two-argument instance that
 * carries the argument in value. invoke then evaluates that instance directly.
 */
package app.network.converter;

import content.ConvertedContent;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

public final class NonNullCheckLambda extends SuspendLambda
    implements Function2
{

    public Object value;

    public NonNullCheckLambda(int i, Continuation continuation)
    {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        NonNullCheckLambda nonnullchecklambda = new NonNullCheckLambda(2, continuation);
        nonnullchecklambda.value = obj;
        return nonnullchecklambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // The cast throws ClassCastException for a non-null argument of another type. A null
        // argument passes the cast and yields false.
        return ((NonNullCheckLambda)create((ConvertedContent)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        return Boxing.boxBoolean((ConvertedContent)value != null);
    }
}
