package app.sync

import app.model2.FileUpload
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

data class UploadJob(val fileUpload: FileUpload, val deferred: Deferred<Unit>) {

    /**
     * Must be assigned before it is read, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var job: ProgressRequestBody

    companion object {
        /**
         * Placeholder whose deferred is already complete, so awaiting it returns immediately.
         */
        val EMPTY = UploadJob(FileUpload.EMPTY, CompletableDeferred(Unit))
    }

}
