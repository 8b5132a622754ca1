/*
 * Makes one call to the me endpoint and returns the raw response only when it succeeded. Otherwise
 * it logs the message and signals failure by throwing.
 */
package app.sync

import logging.Logger
import com.quaranix.messenger.android.io.model.receive.ContactResponse
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import retrofit2.Response

class PermissionsUpdateCoroutine(
    private val owner: PermissionManager
) {

    suspend fun invokeSuspend(): Response<ContactResponse> {
        val response = owner.apiService.me()
        if (!response.isSuccessful) {
            Logger.log("updatePermissionsResponse: ${response.message()}")
            throw UnsuccessfulRequestException
        }
        return response
    }
}
