package com.quaranix.messenger.android.feature.settings

import android.view.View
import android.widget.TextView
import app.databinding.ThreeLabelBinding
import app.databinding.ToolbarBinding4
import settings.SettingsViewModel

// The views of activity_settings's binding (ToolbarBinding4) under the names that SettingsActivity
// reads: the five entries of the list, the entry in the card and the item texts.

val ToolbarBinding4.notificationsItem: ThreeLabelBinding get() = actionFour
val ToolbarBinding4.securityItem: ThreeLabelBinding get() = actionOne
val ToolbarBinding4.languageItem: ThreeLabelBinding get() = primaryButtonBar
val ToolbarBinding4.lorlaVioItem: ThreeLabelBinding get() = secondaryButtonBar
val ToolbarBinding4.infoItem: ThreeLabelBinding get() = actionTwo

/** The label and the action of the feedback reminder row, hidden with it. */
val ToolbarBinding4.settingPrefixFeedbackRemindFrequency: TextView get() = secondaryButtonBar.hintText
val ToolbarBinding4.settingActionFeedbackRemindFrequency: View get() = actionThree.root

var ToolbarBinding4.viewModel: SettingsViewModel?
    get() = dataBinding
    set(value) {
        dataBinding = value
        invalidateAll()
    }

val ThreeLabelBinding.title: TextView get() = labelText
val ThreeLabelBinding.description: TextView get() = valueText
