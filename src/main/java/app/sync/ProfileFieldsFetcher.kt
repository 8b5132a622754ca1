/*
 * Fetches the user's profile field sections and returns the response only when it succeeded.
 * Otherwise it logs the message, status code and error body and throws
 * UnsuccessfulRequestException to the caller.
 */
package app.sync

import com.quaranix.messenger.android.io.model.receive.SectionResponse
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import logging.Logger
import retrofit2.Response

class ProfileFieldsFetcher(private val scope: OnboardScope) : suspend () -> Response<List<SectionResponse>> {
    override suspend fun invoke(): Response<List<SectionResponse>> {
        val dataResp = scope.apiInterface.userProfileFields()
        return if (dataResp.isSuccessful) {
            dataResp
        } else {
            Logger.log("profileFieldsResponse: ${dataResp.message()} ${dataResp.code()} ${dataResp.errorBody()?.string()}")
            throw UnsuccessfulRequestException
        }
    }
}
