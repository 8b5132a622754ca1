package app.datastore

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model2.News
import app.serializers.LaunchpadLink
import app.ui.lazylist.ActionDispatcher
import dashboard.ContentUiModel
import dashboard.LaunchpadUiModel
import dashboard.NewsUiModel
import dashboard.SectionUiState
import dashboard.TimeoffUiModel
import kotlinx.coroutines.flow.StateFlow
import theme.appTypography
import timeoffui.CursorUtil

/** The dashboard's section composables. */
object ChangedRowsCounter {

    /**
     * The time-off section of the dashboard: once its state holds a model, the day-off balance where the balance
     * loaded and the next absence where the absence list loaded.
     */
    @Composable
    fun TimeOffWidget(timeOffState: StateFlow<SectionUiState<TimeoffUiModel>>) {
        val state by timeOffState.collectAsState()
        val timeoff = state.uiModel ?: return
        Column {
            if (timeoff.isBalanceValid) CursorUtil.bindTimeoffList(timeoff)
            if (timeoff.isTimeoffValid) CursorUtil.bindTimeoffDetail(timeoff)
        }
    }

    /**
     * The launchpad section of the dashboard: the links of its category, one row each, once its state holds it; a tap
     * hands the link and its index to [onLinkClick].
     */
    @Composable
    fun LaunchpadLinks(launchpadState: StateFlow<SectionUiState<LaunchpadUiModel>>, onLinkClick: (LaunchpadLink, Int) -> Unit) {
        val state by launchpadState.collectAsState()
        Column { state.uiModel?.links?.content.orEmpty().forEachIndexed { index, link -> link.name?.let {
            Text(it, Modifier.clickable { onLinkClick(link, index) }.padding(horizontal = 16.dp, vertical = 8.dp)) } } }
    }

    /** A content section of the dashboard (featured posts or articles): one card each, once its state holds them. */
    @Composable
    fun ContentSection(contentState: StateFlow<SectionUiState<List<ContentUiModel>>>, onArticleClick: (News, Int) -> Unit,
                       onContentClick: (String, Int) -> Unit) {
        val state by contentState.collectAsState()
        Column { state.uiModel.orEmpty().forEachIndexed { index, content -> count(index, content, onArticleClick, onContentClick) } }
    }

    /** The card of [content] at [index]: its title and its sender; a tap hands an article or another content on. */
    @Composable
    fun count(index: Int, content: ContentUiModel, onArticleClick: (News, Int) -> Unit, onContentClick: (String, Int) -> Unit) {
        Column(Modifier.clickable { ActionDispatcher(content, onArticleClick, index, onContentClick).invoke() }
            .padding(horizontal = 16.dp, vertical = 8.dp)) {
            content.title?.let { Text(it, style = appTypography.titleMedium, maxLines = 2) }
            content.senderName?.let { Text(it) }
        }
    }

    /** The communities that the user is invited to, under their count, once the invitations loaded. */
    @Composable
    fun Invitations(invitationsState: StateFlow<SectionUiState<List<NewsUiModel>>>, countText: String) {
        val state by invitationsState.collectAsState()
        val invitations = state.uiModel.orEmpty()
        if (invitations.isEmpty()) return
        Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(countText, style = appTypography.titleMedium)
            invitations.forEach { Text(it.displayName) }
        }
    }

    /**
     * The invitations bar above the upcoming events' rows: [countText] once the state holds an event that the user
     * has not answered yet (HomeUtils.EventsHomeSection's banner of invited events).
     */
    @Composable
    fun <T> InvitesBar(invitesState: StateFlow<SectionUiState<List<T>>>, countText: String) {
        val state by invitesState.collectAsState()
        if (state.uiModel.isNullOrEmpty()) return
        Text(countText, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = appTypography.titleMedium)
    }

    /** A list section of the dashboard (followed pages, upcoming events): one row a [label], once its state holds them. */
    @Composable
    fun <T> NamedItems(itemsState: StateFlow<SectionUiState<List<T>>>, label: (T) -> String?) {
        val state by itemsState.collectAsState()
        Column { state.uiModel.orEmpty().forEach { item -> label(item)?.let { Text(it, Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) } } }
    }
}
