package reactions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.model.receive.SocialReaction
import widgets.ReactionIconViews

/**
 * The reaction views of the timeline, like and notification rows: the app's icon of a reaction type,
 * a reaction's emoji drawn as a bitmap for the types that have no icon of their own, a row's like and
 * comment counts with its top reactions, and the picker of the reactions the instance offers.
 */
object ReactionHelpers {
    /** The icon of [reactionType]; unknown types give null. */
    @JvmStatic
    fun reactionIconResource(reactionType: String): Int? = reactionType.reactionIconResId()

    /** [emoji] drawn in black at 40 px on a bitmap of its own size. */
    @JvmStatic
    fun emojiDrawable(context: Context, emoji: String): BitmapDrawable {
        val paint = Paint()
        paint.color = Color.BLACK
        paint.textSize = 40f
        paint.textAlign = Paint.Align.CENTER
        // ascent() is negative, so this is the distance from the bitmap's top to the baseline.
        val baseline = -paint.ascent()
        // An empty emoji measures 0 wide, which createBitmap rejects.
        val width = (paint.measureText(emoji) + 0.5f).toInt().coerceAtLeast(1)
        val height = (baseline + paint.descent() + 0.5f).toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawText(emoji, width / 2f, baseline, paint)
        return BitmapDrawable(context.resources, bitmap)
    }

    /**
     * Shows a row's like and comment counts in its counts row: each count only when it is shown and
     * above zero, the row only while one of them shows, the like count in the accent colour when the
     * user liked. A tap on the likes runs [onReactionCountClicked]. The row's top reactions go in its
     * three icons.
     */
    @JvmStatic
    fun bindCounts(
        showLikes: Boolean,
        showComments: Boolean,
        response: LikeCountResponse?,
        commentCount: Int,
        binding: ViewDataBinding,
        reactions: List<SocialReaction?>?,
        onReactionCountClicked: () -> Any?,
    ) {
        val root = binding.root
        val context = root.context
        // These views must be in the row's layout; only the counts row may be absent.
        val likeCountView = root.findViewById<TextView>(R.id.like_count_view)!!
        val commentCountView = root.findViewById<TextView>(R.id.comment_count_view)!!
        val likeContainer = root.findViewById<View>(R.id.like_container)!!
        val commentContainer = root.findViewById<View>(R.id.comment_container)!!
        val countsRow = root.findViewById<View>(R.id.counts_row)
        if (showLikes || showComments) {
            val count = response?.count ?: 0
            likeCountView.text = count.toString()
            likeContainer.visibility = if (showLikes && count > 0) View.VISIBLE else View.GONE
            likeCountView.setTextColor(context.getColor(if (response?.likedBySender == true) 2131099675 else 2131100528))
            commentCountView.text = commentCount.toString()
            commentContainer.visibility = if (showComments && commentCount > 0) View.VISIBLE else View.GONE
        }
        countsRow?.visibility =
            if (showLikes || showComments) {
                if (likeContainer.visibility != View.VISIBLE && commentContainer.visibility != View.VISIBLE) View.GONE else View.VISIBLE
            } else {
                View.GONE
            }
        likeContainer.setOnClickListener { onReactionCountClicked() }
        val icons = ReactionIconViews(
            root.findViewById(R.id.first_icon)!!,
            root.findViewById(R.id.second_icon)!!,
            root.findViewById(R.id.third_icon)!!,
        )
        showReactions(icons, response, reactions?.filterNotNull(), context)
    }

    /**
     * Shows the active reactions of the instance (at most five) in a popup above [anchorView]; a tap
     * on one hands it to [onReactionSelected] and closes the popup. Fewer than two shows no picker.
     */
    @JvmStatic
    fun showReactionPopup(
        context: Context,
        anchorView: View,
        reactions: List<SocialReaction?>,
        onReactionSelected: (SocialReaction) -> Any?,
    ) {
        val activeReactions = reactions.filterNotNull().filter { it.active == true }.take(5)
        if (activeReactions.size < 2) return
        val density = context.resources.displayMetrics.density
        fun dp(value: Int) = (value * density).toInt()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dp(16).toFloat()
            setColor(Color.WHITE)
            setStroke(dp(1), Color.parseColor("#EBECF0"))
        }
        layout.setPadding(dp(5), dp(5), dp(5), dp(5))
        val window = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        for (reaction in activeReactions) {
            val view = ImageView(context)
            view.layoutParams = LinearLayout.LayoutParams(dp(48), dp(48))
            view.contentDescription = reaction.reactionType
            view.setPadding(dp(8), dp(8), dp(8), dp(8))
            val icon = reaction.reactionType?.reactionIconResId()
            val emoji = reaction.fallbackUnicode
            if (icon != null) {
                view.setImageResource(icon)
            } else if (emoji != null) {
                view.setImageDrawable(emojiDrawable(context, emoji))
            }
            view.setOnClickListener {
                onReactionSelected(reaction)
                window.dismiss()
            }
            layout.addView(view)
        }
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        // The popup sits 90 px plus the anchor's height above the anchor's top.
        window.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1] - anchorView.height - 90)
    }
}
