package session

import model.response.DashboardOrderResponseItem
import model.response.KudosCategoriesResponse

/**
 * The session values shared with the multiplatform layer (domain, tokens, cookies, user and the
 * user's dashboard settings); [SessionStore] keeps them in a DataStore.
 */
interface SharedDataStore {

    suspend fun saveSession(
        domain: String,
        accessToken: String?,
        csrfToken: String?,
        cookies: List<String>,
        userId: String?,
        isApiContext: Boolean
    )

    suspend fun getDomain(): String?

    suspend fun getAccessToken(): String?

    suspend fun getCsrfToken(): String?

    suspend fun getCookies(): List<String>?

    suspend fun clearSession(): Boolean

    suspend fun getCustomKudosCategories(): KudosCategoriesResponse?

    suspend fun getDashboardOrder(): List<DashboardOrderResponseItem>

    suspend fun getUserId(): String?

    suspend fun updateFlag(value: Boolean)

    suspend fun saveDashboardOrder(orderItems: List<DashboardOrderResponseItem>)

    suspend fun setDomain(value: String)
}
