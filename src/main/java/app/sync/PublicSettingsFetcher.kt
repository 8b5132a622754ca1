package app.sync

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException

class PublicSettingsFetcher(private val owner: OnboardScope) {

    suspend fun fetch(): Mh.S_2<*> {

        val response = owner.onboardApi.publicSettings()
        // Failed responses are logged with their details and then thrown as
        // UnsuccessfulRequestException; a successful response is returned unchanged.
        if (!response.a.s0) {
            timber.log.Timber.i(
                "publicSettingsResponse: ${response.a.D} ${response.a.I} ${response.c?.L()}",
            )
            throw UnsuccessfulRequestException
        }

        return response

    }

}
