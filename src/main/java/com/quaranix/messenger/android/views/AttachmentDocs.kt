/*
 * Shows one attachment as a row with its name, a size and type line, an icon and a single button
 * whose action follows the attachment's transfer status. Dependencies come from the Hilt view
 * component during construction. bindAttachment then feeds the attachment's status LiveData into a
 * mediator that the view observes under its host's lifecycle, and the observer switches the
 * progress bar, arrow and button visibility. A tap on the button reads the mediator's latest
 * status, and handleAttachmentClick then opens, cancels or downloads the attachment. Set readOnly
 * before binding, because the click listener is chosen at bind time.
 */
package com.quaranix.messenger.android.views

import app.attachments.AttachmentTypeResolver

import ui.AttachmentDocsInjector
import app.chat.ui.ViewUtils

import app.di.ServiceContainer
import app.di.ThemeAttributes

import app.persistence.AttachmentDao

import app.model2.Attachment

import app.sync.AttachmentManager
import app.sync.IdleState
import app.sync.ConnectedState
import app.sync.DisconnectedState
import sync.DownloadFailedState
import app.sync.ErrorState
import app.sync.FailedState
import app.sync.StoppedState
import app.sync.SocketState
import app.sync.TransientState

import app.callbacks.FileOpener

import app.deeplink.DeepLinkRouter

import app.databinding.AvatarItemBinding

import app.icons.Coroutines as FileTypeIcons

import extensions.observeOnce

import android.content.Context
import android.text.TextUtils
import android.text.format.Formatter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import dagger.hilt.android.internal.managers.ViewComponentManager
import componenthost.GeneratedComponentHost

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import java.util.Locale

/**
 * The view lends itself the host's lifecycle as a LifecycleOwner, and acts as a CoroutineScope so
 * downloads started by a click run on the main dispatcher.
 */
