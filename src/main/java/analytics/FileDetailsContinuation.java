/*
 * Suspension state for FileRepository.saveAttachment, with a FileDetails kept in uuid across the
 * pause. invokeSuspend saves the resumed result in uriMatcher, flags label through its sign bit,
 * and re-enters saveAttachment with this object.
 */
package analytics;

import com.quaranix.messenger.android.io.persistence.data.FileDetails;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileDetailsContinuation extends ContinuationImpl {
    public int label;
    public final FileRepository this$0;
    public Object uriMatcher;
    public FileDetails uuid;

    public FileDetailsContinuation(FileRepository fileRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = fileRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.uriMatcher = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveAttachment(null, this);
    }
}
