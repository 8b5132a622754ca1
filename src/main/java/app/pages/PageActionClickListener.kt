/*
 * Toggles a page's subscription on click: the holder's secondary dependency must be a
 * PagesListFragment, and a coroutine in its view model's scope calls the repository's unsubscribe
 * for a subscribed page and subscribe otherwise. The subscribed flag is read inside the coroutine
 * when it runs, not when the click happens.
 */
package app.pages

import android.view.View
import androidx.lifecycle.viewModelScope
import app.model2.Page
import kotlinx.coroutines.launch

class PageActionClickListener(
    val holder: NotificationViewHolder,
    val item: Page,
    val actionType: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.actionType) {
            0 -> {
                val fragment = this.holder.secondaryDependency
                val listeningType = (fragment as PagesListFragment).viewModel
                listeningType.viewModelScope.launch {
                    val viewModel = listeningType.pageRepository
                    // Auto-subscribed pages are never toggled; the coroutine returns before
                    // touching the repository.
                    if (item.autoSubscribe) return@launch
                    if (item.subscribed) {
                        viewModel.unsubscribe(item)
                    } else {
                        viewModel.subscribe(item)
                    }
                }
            }
            else -> {
                // Any action type other than 0 takes the same path as type 0.
                val fragment = this.holder.secondaryDependency
                val pageViewModel = (fragment as PagesListFragment).viewModel
                pageViewModel.viewModelScope.launch {
                    val repository = pageViewModel.pageRepository
                    if (item.autoSubscribe) return@launch
                    if (item.subscribed) {
                        repository.unsubscribe(item)
                    } else {
                        repository.subscribe(item)
                    }
                }
            }
        }
    }
}
