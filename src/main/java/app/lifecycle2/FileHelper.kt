package app.lifecycle2

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import cleanup.SyncTrigger
import java.io.File
import kotlin.coroutines.CoroutineContext

/**
 * Answers questions about files the user picks (by content or file uri) before they are uploaded.
 * The DI graph hands it the app's io helpers, settings and database besides the context, and hands it on to
 * the model syncer as its storage-cleanup step (SyncTrigger).
 */
class FileHelper(
    private val ioUtils: Any?,
    private val sharedPrefsStorage: Any?,
    private val database: Any?,
    private val backgroundContext: CoroutineContext,
    private val context: Context,
) : SyncTrigger {
    /** Size in bytes of the file behind [uri]; 0 when it can't be told. */
    fun getFileSize(uri: Uri): Long {
        if (uri.scheme == "file") return uri.path?.let { File(it).length() } ?: 0L
        context.contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use { cursor ->
            val column = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (column >= 0 && cursor.moveToFirst() && !cursor.isNull(column)) return cursor.getLong(column)
        }
        return context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length.coerceAtLeast(0L) } ?: 0L
    }

    fun getSize(uri: Uri): Long = getFileSize(uri)
}
