package app.content

/**
 * Posts the notification repository's result into [MainViewModel.termsRequired].
 */
class StateLoader(
    private val viewModel: MainViewModel,
) {

    suspend fun load() {
        viewModel.termsRequired.postValue(viewModel.notificationRepository.hasUnseenNotifications())
    }
}
