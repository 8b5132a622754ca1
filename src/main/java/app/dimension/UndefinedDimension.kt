package app.dimension

import app.units.Dimension

/**
 * A side of [Size] with no constraint: the source keeps its own extent on that side.
 */
internal object UndefinedDimension : Dimension {
    override fun toString(): String = "Dimension.Undefined"
}
