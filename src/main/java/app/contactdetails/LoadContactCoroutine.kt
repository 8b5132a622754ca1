/*
 * Saves the activity's contact through the view model's repository. It sets the loading flag first
 * and delivers both outcomes on the view model's main scheduler.
 */
package app.contactdetails

import app.lifecycle2.CommitContentCallback
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity

class LoadContactCoroutine(private val activity: ContactDetailsActivity) {

    fun load() {
        val viewModel = activity.viewModel
        val contact = activity.contact
        viewModel.isLoading.value = true
        // observeOn moves only the callbacks to the main scheduler, not the save itself.
        viewModel.channelsRepository.saveContact(contact).observeOn(viewModel.mainScheduler).subscribe(
            CommitContentCallback(ChannelActionHandler(viewModel, 4), 24),
            CommitContentCallback(ChannelActionHandler(viewModel, 5), 25)
        )
    }
}
