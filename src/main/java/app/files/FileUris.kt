package app.files

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** The file that a picked uri stands for: its content copied into the app's cache ([files.resolveFilePath]). */
fun resolveFileUri(context: Context, uri: Uri): File = files.resolveFilePath(context, uri)

/** The app's file-provider uri of a file uri (the authority that FileOpener shares files with). */
fun toContentUri(context: Context, uri: Uri): Uri =
    FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(uri.path ?: ""))
