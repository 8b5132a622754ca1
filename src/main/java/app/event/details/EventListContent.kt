package app.event.details

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import app.loader2.ChatNavigator
import kotlinx.coroutines.launch
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.map
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import app.model2.Event
import app.paging.EventRemoteMediator
import app.ui2.AppTheme
import com.quaranix.messenger.android.feature.events.EventDetailsActivity
import com.quaranix.messenger.android.feature.events.EventListActivity
import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import kotlinx.coroutines.flow.map
import ui.list.ListItem

/**
 * EventListActivity's content (UiLambda kind 6): three paged lists of events that differ only in their source
 * (kind 0, 1, 2) and the status the server is asked for (ALL, PENDING, ATTENDING), each a page of 20, read from
 * the memory database that their remote mediators fill from the server. The invited tab is first selected when
 * the intent's showEventsInviteList is set.
 */
@Composable
fun EventListScreen(activity: EventListActivity) {
    val viewModel = activity.getViewModel()
    val all = remember(viewModel) { eventPages(viewModel, 0, EventStatus.ALL) }.collectAsLazyPagingItems()
    val pending = remember(viewModel) { eventPages(viewModel, 1, EventStatus.PENDING) }.collectAsLazyPagingItems()
    val attending = remember(viewModel) { eventPages(viewModel, 2, EventStatus.ATTENDING) }.collectAsLazyPagingItems()
    val translations = viewModel.state.collectAsState()
    // Without a showEventsInviteList extra the list opens on all events.
    val invite = activity.intent.getBooleanExtra("showEventsInviteList", false)
    AppTheme.provideTheme(false) {
        EventListContent(activity, all, pending, attending, invite, translations)
    }
}

/** One tab's events: the stored events of [kind]'s source, loaded from the server by [status]'s mediator. */
@OptIn(ExperimentalPagingApi::class)
private fun eventPages(viewModel: EventDetailsViewModel, kind: Int, status: EventStatus) = Pager(
    config = PagingConfig(pageSize = 20),
    remoteMediator = EventRemoteMediator(
        viewModel.eventRepository.coyoApiInterface,
        viewModel.eventRepository.database as CoyoMemoryDatabase,
        status,
    ),
    pagingSourceFactory = EventPagingSourceFactory(viewModel.eventRepository, kind),
).flow.map(::withMonthHeaders).cachedIn(viewModel.viewModelScope)

/** A tab's events as its rows: each under the header of its month where the month changes (MonthHeaderBuilder). */
fun withMonthHeaders(events: PagingData<Event>): PagingData<ListItem> = events.map<Event, ListItem> { EventItem(it) }
    .insertSeparators { before, after -> MonthHeaderBuilder(before as EventItem?, after as EventItem?).invoke() }

/**
 * The tabs (all, invited, attending) and the selected tab's events; an empty tab shows its own empty-list label.
 * A tap on an event opens its details; its reply button opens the sheet of answers (BottomSheetContentLambda's
 * host), whose pick sends the user's answer.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EventListContent(
    activity: EventListActivity,
    all: LazyPagingItems<ListItem>,
    pending: LazyPagingItems<ListItem>,
    attending: LazyPagingItems<ListItem>,
    invite: Boolean,
    translations: State<EventListTranslationsUiModel>,
) {
    val labels = translations.value
    val viewModel = activity.getViewModel()
    val selected = remember { mutableIntStateOf(if (invite) 1 else 0) }
    val items = when (selected.intValue) {
        1 -> pending
        2 -> attending
        else -> all
    }
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    val answering = remember { mutableStateOf<Event?>(null) }
    ModalBottomSheetLayout(sheetState = sheetState, sheetContent = {
        val event = answering.value
        if (event == null) Spacer(Modifier.height(1.dp))
        else ChatNavigator.showStatusOptions(viewModel.eventRepository.statusOptions(event.requestDefiniteAnswer == true)) { _, status ->
            viewModel.updateStatus(event, status)
            scope.launch { sheetState.hide() }
        }
    }) {
        Column(modifier = Modifier.fillMaxSize()) {
            Text(labels.eventsLabel, modifier = Modifier.padding(16.dp))
            TabRow(selectedTabIndex = selected.intValue) {
                listOf(labels.tabAll, labels.tabInvited, labels.tabAttending).forEachIndexed { index, title ->
                    Tab(selected = selected.intValue == index, onClick = { selected.intValue = index }, text = { Text(title) })
                }
            }
            if (items.itemCount == 0) {
                val empty = when (selected.intValue) {
                    1 -> labels.labelInvitedEventsEmptyList
                    2 -> labels.labelAttendingEventsEmptyList
                    else -> labels.labelEmptyList
                }
                Text(empty, modifier = Modifier.padding(16.dp))
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(count = items.itemCount, key = items.itemKey { (it as? EventItem)?.event?.id ?: (it as HeaderItem).header }) { index ->
                        val item = items[index]
                        if (item is HeaderItem) Text(item.header, modifier = Modifier.padding(16.dp))
                        val event = (item as? EventItem)?.event
                        if (event != null) {
                            Box(Modifier.clickable {
                                activity.startActivity(Intent(activity, EventDetailsActivity::class.java).putExtra("eventIdOrSlug", event.id))
                            }) {
                                EventCard(event, viewModel, labels, false, onRespond = {
                                    answering.value = it
                                    scope.launch { sheetState.show() }
                                }, { activity.urlResolver!!.resolve(it) }, { activity.imageLoader!! })
                            }
                            HorizontalDivider()
                        }
                    }
                }
            }
        }
    }
}
