/*
 * Holds the suspended state of DecodingCollector.emit so that call can continue where it stopped.
 * The fields keep the pending collector, the last resume value and a state label.
 */
package app.network.converter;

import kotlin.coroutines.Continuation;

import http.content.decode.DecodingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class BodyReaderContinuation extends ContinuationImpl
{

    public FlowCollector collector;
    public Object result;
    public int label;
    public final DecodingCollector owner;

    public BodyReaderContinuation(DecodingCollector decodingcollector, Continuation continuation)
    {
        super(continuation);
        owner = decodingcollector;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // Sets the top bit of label before calling emit again with this object. The value the
        // awaited call resumed with is carried in result, not in the null argument.
        label = label | 0x80000000;
        return owner.emit(null, this);
    }
}
