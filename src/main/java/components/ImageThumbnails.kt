package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.lifecycle2.UrlResolver
import app.model2.ImageSource
import coil.ImageLoader
import coil.compose.AsyncImage

/**
 * A post's images in one row of square thumbnails, each loaded through the app's image loader from
 * its stored copy or its download URL on the domain; a tap on one hands it and its index to [onClick].
 */
@Composable
fun ImageThumbnails(
    images: List<ImageSource>,
    imageLoader: ImageLoader,
    urlResolver: UrlResolver,
    onClick: (ImageSource, Int) -> Unit,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        images.forEachIndexed { index, image ->
            AsyncImage(
                model = image.localUri ?: image.downloadUrl?.let { urlResolver.resolveUrl(it) },
                contentDescription = image.alt,
                imageLoader = imageLoader,
                contentScale = ContentScale.Crop,
                modifier = Modifier.weight(1f).aspectRatio(1f).clickable { onClick(image, index) },
            )
        }
    }
}
