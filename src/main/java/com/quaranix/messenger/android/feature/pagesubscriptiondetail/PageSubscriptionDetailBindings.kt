package com.quaranix.messenger.android.feature.pagesubscriptiondetail

import android.view.View
import androidx.core.view.ViewCompat
import app.databinding.CollapsingHeaderBinding
import com.quaranix.messenger.android.R

/** The follow button of activity_page_subscription_detail, which CollapsingHeaderBinding doesn't hold. */
val CollapsingHeaderBinding.actionButton: View get() = ViewCompat.requireViewById<View>(root, R.id.actionButton)
