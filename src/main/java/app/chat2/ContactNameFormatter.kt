package app.chat2

import app.model2.Contact

/**
 * Joins the shown names and counts the rest. For example, 2 shown out of 5 gives "A, B, +3". When
 * the counts match, there is no suffix.
 */
fun formatNames(subList: List<Contact>, allContacts: List<Contact>): String {
    val hiddenNamesCount = allContacts.size - subList.size
    val suffix = if (hiddenNamesCount != 0) ", +$hiddenNamesCount" else ""
    return subList.joinToString { it.name } + suffix
}

/** The group chat's subtitle formatter: [formatNames] for the names that fit. */
class ContactNameFormatter {
    fun formatNames(subList: List<Contact>, allContacts: List<Contact>): String =
        app.chat2.formatNames(subList, allContacts)
}
