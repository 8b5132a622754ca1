/*
 * Serializable holder of an optional name and parameters; EMPTY holds both as null.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable
data class ArticleTarget(
    val name: String? = null,
    val params: app.model2.ArticleParams? = null,
) {
    companion object {
        val EMPTY = ArticleTarget()
    }
}
