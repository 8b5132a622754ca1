/*
 * Builds the screen for writing a timeline post, with mention support, attachment previews, link
 * previews and sending. onCreate registers the photo-picker launcher and may open a picker at
 * once, depending on the "key_initial_action" extra. It then connects the view model's LiveData
 * (title, submit text, debounced attachments, link previews and submit state) to observer objects.
 * It also wires views to listener classes that receive this activity or the binding together with
 * an integer code. Media arrives through PickerHandler or through onActivityResult, and each path
 * ends in viewModel.addAttachment; deliver removes an attachment. Sending from the menu marks the
 * submit state IN_PROGRESS, then launches createPost.
 */
package com.quaranix.messenger.android.feature.home.timeline.createitem

import timber.log.Timber
import app.timeline.details.TimelineDetailAdapter
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat2.AttachmentAdapter
import app.chat2.Deliverer
import onboarding.BaseActivity
import com.quaranix.messenger.android.R
import app.databinding.ActivityCreateTimelineItemBinding
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import config.AppInfo
import contacts.ContactContent
import createitem.BindingObserver
import app.timeline.compose.ComposeTextWatcher
import app.timeline.compose.CreateItemClickListener
import app.timeline.compose.CreateItemStateObserver
import app.timeline.compose.CreateTimelineItemViewModel
import app.timeline.compose.LinkPreviewListener
import createitem.PickerHandler
import app.timeline.compose.SubmitState
import app.timeline.compose.TimelineCreateItemObserver
import dagger.hilt.android.AndroidEntryPoint
import app.recycler.EdgeSpacingItemDecoration
import app.di.UploadModule
import app.di.ViewModelFactory
import files.resolveFilePath
import files.resolveFileUri
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import listeners.ClickHandler
import mentions.AutoCompleter
import app.chat.AppPreferences
import app.callbacks.TextCallback
import app.chat.ui.TouchDispatcher
import app.chat.ui.LoadingDialogHelper
import app.images.AvatarImageLoader
import java.lang.ref.WeakReference
import app.chat.ui.ViewUtils.hideKeyboard
import ui.setupMentions
import app.model2.FileUpload
import util.debounce
import utils.dpToPx
import util.pickImageFromGallery
import app.binding.viewBinding

/**
 * Activity for creating timeline posts
 */
@AndroidEntryPoint
class CreateTimelineItemActivity : BaseActivity(24), Deliverer, TextCallback, LinkPreviewListener {

    val binding by viewBinding(ActivityCreateTimelineItemBinding::inflate)

    val viewModel: CreateTimelineItemViewModel by viewModels()
    private val linearLayoutManager by lazy { LinearLayoutManager(this) }
    /**
     * Lazy, so the injected factory is read when first used rather than at construction, when the
     * lateinit fields are still unset.
     */
    val previewAdapter: AttachmentAdapter by lazy { preferences.create(this, this) }
    private val mediaLayoutManager by lazy { LinearLayoutManager(this) }
    /**
     * Also lazy, because it depends on the injected imageLoader.
     */
    val mediaAdapter by lazy { TimelineDetailAdapter(imageLoader, this, this, true) }
    var isSubmitting = false
    /**
     * Null until onPrepareOptionsMenu runs; refreshed each time the menu is prepared.
     */
    var postMenuItem: MenuItem? = null

    @Inject
    lateinit var mediaUploader: UploadModule

    @Inject
    lateinit var preferences: ViewModelFactory

    @Inject
    lateinit var appInfo: AppInfo

    @Inject
    lateinit var sharedPreferences: AppPreferences

    @Inject
    lateinit var imageLoader: AvatarImageLoader

    /** The loading dialog of the screen's pickers, hidden when a picker's result arrives. */
    private val activityTracker by lazy { LoadingDialogHelper(this, WeakReference(this)) }
    private val mentionHelper: AutoCompleter by lazy { AutoCompleter(this) }
    /**
     * Must be assigned in onCreate before the initial-action check, because openImagePicker may
     * launch it right away.
     */
    lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>

