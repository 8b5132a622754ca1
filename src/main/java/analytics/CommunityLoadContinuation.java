/*
 * Keeps the state of ContactRepository.loadCommunities while it is suspended, including a List and
 * a CommunityLocalType. invokeSuspend stores the resumed value in next and calls loadCommunities
 * again with this continuation.
 */
package analytics;

import com.quaranix.messenger.android.io.persistence.data.CommunityLocalType;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import repository.ContactRepository;

/** @noinspection unused*/
public final class CommunityLoadContinuation extends ContinuationImpl {
    public Object next;
    public int label;
    public final ContactRepository this$0;
    public List uid;
    public CommunityLocalType uri;

    public CommunityLoadContinuation(ContactRepository contactRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.next = obj;
        // The sign bit tells loadCommunities that this is a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadCommunities(null, null, this);
    }
}
