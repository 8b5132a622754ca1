/*
 * Holds the suspended state of ContentConverterCollector.emit: the pending collector, the last
 * resume value and a state label.
 */
package app.network.converter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class ConvertingEmitContinuation extends ContinuationImpl
{

    public FlowCollector collector;
    public Object result;
    public int label;
    public final ContentConverterCollector owner;

    public ConvertingEmitContinuation(ContentConverterCollector contentconvertercollector, Continuation continuation)
    {
        super(continuation);
        owner = contentconvertercollector;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // Sets the top bit of label, then re-enters emit with this object; the resumed value
        // travels in result.
        label = label | 0x80000000;
        return owner.emit(null, this);
    }
}
