/*
 * Explains why biometric unlock is blocked and offers one button that closes the task. onCreate
 * first turns the intent extras into a push payload and builds the router with it. It then picks
 * the message and button text from the view model's block reason. Reasons 1 to 3 each have their
 * own message, and any other value gets a default. Only reasons 1 and 2 get their own button text.
 */
package com.quaranix.messenger.android.feature.settings.password

import android.os.Bundle
import androidx.activity.viewModels
import app.databinding.ActionButtonBinding as ActivityBiometricBlockedBinding
import com.quaranix.messenger.android.io.model.receive.FirebasePayload
import files.CopyFilesHandler
import app.json.JsonConverter as FirebaseUtils
import javax.inject.Inject
import lock.BiometricBlockedActivityBase
import app.lock.password.BiometricBlockedViewModel
import app.di.NavigationModule as LockScreenHelper
import navigation.MainRouterFactory
import main.launch.PushRouter
import app.binding.viewBinding

class BiometricBlockedActivity : BiometricBlockedActivityBase() {

    //  DI
    @Inject
    lateinit var mainRouterFactory: MainRouterFactory
    /**
     * The router is not injected but assigned in onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var router: PushRouter
    @Inject
    lateinit var firebaseUtils: FirebaseUtils
    @Inject
    lateinit var lockScreenHelper: LockScreenHelper

    private val binding: ActivityBiometricBlockedBinding by viewBinding(ActivityBiometricBlockedBinding::bind)

    private val copyFilesHandler: CopyFilesHandler by lazy { CopyFilesHandler(this) }

    private val viewModel by viewModels<BiometricBlockedViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the intent has no extras, the payload stays null and the router is created without
        // one.
        val payload: FirebasePayload? = intent.extras?.let {
            firebaseUtils.bundleToPayload(it)
        }
        router = mainRouterFactory.create(this, payload, copyFilesHandler)

        val errorMessage = when (viewModel.blockReason) {
            1 -> viewModel.stringLiveData(2131951734)
            2 -> viewModel.stringLiveData(2131951735)
            3 -> viewModel.stringLiveData(2131951733)
            else -> viewModel.stringLiveData(2131951736)
        }
        errorMessage.observe(this) { binding.messageView.text = it }

        val actionText = when (viewModel.blockReason) {
            1 -> viewModel.stringLiveData(2131952658)
            2 -> viewModel.stringLiveData(2131952567)
            else -> viewModel.stringLiveData(2131952571)
        }
        actionText.observe(this) { binding.actionButton.text = it }

        // finishAffinity closes this activity together with those below it in the task that share
        // its affinity.
        binding.actionButton.setOnClickListener { finishAffinity() }
    }
}
