/*
 * Serializable form settings with description, title, notification and submit-limit values plus
 * three recipient lists. No primary property has a default, so decoded input must contain all ten
 * keys, while the secondary constructor fills every non-list field with an empty string or false.
 */
package model.response

import kotlinx.serialization.Serializable

@Serializable
data class Settings(
    val description: String,
    val emailConfirmation : Boolean,
    val notification: String,
    val recipientAddresses: List<String>,
    val recipientGroupIds: List<String>,
    val recipientIds: List<String>,
    val seeResults: Boolean,
    val submitLimit: String,
    val submitLimitActive: Boolean,
    val title: String,
) {
    // Settings with only the recipient lists given; every other value is empty or off
    constructor(
        recipientAddresses: List<String>,
        recipientGroupIds: List<String>,
        recipientIds: List<String>
    ) : this(
        description = "",
        emailConfirmation = false,
        notification = "",
        recipientAddresses = recipientAddresses,
        recipientGroupIds = recipientGroupIds,
        recipientIds = recipientIds,
        seeResults = false,
        submitLimit = "",
        submitLimitActive = false,
        title = ""
    )

    companion object {
        // Shared instance with empty recipient lists, built via the secondary constructor, so
        // every field is empty or false.
        val EMPTY = Settings(
            recipientAddresses = emptyList(),
            recipientGroupIds = emptyList(),
            recipientIds = emptyList()
        )
    }
}
