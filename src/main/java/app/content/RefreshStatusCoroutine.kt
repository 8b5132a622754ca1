package app.content

import app.handler.Coroutines

class RefreshStatusCoroutine(val viewModel: MainViewModel) {

    suspend operator fun invoke() {
        // runs in a write transaction on the database
        Coroutines.execute(viewModel.newColleagueDao.database, false, true) {
            // Runs as the receiver of the execute block, so statusRepository resolves on that
            // scope.
            statusRepository.refreshStatus()
        }
    }
}
