package app.kudos

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import app.model2.FileUpload
import coil.ImageLoader
import coil.compose.AsyncImage
import com.quaranix.messenger.android.io.model.UploadState
import java.io.File

/**
 * One attached file of the poll or kudos: its picture, a spinner while it is not uploaded yet, and
 * a button that drops it.
 */
@Composable
fun FileUploadItem(upload: FileUpload, viewModel: TimelineCreateViewModel, context: Context, imageLoader: ImageLoader) {
    Box(
        modifier = Modifier.size(72.dp).clip(RoundedCornerShape(4.dp)).background(colorResource(2131100535)),
        contentAlignment = Alignment.Center,
    ) {
        AsyncImage(
            model = upload.localUri,
            contentDescription = upload.filename,
            imageLoader = imageLoader,
            modifier = Modifier.size(72.dp),
            contentScale = ContentScale.Crop,
        )
        if (upload.uploadState != UploadState.UPLOADED) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = colorResource(2131099675), strokeWidth = 2.dp)
        }
        IconButton(onClick = { viewModel.removeAttachment(upload) }, modifier = Modifier.align(Alignment.TopEnd).size(24.dp)) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}

/**
 * A new file in the app's cache for the camera to write a picture to, as the app's file-provider
 * uri (the authority that FileUris shares files with).
 */
fun createCameraImageUri(context: Context): Uri {
    val directory = File(context.cacheDir, "camera").apply { mkdirs() }
    val file = File.createTempFile("IMG_", ".jpg", directory)
    return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
