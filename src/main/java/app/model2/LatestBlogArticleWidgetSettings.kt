/*
 * Settings for a latest-blog-articles widget; as @Serializable, hideMobile, key, title,
 * onlySubscribed and onlyAutoSubscribed may be absent in input, while the nullable apps and
 * hashtagLabels must still appear.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable
data class LatestBlogArticleWidgetSettings(
    override val hideMobile: Boolean = false,
    override val key: String = "",
    val apps: List<String>?,
    val articleCount: Int,
    val showTeaserImage: Boolean,
    val sourceSelection: String,
    val onlySubscribed: Boolean? = null,
    val onlyAutoSubscribed: Boolean? = null,
    val showTeaserText: Boolean,
    override val title: String? = null,
    val hashtagLabels: List<String>?
) : WidgetSettings()
