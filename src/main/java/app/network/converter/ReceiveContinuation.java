/*
 * Holds the suspended state of ResponseBodyReader.receive: the type info, config, charset, working
 * value and state label kept across suspension.
 */
package app.network.converter;

import io.ktor.util.reflect.TypeInfo;

import java.nio.charset.Charset;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import serialization.ConverterConfig;

public final class ReceiveContinuation extends ContinuationImpl
{

    public TypeInfo typeInfo;
    public Object value;
    public Object result;
    public int label;
    public ConverterConfig config;
    public Charset charset;
    public final ResponseBodyReader owner;

    public ReceiveContinuation(ResponseBodyReader responsebodyreader, ContinuationImpl continuation)
    {
        super(continuation);
        owner = responsebodyreader;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label = label | 0x80000000;
        // Sets the top bit of label and calls receive again with this object. The real inputs come
        // from the fields above rather than from the null arguments.
        return owner.receive(null, null, null, null, this);
    }
}
