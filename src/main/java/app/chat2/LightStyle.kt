package app.chat2

import com.quaranix.messenger.android.R
import app.delegates.DelegateLambda
import kotlinx.parcelize.Parcelize

/**
 * Mirror of DefaultStyle with the two visibility values swapped.
 */
@Parcelize
object LightStyle : ExpandableLayoutState(8, 0, R.anim.show_button, DelegateLambda(29)) {
    /** This state, under the name the composer and the timeline read it. */
    val LIGHT: LightStyle get() = this
}
