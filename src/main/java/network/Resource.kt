package network

import analytics.BaseResult

/** A search state as the search screens keep it (loading, loaded or failed): the tree's [BaseResult]. */
typealias Resource = BaseResult<*>
