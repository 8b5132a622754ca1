/*
 * Shows the comments of one commentable item through a NewsViewModel and lets the user post
 * comments, attach files, like or delete comments, and open reply or edit screens. Assigning
 * commentable, either directly or through setNews, forwards a changed item to the view model.
 * onViewCreated observes the view model's LiveData streams with the view's lifecycle. The fragment
 * passes itself as every listener to its adapters, so list taps come back through its callback
 * methods and end in view model or navigator calls. Files come in through the photo picker
 * launcher or startActivityForResult and are added to the view model, while deliver and resetInput
 * remove them. mediaHelper, attachmentHelper and mentionHelper must be set before the lazy
 * adapters built from them are first read.
 */
package com.quaranix.messenger.android.feature.home.news

import actions.CommentActions
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat2.AttachmentAdapter
import app.chat2.Deliverer
import app.callbacks.TextCallback
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import app.likes.FunctionObserver
import databinding.FragmentCommentsBinding
import app.deeplink.FeatureFlags
import app.executors.AppBarScaffold
import app.di.ChatViewModelFactory
import app.di.UploadModule
import app.di.ViewModelFactory
import app.lifecycle2.DimensionUtils
import app.chat.ui.InputBoxListener
import com.quaranix.messenger.android.views.getBinding
import com.quaranix.messenger.android.views.setMessage
import com.quaranix.messenger.android.views.setOnInputBoxListener
import com.quaranix.messenger.android.views.setSendButtonClickHandler
import java.io.File
import javax.inject.Inject
import app.model2.News
import app.recycler.EdgeSpacingItemDecoration
import app.recycler.RecyclerObserver
import logging.Logger3
import media.Coroutines
import app.model2.FileUpload
import app.model2.Sender
import app.news.SocialTargetInfo as CommentDetails
import app.news.CommentListItem
import app.news.CommentsAdapter
import app.news.CommentsFragmentProvider
import app.autocomplete.ContactAutoCompleter
import app.news.CommentsBindingConsumer
// The two observer classes stand under each other's names here: the (fragment, binding, mode) observer is
// CommentsEventObserver, the (fragment, mode) one CommentsFragmentObserver.
import app.news.CommentsFragmentObserver as CommentsEventObserver
import app.news.CommentsEventObserver as CommentsFragmentObserver
import app.news.FeedItemActionListener
import app.news.FeedItemSelectionListener
import app.news.FeedItemStringCallback
import app.news.NewsViewModel
import app.news.StringCallback
import app.news.TwoStringCallback
import app.onboarding.ContentLambda
import app.onboarding.HiltBaseFragment
import app.onboarding.OnBoardingClickListener
import app.scheduling.ViewBindings
import pickers.MediaResultCallback
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import app.chat.AppPreferences
import app.timeline2.ClickSender
import utils.Definitions
import handlers.OpenImageHandler

class CommentsFragment : HiltBaseFragment(18), TextCallback, Deliverer, InputBoxListener, FeedItemStringCallback, StringCallback, TwoStringCallback, ClickSender, FeedItemActionListener, FeedItemSelectionListener, OpenImageHandler {

    val binding: FragmentCommentsBinding by AppBarScaffold.bindingDelegate(this, FragmentCommentsBinding::bind)

    /**
     * viewModels() scopes this view model to the fragment, so it survives configuration changes
     * but not the fragment's removal.
     */
    val viewModel: NewsViewModel by viewModels()

    @Inject
    lateinit var sharedPrefsStorage: AppPreferences

    @Inject
    lateinit var featureManager: FeatureFlags

