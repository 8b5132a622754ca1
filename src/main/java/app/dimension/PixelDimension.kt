package app.dimension

import app.units.Dimension

/**
 * A side of [Size] given in pixels; [px] must be positive.
 */
internal data class PixelDimension(@JvmField val px: Int) : Dimension {
    init {
        require(px > 0) { "px must be > 0." }
    }

    override fun toString(): String = px.toString()
}
