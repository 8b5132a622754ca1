/*
 * Pairs a card's display title with the name of its image file in the cache.
 */
package app.lorlavio.ui

data class FeedbackCard(val title: String, val imageFileName: String)
