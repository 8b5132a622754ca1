/*
 * Turns a list of comment rows into RecyclerView rows. Each row gets a CommentViewHolder and a
 * nested list with its own LinearLayoutManager, the shared spacing decoration and a new Adapter
 * built from the same loaders and managers. The mutable flags are read only in onCreateViewHolder,
 * so a holder keeps the showTranslations and showAttachments values from when it was created.
 */
package app.news

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.AppPreferences
import app.timeline2.ClickSender
import app.callbacks.FileOpener
import app.callbacks.TextCallback
import app.callbacks.ItemDiffCallback as DiffCallback
import app.databinding.AdapterItemCommentBinding
import app.deeplink.FeatureFlags
import app.images.AvatarImageLoader
import app.lifecycle2.LifecycleListAdapter
import app.recycler.EdgeSpacingItemDecoration
import app.sync.AttachmentManager
import app.sync.CapabilityCache
import analytics.CacheListener
import io.noties.markwon.Markwon
import ui.list.ItemViewHolder
import handlers.OpenImageHandler
import app.news.FeedAdapter as Adapter

/**
 * Adapter for the comment list; each row inflates AdapterItemCommentBinding and gets its own nested
 * vertical list for attachments.
 */
class CommentsAdapter(
    private val imageLoader: AvatarImageLoader,
    private val sharedPrefsStorage: AppPreferences,
    private val fileTransferManager: AttachmentManager,
    private val previewManager: CapabilityCache,
    private val fileSharingManager: FileOpener,
    private val translationsRepository: CacheListener,
    private val markwon: Markwon,
    private val featureManager: FeatureFlags,
    private val fragment: Fragment,
    private val linkClickedHandler: TextCallback,
    private val onClickSender: ClickSender,
    private val lifecycleOwner: LifecycleOwner,
    private val openImageHandler: OpenImageHandler,
    private val commentReplyClickHandler: FeedItemActionListener,
    private val onTranslateComment: FeedItemSelectionListener,
    private val attachmentsSpacingItemDecoration: EdgeSpacingItemDecoration,
) :
    LifecycleListAdapter<CommentListItem, ItemViewHolder>(DIFF_CALLBACK, fragment) {

    /**
     * Copied into each holder at creation, so changing it later affects only holders created
     * afterwards.
     */
    var showAttachments = false
    /**
     * Stays false until features is assigned, because a Kotlin property initializer sets the
     * backing field without running the setter.
     */
    var showTranslations = false

    /**
     * The feature flags as the screen read them when its view was created (replies are offered where comments on
     * comments are), and whether the rows are a reply thread's; the rows read them as [showTranslations] and
     * [showAttachments].
     */
    var features: FeatureFlags = featureManager
        set(value) { field = value; showTranslations = value.isCommentOnCommentEnabled() }
    /**
     * Assigning readOnly copies the same value into showAttachments.
     */
    var readOnly = false
        set(value) { field = value; showAttachments = value }

    init {
        // Stable ids let RecyclerView match rows across list updates; the ids come from getItemId.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The comment id's hashCode is widened to Long; a missing item, comment or id yields 0, so
        // all such rows share id 0.
        return getItem(position)?.comment?.id?.hashCode()?.toLong() ?: 0
    }

    companion object {
        /**
         * One diff callback shared by every instance and handed to the superclass constructor.
         */
        val DIFF_CALLBACK = DiffCallback(2)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AdapterItemCommentBinding.inflate(inflater, parent, false)
        // Data binding gets the lifecycle of the enclosing view tree, which is null when the
        // parent has none.
        binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false)
            // The same decoration instance is added to every row's nested list.
            addItemDecoration(attachmentsSpacingItemDecoration)
            Adapter(
                imageLoader,
                fileTransferManager,
                fileSharingManager,
                lifecycleOwner,
                previewManager,
                openImageHandler,
                featureManager
            ).apply {
                adapter = this
            }
        }

        // Reactions are read from preferences once per created holder, not on each bind.
        val emojis =
            sharedPrefsStorage.socialReactions

        return CommentViewHolder(
            binding,
            imageLoader,
            sharedPrefsStorage,
            markwon,
            linkClickedHandler,
            onClickSender,
            fragment,
            showTranslations,
            showAttachments,
            translationsRepository,
            commentReplyClickHandler,
            onTranslateComment,
            emojis,
            featureManager,
        )
    }

    override fun onViewRecycled(holder: ItemViewHolder) {
        // Delegates to the holder without calling the superclass implementation.
        holder.onViewRecycled()
    }
}
