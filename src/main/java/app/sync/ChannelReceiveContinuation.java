package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.channels.Channel;

/**
 * Frame for downloadUsersZip; channel and savedLong are kept across suspensions.
 */
public final class ChannelReceiveContinuation extends ContinuationImpl {
    public Object thirdSaved;
    public Object firstSaved;
    public Object secondSaved;
    public Channel channel;
    public long savedLong;
    public int label;
    public final ContactsZipSync contactsZipSync;

    public Object value;

    public ChannelReceiveContinuation(ContactsZipSync contactsZipSync, ContinuationImpl continuation) {
        super(continuation);
        this.contactsZipSync = contactsZipSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        // The null and 0L arguments are placeholders; on resumption downloadUsersZip reads the saved
        // values here.
        return this.contactsZipSync.downloadUsersZip(null, 0L, this);
    }
}
