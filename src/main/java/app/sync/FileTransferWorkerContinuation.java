/*
 * Resumable frame for FileTransferWorker.doWork, holding two saved locals, the label and the
 * resumed result.
 */
package app.sync;

import com.quaranix.messenger.android.io.network.FileTransferWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FileTransferWorkerContinuation extends ContinuationImpl {
    public Object firstSaved;
    public Object secondSaved;
    public int label;
    public Object result;
    public final FileTransferWorker fileTransferWorker;

    public FileTransferWorkerContinuation(FileTransferWorker fileTransferWorker, ContinuationImpl continuation) {
        super(continuation);
        this.fileTransferWorker = fileTransferWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is kept here for doWork to read once it re-enters.
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        // The same frame is passed back, so doWork resumes from label instead of starting
        // over.
        return this.fileTransferWorker.doWork(this);
    }
}
