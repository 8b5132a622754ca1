package app.chat.ui

import android.content.Context
import app.activity.HostActivity
import base.BaseActivity
import app.files.SharedFileUris
import app.storage.StorageFactory
import java.io.File

class ContextProvider(
    val context: Context,
    val kind: Int
) : () -> Any? {
    /**
     * Returns a value picked by kind; context must be the type the branch expects.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (context as BaseActivity).provideComponent()
        1 -> {
            // The name comes from the current time, so two calls in the same millisecond get the
            // same file.
            val file = File(context.cacheDir, "${System.currentTimeMillis()}.jpg")
            SharedFileUris.uriFor(context, context.packageName + ".fileprovider", file)
        }
        2 -> {
            val activity = context as? HostActivity
            activity?.backDispatcher()?.navigateBack()
            Unit
        }
        3 -> StorageFactory.create(context)
        4 -> {
            // cacheDir is created if missing; mkdirs gives no error when the directory already
            // exists.
            val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
            cacheDir.mkdirs()
            cacheDir
        }
        5 -> {
            val cacheDir = context.cacheDir ?: throw IllegalStateException("cacheDir == null")
            cacheDir.mkdirs()
            cacheDir
        }
        else -> {
            val filesDir = context.filesDir
            filesDir.resolve("haiilo.preferences_pb").absolutePath
        }
    }
}
