package app.timeline.details

import androidx.compose.runtime.Composable
import app.event.detail.showImageGrid
import app.model2.ImageSource

/**
 * Content showing the given images; a click opens the image at the clicked position.
 */
fun timelineItemsLambda(
    fragment: TimelineDetailFragment,
    images: ArrayList<ImageSource>
): @Composable () -> Unit = {
    showImageGrid(images, fragment.coilImageLoader, fragment.imageUrlFormatter) { _: List<*>, index: Int ->
        fragment.navigator.openPhotoDetail(index, images)
    }
}
