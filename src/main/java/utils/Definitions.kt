package utils

import android.content.Context
import android.net.Uri
import files.resolveFilePath
import files.resolveFileUri
import java.io.File

/** The comment screens' picked-file steps: a picked file or image copied into the app's cache. */
object Definitions {
    fun getFile(context: Context, uri: Uri): File = resolveFilePath(context, uri)

    fun prepareImage(context: Context, uri: Uri): Uri = resolveFileUri(context, uri)
}
