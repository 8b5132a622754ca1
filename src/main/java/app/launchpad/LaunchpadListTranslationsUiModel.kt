/*
 * Holds the three translated strings the launchpad screen shows.
 */
package app.launchpad

data class LaunchpadListTranslationsUiModel(
  val launchpad: String,
  val seeAll: String,
  val myFavourites: String,
)
