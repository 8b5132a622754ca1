/*
 * Pairs an id with its custom translation text.
 */
package app.model2

data class TranslationsEntity(
    val id: String,
    val customTranslation: String
)
