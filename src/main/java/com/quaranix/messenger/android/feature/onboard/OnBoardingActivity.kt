/*
 * Shows the onboarding screen and reacts to OnboardingViewModel. Each of its four LiveData streams
 * (screen state, update state, loading state and error message) is observed through its own
 * OnBoardingEventHandler. The handlers are told apart by an int kind from 0 to 3 and are given
 * this activity.
 */
package com.quaranix.messenger.android.feature.onboard

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.quaranix.messenger.android.databinding.ActivityOnBoardingBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import onboarding.BaseActivity
import app.onboarding.OnBoardingEventHandler
import app.onboarding.OnboardingViewModel
import app.chat.AppPreferences
import app.binding.viewBinding
import app.chat.ui.LoadingDialogHelper
import java.lang.ref.WeakReference

@AndroidEntryPoint
class OnBoardingActivity : BaseActivity(0) {

    @Inject
    lateinit var sharedPrefsStorage: AppPreferences

    val viewModel: OnboardingViewModel by viewModels()
    val binding by viewBinding(ActivityOnBoardingBinding::inflate)

    /** The progress dialog that follows the view model's loading flag (OnBoardingEventHandler kind 2). */
    val trustedDeviceAlertHandler by lazy { LoadingDialogHelper(this, WeakReference(this)) }

    override val isNotMainActivity: Boolean get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are bound to this activity's lifecycle, so handlers only run while it is
        // started and are dropped when it is destroyed.
        viewModel.screenState.observe(this, Observer(OnBoardingEventHandler(0, this)))
        viewModel.updateState.observe(this, Observer(OnBoardingEventHandler(1, this)))
        viewModel.loadingState.observe(this, Observer(OnBoardingEventHandler(2, this)))
        viewModel.errorMessage.observe(this, Observer(OnBoardingEventHandler(3, this)))
    }
}
