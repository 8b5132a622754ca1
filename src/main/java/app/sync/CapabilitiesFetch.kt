/*
 * Calls the capabilities endpoint and returns the response, logging and throwing
 * UnsuccessfulRequestException when it is unsuccessful.
 */
package app.sync

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import logging.Logger

internal suspend fun CapabilityCache.CapabilitiesFetch() =
    api.capabilities().also {
        if (!it.isSuccessful) {
            Logger.w("capabilitiesResponse: ${it.message()}")
            throw UnsuccessfulRequestException
        }
    }
