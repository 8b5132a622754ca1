package app.chat.ui

import android.content.Context
import androidx.activity.ComponentActivity as HostActivity
import base.BaseActivity
import app.files.SharedFileUris
import app.storage.StorageFactory
import java.io.File

/**
 * Kinds of ContextProvider, an R8-merged () -> Any? lambda, that no file creates (0: an activity's component,
 * 1: a camera file's shared URI, 3: the storage). They go back into ContextProvider as a creating site comes in.
 */
class MergedContextProvider(
    val context: Context,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (context as BaseActivity).provideComponent()
        1 -> {
            // The name comes from the current time, so two calls in the same millisecond get the
            // same file.
            val file = File(context.cacheDir, "${System.currentTimeMillis()}.jpg")
            SharedFileUris.uriFor(context, context.packageName + ".fileprovider", file)
        }
        3 -> StorageFactory.create(context)
        else -> throw IllegalArgumentException("MergedContextProvider kind $kind")
    }
}
