package app.home.viewmodel

import model.response.KudosCategoriesResponse
import session.SessionStore
import session.SharedDataStore

/**
 * The custom Kudos categories cached in the session's DataStore, read as [KudosViewModel] reads them: the
 * shared store is the app's [SessionStore] (a store of another kind throws ClassCastException).
 */
suspend fun SharedDataStore.getCustomKudosCategories(): KudosCategoriesResponse? =
    (this as SessionStore).getCustomKudosCategories()
