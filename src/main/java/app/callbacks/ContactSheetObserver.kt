/*
 * Acts as the callback for the channel details activity's LiveData, and selector picks which
 * reaction runs on each emitted value. Selectors 0 to 3 handle the member list, the loading state,
 * a deleted channel and a confirmation dialog. Selectors 0 and 2 can register a new observer with
 * selector 4 on the channel LiveData. That observer falls into the last branch, shows its value as
 * a toast and finishes the activity.
 */
package app.callbacks

import android.widget.Toast

import app.activity.injection.ChannelDetailsActivityBase
import app.session2.ActionArgs
import app.home.HomeTab
import app.model2.Channel
import app.model2.ChannelMemberItem

class ContactSheetObserver(private val activity: ChannelDetailsActivityBase, private val selector: Int) :
    (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (selector) {
            0 -> {
                val list = arg as q4.C1_2?
                if (list != null) {
                    // Every non-null list is passed to the activity, including an empty one.
                    activity.onMembersLoaded(list)
                    if (list.isNotEmpty()) {
                        val a = activity
                        // Null items and items without a member are dropped by filterNotNull
                        // before the membership check.
                        val memberIds = list.map { (it as ChannelMemberItem?)?.member }
                        // The check passes only when the current user is absent from the members
                        // and a channel value exists.
                        if (!a.contactUtils.containsCurrentUser(memberIds.filterNotNull()) &&
                            (a.mainViewModel.channel.d() as Channel?) != null
                        ) {
                            val liveDataK = a.mainViewModel.channelLiveData
                            val owner = a
                            liveDataK.e(owner, ObserverFunctionWrapper(0, ContactSheetObserver(a, 4)))
                        }
                    }
                }
            }
            1 -> {
                // LEFT_CHANNEL hides the helper and switches to the channels tab; unlisted values
                // and null are ignored.
                when (arg as FileDao?) {
                    FileDao.DONE -> activity.lifecycleHelper.hide()
                    FileDao.LOADING -> activity.lifecycleHelper.show()
                    FileDao.LEFT_CHANNEL -> {
                        activity.lifecycleHelper.hide()
                        activity.navigator2.goToTab(HomeTab.CHANNELS)
                    }
                    else -> {}
                }
            }
            2 -> {
                val channel = arg as Channel?
                if (channel != null && channel.isDeleted == true) {
                    val a = activity
                    val liveDataK = a.mainViewModel.channelLiveData
                    val owner = a
                    liveDataK.e(owner, ObserverFunctionWrapper(0, ContactSheetObserver(a, 4)))
                }
            }
            3 -> {
                // The message and both labels come from the action, and the negative button only
                // dismisses.
                val action = arg as ActionArgs
                val builder = W9.b_2(activity, 2132017471)
                builder.a.f = action.message
                builder.e(action.positiveLabel, ClickListenerHandler(activity, 0))
                builder.d(action.negativeLabel, DismissClickListener(0))
                builder.c()
            }
            else -> {
                // Covers selector 4 and every other selector; the value must be a String, or the
                // cast throws.
                Toast.makeText(activity, arg as String, Toast.LENGTH_LONG).show()
                activity.finish()
            }
        }
    }
}
