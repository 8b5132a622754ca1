/*
 * Saves the suspended state of ContentBodyReader.writeFlow, including the separators, charset and
 * output channel that the call works with, and re-enters writeFlow with this object when resumed.
 */
package app.json2;

import kotlin.coroutines.Continuation;
import io.ktor.utils.io.ByteWriteChannel;

import java.nio.charset.Charset;

public final class JsonReader
        extends Continuation {
    public JsonReader(ContentBodyReader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public final ContentBodyReader owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of labelBits is set before writeFlow is re-entered with null arguments and
        // this state.
        this.labelBits = Integer.MIN_VALUE | this.labelBits;
        return ContentBodyReader.writeFlow(this.owner, null, null, null, null, this);
    }

    public JsonSeparators callback;
    public Charset charset;
    public ByteWriteChannel channel;
    public Object result;
    public int labelBits;
    public Object input;
    public Object state;
}