    companion object {
        // Request codes choose the branch in onActivityResult. Codes 4 and 5 close the screen on
        // cancel; 5 and 3 accept multiple items; 2 goes through a file path; 1 and 4 take one
        // image.
        private const val REQUEST_CODE_PICK_IMAGE = 1
        private const val REQUEST_CODE_PICK_FILE = 2
        private const val REQUEST_CODE_LIBRARY = 3
        private const val REQUEST_CODE_GALLERY = 4
        private const val REQUEST_CODE_GALLERY_MULTI = 5

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Activity Result API launchers must be registered before the activity is started, so this
        // happens first in onCreate.
        pickMedia =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia(), PickerHandler(this))

        val extras = intent?.extras
        // Both pickers are opened with codes that make a cancel close the screen. The file picker
        // uses GALLERY_MULTI, so its result takes the multi-item branch.
        when (extras?.getString("key_initial_action")) {
            "key_open_image_picker" -> openImagePicker(REQUEST_CODE_GALLERY)
            "key_open_file_picker" -> openFilePicker(REQUEST_CODE_GALLERY_MULTI)
        }

        // Both branches produce a LiveData, so a single observer handles the translated app title
        // and the sender name alike.
        val titleText =
            if (viewModel.timelineType == "personal")
                viewModel.getTranslation(R.string.CreatePost_titleAppName)
            else
                MutableLiveData<String>(viewModel.senderName)

        titleText.observe(this, CreateItemStateObserver(binding, this))

        viewModel.submitText.observe(
            this,
            BindingObserver(binding, 0)
        )

        with(binding) {
            setSupportActionBar(toolbar)

            scrollView.setOnTouchListener(TouchDispatcher(binding, 3))

            postText.apply {
                addTextChangedListener(ComposeTextWatcher(this@CreateTimelineItemActivity, 1))
                commitContentListener = PickerHandler(this@CreateTimelineItemActivity)
            }

            listView.apply {
                layoutManager = linearLayoutManager

                adapter = previewAdapter
                addItemDecoration(
                    EdgeSpacingItemDecoration(
                        0,
                        dpToPx(4),
                        true
                    )
                )
            }

            // The observer below gets the list after debounce(150), not attachmentItems itself.
            val debouncedList = viewModel.attachmentItems.debounce(150)

            debouncedList.observe(
                this@CreateTimelineItemActivity,
                CreateItemStateObserver(
                    this@CreateTimelineItemActivity,
                    this
                )
            )

            backButton.setOnClickListener(
                CreateItemClickListener(this@CreateTimelineItemActivity, 0)
            )

            sendButton.setOnClickListener(
                CreateItemClickListener(this@CreateTimelineItemActivity, 1)
            )

            attachButton.setOnClickListener(
                CreateItemClickListener(this@CreateTimelineItemActivity, 2)
            )
            // Second watcher on postText, with code 0; the one added above uses code 1.
            postText.addTextChangedListener(ComposeTextWatcher(this@CreateTimelineItemActivity, 0))

            replyListView.apply {
                layoutManager = mediaLayoutManager
                adapter = mediaAdapter
            }

            // Mentions are set up only when featureFlags.isEnabled() returns true.
            if (featureFlags.isEnabled()
            ) {
                setupMentions(
                    postText,
                    mentionHelper,
                    ContactContent(binding, 16)
                )
            }

            divider.setOnClickListener(ClickHandler(binding, 1))
        }

        viewModel.mixpanelManager.track("Timeline post creation")

        // One observer class handles three streams, told apart by codes 0, 2 and 4.
        viewModel.linkPreviews.observe(
            this,
            TimelineCreateItemObserver(this, 0)
        )

        viewModel.submitState.observe(
            this,
            TimelineCreateItemObserver(this, 2)
        )

