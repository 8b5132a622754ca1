/*
 * Lays the images out in a horizontal lazy row of 160 dp cropped tiles, which Coil loads
 * asynchronously. The holder supplies two things: the URL resolver for remote images and the
 * gallery callback. Each tap invokes that callback with the tapped index and the whole list.
 */
package app.gallery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.model2.ImageSource
import app.timeline2.TimelineDetailsHolder
import coil.compose.AsyncImage

/**
 * A card's images in a row; a tap on one opens them all in the photo gallery at that image.
 */
@Composable
internal fun ImageGallery(images: List<ImageSource>, holder: TimelineDetailsHolder) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each item keeps its position in images, so a tap passes that same index. For example,
        // the third image opens the gallery at index 2.
        itemsIndexed(images) { index, image ->
            val url = image.localUri ?: image.downloadUrl?.let { holder.imageUrlFormatter.resolveUrl(it) }
            // The model is the local URI when set. Otherwise it is the download URL resolved
            // through the holder. With neither, the model is null.
            AsyncImage(
                model = url,
                contentDescription = image.alt,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(160.dp)
                    .clickable { holder.onClickPhotoGallery.showImages(index, images) }
            )
        }
    }
}
