package session

import model.response.DashboardOrderResponseItem

/**
 * The session values shared with the multiplatform layer (domain, tokens, cookies, user and the
 * dashboard order); [SessionStore] keeps them in a DataStore.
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

    /**
     * Whether the session is an OAuth one ("api" context) rather than a web session.
     */
    suspend fun isApiContext(): Boolean

    suspend fun getDashboardOrder(): List<DashboardOrderResponseItem>

    suspend fun getUserId(): String?

    suspend fun updateFlag(value: Boolean)

    suspend fun saveDashboardOrder(items: List<DashboardOrderResponseItem>)

    suspend fun setDomain(value: String)

    /** Forgets every session value, as a switch to another domain does. */
    suspend fun clearAll() {
        clearSession()
    }
}
