package prefs

import com.f2prateek.rx.preferences2.RxSharedPreferences

/** Reads the boolean preference [key]; [message] names the read for the caller's null check. */
@Suppress("UNUSED_PARAMETER")
fun readPreference(preferences: RxSharedPreferences, key: String, defaultValue: Boolean, message: String): Any =
    preferences.getBoolean(key, defaultValue).get()
