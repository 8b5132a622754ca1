package app.homepage

import androidx.lifecycle.LiveData
import app.likes.FunctionObserver

/**
 * As [LiveDataObserver], with forwarder kind 1 (the source form of the coroutine body in
 * SecondaryLiveDataObserver.java).
 */
class SecondaryLiveDataObserver(private val viewModel: HomepageViewModel) : suspend (LiveData<String>) -> Unit {
    override suspend fun invoke(source: LiveData<String>) {
        viewModel.liveData.addSource(source, FunctionObserver(7, MessageForwarder(viewModel, 1)))
    }
}
