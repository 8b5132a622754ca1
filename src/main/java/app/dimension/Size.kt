/*
 * Pairs a width and a height as Dimension values; UNSET uses UndefinedDimension for both.
 */
package app.dimension

import app.units.Dimension

internal data class Size(val width: Dimension, val height: Dimension) {

    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        @JvmField
        val UNSET = Size(UndefinedDimension, UndefinedDimension)
    }
}
