/*
 * Handles three kinds of clicks for ContactSearchFragment. Kind 0 opens the search UI at the menu
 * item's action view, posts the keyboard runnable and subscribes the search query changes to
 * ChatMenuAction kind 4. Kind 1 closes search, clears the query, runs ChatMenuAction kind 3 on the
 * contact list once its animation finishes, and starts group channel creation. Any other kind
 * finishes the hosting activity.
 */
package app.messenger.tasks

import android.content.Intent
import android.view.View
import com.quaranix.messenger.android.feature.createchannel.group.CreateGroupChannelActivity
import common.FunctionConsumer
import app.contacts.picker.SoftKeyboardRunnable
import extensions.onAnimationFinished
import rx.addDisposable

class ChatSearchClickListener(@JvmField val instance: ContactSearchFragment, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                var location = IntArray(2)
                instance.searchMenuItem.actionView?.getLocationOnScreen(location)
                // The x position is the horizontal centre of the action view. For example, a left
                // edge of 400 and a width of 96 give 448. If the action view is null, the location
                // stays [0, 0] and the width counts as 0.
                instance.binding.searchHandler.showSearch(location[0] + (instance.searchMenuItem.actionView?.width ?: 0) / 2 , location[1])
                val editText = instance.binding.searchHandler.binding.searchInput
                editText.post(SoftKeyboardRunnable(editText, 1))
                val disposables = instance.disposables
                // Search input changes, debounced by 300 ms and delivered on the main scheduler.
                val queryChanges = md.o_2(instance.binding.searchHandler.charSequenceObservable, 1)
                    .e(300L)
                    .h(instance.mainScheduler)
                val disposable = hd.h_2(FunctionConsumer(ChatMenuAction(instance, 4), 19), fd.b_2.e)
                queryChanges.a(disposable)
                // The subscription is added to the fragment's disposables, so it shares their
                // lifetime with every other subscription there.
                addDisposable(disposables, disposable)
            }
            1 -> {
                instance.binding.searchHandler.hideSearch()
                instance.viewModel.search("")
                // The callback only runs once the list animation finishes, so it sees the list
                // after the cleared query has been applied.
                instance.binding.baseContactsRecyclerView.onAnimationFinished(ChatMenuAction(instance, 3))
                val navigator = instance.navigator
                navigator.startActivity(Intent(navigator.context, CreateGroupChannelActivity::class.java))
            }
           else -> {
               instance.requireActivity().finish()
           }
        }
    }

}
