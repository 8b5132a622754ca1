package app.common

import android.content.res.Resources

/** The language of the device's first locale (e.g. "en"), which the featured posts are asked in when the user's is missing. */
fun Resources.timeFilter(): String = configuration.locales[0].language
