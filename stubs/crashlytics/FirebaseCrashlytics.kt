// Stands in for the Firebase Crashlytics client (FirebaseCrashlytics of firebase-crashlytics), whose
// crash-reporting service can't be had here and whose client only starts inside a configured Firebase
// project. It keeps the log lines and recorded exceptions the app hands it, writes them to the log, and
// sends nothing anywhere.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    val logs = mutableListOf<String>()
    val recordedExceptions = mutableListOf<Throwable>()

    fun log(message: String) {
        logs.add(message)
        Log.d(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        recordedExceptions.add(throwable)
        Log.w(TAG, "Recorded exception", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
