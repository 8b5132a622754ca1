package app.chat2

import com.quaranix.messenger.android.R
import app.delegates.DelegateLambda
import kotlinx.parcelize.Parcelize

/**
 * Mirror of LightStyle; the first two values are swapped (0 is VISIBLE, 8 is GONE).
 */
@Parcelize
object DefaultStyle : ExpandableLayoutState(0, 8, R.anim.hide_button, DelegateLambda(28)) {
    /** This state, under the name the composer reads it. */
    val DEFAULT: DefaultStyle get() = this
}
