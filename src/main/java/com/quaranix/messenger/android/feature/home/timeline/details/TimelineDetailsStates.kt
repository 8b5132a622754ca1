package com.quaranix.messenger.android.feature.home.timeline.details

import android.app.Activity
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.Event
import app.model2.Page
import com.google.android.material.snackbar.Snackbar
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.model.receive.CommunityItemResponse
import com.quaranix.messenger.android.io.model.receive.EventDetailsResponse
import com.quaranix.messenger.android.io.model.receive.PageItemResponse

/** The community, page or event that a timeline item shares, as the details screen fetched it. */
sealed class TimelineSharedEvent {
    /** The fetched target (a community, page or event response). */
    class Data(val event: Any) : TimelineSharedEvent()

    /** The target could not be fetched. */
    object StateHandler : TimelineSharedEvent()
}

/** An error of the details screen: of its comments (communications) or of loading its item. */
sealed class TimelineItemErrorEvents {
    class CommunicationsError(val errorEvent: String) : TimelineItemErrorEvents()
    class TimelineError(val errorEvent: String) : TimelineItemErrorEvents()
}

/** The details screen's load state: loaded, or failed with a message. */
sealed class TimelineDetailState {
    object Data : TimelineDetailState()
    class Error(val errorEvent: String) : TimelineDetailState()
}

/** Shows [error] in a snackbar above [anchor], with a retry action when [retry] is given. */
fun Activity.showSnackbar(error: String, retry: ((View) -> Unit)? = null, anchor: View) {
    val snackbar = Snackbar.make(anchor, error, Snackbar.LENGTH_LONG)
    if (retry != null) snackbar.setAction(getString(R.string.action_retry), retry)
    snackbar.show()
}

/** The name and, for an event, the date of the target that an item shares. */
@Composable
fun TimelineDetailsSharedEvent(event: Any) {
    Column(Modifier.padding(16.dp)) {
        when (event) {
            is EventDetailsResponse -> event.toEvent().let { Text(it.name ?: it.displayName.orEmpty()); Text(it.startDate) }
            is Event -> { Text(event.name ?: event.displayName.orEmpty()); Text(event.startDate) }
            is Page -> Text(event.displayName.orEmpty())
            is PageItemResponse -> Text(event.displayName.orEmpty())
            is CommunityItemResponse -> Text(event.displayName)
        }
    }
}
