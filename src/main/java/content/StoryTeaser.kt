package content

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.lifecycle2.UrlResolver
import app.model2.TeaserMedia
import app.photo.detail.ImagePicker
import coil.compose.AsyncImage

/**
 * A story's teaser on the timeline: its first teaser image (a tap opens the images in the photo
 * gallery), its title and excerpt (a tap opens the story), the read confirmation labels, and the like
 * and share actions. [onClickAuthor] and [isTranslated] are not used here: the row's story header
 * shows (and opens) the author, and the texts come already in the language to show.
 */
@Composable
fun renderTeaser(
    negativeButtonLabel: String,
    positiveButtonLabel: String,
    isTranslated: Boolean,
    title: String?,
    text: String?,
    teaserMedia: List<TeaserMedia?>?,
    onClickAuthor: () -> Unit,
    onClickItem: () -> Unit,
    onLike: () -> Unit,
    onShare: () -> Unit,
    context: Context,
    imageUrlFormatter: UrlResolver,
    onClickPhotoGallery: ImagePicker,
) {
    val urls = teaserMedia.orEmpty().mapNotNull { it?.url }.map { imageUrlFormatter.resolveUrl(it) }
    urls.firstOrNull()?.let { url ->
        AsyncImage(
            model = url,
            contentDescription = title,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clickable { onClickPhotoGallery.showImages(0, urls) }
        )
    }
    title?.let {
        Text(
            text = it,
            style = MaterialTheme.typography.h6,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).clickable { onClickItem() }
        )
    }
    text?.let {
        Text(
            text = it,
            style = MaterialTheme.typography.body2,
            modifier = Modifier.padding(horizontal = 16.dp).clickable { onClickItem() }
        )
    }
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        Text(
            text = negativeButtonLabel,
            style = MaterialTheme.typography.caption,
            modifier = Modifier.padding(8.dp).weight(1f)
        )
        Text(text = positiveButtonLabel, style = MaterialTheme.typography.caption, modifier = Modifier.padding(8.dp))
        IconButton(onClick = onLike) { Icon(Icons.Filled.ThumbUp, contentDescription = null) }
        IconButton(onClick = onShare) { Icon(Icons.Filled.Share, contentDescription = null) }
    }
}
