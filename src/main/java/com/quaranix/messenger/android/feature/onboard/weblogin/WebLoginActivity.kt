/*
 * Runs the web login inside a WebView whose page talks to the app through an injected JavaScript
 * bridge. onCreate sets the layout, configures the WebView and then observes LoginViewModel's
 * login state through a WebLoginActivityAccessor. Configuration hands the same WebView and view
 * model to both the injected web view client and the bridge before the first page loads, so their
 * callbacks can reach both.
 */
package com.quaranix.messenger.android.feature.onboard.weblogin

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.viewModels
import app.auth.models.CoyoWebViewClient
import app.auth.models.LoginViewModel
import app.auth.models.WebLoginBridge
import app.auth.models.WebLoginActivityAccessor
import com.quaranix.messenger.android.R
import app.databinding.WebBinding as ActivityWebLoginBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import onboarding.BaseActivity
import app.chat.AppPreferences
import app.binding.viewBinding

@AndroidEntryPoint
class WebLoginActivity : BaseActivity(2) {

    @Inject
    lateinit var sharedPrefsStorage: AppPreferences

    @Inject
    lateinit var webViewClientWeb: CoyoWebViewClient

    @Inject
    lateinit var webLoginFrontendInterface: WebLoginBridge

    private val viewModel: LoginViewModel by viewModels()
    private val binding by viewBinding(ActivityWebLoginBinding::inflate)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.webView.apply {
            // Static call: it turns off remote debugging for every WebView in the app process, not
            // just this one.
            WebView.setWebContentsDebuggingEnabled(false)
            applyWebViewSettings(this)
        }

        viewModel.loginStateLiveData.observe(this, onObserved())
    }

    private fun onObserved(): WebLoginActivityAccessor {
        return WebLoginActivityAccessor(this, 4)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun applyWebViewSettings(webView: WebView) {
        with(webView) {
            id = R.id.loginContainer
            with(settings) {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                databaseEnabled = true
                allowFileAccess = false
                allowContentAccess = false
                loadWithOverviewMode = true
                useWideViewPort = true
                setSupportZoom(true)
                builtInZoomControls = false
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                // The user agent comes from stored preferences rather than the WebView default.
                userAgentString = sharedPrefsStorage.userAgent
            }

            //JS Web Interface for Communication
            addJavascriptInterface(
                webLoginFrontendInterface,
                "AndroidJavascriptBridge"
            )

            webChromeClient = WebChromeClient()

            webViewClientWeb.webView = this
            webViewClientWeb.viewModel = viewModel
            webViewClient = webViewClientWeb
            webLoginFrontendInterface.viewModel = viewModel
            webLoginFrontendInterface.webView = this
            binding.webView.loadUrl(intent.getStringExtra(EXTRA_LOGIN_URL)?.takeIf { isWebUrl(it) } ?: "https://${viewModel.storage.getDomain()}/f/login")
        }
    }

    private fun isWebUrl(url: String): Boolean {
        val scheme = Uri.parse(url).scheme ?: return false
        return scheme.equals("https", ignoreCase = true) || scheme.equals("http", ignoreCase = true)
    }

    companion object {
        const val EXTRA_LOGIN_URL = "extra_login_url"
    }
}
