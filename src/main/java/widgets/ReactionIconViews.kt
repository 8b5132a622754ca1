package widgets

import android.widget.ImageView

/** The three icon slots of a reaction summary, first to last. */
data class ReactionIconViews(
    val iconView: ImageView,
    val startIconView: ImageView,
    val endIconView: ImageView,
)
