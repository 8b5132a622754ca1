package com.quaranix.messenger.android.feature.home.timeline.reportitem

/** The state of a report request that ReportItemActivity watches: still running, done, or failed. */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()

    data class Success<out T>(val data: T) : Resource<T>()

    data class Error(val error: Throwable?) : Resource<Nothing>()
}
