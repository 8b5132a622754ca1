/*
 * Runs the replies screen for a comment: a list of comment items above a second paged list, and an
 * input box for writing a reply with attachments. The fragment implements many callback interfaces
 * and passes itself into the adapters. Taps on senders, links, downloads, reactions, translations,
 * delete and reply therefore come back here and go on to the view model or the navigator. In the
 * other direction, the view model's LiveData fills and refreshes the adapters and drives the input
 * box's text, errors, enabled state and mentions. Attachments come from the photo picker or from
 * the system file chooser through onActivityResult.
 */
package com.quaranix.messenger.android.feature.comments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import app.onboarding.HiltBaseFragment
import app.callbacks.TextCallback
import app.chat.ui.HeaderItemDecoration
import app.chat.ui.InputBoxListener
import com.quaranix.messenger.android.views.insertMention
import com.quaranix.messenger.android.views.reset
import com.quaranix.messenger.android.views.setErrorText
import com.quaranix.messenger.android.views.setOnInputBoxListener
import com.quaranix.messenger.android.views.setSendButtonClickHandler
import com.quaranix.messenger.android.views.setText
import com.quaranix.messenger.android.views.textMessage
import com.quaranix.messenger.android.databinding.FragmentSubCommentsBinding
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink.FeatureFlags
import app.di.ChatViewModelFactory
import app.di.SessionModule
import app.di.UploadModule
import app.di.ViewModelFactory
import files.resolveFilePath
import files.resolveFileUri
import helpers.debounce
import helpers.dp
import helpers.hideKeyboard
import helpers.requestMediaPermission
import helpers.toJavaUri
import java.io.File
import javax.inject.Inject
import app.recycler.EdgeSpacingItemDecoration
import lists.observe
import logging.Logger3 as AppLog
import media.mediaRequest
import app.model2.FileUpload
import app.model2.Sender
import app.news.CommentListItem
import app.news.CommentsAdapter
import app.news.FeedItemActionListener
import app.news.FeedItemSelectionListener
import app.news.FeedItemStringCallback
import app.news.StringCallback
import app.news.TwoStringCallback
import app.scheduling.ViewBindings
import app.timeline2.ClickSender
import app.chat.AppPreferences
import app.comment.actions.SubCommentsViewModel
import app.chat2.AttachmentAdapter
import app.chat2.Deliverer
import androidx.recyclerview.widget.ConcatAdapter
import app.binding.viewBinding
import handlers.OpenImageHandler

