package app.pageitem

import app.persistence.DatabaseStatementFunction
import app.io.Coroutines

internal suspend fun PageViewModel.loadPageJob() {
    try {
        // With no page state yet, there is no page to follow or leave.
        val page = this.page.value?.data ?: return
        // Pages with autoSubscribe set are left alone; any other page has its subscription
        // toggled.
        if (page.autoSubscribe != true) {
            if (page.subscribed != true) {
                pageRepository.subscribe(page)
            } else {
                pageRepository.unsubscribe(page)
            }
        }

        Coroutines.performBlocking(pageRepository.pageDao.database, false, true, DatabaseStatementFunction(4))
    } catch (e: Exception) {
        errorHandler.handleError(e)
    }
}