        viewModel.linkPreviewState.observe(
            this,
            TimelineCreateItemObserver(this, 4)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_timeline_create, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menuSend -> {
                // The text and user id are read, and the state is set to IN_PROGRESS,
                // synchronously before the coroutine starts. The menu handler returns without
                // waiting for createPost.
                viewModel.run {
                    val text = binding.postText.text.toString()
                    val senderId = this@CreateTimelineItemActivity.sharedPreferences.getUserId()
                    submitState.value = SubmitState.IN_PROGRESS
                    launch {
                        createPost(senderId, text)
                    }
                }
                super.onOptionsItemSelected(item)
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Hides the keyboard only when the screen is closing, not when it is paused for a picker
        // or another app.
        if(isFinishing) {
            hideKeyboard(binding.root)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        postMenuItem = menu?.findItem(R.id.menuSend)
        return super.onPrepareOptionsMenu(menu)
    }

    fun openFilePicker(requestCode: Int) {
        // Any MIME type, openable content only, with multiple selection allowed. The request code
        // decides how onActivityResult reads the result.
        val filePickerIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            flags = flags or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            type = "*/*"
        }
        navigator.activity.startActivityForResult(filePickerIntent, requestCode)
    }


    fun openImagePicker(requestCode: Int) {
        // Uses the system photo picker, whose result goes to PickerHandler, when available.
        // Otherwise it falls back to a gallery intent, whose result comes back to onActivityResult
        // with requestCode.
        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(this)) {
            pickMedia.launch(PickVisualMediaRequest())
        } else {
            pickImageFromGallery(requestCode)
        }
    }

    /**
     * Called back with an upload to drop; the view model removes it from the attachments.
     */
    override fun deliver(upload: FileUpload) {
        viewModel.removeAttachment(upload)
    }

    override fun onText(url: String) {
    }

    override fun onLinkPreviewRemoved(linkPreview: LinkPreviewResponse) {
        // Records the preview as removed, then publishes a new list without it. orEmpty treats a
        // null value as empty, and remove drops only the first equal entry. Setting value must
        // happen on the main thread.
        synchronized(viewModel.linkPreviews) {
            viewModel.removedLinkPreviews
                .add(linkPreview)

            viewModel.linkPreviews.value =
                viewModel.linkPreviews.value.orEmpty()
                    .toMutableList().apply {
                        remove(linkPreview)
                    }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Runs for every result, including cancels, so the loading dialog is always hidden.
        activityTracker.onResult()

        // Cancelling an image or multi-file picker closes the screen; other cancels go to super.
        if (resultCode != Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_GALLERY, REQUEST_CODE_GALLERY_MULTI -> {
                    onBackPressed()
                }
                else -> super.onActivityResult(requestCode, resultCode, data)
            }

            return
        }

        when (requestCode) {
            REQUEST_CODE_GALLERY_MULTI, REQUEST_CODE_LIBRARY -> {
                data?.let { intent ->
                    val multipleFiles = intent.clipData?.itemCount ?: 0

                    if (multipleFiles > 0) {
                        intent.clipData?.let { clip ->
                            for (i in 0 until multipleFiles) {
                                viewModel.addAttachment(clip.getItemAt(i).uri)
                            }
                        }
                    } else {
                        intent.data?.let { uri ->
                            viewModel.addAttachment(uri)
                        }
                    }
                }
            }
            REQUEST_CODE_PICK_FILE -> {
                // The content Uri's path is treated as a file path, wrapped in a file Uri and
                // resolved. Failures are logged and skipped.
                data?.data?.path?.let {
                    try {
                        val fileUri = Uri.fromFile(File(it))
                        viewModel.addAttachment(resolveFileUri(this, fileUri))
                    } catch (e: Exception) {
                        Timber.d("Uri could not be parsed")
                        Timber.e(e)
                    }
                }
            }
            REQUEST_CODE_PICK_IMAGE, REQUEST_CODE_GALLERY -> {
                data?.data?.let {
                    // The resolved path is parsed back into a Uri; a failure is logged without the
                    // exception.
                    resolveFilePath(this, it).path?.let {
                        try {
                            viewModel.addAttachment(Uri.parse(it))
                        } catch (e: Exception) {
                            Timber.d("Uri could not be parsed")
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
