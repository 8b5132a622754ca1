/*
 * Describes one row of a details section as buildFormSections fills it, including its display and
 * edit flags.
 */
package app.contactdetails

data class DetailsInfo(
    val key: String,
    val label: String,
    val value: String,
    val icon: Int?,
    val type: FieldType,
    val visible: Boolean,
    val immutable: Boolean,
    val options: Map<String, String>?,
)
