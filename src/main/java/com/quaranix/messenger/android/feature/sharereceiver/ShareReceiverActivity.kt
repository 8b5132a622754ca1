/*
 * Receives Android share intents and passes the shared files or text to ShareReceiverViewModel,
 * which ShareReceiverFragment displays inside a toolbar layout. Users who are not logged in are
 * sent to onboarding before any view is built. The intent is read only on first creation. Single
 * or multiple stream extras become a list of java.net.URI in viewModel.uris, unless chat file
 * upload is blocked, in which case a toast is shown instead. The upload is started by the system
 * back press, and upload errors come back from the view model as toasts.
 */
package com.quaranix.messenger.android.feature.sharereceiver

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.commit
import base.BaseActivity
import com.quaranix.messenger.android.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.AppBarBinding
import app.databinding.ToolbarBinding
import java.net.URI
import app.share.ShareReceiverFragment
import app.share.ShareReceiverViewModel
import androidx.lifecycle.ViewModelProvider
import app.activity.injection.ActivityInjector
import componenthost.GeneratedComponentHost
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager

@AndroidEntryPoint
class ShareReceiverActivity : BaseActivity(), GeneratedComponentHost {

    val viewModel: ShareReceiverViewModel by viewModels()

    private val fragmentManager = supportFragmentManager

    // As a Hilt entry point: its activity component, and the injector (app.activity.injection.ActivityInjector
    // kind 20) that fills its members from it once its context is available.
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()

    init {
        addOnContextAvailableListener(ActivityInjector(this, 20))
    }

    /**
     * Double-checked locking: the volatile field is checked again inside the lock, so two threads
     * calling at once still create only one ActivityComponentManager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) componentManager = ActivityComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Wraps the default factory so that the viewModels() delegate above can build Hilt-injected
     * view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Only the system back press starts uploadSharedFiles; the toolbar back button just calls
     * finish().
     */
    override fun onBackPressed() {
        super.onBackPressed()
        viewModel.uploadSharedFiles()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Users who are not logged in are sent to onboarding.
        if (!sharedPrefs.isLoggedIn()) {
            navigator.closeAndOpenOnBoardingFlow()
            return
        }

        val binding = AppBarBinding.inflate(layoutInflater, null, false)
        val toolbarBinding = ToolbarBinding.bind(binding.root)
        setContentView(binding.root)

        toolbarBinding.titleView.text = getString(R.string.share_receiver_title)
        toolbarBinding.backButton.setOnClickListener { finish() }

        // Skipped on recreation, because the fragment manager restores the fragment it already
        // holds and adding another would duplicate it.
        if (savedInstanceState == null) fragmentManager.commit { add(R.id.fragment_container, ShareReceiverFragment()) }

        viewModel.uploadError.observe(this) { messageResId ->
            Toast.makeText(this, messageResId, Toast.LENGTH_LONG).show()
        }

        // Reading the intent only on first creation keeps a rotation from writing the shares into
        // the retained view model again.
        if (savedInstanceState == null) {
            when (intent.action) {
                Intent.ACTION_SEND_MULTIPLE -> {
                    // Each parcelable's toString() is parsed with URI.create, which throws
                    // IllegalArgumentException on a malformed string. A missing extra yields null,
                    // and then nothing is set and no toast is shown.
                    val uris = (intent.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM) as List<*>?)
                        ?.map { URI.create(it.toString()) }
                    if (uris != null) {
                        if (sharedPrefs.isChatFileUploadBlocked())
                            Toast.makeText(this, R.string.toast_file_message_restricted, Toast.LENGTH_LONG).show()
                        else
                            viewModel.uris.value = uris
                    }
                }

                // A stream extra takes priority over text. A stream that is not a Uri is dropped
                // without a message. An intent with neither extra gets the restricted toast, and
                // actions other than these two are ignored.
                Intent.ACTION_SEND -> {
                    if (intent.hasExtra(Intent.EXTRA_STREAM)) {
                        if (sharedPrefs.isChatFileUploadBlocked())
                            Toast.makeText(this, R.string.toast_file_message_restricted, Toast.LENGTH_LONG).show()
                        else {
                            intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM)
                                ?.let { it as? Uri }
                                ?.let { uri ->
                                    val uris = listOf(URI.create(uri.toString()))
                                    viewModel.uris.value = uris
                                }
                        }
                    } else if (intent.hasExtra(Intent.EXTRA_TEXT))
                        // Plain text shared alone is kept as the text sent to the chosen channel.
                        viewModel.sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
                    else
                        Toast.makeText(this, R.string.toast_file_message_restricted, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
