package model

import app.lifecycle2.DimensionUtils
import app.recycler.SpacingItemDecoration

/**
 * Builds a list's lazily created value by [kind]; kind 20 is the news list's spacing (12 dp before the first
 * article), the value that app.model2.SerializerFactory also builds under index 20.
 */
class ValueFactory(val kind: Int) : () -> Any {
    override fun invoke(): Any = SpacingItemDecoration(DimensionUtils.dpToPx(12))
}
