package app.event.details

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model2.Event
import coil.ImageLoader
import coil.compose.AsyncImage
import com.quaranix.messenger.android.io.model.EventStatus
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * One event of the list as the lowered app/event/detail/EventDetailLambda.kt (kind 1) draws it: the cover with the
 * ongoing label, the date badge, the name, the private label and the dates, then, until the event has ended, the
 * reply button (its label EventButtonContent); the button hands the event to [onRespond] unless the status is shown
 * ([showEventStatus]) or the event is under way for a user who does not attend.
 */
@Composable
fun EventCard(
    event: Event,
    viewModel: EventDetailsViewModel,
    translations: EventListTranslationsUiModel,
    showEventStatus: Boolean,
    onRespond: (Event) -> Unit,
    resolveImageUrl: (String) -> String,
    imageLoader: () -> ImageLoader,
) {
    val status = event.status
    Column(Modifier.fillMaxWidth()) {
        val cover = event.imageUrls?.cover
        if (cover != null) {
            Box(Modifier.fillMaxWidth()) {
                AsyncImage(
                    resolveImageUrl(cover), null, imageLoader(),
                    Modifier.fillMaxWidth().background(colorResource(2131100528)).height(114.dp).padding(3.dp),
                    contentScale = ContentScale.Crop,
                )
                if (event.isOngoing()) Text(translations.labelOngoing, Modifier.padding(8.dp))
            }
        }
        Row(Modifier.padding(16.dp, 16.dp, 0.dp, 16.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            val month = LocalDateTime.parse(event.startDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME).format(DateTimeFormatter.ofPattern("MMM"))
            DateBadge(month, event.startDayOfMonth(), event.hasEnded())
            Column(Modifier.padding(start = 16.dp).fillMaxWidth()) {
                Text(
                    event.displayName ?: "", Modifier.padding(end = 16.dp), colorResource(2131099700),
                    maxLines = 3, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.subtitle1,
                )
                if (event.isPublic == false) {
                    Text(translations.labelPrivateEvent, Modifier.padding(end = 16.dp), colorResource(2131099755),
                        style = MaterialTheme.typography.caption)
                }
                Text(
                    event.formatDateRange(), Modifier.padding(end = 25.dp), colorResource(2131099755),
                    maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.caption,
                )
            }
        }
        // An unanswered event's button stands out; an answered or running one is outlined.
        val replyable = viewModel.eventRepository.replyLabel(status) == translations.stringReplyLabel &&
            !event.isOngoing() && !showEventStatus
        val emphasized = showEventStatus || event.isOngoing()
        val attendingNow = showEventStatus && status == EventStatus.ATTENDING
        val background = colorResource(if (replyable) 2131100527 else 2131100663)
        val content = colorResource(if (emphasized && !replyable && !attendingNow) 2131099818 else 2131099700)
        if (!event.hasEnded()) {
            Button(
                onClick = { if (!showEventStatus && (!event.isOngoing() || status == EventStatus.ATTENDING)) onRespond(event) },
                modifier = Modifier.fillMaxWidth().padding(10.dp),
                border = if (replyable) null else BorderStroke(1.dp, colorResource(2131099703)),
                colors = ButtonDefaults.buttonColors(background, content),
            ) {
                EventButtonContent(showEventStatus, event, viewModel, translations)
            }
        }
    }
}

/**
 * The reply button's label (the lowered app/compose/EventButtonContent.kt): the user's answer, or, where the status
 * is shown, the answer only for an attended event and the reply label otherwise.
 */
@Composable
fun RowScope.EventButtonContent(
    showEventStatus: Boolean,
    event: Event,
    translations: EventDetailsViewModel,
    labels: EventListTranslationsUiModel,
) {
    val fontFamily = FontFamily(Font(2131296260))
    val text = if (showEventStatus && event.status != EventStatus.ATTENDING) labels.stringReplyLabel
    else translations.eventRepository.statusLabel(event.status)
    Text(text, fontFamily = fontFamily)
}

/**
 * One event of the dashboard's events row (the lowered app/eventcards/EventCardLambda.kt, variant 2: HomeUtils'
 * EventCardContent): the cover, the date badge, the name and the dates; a tap hands the event and its [index] to
 * [onItemClicked].
 */
@Composable
fun EventCardContent(
    onItemClicked: (Event, Int) -> Unit,
    event: Event,
    index: Int,
    imageLoader: ImageLoader,
    resolveImageUrl: (String) -> String,
) {
    Column(Modifier.clickable { onItemClicked(event, index) }) {
        Box(Modifier.fillMaxWidth()) {
            AsyncImage(
                event.imageUrls?.cover?.let(resolveImageUrl), "", imageLoader,
                Modifier.fillMaxWidth().height(64.dp).padding(4.dp).background(colorResource(2131099675).copy(alpha = 0.7f)),
                contentScale = ContentScale.Crop,
            )
        }
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            val month = LocalDateTime.parse(event.startDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME).format(DateTimeFormatter.ofPattern("MMM"))
            DateBadge(month, event.startDayOfMonth(), event.hasEnded(), 48)
            Spacer(Modifier.width(16.dp))
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(event.displayName ?: "", color = colorResource(2131099700), fontSize = 18.sp, lineHeight = 24.sp,
                    maxLines = 2, overflow = TextOverflow.Ellipsis)
                Text(event.formatDateRange(), color = colorResource(2131100528), fontSize = 12.sp, lineHeight = 16.sp)
            }
        }
    }
}

/** The start's month over its day, greyed once the event has ended: [size] wide, as tall as the two take. */
@Composable
private fun DateBadge(month: String, day: String, ended: Boolean, size: Int = 56) {
    Column(Modifier.width(size.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(Modifier.fillMaxWidth().height(40.dp).background(colorResource(if (ended) 2131099755 else 2131100527)),
            contentAlignment = Alignment.Center) {
            Text(month, color = colorResource(2131099700))
        }
        Text(day, color = colorResource(2131099700))
    }
}
