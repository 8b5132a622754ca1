/*
 * Serializable dashboard widget entry whose title is mutable and defaults to empty; the companion
 * holds eight default entries identified only by name.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class DashboardOrderResponseItem(
	val id: String,
	val name: String,
	val active: Boolean,
	var title: String = ""
) {

	/**
	 * Builds an entry with an empty id, active set to true and an empty title.
	 */
	constructor(name: String) : this(id = "", name = name, active = true)

	companion object {
		val defaultItems = listOf(
			DashboardOrderResponseItem(name = "launchpad"),
			DashboardOrderResponseItem(name = "time-off"),
			DashboardOrderResponseItem(name = "news"),
			DashboardOrderResponseItem(name = "recent-content"),
			DashboardOrderResponseItem(name = "trending-articles"),
			DashboardOrderResponseItem(name = "my-pages"),
			DashboardOrderResponseItem(name = "my-communities"),
			DashboardOrderResponseItem(name = "upcoming-events")
		)
	}
}
