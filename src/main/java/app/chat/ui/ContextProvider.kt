/*
 * Acts as a no-argument function whose result depends on kind: kind 2 asks the activity's
 * back-press dispatcher to handle back, kinds 4 and 5 return the cache directory, and any other
 * kind returns the absolute path of a fixed file under filesDir.
 */
package app.chat.ui

import android.content.Context
import androidx.activity.ComponentActivity
import java.io.File

class ContextProvider(
    val context: Context,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> {
            // A Context that is not a ComponentActivity turns this into a no-op that still returns
            // Unit.
            val activity = context as? ComponentActivity
            activity?.onBackPressedDispatcher?.onBackPressed()
            Unit
        }
        4 -> {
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
