/*
 * Wraps a source Flow so that every value passes through a ContentConverterCollector before it
 * reaches the downstream collector. A new ContentConverterCollector is built on each collect call
 * from the config, charset, type info and fallback held here. The source flow is then collected
 * with it under the caller's continuation.
 */
package app.network.converter;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import io.ktor.util.reflect.TypeInfo;

import java.nio.charset.Charset;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import serialization.ConverterConfig;

public final class ConvertingFlow
    implements Flow
{

    public final ConverterConfig config;
    public final Charset charset;
    public final Object fallback;
    public final Flow source;
    public final TypeInfo typeInfo;

    public ConvertingFlow(Flow flow, ConverterConfig converterconfig, Charset charset1, TypeInfo typeinfo, Object obj)
    {
        source = flow;
        config = converterconfig;
        charset = charset1;
        typeInfo = typeinfo;
        fallback = obj;
    }

    @Override
    public final Object collect(FlowCollector flowcollector, Continuation continuation)
    {
        Object obj = source;
        TypeInfo typeinfo = typeInfo;
        Object obj1 = fallback;
        Object obj2 = config;
        obj1 = new ContentConverterCollector(flowcollector, ((ConverterConfig) (obj2)), charset, typeinfo, obj1);
        obj = ((Flow) (obj)).collect(((FlowCollector) (obj1)), continuation);
        // Passes the suspension marker up unchanged so the caller suspends. Any other return means
        // collection has finished, which is reported as Unit.
        if(obj == IntrinsicsKt.getCOROUTINE_SUSPENDED())
            return obj;
        else
            return Unit.INSTANCE;
    }
}
