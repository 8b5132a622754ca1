/*
 * Labelled, enablable item with parent group, sort key and abstract priority.
 */
package app.model

abstract class NamedItem(

    val label: String,
    val enabled: Boolean
) {

    final override fun toString() = label

    var parent: ItemGroup? = null
    var sortKey = -1L

    abstract fun priority(): Long

}
