/*
 * Builds the settings screen from data-bound rows, with a view model supplying live texts and
 * navigation intents. onCreate binds the view model, forwards each navigation event to
 * startActivity and sets up each row's title, description and click. The notifications row's
 * enabled state follows the Rx boolean preference for system-wide push, turned into LiveData with
 * only the latest value kept. The feedback-reminder row appears only under the domain and time
 * condition. Its choice is stored as an integer preference that indexes the label list.
 */
package com.quaranix.messenger.android.feature.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.toLiveData
import onboarding.BaseActivity
import app.databinding.ActivitySettingsBinding
import com.quaranix.messenger.android.feature.settings.password.SecurityActivity
import feedback.feedbackReminderFrequencyLabels
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import app.chat.AppPreferences
import settings.SettingsViewModel
import ui.setVisible
import app.binding.viewBinding

class SettingsActivity : BaseActivity(12) {

    @Inject
    lateinit var sharedPrefsStorage: AppPreferences

    val viewModel: SettingsViewModel by viewModels()

    private val binding: ActivitySettingsBinding by viewBinding(ActivitySettingsBinding::bind)

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.viewModel = viewModel
        // Without a lifecycle owner, data binding would not observe the LiveData used in the
        // layout, and bound views would not update.
        binding.lifecycleOwner = this
        viewModel.screenTracker.trackScreen("Settings")

        // Each navigation event is an Intent that is started unchanged.
        viewModel.navigationEvent.observe(this) {
            startActivity(it)
        }

        (
            viewModel.preferences.rxPreferences
                .getBoolean("system_wide_push_activated", false)
                .asObservable()
                .observeOn(viewModel.scheduler)
                .toFlowable(BackpressureStrategy.LATEST)
        ).toLiveData().observe(this) { isSystemWidePushActivated ->
            binding.notificationsItem.root.isEnabled = isSystemWidePushActivated
        }

        // The feedback reminder is only offered on this domain from a fixed point in time on
        if (sharedPrefsStorage.domain == "portal.example" && System.currentTimeMillis() >= 1571928600000L) {
            val feedbackItem = binding.lorlaVioItem
            feedbackItem.title.text = getString(2131952020)
            val labels = feedbackReminderFrequencyLabels
            // The stored integer is the index of the chosen label. With nothing stored it is 2, so
            // the third label's text is shown.
            val frequency = sharedPrefsStorage.rxPreferences
                .getInteger("key_feedback_reminder_frequency", 2)
                .get()
            feedbackItem.description.text = getString(labels[frequency])
            // The labels are resolved to strings once, so the dialog items and the description set
            // after a choice use the same text.
            val labelTexts = labels.map { getString(it) }.toTypedArray()
            binding.lorlaVioItem.root.setOnClickListener {
                // The item position `which` is stored directly as the frequency. The order of
                // feedbackReminderFrequencyLabels therefore fixes what each stored number means.
                AlertDialog.Builder(this)
                    .setItems(labelTexts) { _, which ->
                        sharedPrefsStorage.rxPreferences
                            .getInteger("key_feedback_reminder_frequency", 2)
                            .set(which)
                        feedbackItem.description.text = labelTexts[which]
                    }
                    .show()
            }
        } else {
            // When the offer does not apply, the row and both of its related views are removed
            // from layout.
            binding.lorlaVioItem.root.visibility = View.GONE
            binding.settingPrefixFeedbackRemindFrequency.visibility = View.GONE
            binding.settingActionFeedbackRemindFrequency.visibility = View.GONE
        }

        val notificationsItem = binding.notificationsItem
        val infoItem = binding.infoItem
        val languageItem = binding.languageItem
        val securityItem = binding.securityItem

        // Visibility is read once here from preferences. The enabled state is updated separately
        // by the push preference stream.
        notificationsItem.root.setVisible(viewModel.preferences.isNotificationContentEnabled())
        viewModel.notificationTitle.observe(this) { notificationsItem.title.text = it }
        viewModel.notificationDescription.observe(this) { notificationsItem.description.text = it }
        // Clicks on the notifications and info rows go to the view model. The language row below
        // starts its activity directly.
        binding.notificationsItem.root.setOnClickListener {
            viewModel.onNotificationsClicked()
        }

        securityItem.title.text = getString(2131952542)
        securityItem.description.text = getString(2131952541)
        securityItem.root.setOnClickListener(app.settings.language.SettingsClickListener(this, 1))

        languageItem.title.text = getString(2131952524)
        languageItem.description.text = getString(2131952523)
        languageItem.root.setOnClickListener {
            startActivity(Intent(this, LanguageActivity::class.java))
        }

        viewModel.infoTitle.observe(this) { infoItem.title.text = it }
        viewModel.infoDescription.observe(this) { infoItem.description.text = it }
        infoItem.root.setOnClickListener {
            viewModel.onInfoClicked()
        }
    }
}
