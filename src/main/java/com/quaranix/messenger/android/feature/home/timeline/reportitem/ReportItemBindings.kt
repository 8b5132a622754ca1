package com.quaranix.messenger.android.feature.home.timeline.reportitem

import android.view.View
import androidx.core.view.ViewCompat
import android.widget.ProgressBar
import android.widget.TextView
import app.databinding.SwitchFormBinding
import com.quaranix.messenger.android.R

/* The send button's frame, its label and its loader in activity_report_item, which SwitchFormBinding doesn't hold. */
val SwitchFormBinding.btnLayout: View get() = ViewCompat.requireViewById<View>(root, R.id.btnLayout)
val SwitchFormBinding.btnSaveText: TextView get() = ViewCompat.requireViewById<TextView>(root, R.id.btnSaveText)
val SwitchFormBinding.switchFormLoader: ProgressBar get() = ViewCompat.requireViewById<ProgressBar>(root, R.id.switchFormLoader)
