package model.response

import kotlinx.serialization.Serializable

@Serializable
data class Target(
    val displayName: String?,
    val name: String?,
    val params: SlugParams?,
) {
    companion object {
        /**
         * A fallback Target with empty strings and empty params.
         */
        val DEFAULT = Target("", "", SlugParams.EMPTY)
    }
}
