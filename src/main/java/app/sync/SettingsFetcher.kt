/*
 * Fetches the server settings and returns the response only when it succeeded. A failed call is
 * logged with its message, status code and error body, then turned into
 * UnsuccessfulRequestException for the caller.
 */
package app.sync

import com.quaranix.messenger.android.io.model.receive.SettingsResponse
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import logging.Logger
import retrofit2.Response

class SettingsFetcher(private val scope: OnboardScope) : suspend () -> Response<SettingsResponse?> {
    override suspend fun invoke(): Response<SettingsResponse?> {
        val dataResp = scope.apiInterface.settings()
        return if (dataResp.isSuccessful) {
            dataResp
        } else {
            Logger.log("updateSettingsResponse:  ${dataResp.message()} ${dataResp.code()} ${dataResp.errorBody()?.string()}")
            throw UnsuccessfulRequestException
        }
    }
}
