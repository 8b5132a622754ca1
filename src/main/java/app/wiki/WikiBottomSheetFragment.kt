/*
 * A bottom sheet dialog that lists wiki articles from a FeedLoader view model and hands a chosen
 * article up to the hosting activity. Hilt supplies the view model through the fragment's
 * component and factory. Each feed state the view model emits replaces the adapter's data. Picking
 * an article first dismisses the sheet and then forwards the article to the activity callback
 * captured in onAttach. Tapping the title only dismisses the sheet.
 */
package app.wiki

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaranix.messenger.android.databinding.BottomFeedTimelineBinding
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class WikiBottomSheetFragment : BottomSheetDialogFragment(), ArticleCallback, GeneratedComponentManager<Any> {

    /** Hilt's fragment component of the sheet (under its activity's), built on first use: its view model comes from the app's map. */
    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * Hands out the component held by the lazily built manager, so it is created on the first
     * request and reused after that.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory in Hilt's fragment factory, so viewModels() can build FeedLoader
     * with its injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private lateinit var binding: BottomFeedTimelineBinding

    private val viewModel: FeedLoader by viewModels()
    /**
     * Set in onAttach only when the host activity implements ArticleCallback, and read in
     * onArticleLoaded.
     */
    private lateinit var parentWikiClick: ArticleCallback

    /**
     * The adapter receives this fragment as its ArticleCallback, so a click on an article arrives
     * in onArticleLoaded.
     */
    private val articleAdapter by lazy { WikiArticleRecyclerAdapter(this) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity receives the article clicks
        if (context is ArticleCallback) {
            parentWikiClick = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomFeedTimelineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is bound to the view lifecycle, and each state replaces the adapter's whole
        // list with its articleList.
        viewModel.feedState.observe(viewLifecycleOwner) { state ->
            articleAdapter.data = state.articleList
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = articleAdapter
        }

        binding.titleText.setOnClickListener {
            hideSheetDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // BottomSheetExpandListener is given this fragment and runs each time the dialog is
            // shown.
            setOnShowListener(BottomSheetExpandListener(this@WikiBottomSheetFragment))
        }
    }

    /**
     * Reassigns binding and sets its root as the dialog content. onViewCreated uses whichever
     * binding was assigned last.
     */
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        binding = BottomFeedTimelineBinding.inflate(LayoutInflater.from(context), null, false)
        dialog.setContentView(binding.root)
    }

    private fun hideSheetDialog() {
        dismiss()
    }

    /**
     * The sheet is dismissed before the article goes to the activity's callback.
     */
    override fun onArticleLoaded(wikiArticle: WikiArticle) {
        hideSheetDialog()
        parentWikiClick.onArticleLoaded(wikiArticle)
    }
}
