/*
 * Builds the About screen from one view binding whose rows are reused item layouts, each with a
 * title, subtitle and icon. Each row gets its initial content at creation, read from the view
 * model's preferences or from constant values. Every row but the version row then observes a view
 * model LiveData, so later changes reach it. Clicks on the toolbar and three rows go through
 * AboutClickListener with distinct indices. The crash report switch reflects the stored preference
 * and reports toggles through a handler, and creation ends by tracking a view event named "About".
 */
package com.quaranix.messenger.android.feature.home.menunavigations.about

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import feature.about.ActivityAboutBindingFunction.Companion.bindFunction as AboutBinder
import feature.about.AboutClickListener
import app.about.AboutSwitchLambda
import feature.about.AboutViewModel
import app.about.SettingsBindingLambda
import app.likes.FunctionObserver
import app.di.MultiActionLambda
import app.executors.AppBarScaffold
import app.lock.password.CheckedChangeHandler
import onboarding.BaseActivity
import com.quaranix.messenger.android.R

/**
 * Description: AboutActivity is used to handle the about view.
 */

class AboutActivity : BaseActivity(22) {

    companion object {
        const val VERSION_FORMAT = "%s (%s)"
    }

    val viewModel by viewModels<AboutViewModel>()
    val binding by AppBarScaffold.viewBinding(this, AboutBinder)


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener(AboutClickListener(this, 0))

        with(binding.buttonSix) {
            val preferences = viewModel.holder.prefs
            // The row shows only when both preference checks pass; if either fails, it is gone
            // until an observer update changes it.
            val visible = preferences.isFeatureEnabled() && preferences.isBackendVersionSupported()
            root.isGone = !visible
            subtitleText.isGone = true
            iconView.isGone = true

            root.setOnClickListener(AboutClickListener(this@AboutActivity, 1))

            viewModel.visibilityOne.observe(this@AboutActivity, FunctionObserver(9, SettingsBindingLambda(this, 2)))
        }

        with(viewModel) { binding.setLifecycleOwner(this@AboutActivity) }

        with(binding.buttonFour) {
            subtitleText.isGone = true
            iconView.isGone = false

            root.setOnClickListener(AboutClickListener(this@AboutActivity, 2))

            viewModel.visibilityTwo.observe(this@AboutActivity, FunctionObserver(9, SettingsBindingLambda(this, 3)))
        }

        with(binding.buttonThree) {
            subtitleText.isGone = true
            iconView.isGone = false

            root.setOnClickListener(AboutClickListener(this@AboutActivity, 3))

            viewModel.visibilityThree.observe(this@AboutActivity, FunctionObserver(9, SettingsBindingLambda(this, 4)))
        }

        with(binding.switchView) {
            // A missing key reads as true, so the switch row stays visible unless the preference
            // was stored as false.
            val isMobileCrashReportActive: Boolean =
                viewModel.appPreferences.store.getValue("mobile_crash_report_active", true)
            root.isGone = !isMobileCrashReportActive

            toggle.setOnCheckedChangeListener(CheckedChangeHandler(this@AboutActivity, 2))

            val isFirebaseCrashReportEnabledByUser: Boolean =
                viewModel.appPreferences.store.getValue("firebase_crashlytics_enabled_by_user", true)
            // The switch starts from the user's stored choice, defaulting to checked; because the
            // listener is attached first, setting isChecked here calls it whenever the stored
            // value differs from the toggle's current state.
            toggle.isChecked = isFirebaseCrashReportEnabledByUser

            viewModel.crashReportEnabled.observe(this@AboutActivity, FunctionObserver(9, AboutSwitchLambda(this, 0)))

            viewModel.crashReportPref.observe(this@AboutActivity, FunctionObserver(9, AboutSwitchLambda(this, 1)))
        }

        binding.buttonTwo.apply {
            subtitleText.isVisible = true
            subtitleText.text = viewModel.appPreferences.domain
            iconView.isGone = true

            viewModel.domainState.observe(this@AboutActivity, FunctionObserver(9, SettingsBindingLambda(this, 0)))
        }

        binding.buttonOne.apply {
            titleText.text = getString(R.string.about_version)
            subtitleText.isVisible = true
            // VERSION_FORMAT joins the two hardcoded values into "6.58.0 (2090884949)".
            subtitleText.text =
                String.format(VERSION_FORMAT, "6.58.0", 2090884949)
            iconView.isGone = true
        }

        binding.buttonFive.apply {
            subtitleText.isVisible = true
            // A null backend version leaves the subtitle empty; otherwise the parts are joined
            // with dots, so major 2, minor 14 and patch 1 give "2.14.1".
            subtitleText.text = viewModel.appPreferences.backendVersion?.run {
                "$major.$minor.$patch"
            }
            iconView.isGone = true

            viewModel.versionState.observe(this@AboutActivity, FunctionObserver(9, SettingsBindingLambda(this, 1)))
        }

        val version = viewModel.translateLive(R.string.about_copyright, "")
        version.observe(this@AboutActivity, FunctionObserver(9, MultiActionLambda(this, 7)))

        // track view event
        viewModel.tracker.trackViewEvent("About")
    }

    /**
     * Back only finishes the activity; the superclass's back handling is not called.
     */
    override fun onBackPressed() {
        finish()
    }
}
