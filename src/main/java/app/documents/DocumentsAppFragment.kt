/*
 * Shows one folder's files in a paged list, taking its flags and data from DocumentsAppViewModel.
 * In onCreate it observes the view model's live data with the fragment as owner and submits each
 * paged list to the adapter. onViewCreated then wires up the binding, the list and its empty and
 * progress views, and changes the look for the root folder. It also receives more-option
 * callbacks, of which only the secondary action does anything, and keeps the host as a FileDao
 * while attached.
 */
package app.documents

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import app.executors.AppBarScaffold
import app.chat.ui.LoadState
import app.chat.ui.ViewUtils
import app.databinding.ProgressListBinding as FragmentDocumentsAppBinding
import app.onboarding.HiltBaseFragment
import app.recycler.SpacingItemDecoration
import app.timeline2.HeaderClickListener
import app.timeline2.MoreOptionListener
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import hashing.CopyTextOption
import hashing.MoreOptionItem

class DocumentsAppFragment : HiltBaseFragment(23), OnDocumentFileClickListener, MoreOptionListener {
    private var listener: FileDao? = null
    val viewModel: DocumentsAppViewModel by viewModels()
    /**
     * Built on first use and then kept, so the same adapter serves every view the fragment
     * creates.
     */
    private val adapter by lazy { DocumentFilesAdapter(this, viewModel.isRoot, viewModel.showAuthor) }
    private val layoutManager by lazy { SmootherScrollingLinearLayoutManager(requireContext(), 0, 30) }
    private val itemDecoration by lazy { SpacingItemDecoration() }
    private val binding: FragmentDocumentsAppBinding by AppBarScaffold.viewBinding(
        this,
        DocumentsAppBindingFunction.bindFunction
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        val list = binding.list
        list.layoutManager = layoutManager
        list.adapter = adapter
        list.setEmptyView(binding.tagList)
        list.progressBar = binding.progressBar
        list.stateView = LoadState.LOADING
        if (viewModel.isRoot) {
            list.addItemDecoration(itemDecoration)
        }
        val subtitle = binding.subtitle
        subtitle.setOnClickListener(HeaderClickListener(this, 4))
        // At the root the subtitle is GONE (8), and in subfolders it is VISIBLE (0).
        subtitle.visibility = if (viewModel.isRoot) 8 else 0
        binding.container.setBackgroundResource(if (viewModel.isRoot) 2131100533 else 2131099695)
    }

    override fun onEditSelected(moreOptionItem: MoreOptionItem) {
    }

    override fun onSecondaryAction(moreOptionItem: MoreOptionItem) {
        // The item must be a CopyTextOption, or the cast throws.
        val resolveText = navigator.buildDocumentUrl(moreOptionItem as CopyTextOption)
        val context = context
        if (context != null) {
            ViewUtils.show(context, resolveText)
        }
    }

    override fun onDeleteSelected(moreOptionItem: MoreOptionItem) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host implements FileDao, and onDetach clears it again.
        if (context is FileDao) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The empty observer keeps files active, because a switchMap result only runs its function
        // while observed, so without it the view model's fetch would never start.
        viewModel.files.observe(this) { }
        viewModel.filesWithAuthor.observe(this) { adapter.submitList(it) }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onResume() {
        super.onResume()
        val rootFolderName = viewModel.rootFolderName
        // The view model turns a missing folder name into an empty string, and in that case the
        // title is left as the host set it.
        if (!rootFolderName.isNullOrBlank()) {
            val supportActionBar = (requireActivity() as AppCompatActivity).supportActionBar
            if (supportActionBar != null) {
                supportActionBar.title = viewModel.rootFolderName
            }
        }
    }

    override fun onPinSelected(moreOptionItem: MoreOptionItem) {
    }
}
