/*
 * Resumable frame for UploadManager.uploadFile, keeping the FileUpload request and two saved
 * locals. invokeSuspend lets that call's checked exceptions pass through.
 */
package app.sync;

import app.model2.FileUpload;

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException;

import java.io.UnsupportedEncodingException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RequestContinuation extends ContinuationImpl {
    public Object firstSaved;
    public Object secondSaved;
    public int label;
    public FileUpload request;

    public Object result;
    public final UploadManager uploadManager;

    public RequestContinuation(UploadManager uploadManager, ContinuationImpl continuation) {
        super(continuation);
        this.uploadManager = uploadManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws UnsuccessfulRequestException, UnsupportedEncodingException {
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        // With the sign bit set, uploadFile continues from this frame's label and saved fields.
        return UploadManager.uploadFile(this.uploadManager, null, null, null, this);
    }
}
