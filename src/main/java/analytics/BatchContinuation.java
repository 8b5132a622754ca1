/*
 * Saves the locals of AttachmentRepository.resolveAttachments while it is suspended: two
 * collections, an Iterator, an Attachment, counters and the step label. When the awaited call
 * finishes, invokeSuspend stores its outcome in id and re-enters resolveAttachments with this
 * object.
 */
package analytics;

import app.model2.Attachment;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BatchContinuation extends ContinuationImpl {
    public int count;

    public Collection results;

    public Attachment agent;

    public Object b;

    public Collection collection;

    public final AttachmentRepository dataSource;

    public Object first;

    public Object id;

    public Object identifier;

    public int index;

    public int label;

    public Iterator log;

    public Object uuid;

    public Object value;

    public BatchContinuation(AttachmentRepository attachmentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.dataSource = attachmentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.id = obj;
        // Setting the sign bit marks this as a resumption, so the method reuses this object
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return AttachmentRepository.resolveAttachments(this.dataSource, null, null, this);
    }
}
