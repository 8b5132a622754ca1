package app.channel.details

import androidx.lifecycle.LiveData

/** What a channel details screen shows when new members arrive: the members it was built from (none yet: null). */
class ChannelDetailState(val members: ChannelMembers?) {
    companion object {
        /** The state of the details as [details] holds them now. */
        fun stateOf(details: LiveData<ChannelMembers>): ChannelDetailState = ChannelDetailState(details.value)
    }
}
