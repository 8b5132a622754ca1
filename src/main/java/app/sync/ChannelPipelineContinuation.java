/*
 * Resumable frame for ContactsZipSync.parseUsersZip. It carries two Closeables, nine saved locals,
 * a name, a Channel, a JSON element and two ints across suspensions, so the parse can pause
 * partway through and continue.
 */
package app.sync;

import java.io.Closeable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.channels.Channel;
import kotlinx.serialization.json.JsonElement;

public final class ChannelPipelineContinuation extends ContinuationImpl {
    public Closeable closeable;
    public Object firstSaved;
    public Object secondSaved;
    public Object thirdSaved;
    public Object fourthSaved;
    public Closeable innerCloseable;
    public Object fifthSaved;
    public Object sixthSaved;
    public Object seventhSaved;
    public Object eighthSaved;
    public Object ninthSaved;
    public String name;
    public Channel channel;
    public JsonElement json;
    public int label;
    public final ContactsZipSync contactsZipSync;
    public int firstInt;
    public int secondInt;

    public Object result;

    public ChannelPipelineContinuation(ContactsZipSync contactsZipSync, ContinuationImpl continuation) {
        super(continuation);
        this.contactsZipSync = contactsZipSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        // Re-enters parseUsersZip with this frame; the sign bit on label marks a resumption, so
        // the fields above supply its state.
        return this.contactsZipSync.parseUsersZip(null, null, this);
    }
}
