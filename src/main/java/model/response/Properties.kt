/*
 * Four nullable serializable strings; the no-arg constructor and EMPTY set each to an empty
 * string.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class Properties(
    val company: String?,
    val department: String?,
    val jobTitle: String?,
    val location: String?
) {
    constructor() : this("", "", "", "")

    companion object {
        @JvmField
        val EMPTY = Properties()
    }
}
