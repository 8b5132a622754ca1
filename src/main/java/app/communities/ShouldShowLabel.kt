/*
 * Holds nullable protected and joined flags, and the getters read null as false.
 */
package app.communities

data class ShouldShowLabel(
    val protected: Boolean?,
    val joined: Boolean?,
) {
    val isProtected: Boolean get() = protected == true
    val isJoined: Boolean get() = joined == true
}
