/*
 * Resumable frame for ContactsZipSync.saveContacts, keeping a List of items and two saved locals
 * between suspensions.
 */
package app.sync;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemsContinuation extends ContinuationImpl {
    public Object firstSaved;
    public Object secondSaved;
    public int label;
    public List items;

    public Object result;
    public final ContactsZipSync contactsZipSync;

    public ItemsContinuation(ContactsZipSync contactsZipSync, ContinuationImpl continuation) {
        super(continuation);
        this.contactsZipSync = contactsZipSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // The sign bit on label tells saveContacts this is a resumption, so it reads its items
        // from this frame.
        this.label = i | Integer.MIN_VALUE;
        return this.contactsZipSync.saveContacts(null, null, this);
    }
}
