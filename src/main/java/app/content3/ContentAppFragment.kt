package app.content3

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.ViewBindingDelegate
import app.callbacks.TextCallback
import app.databinding.FragmentContentAppBinding
import app.di.FeatureFactory
import app.feed.widget.WidgetAdapter
import app.feed.widget.WidgetAppType
import app.widget.model.WidgetItem
import app.fileDetails.poll.OnPollVoteUpdateListener
import app.homepage.InjectableFragment
import app.lifecycle2.DimensionUtils
import app.recycler.EdgeSpacingItemDecoration
import com.quaranix.messenger.android.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * A content app of a page or community (the "content" tab of AppPagerAdapter): the widgets of the app's layout
 * in a list with pull to refresh. InjectableFragment injects it (its second variant).
 */
class ContentAppFragment : InjectableFragment(R.layout.fragment_content_app, 1), TextCallback, OnPollVoteUpdateListener {

    val viewModel: ContentAppViewModel by viewModels()

    /** Builds the list of the app's widgets; InjectableFragment injects it. */
    lateinit var widgetsAdapterFactory: FeatureFactory

    override fun createViewBindingDelegate() = ViewBindingDelegate(WeakReference(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<FragmentContentAppBinding>(view) ?: return
        val adapter: WidgetAdapter = widgetsAdapterFactory.createFeature(
            WidgetAppType.APP_TYPE_HOMEPAGE, dialogFactory, this, EdgeSpacingItemDecoration(DimensionUtils.dpToPx(8), 0, true),
            this, this, navigator, urlNavigator, null, viewLifecycleOwner
        )
        binding.listView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { viewModel.loadWidgets() }
        @Suppress("UNCHECKED_CAST")
        viewModel.widgetsState.observe(viewLifecycleOwner) { adapter.setWidgets(it as List<WidgetItem>?) }
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.refreshLayout.isRefreshing = it == true }
        viewModel.loadWidgets()
    }

    /** A link tapped in one of the app's widgets. */
    override fun onText(url: String) {
        urlNavigator.openUrl(url)
    }

    /** A vote in one of the app's poll widgets, sent to the server and stored with the widget's counts. */
    override fun vote(widgetId: String, optionId: String, pollId: Int, replaceVote: Boolean, onDone: () -> Unit) {
        viewModel.launch {
            try {
                viewModel.widgetRepository.updatePollAnswer(widgetId, optionId, replaceVote)
            } finally {
                onDone()
            }
        }
    }

    /** Takes back a vote of one of the app's poll widgets. */
    override fun removeVote(widgetId: String, optionId: String, voteId: String?, pollId: Int, onDone: () -> Unit) {
        viewModel.launch {
            try {
                viewModel.widgetRepository.replacePollSelectedAnswers(widgetId, optionId, voteId)
            } finally {
                onDone()
            }
        }
    }
}
