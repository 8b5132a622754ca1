/*
 * Fetches the public settings through the owner's onboard API and returns the response only when
 * its HTTP status is successful.
 */
package app.sync

import com.quaranix.messenger.android.io.model.receive.SettingsResponse
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException

class PublicSettingsFetcher(private val owner: OnboardScope) {

    suspend fun fetch(): retrofit2.Response<SettingsResponse?> {

        val response = owner.onboardApiInterface.publicSettings()
        // On failure, the status code, message and error body are logged before the exception is
        // thrown.
        if (!response.raw().isSuccessful) {
            timber.log.Timber.i(
                "publicSettingsResponse: ${response.code()} ${response.message()} ${response.errorBody()?.string()}",
            )
            throw UnsuccessfulRequestException
        }

        return response

    }

}
