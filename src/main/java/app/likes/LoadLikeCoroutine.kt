/*
 * Finds the contact of a like's sender through the adapter that a view holder carries. It then
 * runs the click-binding action for that contact on the main thread, and binds nothing when no
 * contact is found.
 */
package app.likes

import app.pages.NotificationViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadLikeCoroutine(
    private val holder: NotificationViewHolder,
    private val like: LikeUIItem
) {

    suspend fun load() {
        val viewModel = holder.secondaryDependency as ReactionsAdapter
        val contact =
            viewModel.reactionsViewModel.repository.database.contactDao().findContact(
                like.like.senderId
            ) ?: return
        withContext(Dispatchers.Main, ViewClickBindingAction(holder, contact, null) as suspend CoroutineScope.() -> Unit)
    }
}
