package likes

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import reactions.reactionIconResId

/**
 * Sets a like button [view] to the user's reaction: its icon (the outlined like icon while the user
 * has not reacted), its label [likeType] and, once reacted, the reaction's colour [defaultEmoji]
 * ("#RRGGBB"). A reaction without an icon of its own puts its emoji from [reactionList] before the
 * label. [isAnimated] gives a reacted button a short pulse.
 */
fun Context.isLiked(
    liked: Boolean,
    reactionType: String?,
    view: TextView,
    reactionList: List<SocialReaction>?,
    likeType: String?,
    defaultEmoji: String?,
    isAnimated: Boolean,
) {
    val type = reactionType ?: "LIKE"
    val icon = if (liked) type.reactionIconResId() else null
    val emoji = if (liked && icon == null) reactionList?.find { it.reactionType == type }?.fallbackUnicode else null
    view.setCompoundDrawablesRelativeWithIntrinsicBounds(
        icon ?: if (emoji != null) 0 else R.drawable.ic_sentence_linear_24px, 0, 0, 0
    )
    view.text = if (emoji != null) "$emoji ${likeType.orEmpty()}" else likeType.orEmpty()
    if (!liked) return
    defaultEmoji?.let { runCatching { Color.parseColor(it) }.getOrNull() }?.let { view.setTextColor(it) }
    if (isAnimated) {
        view.animate().scaleX(1.15f).scaleY(1.15f).setDuration(120)
            .withEndAction { view.animate().scaleX(1f).scaleY(1f).setDuration(120) }
    }
}
