/*
 * Six non-null strings describing a homepage, held as one immutable data value.
 */
package app.model2

data class Homepage(
    val id: String,
    val name: String,
    val slug: String,
    val typeName: String,
    val visibility: String,
    val displayName: String,
)
