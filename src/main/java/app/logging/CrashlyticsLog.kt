package app.logging

import Ea.c_2
import app.reporting.CrashProxy

/**
 * Collects entries in memory; the enabled flag defaults to true and stays mutable.
 */
class CrashlyticsLog(private val crashlytics: c_2) : CrashProxy {
    private val entries = mutableListOf<String>()
    var enabled = true
}
