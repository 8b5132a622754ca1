/*
 * Groups three strings named listen, loading and pause for podcast display.
 */
package app.news

data class PodcastUiModel(
    val listen: String,
    val loading: String,
    val pause: String
)
