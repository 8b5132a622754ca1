package app.pageitem

import android.view.View
import androidx.core.view.ViewCompat
import android.widget.TextView
import app.databinding.ProfileHeaderBinding
import com.quaranix.messenger.android.R

/* The follow button of page_info_fragment and its label, which ProfileHeaderBinding doesn't hold. */
val ProfileHeaderBinding.followButton: View get() = ViewCompat.requireViewById<View>(root, R.id.followButton)
val ProfileHeaderBinding.followLabel: TextView get() = ViewCompat.requireViewById<TextView>(root, R.id.followLabel)
