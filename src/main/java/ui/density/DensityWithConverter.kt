/*
 * Density implementation whose dp-to-sp and sp-to-px conversions both go through the supplied
 * UnitConverter rather than fontScale arithmetic.
 */
package ui.density

import fontscale.UnitConverter
import units.textUnitOf

// Packed unit type of an Sp text unit
private val SP_TYPE = TextUnitType(4294967296L)

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: UnitConverter,
) : Density {

    override fun toSp(dp: Dp): TextUnit {
        return textUnitOf(converter.convertToSp(dp.value), SP_TYPE)
    }

    override fun toPx(sp: TextUnit): Float {
        // A non-Sp unit fails here with IllegalStateException before any conversion runs.
        check(sp.type == SP_TYPE) { "Only Sp can convert to Px" }
        return converter.convertFromSp(sp.value)
    }
}
