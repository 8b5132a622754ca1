package app.contactdetails

/**
 * Details are held as untyped values, so readers must cast each entry themselves.
 */
data class Section(val key: String, val name: String, val details: ArrayList<Any>)
