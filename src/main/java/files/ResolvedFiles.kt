package files

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/** The content of a picked [uri] copied into the app's cache, under the picked file's name. */
fun resolveFilePath(context: Context, uri: Uri): File {
    val resolver = context.contentResolver
    val name = ((if (uri.scheme == "content") resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
        ?.use { if (it.moveToFirst()) it.getString(0) else null } else null)
        ?: uri.lastPathSegment)?.substringAfterLast('/')
        ?.takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "attachment"
    val file = File(File(context.cacheDir, "attachments").apply { mkdirs() }, name)
    resolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    return file
}

/** The file uri of [uri]'s content copied into the app's cache (see [resolveFilePath]). */
fun resolveFileUri(context: Context, uri: Uri): Uri = Uri.fromFile(resolveFilePath(context, uri))