    /**
     * Assigned at the start of onViewCreated, and onOpenAttach reads it, so attaching must not be
     * triggered before the view exists.
     */
    lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>
    /**
     * Despite how the names pair up, this manager drives the input box's attachment strip, while
     * repliesLayoutManager drives the comment list. Both call requireContext, so their first use
     * must come after the fragment is attached.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            requireContext()
        )
    }
    /**
     * Built on first read from attachmentHelper through its !! getter, so attachmentHelper must be
     * set before onViewCreated. The fragment fills every listener slot, which is why it implements
     * the many callback interfaces.
     */
    val commentsAdapter: CommentsAdapter by lazy {
            commentsAdapterFactory.create(this, this, this, this, this, this, EdgeSpacingItemDecoration(DimensionUtils.dpToPx(2), 0, true), this)
    }
    private val repliesLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(
            requireContext()
        )
    }
    /**
     * This adapter backs the attachment strip in the input box, not the reply list, and it also
     * gets the fragment as both of its callbacks.
     */
    private val repliesAdapter: AttachmentAdapter by lazy { attachmentUploadsAdapterFactory.createViewModel(this, this) }

    /**
     * These are nullable and not injected here, so the !! getters below throw NullPointerException
     * if something built from them is first read while they are still null.
     */
    var mediaHelper: ViewModelFactory? = null

    var attachmentHelper: ChatViewModelFactory? = null

    var mentionHelper: UploadModule? = null

    /** The comments adapter factory (the fragment component's binding), as the lazy providers name it. */
    val commentsAdapterFactory get() = attachmentHelper!!

    /** The link router that opens a link tapped in a comment. */
    val fragmentHolder get() = urlNavigator

    /** The attachment strip's adapter factory (mediaHelper), as the lazy providers name it. */
    val attachmentUploadsAdapterFactory get() = mediaHelper!!

    /** The mention presenter factory (mentionHelper), as the lazy providers name it. */
    val contactPresenterFactory get() = mentionHelper!!

    /** The comment field's mention presenter (CommentsFragmentProvider mode 4). */
    val contactPresenter = lazy(CommentsFragmentProvider(this, 4)) as Lazy<ContactAutoCompleter>

    /** A tapped image attachment opens in the image viewer. */
    override fun openImage(id: String, mimeType: String?) {
        navigator.openImageFromUrl(id, mimeType)
    }

    /**
     * Runs after commentCountListener on each onCommentCountChanged, and the host can swap it out.
     */
    var commentableHelper : () -> Unit = CommentActions(15)

    /**
     * Starts from News.empty(). The setter forwards only a value unequal to the current one, so
     * handing over the same item again does not call setCommentable a second time.
     */
    var commentable : CommentDetails = News.empty()
        set(value) {
            if (field != value) {
                field = value
                viewModel.setCommentable(value)
            }
        }
    var pendingFlag : Boolean = false

    /** The article whose comments the screen shows (the news detail screen hands it over once loaded). */
    fun setNews(news: News) {
        commentable = news
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // PickMultipleVisualMedia(2) caps the selection at two items, and the picked media go to
        // MediaResultCallback rather than to onActivityResult.
        pickMedia = registerForActivityResult(PickMultipleVisualMedia(2), MediaResultCallback(this, 8))

        val binding = binding

        with(binding.inputBox.getBinding().attachmentList) {

            setLayoutManager(this@CommentsFragment.layoutManager)

            setAdapter(repliesAdapter)
            addItemDecoration(EdgeSpacingItemDecoration(0, DimensionUtils.dpToPx(4), true))
        }

        with(binding.messageList) {

            setLayoutManager(repliesLayoutManager)

            setAdapter(commentsAdapter)

            // Keeps the list in sync with the paged comments
            RecyclerObserver(this@CommentsFragment, this, viewModel.comments as LiveData<PagedList<*>>)
        }

        // Features are copied once per view creation rather than observed, so a later flag change
        // reaches the adapter only when the view is recreated.
        commentsAdapter.features = viewModel.featureManager.features()
        commentsAdapter.readOnly = false

        // Every stream is observed with viewLifecycleOwner, so these observers are dropped when
        // the view is destroyed and registering them again on recreation does not double them.
        viewModel.emptyMessage.observe(viewLifecycleOwner, FunctionObserver(12, CommentsBindingConsumer(binding, 0)))

        with(binding.inputBox) {

            setOnInputBoxListener(this@CommentsFragment)
            setSendButtonClickHandler(ContentLambda(11, this@CommentsFragment, binding))
        }

        binding.frameContainer.setOnClickListener(OnBoardingClickListener(binding, 23))

        // All three social counters are forced visible each time the view is created.
        with(binding.socialComponents) {
            getBinding().reactionsView.run {
                setVisibility(View.VISIBLE)
            }
            getBinding().sharesView.run {
                setVisibility(View.VISIBLE)
            }
            getBinding().commentsView.run {
                setVisibility(View.VISIBLE)
            }
        }

        DimensionUtils.debounce(viewModel.inputText, 150L).observe(viewLifecycleOwner, FunctionObserver(12, CommentsFragmentObserver(this, binding, 2)))

        // distinctUntilChanged skips a re-emitted list that equals the previous one, so the
        // observer does not rebind the same page.
        viewModel.comments.distinctUntilChanged().observe(viewLifecycleOwner, FunctionObserver(12, CommentsFragmentObserver(binding, this, 3)))

        viewModel.currentItem.observe(viewLifecycleOwner, FunctionObserver(12, CommentsBindingConsumer(binding, 5)))

        viewModel.canLike.observe(viewLifecycleOwner, FunctionObserver(12, CommentsFragmentObserver(this, binding, 0)))

        viewModel.headerState.observe(viewLifecycleOwner, FunctionObserver(12, CommentsBindingConsumer(binding, 1)))

        viewModel.footerState.observe(viewLifecycleOwner, FunctionObserver(12, CommentsBindingConsumer(binding, 2)))

        viewModel.contentState.observe(viewLifecycleOwner, FunctionObserver(12, CommentsBindingConsumer(binding, 3)))

        viewModel.pendingRefresh.observe(viewLifecycleOwner, FunctionObserver(12, CommentsEventObserver(this, 0)))

        viewModel.isRefreshing.observe(viewLifecycleOwner, FunctionObserver(12, CommentsFragmentObserver(binding, this, 1)))

        viewModel.isLoading.observe(viewLifecycleOwner, FunctionObserver(12, CommentsBindingConsumer(binding, 4)))

        viewModel.selectedItem.observe(viewLifecycleOwner, FunctionObserver(12, CommentsEventObserver(this, 4)))
    }

    override fun onSenderClicked(sender: Sender) {
        try {
            navigator.openBelroRel(sender)
        }catch (e: Exception){
            // A failed navigation is not rethrown; instead, the fragment starts observing
            // errorMessage.
            viewModel.errorMessage.observe(viewLifecycleOwner, FunctionObserver(12, CommentsEventObserver(this, 2)))
        }
    }

    override fun onClear() {
        // Opens the system content picker for any type, with multiple selection and read/write
        // grants. Its result comes back in onActivityResult under request code 1013.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.flags =
            intent.flags or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        intent.setType("*/*")
        startActivityForResult(intent, 1013)
    }

    override fun onImageSelected(uri: Uri) {
        viewModel.addAttachmentFromUri(DimensionUtils.toAttachment(uri))
    }

    override fun onText(url: String) {
        try {
            // A link the router cannot open goes to the view model's error handler instead of
            // crashing the screen.
            fragmentHolder.openUrl(url)
        } catch (e: Exception) {
            viewModel.errorHandler.handle(e)
        }
    }

    override fun onStringPair(downloadUrl: String, docName: String?) {
        navigator.downloadFile(downloadUrl, docName)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // activityHolder is notified of every result, before either the result code or the request
        // code is checked.
        activityHolder.onResult()
        if (resultCode == Activity.RESULT_OK) {

            // 1011 turns the returned content URI into a file path through Definitions.getFile and
            // adds that path parsed as a Uri. 1012 reads the URI's path as a file and adds the
            // prepared image. 1013 handles the picker that onClear opens.
            when (requestCode) {
                1011 -> data?.data?.run {
                    Definitions.getFile(requireContext(), this).path?.let { path ->

                        try {

                            viewModel.addAttachment(Uri.parse(path))
                        } catch (e: Exception) {

                            Logger3.log("Uri could not be parsed")
                        }
                    }
                }
                1012 -> data?.data?.path?.let { path ->

                    try {
                        val uri = Uri.fromFile(File(path))
                        viewModel.addAttachment(Definitions.prepareImage(requireContext(), uri))
                    } catch (e: Exception) {

                        Logger3.log("Uri could not be parsed")
                    }
                }
                1013 -> if (data != null) {
                    // A multi-select result carries clipData, so with three items the loop adds
                    // three attachments. With no clipData the count is 0 and the single data URI
                    // is used instead.
                    val numItems = data.clipData?.itemCount ?: 0
                    if (numItems > 0) {
                        data.clipData?.let { clipItems ->

                            for (i in 0 until numItems) {
                                val uri = clipItems.getItemAt(i).uri
                                viewModel.addAttachmentFromUri(DimensionUtils.toAttachment(uri))
                            }
                        }
                    } else {
                        data.data?.let {
                            viewModel.addAttachmentFromUri(
                                DimensionUtils.toAttachment(it)
                            )
                        }
                    }
                }
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        } else {
            // Canceled or failed results pass to the superclass unchanged.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun deliver(upload: FileUpload) {
        // Along with resetInput's clearAttachments, this is how a pending attachment leaves the
        // view model from this class.
        viewModel.removeAttachment(upload)
    }

    override fun onOpenAttach() {
        // The picker launches only if media permission is already held; otherwise only the
        // permission request is made.
        if (ViewBindings.hasMediaPermission(requireContext())) {
            pickMedia.launch(Coroutines.createRequest())
        } else {
            DimensionUtils.requestMediaPermission(this)
        }
    }

    override fun onCancel() {
        // The keyboard is hidden before activityHolder is told about the cancel.
        DimensionUtils.hideKeyboard(this)
        activityHolder.onCancel()
    }

    override fun onItemSelected(commentItem: CommentListItem) {
        viewModel.selectComment(commentItem)
    }

    override fun onItemAdded(commentItem: CommentListItem?) {
        // A null item passes a null id, slug and sender id through. The loading and refreshing
        // flags are read as current LiveData values, which can be null.
        navigator.openSubCommentScreen(
            commentItem?.comment?.id,
            viewModel.isLoading.value,
            viewModel.isRefreshing.value,
            commentItem?.sender?.slug,
            commentItem?.sender?.id,
        )
    }

    override fun onItemRemoved(commentItem: CommentListItem?) {
        navigator.openEditCommentScreen(
            commentItem?.comment?.id,
            viewModel.isLoading.value,
            viewModel.isRefreshing.value,
        )
    }

    override fun accept(commentId: String) {
        viewModel.deleteComment(commentId)
    }

    override fun onItemString(commentItem: CommentListItem, itemId: String?) {
        // The new like state is true only when a like count exists and the sender has not liked
        // yet. So likedBySender false gives true (like), true gives false (unlike), and a null
        // likeCount gives false.
        val likeCount = commentItem.comment.likeCount
        viewModel.toggleLike(
            TargetTypeEnum.COMMENT,
            commentItem.comment.id,
            sharedPrefsStorage.getSenderId(),
            likeCount != null && !likeCount.likedBySender,
            commentItem,
            itemId,
        )
    }

    fun resetInput(){
        // Empties both the typed text and the pending attachments, so the next comment starts
        // blank.
        binding.inputBox.setMessage("")
        viewModel.clearAttachments()
    }

    // The names the comment list's observers (CommentsEventObserver) read.

    /** The comment list's layout manager. */
    val commentsLayoutManager: Lazy<LinearLayoutManager> = lazy { repliesLayoutManager }

    /** The strip of files being attached to the comment. */
    val attachmentUploadsAdapter: Lazy<AttachmentAdapter> = lazy { repliesAdapter }

    /**
     * Reads the injected featureManager, so it is valid only after injection.
     */
    val featureToggles: FeatureFlags get() = featureManager

    /** The host screen's listener of the item's comment count (the file details screen refreshes its file). */
    var commentCountListener: ((Any?) -> Unit)? = null

    /** The item's comment count changed (a comment came or went): the host screen refreshes its item. */
    fun onCommentCountChanged(count: Int) {
        // The count reaches the listener boxed as Any?. When no listener is set the call is
        // skipped, but commentableHelper still runs.
        commentCountListener?.invoke(count)
        commentableHelper()
    }
}
