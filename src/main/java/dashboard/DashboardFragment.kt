package dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import app.datastore.ChangedRowsCounter
import app.event.details.EventCardContent
import app.lifecycle2.UrlResolver
import app.model3.SuccessState
import com.quaranix.messenger.android.feature.launchpad.LaunchpadActivity
import kotlinx.coroutines.launch
import model.response.DashboardOrderResponseItem
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The dashboard tab of the home screen ("tag_home_fragment"): loads the dashboard's section order through
 * [orderViewModel] (from the app's Koin module), hands it to [viewModel] (the injected [DashboardViewModel],
 * whose states the dashboard's content reads), which loads the sections that flags and permissions allow, and
 * shows those in that order; the launchpad's section lists its links and opens the launchpad screen, the content sections show their cards. Its Hilt base ([HiltMenuFragment]) gives it the home toolbar's menu and injects it
 * through [DashboardComponent].
 */
class DashboardFragment : HiltMenuFragment() {

    val viewModel: DashboardViewModel by viewModels()
    val orderViewModel: app.home.viewmodel.DashboardViewModel by viewModel()
    private lateinit var sections: LinearLayout
    @JvmField var urlResolver: UrlResolver? = null
    @JvmField var imageLoader: ImageLoader? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        sections = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(inflater.context).apply { addView(sections) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The home toolbar's menu (search, notifications) comes from the Hilt base's onCreateOptionsMenu.
        setHasOptionsMenu(true)
        viewLifecycleOwner.lifecycleScope.launch {
            orderViewModel.dashboardStateFlow.collect { state ->
                if (state is SuccessState<*>) {
                    viewModel.loadSections((state.data as List<*>).filterIsInstance<DashboardOrderResponseItem>())
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dashboardSections.collect { showSections(it) }
        }
        orderViewModel.loadDashboard()
    }

    /** One row a section, with its label, tagged with the section's name; inactive sections are left out. */
    private fun showSections(order: List<DashboardOrderResponseItem>) {
        sections.removeAllViews()
        order.filter { it.active }.forEach { item ->
            sections.addView(TextView(requireContext()).apply {
                text = item.title.ifEmpty { item.name }
                tag = item.name
                // The launchpad section opens the whole launchpad.
                if (item.name == "launchpad") setOnClickListener {
                    navigator.startActivity(Intent(navigator.activity, LaunchpadActivity::class.java))
                }
            })
            // The launchpad section lists its links below its label; a tap on a link is tracked, then opens its URL.
            if (item.name == "launchpad") sections.addView(ComposeView(requireContext()).apply {
                setContent {
                    ChangedRowsCounter.LaunchpadLinks(viewModel.launchpadState) { link, index ->
                        viewModel.trackSectionClick(index, item.name)
                        urlNavigator.openUrl(link.url ?: "")
                    }
                }
            })
            // The time-off section shows its cards below its label.
            if (item.name == "time-off") sections.addView(ComposeView(requireContext()).apply {
                setContent { ChangedRowsCounter.TimeOffWidget(viewModel.timeOffState) }
            })
            // A content section shows its cards below its label, from the state that the loader fills whose empty
            // result drops that section: the featured posts (news, with the community invitations that the workspace
            // access loads and whose denial drops news too), the latest articles (recent-content) and the trending
            // articles (trending-articles). An article opens its screen, a featured post (a pinned story) its item.
            val content = when (item.name) {
                "news" -> viewModel.trendingState
                "recent-content" -> viewModel.recentContentState
                "trending-articles" -> viewModel.myCommunitiesState
                else -> null
            }
            // The followed pages (my-pages: the pages refresh), the subscribed pages (my-communities: the loader whose
            // denial drops that section) show one row each; the upcoming events (upcoming-events) one card each.
            if (item.name == "my-pages") sections.addView(ComposeView(requireContext()).apply {
                setContent { ChangedRowsCounter.NamedItems(viewModel.myPagesState) { it.displayName } }
            })
            if (item.name == "my-communities") sections.addView(ComposeView(requireContext()).apply {
                setContent { ChangedRowsCounter.NamedItems(viewModel.extraSectionState) { it.displayName } }
            })
            if (item.name == "upcoming-events") sections.addView(ComposeView(requireContext()).apply {
                setContent {
                    Column {
                        // The events that the user has not answered yet show as the invitations bar above the rows.
                        val header by viewModel.headerState.collectAsState()
                        ChangedRowsCounter.InvitesBar(viewModel.pendingSectionState, header.pendingCountText)
                        // Each event shows as its card (HomeUtils.EventsHomeSection's row); a tap opens the event.
                        val events by viewModel.upcomingEventsState.collectAsState()
                        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                            itemsIndexed(events.uiModel.orEmpty()) { index, event ->
                                Box(Modifier.width(255.dp)) {
                                    EventCardContent({ clicked, _ -> navigator.openEventDetails(clicked.id) }, event.toEvent(), index, imageLoader!!, urlResolver!!::resolve)
                                }
                            }
                        }
                    }
                }
            })
            if (content != null) sections.addView(ComposeView(requireContext()).apply {
                setContent {
                    Column {
                        ChangedRowsCounter.ContentSection(content, { news, _ -> navigator.openBlogArticle(news) },
                            { id, _ -> navigator.openTimelineItem(id, isStory = true) })
                        if (item.name == "news") {
                            val header by viewModel.headerState.collectAsState()
                            ChangedRowsCounter.Invitations(viewModel.newsState, header.itemCountText)
                        }
                    }
                }
            })
        }
    }
}
