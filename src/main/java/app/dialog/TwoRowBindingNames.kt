package app.dialog

import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.TwoRowBinding

// The rows of the avatar/cover bottom sheet's binding (TwoRowBinding) under the names that BottomActionSheet reads.

val TwoRowBinding.primaryRow: LinearLayout get() = first
val TwoRowBinding.primaryText: TextView get() = firstText
val TwoRowBinding.secondaryRow: LinearLayout get() = second
val TwoRowBinding.secondaryText: TextView get() = secondText
