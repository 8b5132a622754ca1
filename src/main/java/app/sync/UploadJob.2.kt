package app.sync

import app.model2.FileUpload
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

data class UploadJob2(val fileUpload: FileUpload, val deferred: Deferred<*>) {

    /**
     * The request body once the upload's file is prepared; null until then.
     */
    var job: ProgressRequestBody? = null

    companion object {
        /**
         * Placeholder whose deferred is already complete, so awaiting it returns immediately.
         */
        val EMPTY = UploadJob2(FileUpload.EMPTY, CompletableDeferred(Unit))
    }

}
