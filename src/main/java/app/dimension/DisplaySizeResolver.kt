/*
 * Resolves to a square whose side is the display's longer edge, in pixels; for example, 1080×2400
 * gives 2400×2400.
 */
package app.dimension

import android.content.Context

internal class DisplaySizeResolver(val context: Context) : Resolver {

    override suspend fun resolve(): Size {
        val displayMetrics = context.resources.displayMetrics
        return PixelDimension(maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels)).let { Size(it, it) }
    }

    /**
     * Resolvers are equal when their contexts are equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is DisplaySizeResolver && context == other.context)

    override fun hashCode(): Int = context.hashCode()
}
