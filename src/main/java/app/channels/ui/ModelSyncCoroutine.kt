/*
 * Starts a view-model task on the view model's scheduler, adds its observer to the view model's
 * disposables, then calls the fragment's model syncer one second later.
 */
package app.channels.ui

import app.communities.CommunityLambdas
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import md.Q_2

class ModelSyncCoroutine(
    val fragment: HomeChannelsFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val channelsViewModel = this.fragment.viewModel
        val disposables = channelsViewModel.disposables
        val task = ChannelsViewModelCallable(channelsViewModel, 0)
        val source = Q_2(task, 3).h(channelsViewModel.scheduler)
        val onSuccess = CommunityLambdas(24)
        val successCallback = Qh.b_2(26, onSuccess)
        val errorCallback = V6.i_2(channelsViewModel.errorHandler::handle, 24)
        val observer = hd.f_2(1, successCallback, errorCallback)
        source.f(observer)
        r9.a_2.y(disposables, observer)

        // Only this fixed delay, not the task's completion, orders sync after the task. Cancelling
        // the scope during the wait throws CancellationException and skips sync.
        delay(1000L)

        this.fragment.modelSyncer.sync()
    }
}
