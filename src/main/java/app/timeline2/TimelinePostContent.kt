package app.timeline2

import analytics.TranslationRepository
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.chat.TimelineUIListItem
import app.kudos.KudosCard
import app.model2.ImageSource
import app.model2.TimelineItem
import coil.compose.AsyncImage
import model.response.KudosCategory
import model.response.KudosCategoryImage

/*
 * The Compose parts of the post card (TimelineItemViewHolder): the praise card of a kudos post,
 * a poll's answers and the gallery of the post's images.
 */

/**
 * The praise card of a kudos post: its category (a built-in kudos type when [category] is null),
 * the people praised and the message. [useCategoryImage] shows the category's own image (a custom
 * category loaded for the post) in place of the type's header art.
 */
@Composable
fun TeaserContent(
    item: TimelineItem,
    holder: TimelineItemViewHolder,
    listItem: TimelineUIListItem?,
    category: KudosCategory?,
    useCategoryImage: Boolean,
) {
    val theme = category ?: item.data?.praise?.type?.let { KudosCategory(it, KudosCategoryImage()) }
    KudosCard(
        theme = theme,
        message = item.data?.message,
        senders = item.senders?.map { it.toSender() },
        onClickTimelineItemAuthor = holder.onClickTimelineItemAuthor,
        imageLoader = holder.coilImageLoader,
        imageUrlFormatter = holder.imageUrlFormatter,
        linkMessageClickedHandler = holder.linkMessageClickedHandler,
        markwon = holder.markwon,
        translationsRepository = holder.translationsRepository as TranslationRepository,
        mentions = listItem?.mentions?.map { it.toString() } ?: emptyList(),
        useCategoryImage = useCategoryImage,
    )
}

/** A poll's answers, each with the share of the votes it got; the user's own answer is marked. */
@Composable
fun OptionsContent(item: TimelineItem, listItem: TimelineUIListItem?, holder: TimelineItemViewHolder) {
    val options = item.options ?: return
    val pollData = item.data?.pollData
    val percentages = pollData?.getVotePercentages() ?: emptyMap()
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        options.forEachIndexed { index, option ->
            // Vote shares are keyed by the answer's index written as a string.
            val share = percentages[index.toString()]
            val progress = ((share?.replace("%", "")?.toFloatOrNull() ?: 0f) / 100f).coerceIn(0f, 1f)
            val mine = pollData?.currentUserIndex == index
            Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Row(Modifier.fillMaxWidth()) {
                    Text(text = if (mine) "✓ " + option.answer else option.answer, modifier = Modifier.weight(1f))
                    if (share != null) {
                        Text(text = share)
                    }
                }
                LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}

/** The post's images in a row; a tap opens the gallery at the tapped image. */
@Composable
fun AttachmentsContent(files: List<ImageSource>, holder: TimelineItemViewHolder) {
    LazyRow(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        itemsIndexed(files) { index, file ->
            val url = file.localUri ?: file.downloadUrl?.let { holder.imageUrlFormatter.resolveUrl(it) }
            AsyncImage(
                model = url,
                contentDescription = file.alt,
                imageLoader = holder.coilImageLoader,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .padding(end = 4.dp)
                    .size(160.dp)
                    .clickable { holder.onClickPhotoGallery.showImages(index, files) },
            )
        }
    }
}
