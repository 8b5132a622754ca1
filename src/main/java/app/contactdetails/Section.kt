/*
 * Groups a keyed, named list of DetailsInfo entries into one section.
 */
package app.contactdetails

data class Section(val key: String, val name: String, val details: List<DetailsInfo>)
