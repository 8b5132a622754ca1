/*
 * Connection callback for ContactDao3. With switchId 0 it inserts the contacts, passes those
 * rejected with id -1 to updateAll, and returns only the newly inserted ones. Any other switchId
 * updates all of them through the update adapter.
 */
package app.persistence

import timber.log.Timber
import androidx.sqlite.SQLiteConnection
import app.model2.Contact as UserContacts

class PartitionedUpsertCallable(
    val dao: ContactDao3,
    val items: ArrayList<UserContacts>,
    val switchId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        val db = p as SQLiteConnection
        when (switchId) {
            0 -> {
                try {
                    val insertResults = dao.insertAll(items)
                    val insertedItems = arrayListOf<UserContacts>()
                    val updateCandidates = arrayListOf<UserContacts>()
                    // An id of -1 means the row was not inserted, so it gets updated instead
                    for (index in insertResults.indices) {
                        // Results are matched to items by position: ids [5, -1, 7] put items 0 and
                        // 2 into insertedItems and item 1 into updateCandidates.
                        if ((insertResults[index] as Number).toLong() == -1L) {
                            updateCandidates.add(items.get(index))
                        } else {
                            insertedItems.add(items[index])
                        }
                    }
                    if (updateCandidates.isNotEmpty()) {
                        dao.updateAll(updateCandidates)
                    }
                    return insertedItems
                } catch (m: Exception) {
                    // The failure is logged and then rethrown, so the enclosing performBlocking
                    // still sees it.
                    Timber.e(m)
                    throw m
                }
            }

            else -> {
                dao.updateAdapter.handleMultiple(db, items); return Unit
            }
        }
    }
}
