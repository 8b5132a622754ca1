package reactions

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import widgets.ReactionIconViews

/** The label of this reaction type ("LIKE" -> "Like"); unknown types give null. Matching is exact. */
fun String.reactionResId(): Int? = when (this) {
    "APPLAUSE" -> R.string.reaction_like_applause
    "LAUGHING" -> R.string.reaction_like_haha
    "LIKE" -> R.string.reaction_like_like
    "HEART" -> R.string.reaction_like_heart
    "SMILE" -> R.string.reaction_like_smile
    "INSIGHTFUL" -> R.string.reaction_like_insightful
    "DISAGREE" -> R.string.reaction_like_disagree
    "DISLIKE" -> R.string.reaction_like_dislike
    else -> null
}

/** The icon of this reaction type; unknown types give null. */
fun String.reactionIconResId(): Int? = when (this) {
    "APPLAUSE" -> R.drawable.react_clapping
    "LAUGHING" -> R.drawable.react_haha
    "LIKE" -> R.drawable.react_thumbsup
    "HEART" -> R.drawable.react_heart
    "SMILE" -> R.drawable.react_smile
    "INSIGHTFUL" -> R.drawable.react_idee
    "DISAGREE" -> R.drawable.react_no
    "DISLIKE" -> R.drawable.react_thumbsdown
    else -> null
}

/**
 * Shows the most given reactions of [response] in [views], one icon each, the others hidden; with no
 * reaction counts, one or more likes show the like icon. A type without an icon of its own shows its
 * emoji ([SocialReaction.fallbackUnicode]) from [reactions], as text drawn in place of the icon.
 */
fun showReactions(views: ReactionIconViews, response: LikeCountResponse?, reactions: List<SocialReaction>?, context: Context) {
    val icons = listOf(views.iconView, views.startIconView, views.endIconView)
    // Every slot is reset first so that icons of an earlier bind do not remain.
    icons.forEach {
        it.visibility = View.GONE
        it.setImageDrawable(null)
    }
    val top = response?.allReactionsByCount?.distinctBy { it.reactionType }?.take(icons.size)
    if (!top.isNullOrEmpty()) {
        top.forEachIndexed { index, count -> showReactionIcon(count.reactionType ?: "", icons[index], reactions, context) }
    } else if ((response?.count ?: 0) >= 1) {
        showReactionIcon("LIKE", icons[0], reactions, context)
    }
}

private fun showReactionIcon(reactionType: String, view: ImageView, reactions: List<SocialReaction>?, context: Context) {
    if (reactionType.isBlank()) return
    val icon = reactionType.reactionIconResId()
    if (icon != null) {
        view.setImageResource(icon)
    } else {
        val emoji = reactions?.find { it.reactionType == reactionType }?.fallbackUnicode ?: return
        view.setImageDrawable(EmojiDrawable(emoji, context.resources.displayMetrics.density))
    }
    // Only the like icon takes the app's primary colour.
    if (reactionType == "LIKE") view.setColorFilter(context.getColor(R.color.coyo_primary_green)) else view.clearColorFilter()
    view.visibility = View.VISIBLE
}

/** An emoji drawn as text, sized to its bounds. */
private class EmojiDrawable(private val emoji: String, density: Float) : android.graphics.drawable.Drawable() {
    private val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = android.graphics.Paint.Align.CENTER
        textSize = 16 * density
    }

    override fun draw(canvas: android.graphics.Canvas) {
        paint.textSize = bounds.height() * 0.8f
        canvas.drawText(emoji, bounds.exactCenterX(), bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint)
    }

    override fun getIntrinsicWidth() = paint.textSize.toInt()
    override fun getIntrinsicHeight() = paint.textSize.toInt()
    override fun setAlpha(alpha: Int) { paint.alpha = alpha }
    override fun setColorFilter(colorFilter: android.graphics.ColorFilter?) { paint.colorFilter = colorFilter }
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = android.graphics.PixelFormat.TRANSLUCENT
}
