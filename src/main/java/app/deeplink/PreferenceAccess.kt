package app.deeplink

import com.f2prateek.rx.preferences2.RxSharedPreferences

/** Reads a stored flag, `preferences["key", default]`, as FeatureFlags does. */
operator fun RxSharedPreferences.get(key: String, defaultValue: Boolean): Boolean =
    getBoolean(key, defaultValue).get()
