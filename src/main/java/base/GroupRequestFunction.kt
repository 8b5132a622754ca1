package base

import app.createchannel2.CreateChannelViewModel
import app.model2.Contact
import com.quaranix.messenger.android.io.model.receive.ChannelResponse
import io.reactivex.Single

/** The request that creates the group channel [name] with [members] (kind 2, the group-name screen). */
class GroupRequestFunction(
    @Suppress("unused") private val kind: Int,
    private val viewModel: CreateChannelViewModel,
    private val members: List<Contact>,
    private val name: String,
) : (Any?) -> Single<ChannelResponse> {
    override fun invoke(resource: Any?): Single<ChannelResponse> = viewModel.createGroupChannel(members, name)
}