@AndroidEntryPoint
class SubCommentsFragment : HiltBaseFragment(4), TwoStringCallback, ClickSender, TextCallback, StringCallback,
    FeedItemStringCallback, FeedItemActionListener, InputBoxListener, Deliverer, FeedItemSelectionListener, OpenImageHandler {

    @Inject
    lateinit var sessionModule: SessionModule

    @Inject
    lateinit var chatViewModelFactory: ChatViewModelFactory

    @Inject
    lateinit var uploadModule: UploadModule

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sharedPrefsStorage: AppPreferences

    /**
     * Registered in onViewCreated, which runs before the fragment starts, as
     * registerForActivityResult requires; onOpenAttach launching it before then would throw,
     * because the property is lateinit.
     */
    lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val layoutManager by lazy { LinearLayoutManager(requireContext()) }
    private val headerDecoration by lazy { HeaderItemDecoration(this) }

    val viewModel: SubCommentsViewModel by viewModels()

    /**
     * Holds the comment items. secondaryAdapter holds the countState list, and the ConcatAdapter
     * shows both as one scrolling list.
     */
    private val primaryAdapter by lazy { createCommentsAdapter() }
    private val secondaryAdapter by lazy { createCommentsAdapter() }

    /** The comments adapter factory (the fragment component's binding), as the lazy providers name it. */
    val commentsAdapterFactory get() = chatViewModelFactory

    /**
     * Each call builds a new adapter, so the two lazy adapters are separate instances. The
     * fragment fills seven of the listener arguments, and items get a 2dp edge spacing decoration.
     */
    private fun createCommentsAdapter() =
        chatViewModelFactory.create(this, this, this, this, this, this, EdgeSpacingItemDecoration(2.dp, 0, true), this)

    /** A tapped image attachment opens in the image viewer. */
    override fun openImage(id: String, mimeType: String?) {
        navigator.openImageFromUrl(id, mimeType)
    }

    /**
     * The fragment is passed for both arguments, so the attachment strip can call back into it.
     */
    val attachmentAdapter: AttachmentAdapter by lazy { viewModelFactory.createViewModel(this, this) }

    /** The attachment strip's adapter factory (viewModelFactory), as the lazy providers name it. */
    val attachmentUploadsAdapterFactory get() = viewModelFactory

    /**
     * view?.context is read on first use, which happens in onViewCreated after the view exists;
     * the lazy keeps that context from then on.
     */
    private val attachmentsLayoutManager by lazy {
        LinearLayoutManager(
            view?.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
    }

    private val adapter by lazy {
        ConcatAdapter(primaryAdapter, secondaryAdapter)
    }

    val binding by viewBinding(FragmentSubCommentsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        //allows InputBox to save attachments in ViewModel.
        pickMedia = registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri ->
            if (uri != null) {
                viewModel.addAttachmentFromUri(uri.toJavaUri())
            }
        }

        viewModel.commentItems.observe(viewLifecycleOwner) { primaryAdapter.submitList(it) }

        binding.apply {
            // Attachments are always shown. showTranslations copies the feature flag once here, so
            // a later change to the flag does not reach these adapters.
            primaryAdapter.showAttachments = true
            secondaryAdapter.showAttachments = true
            primaryAdapter.showTranslations = viewModel.featureManager.isTranslationsEnabled
            secondaryAdapter.showTranslations = viewModel.featureManager.isTranslationsEnabled

            recyclerView.layoutManager = layoutManager
            recyclerView.addItemDecoration(headerDecoration)
            recyclerView.adapter = ConcatAdapter(primaryAdapter, secondaryAdapter)
            recyclerView.observe(this@SubCommentsFragment, viewModel.countState as LiveData<PagedList<*>>)

            inputBox.binding.recyclerView.layoutManager = attachmentsLayoutManager
            inputBox.binding.recyclerView.adapter = attachmentAdapter
            inputBox.binding.recyclerView.addItemDecoration(
                EdgeSpacingItemDecoration(0, 4.dp, expandEdges = true)
            )
            inputBox.setOnInputBoxListener(this@SubCommentsFragment)
            // The text is read before reset clears the box; reversing the two calls would send the
            // cleared text.
            inputBox.setSendButtonClickHandler {
                this@SubCommentsFragment.viewModel.sendComment(inputBox.textMessage)
                inputBox.reset()
            }
        }

        with(viewModel) {
            // distinctUntilChanged skips a new submitList when the emitted list equals the
            // previous one.
            countState.distinctUntilChanged()
                .observe(viewLifecycleOwner) { secondaryAdapter.submitList(it) }

            // Any displayState emission redraws every primary item, whatever value it carries.
            displayState.observe(viewLifecycleOwner) { primaryAdapter.notifyDataSetChanged() }

            reactionState.distinctUntilChanged()
                .observe(viewLifecycleOwner) { secondaryAdapter.notifyDataSetChanged() }

            binding.inputBox.binding.recyclerView.layoutManager = attachmentsLayoutManager
            binding.inputBox.binding.recyclerView.adapter = attachmentAdapter

            // Debounced, so a burst of draft updates writes the box text only once it settles;
            // null drafts leave the box unchanged.
            draftText.debounce(150).observe(viewLifecycleOwner) { text ->
                text?.let {
                    binding.inputBox.setText(it)
                }
            }

            errorMessage.observe(viewLifecycleOwner) { binding.inputBox.setErrorText(it) }
            // canReply controls whether the box is clickable, and canReact controls whether it is
            // enabled.
            canReply.observe(viewLifecycleOwner) { binding.inputBox.isClickable = it }
            canReact.observe(viewLifecycleOwner) { binding.inputBox.isEnabled = it }

            // onItemAdded puts a sender slug into statusMessage, and this observer turns it into a
            // mention in the box.
            statusMessage.observe(viewLifecycleOwner) { recipient ->
                binding.inputBox.insertMention(recipient)
            }
            toastMessage.observe(viewLifecycleOwner) {
                activityHolder.showToast(it)
            }
        }

        binding.inputBox.binding.messageInput.requestFocus()
    }

    override fun onSenderClicked(sender: Sender) {
        // A failure while opening the sender goes to the view model's errorHandler instead of
        // propagating out of the click callback.
        try {
            navigator.openSender(sender)
        } catch (e: Exception) {
            viewModel.errorHandler.handle(e)
        }
    }

    override fun onClear() {
        // Opens the system chooser for any MIME type with multiple selection allowed; request code
        // 1013 makes onActivityResult read either the clip list or the single uri.
        val intent200 = Intent(Intent.ACTION_GET_CONTENT)
        intent200.addCategory(Intent.CATEGORY_OPENABLE)
        intent200.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent200.flags =
            intent200.flags or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        intent200.type = "*/*"
        startActivityForResult(intent200, 1013)
    }

    override fun onImageSelected(uri: Uri) {
        viewModel.addAttachmentFromUri(uri.toJavaUri())
    }

    override fun onStringPair(downloadUrl: String, fileName: String?) {
        navigator.openDownload(downloadUrl, fileName)
    }

    override fun onItemSelected(commentItem: CommentListItem) {
        viewModel.translateComment(commentItem)
    }

    override fun onItemAdded(commentItem: CommentListItem?) {
        binding.inputBox.binding.messageInput.requestFocus()
        binding.inputBox.binding.messageInput.setText("")

        // Example: the current user is u1, the parent comment's sender is u2, and the tapped
        // item's sender is u3 with slug s3, so s3 is mentioned. Tapping an item by u1 or u2 only
        // clears and focuses the box.
        val recipientId = commentItem?.sender?.id
        val recipientSlug = commentItem?.sender?.slug

        // Mention the author unless it is the current user or the owner of the parent comment
        if (!recipientId.isNullOrEmpty() && !recipientSlug.isNullOrEmpty() &&
            recipientId != viewModel.sharedPrefsStorage.userId &&
            recipientId != viewModel.commentState.value?.senderId
        ) {
            viewModel.statusMessage.value = recipientSlug
        }
    }

    override fun onItemRemoved(commentItem: CommentListItem?) {}

    override fun accept(commentId: String) {
        viewModel.deleteComment(commentId)
    }

    override fun onText(url: String) {
        try {
            urlNavigator.openUrl(url)
        } catch (e: Exception) {
            viewModel.errorHandler.handle(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Hides the loading that onCancel shows, on every result, including cancelled ones.
        activityHolder.hideLoading()

        // Results that are not OK go to super and skip the request-code handling.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        when (requestCode) {
            // 1011 resolves the returned uri to a file path first; if parsing fails, the failure
            // is logged and the file is not attached.
            1011 -> {
                data?.data?.let {
                    val filePath = resolveFilePath(requireContext(), it).path
                    if (filePath != null) {
                        try {
                            val uri = filePath.toUri()
                            viewModel.addAttachment(uri)
                        } catch (exception: Exception) {
                            AppLog.d("Uri could not be parsed")
                        }
                    }
                }
            }
            // 1012 treats the uri's path as a local file path and resolves the resulting file uri
            // before attaching it.
            1012 -> {
                data?.data?.let {
                    val filePath = it.path
                    if (filePath != null) {
                        try {
                            val uri = Uri.fromFile(File(filePath))
                            viewModel.addAttachment(resolveFileUri(requireContext(), uri))
                        } catch (exception: Exception) {
                            AppLog.d("Uri could not be parsed")
                        }
                    }
                }
            }
            1013 -> {

                // When several files are picked, they arrive in clipData. Example: three files
                // give items = 3 and three addAttachmentFromUri calls. With no clipData, items is
                // 0 and the single data uri is used; when both are absent, nothing is added.
                val items = data?.clipData?.itemCount ?: 0

                if (items > 0) {
                    data?.clipData?.let { clipData ->
                        for (x in 0 until items) {
                            viewModel.addAttachmentFromUri(clipData.getItemAt(x).uri.toJavaUri())
                        }
                    }
                } else {
                    data?.data?.let { uri ->
                        viewModel.addAttachmentFromUri(uri.toJavaUri())
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun deliver(upload: FileUpload) {
        // An upload handed back through Deliverer is removed from the view model's attachments.
        viewModel.removeAttachment(upload)
    }

    override fun onItemString(commentItem: CommentListItem, data: String?) {
        // wasReactedByUser is true only when likeCount is non-null and likedBySender is false. A
        // null likeCount gives false, and a liked one also gives false.
        viewModel.react(
            commentItem = commentItem,
            reaction = data,
            targetType = TargetTypeEnum.COMMENT,
            targetId = commentItem.comment.id,
            senderId = sharedPrefsStorage.userId,
            wasReactedByUser = commentItem.comment.likeCount.let { it != null && !it.likedBySender }
        )
    }

    override fun onOpenAttach() {
        // Without media permission, this call only requests it and does not launch the picker.
        if (ViewBindings.hasMediaPermission(requireContext())) {
            pickMedia.launch(mediaRequest())
        } else requestMediaPermission(this)
    }

    override fun onCancel() {
        // Hides the keyboard and shows loading, which stays until onActivityResult hides it.
        hideKeyboard(this)
        activityHolder.showLoading()
    }
}
