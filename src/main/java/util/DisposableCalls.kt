package util

import app.chat.AppPreferences
import app.push.DisposableUtils
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

// The helpers in the form that the password screen's dialog listener calls them.

/** Keeps [disposable] in [disposables], so it ends when they are cleared. */
fun addTo(disposables: CompositeDisposable, disposable: Disposable) {
    disposables.add(disposable)
}

/** Stores the device's current push token in [preferences], then runs [onUpdate]. */
fun FirebaseMessaging.withFirebaseToken(preferences: AppPreferences, onUpdate: () -> Unit) =
    DisposableUtils.registerToken(this, preferences, onUpdate)
