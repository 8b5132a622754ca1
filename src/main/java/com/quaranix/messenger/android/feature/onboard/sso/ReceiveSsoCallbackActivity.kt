/*
 * Receives the redirect that ends an SSO login and hands its data URI to SsoLoginViewModel. The
 * URI is processed on first creation and again on each onNewIntent, which first swaps in the new
 * intent. Results come back through the view model's flow state and error message, each observed
 * by an SsoResultHandler with its own kind, 0 or 1.
 */
package com.quaranix.messenger.android.feature.onboard.sso

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.activity.injection.ActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import componenthost.GeneratedComponentHost
import com.quaranix.messenger.android.R
import dagger.hilt.android.AndroidEntryPoint
import app.flow.SsoLoginViewModel
import app.flow.SsoResultHandler
import kotlinx.coroutines.launch
import logging.Logger

@AndroidEntryPoint
class ReceiveSsoCallbackActivity : BaseActivity(), GeneratedComponentHost {
    val viewModel: SsoLoginViewModel by viewModels()

    // A Hilt entry point: the injector (ActivityInjector kind 4) fills its members once its context is
    // available, and its view models come from Hilt's factory.
    init {
        addOnContextAvailableListener(ActivityInjector(this, 4))
    }

    /**
     * Wraps the default factory in Hilt's activity factory so the by viewModels() delegate can
     * build Hilt view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sso_loading_activity)

        handleSsoCallback()

        // LiveData hands its latest value to an observer once it becomes active, so a result set
        // before these observers are added is still delivered.
        viewModel.flowState.observe(this, Observer(SsoResultHandler(this, 0)))
        viewModel.errorMessage.observe(this, Observer(SsoResultHandler(this, 1)))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without this, handleSsoCallback would read the intent that first started the activity
        // instead of the new one.
        setIntent(intent)
        handleSsoCallback()
    }

    /**
     * Intents without a data URI are ignored; the coroutine runs in lifecycleScope, so it is
     * cancelled if the activity is destroyed.
     */
    private fun handleSsoCallback() {
        Logger.log("I received something here!")
        val data = intent.data
        if (data != null) {
            Logger.log("SSO callback received: ${intent.data?.toString()}")
            lifecycleScope.launch {
                viewModel.processSsoCallback(data)
            }
        }
    }
}
