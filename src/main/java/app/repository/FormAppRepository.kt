package app.repository

import app.search.ApiService
import model.response.FormAppDataResponse

/**
 * Form apps of a sender: the app with its settings; the entries are posted through [apiService].
 */
interface FormAppRepository {

    val apiService: ApiService

    suspend fun fetchFormApp(senderId: String, appId: String): FormAppDataResponse =
        apiService.getFormAppData(senderId, appId)
}
