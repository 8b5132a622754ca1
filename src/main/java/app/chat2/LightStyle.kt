package app.chat2

import app.delegates.DelegateLambda
import kotlinx.parcelize.Parcelize

/**
 * Mirror of DefaultStyle with the two visibility values swapped.
 */
@Parcelize
object LightStyle : ExpandableLayoutState(8, 0, 2130772000, DelegateLambda(29)) {
    /** This state, under the name the composer and the timeline read it. */
    val LIGHT: LightStyle get() = this
}
