/*
 * Hosts a Compose form screen. When the view is created it reads appId, senderId and an
 * AppResponse from the arguments. If both ids are present, it asks the Koin view model
 * FormAppViewModel2 to submit and then load the form. It then renders FormAppRootScreen with that
 * view model, the injected Json and the UrlResolver. A separate fragment-scoped FormAppViewModel
 * is exposed through viewModel, and the launcher hands contact-selector results to
 * ContactSelectorResultCallback.
 */
package com.quaranix.messenger.android.feature.apps.form

import app.onboarding.HiltBaseFragment

import app.databinding.ComposeScrollBinding as FragmentFormAppBinding

import app.home.viewmodel.FormAppViewModel2

import coil.ImageLoader

import app.lifecycle2.UrlResolver

import app.binding.viewBinding as fragmentViewBinding

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import org.koin.androidx.viewmodel.ext.android.getViewModel

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.quaranix.messenger.android.io.model.receive.AppResponse

import javax.inject.Inject

import kotlinx.serialization.json.Json

class FormAppFragment : HiltBaseFragment(24) {

    @Inject
    internal lateinit var imageLoader: ImageLoader

    @Inject
    internal lateinit var urlResolver: UrlResolver

    @Inject
    internal lateinit var json: Json

    /** The injected JSON under the name that the form's tracking result (FormAppResultSender) encodes with. */
    val jsonParser: Json get() = json


    private val binding by fragmentViewBinding(FragmentFormAppBinding::bind)

    /**
     * LazyThreadSafetyMode.NONE uses no locking. It relies on first access happening on one
     * thread, here onViewCreated and the Compose content, both on the main thread.
     */
    private val fetchStateDelegate = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<FormAppViewModel2>()
    }

    private val viewModelDelegate = viewModels<FormAppViewModel>()

    /** Opens the contact selector for a user field (DispatchingFunction3 kind 4) and takes its picked users back. */
    val activityResultLauncher = registerForActivityResult(StartActivityForResult(), ContactSelectorResultCallback(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val currentFormId = arguments?.getString("appId")
        val currentSenderId = arguments?.getString("senderId")

        // From API 33 the typed getSerializable is used. Older versions use a safe cast, so a
        // value of another type becomes null.
        val evtaFen =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable("evtaFen", AppResponse::class.java)
            } else {
                arguments?.getSerializable("evtaFen") as? AppResponse
            }
        // If either id is missing, nothing is submitted or loaded, but the screen is still
        // composed, with a null conversationId.
        if (currentSenderId != null && currentFormId != null) {
            val viewModel = fetchStateDelegate.value
            // Both calls run on every view creation, including after recreation, with submitForm
            // always before loadForm.
            viewModel.submitForm(currentSenderId, currentFormId)
            viewModel.loadForm(currentSenderId, currentFormId)
        }
        binding.composeView.setContent {
            FormAppRootScreen(
                viewModel = fetchStateDelegate.value,
                conversationId = currentSenderId,
                evtaFen = evtaFen,
                json = json,
                urlResolver = urlResolver
            )
        }
    }

    /**
     * Resolved on each read through the viewModels delegate, so every read returns the same
     * fragment-scoped instance.
     */
    val viewModel: FormAppViewModel
        get() = viewModelDelegate.value

}
