/*
 * Persists login session values and cached app data in a single Preferences DataStore. Each setter
 * writes one key in its own edit call, so saveSession and clearSession are chains of separate
 * writes rather than one combined update. Getters read the current snapshot with first() and
 * return null for keys never written. Dashboard order and custom kudos categories are stored as
 * JSON strings through kotlinx.serialization and decoded on each read.
 */
package session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import model.response.DashboardOrderResponseItem
import model.response.KudosCategoriesResponse

class SessionStore(private val dataStore: DataStore<Preferences>) : SharedDataStore {

    companion object {
        /**
         * Values are stored under these string names, so renaming a key leaves earlier values
         * under the old name unread.
         */
        private val DOMAIN_KEY = stringPreferencesKey("domain")
        private val ACCESS_TOKEN_KEY = stringPreferencesKey("access_token")
        private val CSRF_TOKEN_KEY = stringPreferencesKey("csrf_token")
        private val API_CONTEXT_KEY = booleanPreferencesKey(name = "api_context")
        private val COOKIES_KEY = stringSetPreferencesKey(name = "cookies")
        private val USER_ID_KEY = stringPreferencesKey("userId")
        private val DASHBOARD_ORDER_KEY = stringPreferencesKey("dashboard_order")
        private val KUDOS_CATEGORIES_KEY = stringPreferencesKey("custom_kudos_categories")
    }

    override suspend fun saveSession(
        domain: String,
        accessToken: String?,
        csrfToken: String?,
        cookies: List<String>,
        userId: String?,
        hasSession: Boolean
    ) {
        setDomain(domain)
        // Null tokens and user id are stored as empty strings, so after a save their getters
        // return an empty string rather than null.
        dataStore.edit { it[ACCESS_TOKEN_KEY] = accessToken.orEmpty() }
        dataStore.edit { it[CSRF_TOKEN_KEY] = csrfToken.orEmpty() }
        // Converting to a set drops duplicate cookie strings, so saving ["a", "a", "b"] reads back
        // as two entries.
        dataStore.edit { it[COOKIES_KEY] = cookies.toSet() }
        updateFlag(hasSession)
        dataStore.edit { it[USER_ID_KEY] = userId.orEmpty() }
        Logger.d("apiContext: $hasSession")
    }

    override suspend fun getDomain(): String? = dataStore.data.map { it[DOMAIN_KEY] }.first()

    override suspend fun getAccessToken(): String? = dataStore.data.map { it[ACCESS_TOKEN_KEY] }.first()

    override suspend fun getCsrfToken(): String? = dataStore.data.map { it[CSRF_TOKEN_KEY] }.first()

    /**
     * Returns null only while the cookies key has never been written; after clearSession it
     * returns an empty list.
     */
    override suspend fun getCookies(): List<String>? = dataStore.data.map { it[COOKIES_KEY]?.toList() }.first()

    /**
     * Keys are overwritten with empty values rather than removed, so getters then return empty
     * strings or false instead of null. Dashboard order and kudos categories are left as they
     * were, and the result is true whenever the method returns.
     */
    override suspend fun clearSession(): Boolean {
        dataStore.edit { it[COOKIES_KEY] = emptyList<String>().toSet() }
        updateFlag(false)
        setDomain("")
        dataStore.edit { it[CSRF_TOKEN_KEY] = "" }
        dataStore.edit { it[ACCESS_TOKEN_KEY] = "" }
        dataStore.edit { it[USER_ID_KEY] = "" }
        return true
    }

    /**
     * Retrieves the user's custom Kudos categories from the DataStore.
     */
    suspend fun getCustomKudosCategories(): KudosCategoriesResponse? {
        val preferences = dataStore.data.first()
        val jsonString = preferences[KUDOS_CATEGORIES_KEY]
        // Malformed stored JSON makes decodeFromString throw, and the exception reaches the
        // caller.
        return jsonString?.let { Json.decodeFromString<KudosCategoriesResponse?>(it) }
    }

    /**
     * Retrieves the saved dashboard order from the DataStore.
     * If no order is found, it returns a default list.
     */
    override suspend fun getDashboardOrder(): List<DashboardOrderResponseItem> {
        val preferences = dataStore.data.first()
        val jsonString = preferences[DASHBOARD_ORDER_KEY]

        // Falls back to defaultItems when the key is absent or the stored JSON decodes to null.
        return jsonString?.let {
            Json.decodeFromString<List<DashboardOrderResponseItem>?>(it)
        } ?: DashboardOrderResponseItem.defaultItems // Return default if no order is saved
    }

    override suspend fun getUserId(): String? = dataStore.data.map { it[USER_ID_KEY] }.first()

    /**
     * A missing flag reads as false.
     */
    override suspend fun isApiContext(): Boolean = dataStore.data.map { it[API_CONTEXT_KEY] ?: false }.first()

    override suspend fun updateFlag(value: Boolean) {
        dataStore.edit { it[API_CONTEXT_KEY] = value }
    }

    /**
     * Stores the user's custom Kudos categories as JSON (read back by getCustomKudosCategories).
     */
    suspend fun saveKudosCategories(categories: KudosCategoriesResponse) {
        val jsonString = Json.encodeToString(categories)
        dataStore.edit { it[KUDOS_CATEGORIES_KEY] = jsonString }
    }

    override suspend fun saveDashboardOrder(items: List<DashboardOrderResponseItem>) {
        // Replaces any previously saved order in full; it is not merged with the old list.
        val jsonString = Json.encodeToString(items)
        dataStore.edit { it[DASHBOARD_ORDER_KEY] = jsonString }
    }

    override suspend fun setDomain(value: String) {
        dataStore.edit { it[DOMAIN_KEY] = value }
    }

}
