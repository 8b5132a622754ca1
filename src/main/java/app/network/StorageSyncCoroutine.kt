/*
 * Copies the domain, tokens, cookies, user id and API-context flag from the loader's shared
 * preferences into its session store in a single saveSession call.
 */
package app.network

import app.login.LazyLoader

class StorageSyncCoroutine(

  private val homepageSettings: LazyLoader,
) {

  suspend operator fun invoke() {
    homepageSettings.sharedPrefsStorage.let { appPrefs ->
      val storage = homepageSettings.sessionStore
      storage.saveSession(
        domain = appPrefs.domain,
        accessToken = appPrefs.accessToken,
        csrfToken = appPrefs.csrfToken,
        cookies = appPrefs.cookies,
        userId = appPrefs.userId,
        isApiContext = appPrefs.isApiContext
      )
    }
  }
}
