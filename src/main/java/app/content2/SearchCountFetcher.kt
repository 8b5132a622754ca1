/*
 * Counts the stored contacts that match a fixed search string by calling the DAO's mapSequence and
 * converting its result with toInt.
 */
package app.content2

import app.persistence.ContactDao3

class SearchCountFetcher(
    private val contactDao: ContactDao3,
    private val searchCriteria: String
) {

    suspend operator fun invoke(): Int {
        return contactDao.mapSequence(searchCriteria).toInt()
    }
}
