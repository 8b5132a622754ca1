package app.repository

import app.search.ApiService
import model.response.FormAppDataResponse
import model.response.FormAppFieldsResponseItem

/**
 * Form apps of a sender: the app with its settings; the entries are posted through [apiService].
 */
interface FormAppRepository {

    val apiService: ApiService

    suspend fun fetchFormApp(senderId: String, appId: String): FormAppDataResponse =
        apiService.getFormAppData(senderId, appId)

    /** The fields of the form app [appId] of [senderId], in the form's order. */
    suspend fun fetchFormFields(senderId: String, appId: String): List<FormAppFieldsResponseItem> =
        apiService.getFormFields(senderId, appId)
}
