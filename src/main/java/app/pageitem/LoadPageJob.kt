package app.pageitem

import app.model2.Page
import app.persistence.DatabaseStatementFunction
import database.DatabaseHelpers

internal suspend fun PageViewModel.loadPageJob() {
    try {
        // With no page state yet, the lazily created default page is used instead.
        val page = pageState.value?.page ?: Page.serializerLazy.value
        // Pages with autoSubscribe set are left alone; any other page has its subscription
        // toggled.
        if (page.autoSubscribe != true) {
            if (page.subscribed != true) {
                pageRepository.subscribe(page)
            } else {
                pageRepository.unsubscribe(page)
            }
        }

        DatabaseHelpers.performBlocking(newsRepository.newsDao.database, false, true, DatabaseStatementFunction(4))
    } catch (e: Exception) {
        errorHandler.handleError(e)
    }
}
