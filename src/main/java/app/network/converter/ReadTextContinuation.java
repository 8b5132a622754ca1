/*
 * Holds the suspended state of ResponseBodyReader.readText: the channel, charset, working value
 * and state label, which survive between suspension points.
 */
package app.network.converter;

import io.ktor.utils.io.ByteReadChannel;

import java.nio.charset.Charset;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadTextContinuation extends ContinuationImpl
{

    public ByteReadChannel channel;
    public Object result;
    public int label;
    public Charset charset;
    public Object value;
    public final ResponseBodyReader owner;

    public ReadTextContinuation(ResponseBodyReader responsebodyreader, ContinuationImpl continuation)
    {
        super(continuation);
        owner = responsebodyreader;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label = label | 0x80000000;
        // Re-enters readText with null arguments and this object, after setting the top bit of
        // label. The arguments are then taken from the saved fields.
        return owner.readText(null, null, null, this);
    }
}
