package reactions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable

/**
 * The reaction icons of the like and notification rows: the app's icon of a reaction type, and a
 * reaction's emoji drawn as a bitmap for the types that have no icon of their own.
 */
object ReactionDrawables {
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
        val width = (paint.measureText(emoji) + 0.5f).toInt()
        val height = (baseline + paint.descent() + 0.5f).toInt()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawText(emoji, width / 2f, baseline, paint)
        return BitmapDrawable(context.resources, bitmap)
    }
}
