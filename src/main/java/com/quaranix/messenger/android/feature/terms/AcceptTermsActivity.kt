/*
 * Shows the terms of use in a WebView, loading either a URL or inline HTML from viewModel.terms.
 * When the intent extra show_only_terms is true, the screen is read-only: the button row is
 * hidden, navigation events are not observed and system back works normally. Otherwise the two
 * buttons report choices 1 and 2 through TermsClickListener, navigation events move to the
 * onboarding flow and system back is consumed.
 */
package com.quaranix.messenger.android.feature.terms

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.quaranix.messenger.android.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityTermsOfUseBinding
import javax.inject.Inject
import onboarding.BaseActivity
import app.chat.AppPreferences
import app.terms.AcceptTermsViewModel
import app.terms.TermsClickListener
import app.binding.viewBinding
import app.chat.ui.ViewUtils

@AndroidEntryPoint
class AcceptTermsActivity : BaseActivity(14) {
    @Inject
    lateinit var sharedPrefsStorage: AppPreferences

    val viewModel: AcceptTermsViewModel by viewModels()

    private val binding by viewBinding(ActivityTermsOfUseBinding::bind)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_terms_of_use)

        // A missing extras bundle or key counts as false, which selects the accept mode.
        val showTermsOnly = intent.extras?.getBoolean("show_only_terms")
            ?: false

        if (!showTermsOnly) {
            viewModel.navigation.observe(this) { navigator.closeAndOpenOnBoardingFlow(it) }
        }

        binding.run {

            viewModel.terms.observe(this@AcceptTermsActivity) {
                // A URL wins over text. Inline text is used only when url is null, and null terms
                // load nothing.
                it?.url?.let(webView::loadUrl) ?: it?.text?.let { text -> webView.loadData(text, "text/html", "UTF-8") }
            }

            toolbar.run {
                setNavigationOnClickListener { finish() }
            }

            webView.run {
                ViewUtils.applyWebViewDefaults(this)

                settings.run {
                    javaScriptEnabled = true
                    javaScriptCanOpenWindowsAutomatically = true
                    domStorageEnabled = true
                    databaseEnabled = true

                    allowFileAccess = true

                    loadWithOverviewMode = true
                    useWideViewPort = true
                    setSupportZoom(true)
                    builtInZoomControls = false

                    userAgentString = sharedPrefsStorage.userAgent
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                }

                setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }

            buttonRow.visibility = ViewUtils.toVisibility(!showTermsOnly)

            firstButton.setOnClickListener(TermsClickListener(this@AcceptTermsActivity, 1))
            secondButton.setOnClickListener(TermsClickListener(this@AcceptTermsActivity, 2))

            // This callback is enabled only in accept mode, and its empty handler swallows system
            // back; the toolbar navigation still calls finish().
            onBackPressedDispatcher.addCallback(this@AcceptTermsActivity, object : OnBackPressedCallback(!showTermsOnly) {
                override fun handleOnBackPressed() = Unit
            })
        }
    }
}
