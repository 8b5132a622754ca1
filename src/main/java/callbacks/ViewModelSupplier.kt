package callbacks

import app.createchannel2.CreateChannelViewModel
import app.createchannel2.CreateResult
import java.util.concurrent.Callable

/**
 * The resource of a channel creation request: getting it shows the creation as running (kind 4,
 * the group-name screen); CreateChannelCallback kind 0 resets it when the request ends.
 */
class ViewModelSupplier(private val viewModel: CreateChannelViewModel, @Suppress("unused") private val kind: Int) : Callable<Any> {
    override fun call(): Any {
        viewModel.resultLiveData.postValue(CreateResult.Loading)
        return Unit
    }
}
