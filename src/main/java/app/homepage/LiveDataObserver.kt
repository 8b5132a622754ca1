package app.homepage

import androidx.lifecycle.LiveData
import app.likes.FunctionObserver

/**
 * The landing page's closed-poll callback (the source form of the coroutine body in
 * LiveDataObserver.java): the message [source] gives is passed on to the view model's live data,
 * through forwarder kind 0.
 */
class LiveDataObserver(private val viewModel: HomepageViewModel) : suspend (LiveData<String>) -> Unit {
    override suspend fun invoke(source: LiveData<String>) {
        viewModel.liveData.addSource(source, FunctionObserver(7, MessageForwarder(viewModel, 0)))
    }
}
