/*
 * Draws a box clipped to a circle and filled with the background colour. Centred in it is either
 * the name as text or an image loaded from the URL. The loader function is called only on the
 * image branch, so no loader is built for the text fallback.
 */
package avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import coil.ImageLoader
import coil.compose.AsyncImage

/**
 * A round avatar of [size]: the picture at [url] when there is one, else the [name]'s initials on
 * the colour [backgroundColorRes].
 */
@Composable
fun UserAvatar(
    modifier: Modifier = Modifier,
    size: Dp,
    name: String?,
    url: String?,
    backgroundColorRes: Int = 2131099675,
    imageLoaderProvider: () -> ImageLoader,
) {
    Box(
        modifier = modifier.size(size).clip(CircleShape).background(colorResource(backgroundColorRes)),
        contentAlignment = Alignment.Center,
    ) {
        // An empty URL counts as missing, so it gets the text fallback rather than a failed image
        // load.
        if (url.isNullOrEmpty()) {
            // Text size follows the avatar size, so a 40 dp avatar gives 16 sp text, and the name
            // is shown as given on one line.
            Text(text = name.orEmpty(), color = Color.White, fontSize = (size.value * 0.4f).sp, maxLines = 1)
        } else {
            // Crop scaling fills the whole circle, and the box's clip rounds off the image's
            // corners.
            AsyncImage(
                model = url,
                contentDescription = name,
                imageLoader = imageLoaderProvider(),
                modifier = Modifier.size(size),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
