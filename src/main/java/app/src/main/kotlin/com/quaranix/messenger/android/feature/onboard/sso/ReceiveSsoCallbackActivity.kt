package com.quaranix.messenger.android.feature.onboard.sso

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.quaranix.messenger.android.R
import dagger.hilt.android.AndroidEntryPoint
import app.flow.SsoLoginViewModel
import app.flow.SsoResultHandler
import kotlinx.coroutines.launch
import logging.Logger

@AndroidEntryPoint
class ReceiveSsoCallbackActivity : BaseActivity() {
    val viewModel: SsoLoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sso_loading_activity)

        handleSsoCallback()

        viewModel.flowState.observe(this, Observer(SsoResultHandler(this, 0)))
        viewModel.errorMessage.observe(this, Observer(SsoResultHandler(this, 1)))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleSsoCallback()
    }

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
