package com.quaranix.messenger.android.feature.settings

import android.view.View
import android.widget.TextView
import app.databinding.ThreeLabelBinding
import app.databinding.ActivitySettingsBinding
import settings.SettingsViewModel

// The views of activity_settings's binding (ActivitySettingsBinding) under the names that SettingsActivity
// reads: the five entries of the list, the entry in the card and the item texts.

val ActivitySettingsBinding.notificationsItem: ThreeLabelBinding get() = actionFour
val ActivitySettingsBinding.securityItem: ThreeLabelBinding get() = actionOne
val ActivitySettingsBinding.languageItem: ThreeLabelBinding get() = primaryButtonBar
val ActivitySettingsBinding.lorlaVioItem: ThreeLabelBinding get() = secondaryButtonBar
val ActivitySettingsBinding.infoItem: ThreeLabelBinding get() = actionTwo

/** The label and the action of the feedback reminder row, hidden with it. */
val ActivitySettingsBinding.settingPrefixFeedbackRemindFrequency: TextView get() = secondaryButtonBar.hintText
val ActivitySettingsBinding.settingActionFeedbackRemindFrequency: View get() = actionThree.root

var ActivitySettingsBinding.viewModel: SettingsViewModel?
    get() = dataBinding
    set(value) {
        dataBinding = value
        invalidateAll()
    }

val ThreeLabelBinding.title: TextView get() = labelText
val ThreeLabelBinding.description: TextView get() = valueText
