package app.files

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * The file that a picked uri stands for: a file uri's own file; any other uri (a content uri) is
 * copied into the app's cache, and that copy is returned.
 */
fun resolveFileUri(context: Context, uri: Uri): File {
    if (uri.scheme == null || uri.scheme == "file") return File(uri.path ?: "")
    val name = uri.lastPathSegment?.substringAfterLast('/') ?: "picked"
    val copy = File(context.cacheDir, "${System.currentTimeMillis()}-$name")
    context.contentResolver.openInputStream(uri)?.use { input ->
        copy.outputStream().use { input.copyTo(it) }
    }
    return copy
}

/** The app's file-provider uri of a file uri (the authority that FileOpener shares files with). */
fun toContentUri(context: Context, uri: Uri): Uri =
    FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(uri.path ?: ""))
