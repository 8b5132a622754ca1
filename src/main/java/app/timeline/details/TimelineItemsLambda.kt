package app.timeline.details

import androidx.compose.runtime.Composable
import gallery.showImageGrid

/**
 * Content showing the given images; a click opens the image at the clicked position.
 */
fun timelineItemsLambda(
    fragment: TimelineDetailsFragment,
    images: ArrayList<*>
): @Composable () -> Unit = {
    showImageGrid(images, fragment.coilImageLoader, fragment.imageUrlFormatter) { _: List<*>, index: Int ->
        fragment.navigator.openImageGallery(index, images)
    }
}