class AttachmentDocs @JvmOverloads constructor(context: Context, val attrs: AttributeSet?) :
    LinearLayout(context, attrs, ZERO_VALUE, ZERO_VALUE), CoroutineScope,
    LifecycleOwner, GeneratedComponentHost {
    /**
     * These two initializers must stay above the init block at 183: Kotlin runs initializers in
     * declaration order, so moving them below would reset them after injection has run.
     */
    private var componentManager: ViewComponentManager? = null
    private var injected = false

    /**
     * Only the init block below sets these, and only outside edit mode; in the layout editor they
     * stay unset and any access throws UninitializedPropertyAccessException.
     */
    lateinit var fileTransferManager: AttachmentManager
    lateinit var fileSharingManager: FileOpener
    lateinit var attachmentDao: AttachmentDao

    init {
        if (!isInEditMode && !injected) {
            injected = true
            // The generated component is cast through the injector interface to reach the sync
            // module that supplies all three dependencies.
            val syncModule = ((generatedComponent() as AttachmentDocsInjector) as ServiceContainer).syncModule
            fileTransferManager = syncModule.fileTransferManagerProvider.get()
            fileSharingManager = syncModule.fileSharingManager()
            attachmentDao = syncModule.attachmentDaoProvider.get()
        }
    }

    /**
     * SupervisorJob keeps one failed download from cancelling the whole scope, so later clicks can
     * still launch new ones.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Resolved only on first use, when a web link is opened; the cast throws ClassCastException if
     * the hosting screen is not a BaseActivity.
     */
    private val urlNavigator by lazy {
        (unwrapContext(context) as base.BaseActivity).deepLinkRouter
    }
    /**
     * Reads index 1 of the styled attributes with default true and recycles the TypedArray at
     * once; maxLines below does the same for index 0 with default 1.
     */
    private val descriptionVisible =
        context.obtainStyledAttributes(attrs, ThemeAttributes.attachmentDocs, ZERO_VALUE, ZERO_VALUE)
            .let { a -> a.getBoolean(1, true).also { a.recycle() } }
    private val maxLines =
        context.obtainStyledAttributes(attrs, ThemeAttributes.attachmentDocs, ZERO_VALUE, ZERO_VALUE)
            .let { a -> a.getInt(0, 1).also { a.recycle() } }
    val binding: AvatarItemBinding
    /**
     * Forwards the status of the currently bound attachment; handleAttachmentClick reads its last
     * value, which stays null until the host lifecycle is started and the source has emitted.
     */
    private val statusLiveData = MediatorLiveData<SocketState>()
    /**
     * Kept so the next bind can detach it from the mediator.
     */
    private var statusSource: LiveData<*>? = null
    /**
     * Each branch changes only the views it names, so visibility left by an earlier status carries
     * over; a value that matches no branch leaves the row unchanged.
     */
    private val statusObserver = Observer<SocketState?> { state ->
        when (state) {
            // INSTANCE_B is matched by equality and shown like the idle state, with only the
            // progress bar visible.
            TransientState.INSTANCE_B, is IdleState -> {
                binding.closeButton.visibility = View.INVISIBLE
                binding.arrowImage.visibility = View.INVISIBLE
                binding.progressBar.visibility = View.VISIBLE
            }

            is ErrorState -> {
                binding.progressBar.visibility = View.VISIBLE
                // The state's code is used directly as the progress bar value.
                binding.progressBar.progress = state.code
            }

            is DisconnectedState -> {
                binding.progressBar.visibility = View.GONE
            }

            is StoppedState -> {
                binding.progressBar.visibility = View.INVISIBLE
                binding.closeButton.visibility = View.INVISIBLE
                binding.arrowImage.visibility = View.VISIBLE
            }

            is ConnectedState -> {
                binding.progressBar.visibility = View.GONE
                binding.arrowImage.visibility = View.INVISIBLE
                binding.closeButton.visibility = View.VISIBLE
                binding.attachmentDescription.visibility = View.VISIBLE
            }

            is FailedState -> {
                binding.arrowImage.visibility = View.INVISIBLE
                binding.closeButton.visibility = View.INVISIBLE
                binding.progressBar.visibility = View.VISIBLE
            }

            DownloadFailedState, null -> Unit
        }
    }

    /**
     * Read only when bindAttachment runs, so a change takes effect after the next bind.
     */
    var readOnly = false

    /** The screen's "hide download button" flag: a read-only row takes no clicks. */
    var flag: Any
        get() = readOnly
        set(value) {
            // Any value that is not a Boolean throws ClassCastException here.
            readOnly = value as Boolean
        }

    /**
     * The observer touches binding only after bindAttachment starts observing, so assigning
     * binding here, after the observer is created, is still in time.
     */
    init {
        orientation = VERTICAL
        val inflater = LayoutInflater.from(context)
        binding = AvatarItemBinding.inflate(inflater, this, true)
    }

    /**
     * Coroutines launched from this view use the main-dispatcher supervisor scope.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * The observer may run during this call: if the new source already holds a value and the host
     * is started, the mediator passes it on at once.
     */
    fun bindAttachment(attachment: Attachment) {
        val attachmentNameView = binding.subtitleView
        val attachmentDetailsView = binding.attachmentDescription
        attachmentNameView.ellipsize = TextUtils.TruncateAt.MIDDLE
        attachmentNameView.maxLines = maxLines

        val state = fileTransferManager.transferStatus(attachment)
        val fileName = attachment.name
        // Each bind replaces the previous source, so only the bound attachment's transfer status
        // feeds this view.
        statusSource?.let { statusLiveData.removeSource(it) }
        statusSource = state
        statusLiveData.addSource(state) { statusLiveData.value = it }
        // LiveData accepts the same observer again for the same owner, so repeated binds do not
        // stack observers.
        statusLiveData.observe(this, this.statusObserver)
        attachmentNameView.text = attachment.displayName ?: fileName

        val fileSize = attachment.length
        // Use 'bin' extension if the attachment has no file name
        val extension = fileName?.substringAfterLast('.', "") ?: "bin"
        val transformedExtension = extension.uppercase(Locale.US)
        var details: String =
            if (fileSize != null && fileSize > ZERO_VALUE) {
                String.format(
                    "%s • %s",
                    Formatter.formatFileSize(context, fileSize),
                    transformedExtension
                )
            } else {
                transformedExtension
            }
        attachmentDetailsView.text = details
        // In read-only mode the click listener is cleared, so the close button does nothing.
        if (!readOnly) {

            binding.closeButton.setOnClickListener {
                handleAttachmentClick(this, attachment)
            }
        } else {
            binding.closeButton.setOnClickListener(null)
        }
        // The icon is chosen from the type resolved from the file name.
        binding.arrowImage.setImageResource(
            FileTypeIcons.iconRes(AttachmentTypeResolver.fromExtension(fileName), false)
        )
        ViewUtils.setVisible(
            attachmentDetailsView, descriptionVisible,
        )
    }

    /**
     * Built lazily because the init block at 183 calls this during construction, before any other
     * setup.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            componentManager = ViewComponentManager(this, false)
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Uses the lifecycle of the context hosting this view.
     */
    override val lifecycle: Lifecycle get() {
        // Throws ClassCastException if no LifecycleOwner is found along the context's wrapper
        // chain.
        return (unwrapContext(getContext()) as LifecycleOwner).lifecycle
    }


    companion object Handlers {
        private const val ZERO_VALUE = 0

        /**
         * Opens, cancels or starts the transfer of the attachment depending on its current status.
         */
        @JvmStatic
        fun handleAttachmentClick(
            instance: AttachmentDocs,
            attachment: Attachment,
        ) {
            // Uses the mediator's last status; while it is still null, the click does nothing.
            val fileTransferThread = instance.statusLiveData.value
            when (fileTransferThread) {

                null -> {
                }

                is StoppedState, is ConnectedState -> {
                    if (attachment != Attachment.EMPTY) {
                        // A local copy opens after the next status emission; otherwise the
                        // attachment's web link, if it has one, goes to the deep link router.
                        if (attachment.isStoredLocally) {
                            instance.fileTransferManager.transferStatus(attachment).observeOnce {
                                instance.fileSharingManager.openAttachment(attachment)
                            }
                        } else if (attachment != Attachment.EMPTY) {
                            attachment.webViewLink?.let {
                                instance.urlNavigator.openUrl(it)
                            }
                        }
                    }
                }

                is IdleState, is FailedState -> {
                    if (attachment != Attachment.EMPTY) {
                        val liveData: MutableLiveData<Unit> = MutableLiveData()
                        // Idle or failed transfers are cancelled by attachment id.
                        instance.fileTransferManager
                            .transfers
                            .cancel(attachment.id)
                        liveData.value = Unit
                        liveData.observeOnce { }
                    }
                }

                else -> {
                    if (attachment != Attachment.EMPTY) {
                        // Every other status, such as disconnected or error, starts a download in
                        // this view's scope.
                        instance.launch {
                            instance.fileTransferManager.download(attachment)
                        }
                    }
                }
            }
        }
    }
}

/** Unwraps context wrappers (Hilt's fragment wrapper, themes) down to the screen that hosts the view. */
private tailrec fun unwrapContext(context: Context): Context =
    if (context is LifecycleOwner || context !is android.content.ContextWrapper) context else unwrapContext(context.baseContext)
