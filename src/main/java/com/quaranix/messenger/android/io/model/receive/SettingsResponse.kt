/*
 * Holds server settings decoded with kotlinx.serialization. Values are kept as strings and exposed
 * as Boolean flags, compared in lowercase using Locale.US. The four pattern fields have no
 * defaults, so a payload that lacks any of them fails to decode.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import java.util.Locale
import kotlinx.serialization.Serializable

/**
 * @property isPushNotificationsActive default true
 * @property isTermsRequired default false
 */
@Serializable
@Keep
data class SettingsResponse(
  val pushNotificationsActive: String = "true",
  val termsRequired: String = "false",
  val phonePattern: String,
  val linkPattern: String,
  val emailPattern: String,
  val passwordPattern: String,
  val launchpadActive: String? = "false",
  val mobileAnalyticsActive: String? = "true",
  val mobileCrashReportActive: String? = "true",
  val mobileTimelineTabButtonAtEnd: String? = "false",
  val defaultLanguage: String? = "EN",
  val mobileNewsTabButtonAtEnd: String? = "false",
  val mobileInitialView: String? = "DASHBOARD"
) {
  /**
   * Strict rule: only "true" in any letter case, such as "TRUE", gives true, while null or "yes"
   * give false.
   */
  val isLaunchpadActive: Boolean
    get() { return launchpadActive?.lowercase(Locale.US) == "true" }

  val isMobileAnalyticsActive: Boolean
    get() { return mobileAnalyticsActive?.lowercase(Locale.US) == "true" }

  /**
   * This getter, like the two above, has no backing field, so it is computed on each read and is
   * not serialized.
   */
  val isMobileCrashReportActive: Boolean
    get() { return mobileCrashReportActive?.lowercase(Locale.US) == "true" }

  // Stored and serialized; derived from the string setting when absent from the payload.
  val isMobileTimelineTabButtonAtEnd: Boolean =
    mobileTimelineTabButtonAtEnd?.lowercase(Locale.US) == "true"

  /**
   * This value is computed once when the object is built, with the same strict rule as the
   * timeline flag.
   */
  val isMobileNewsTabButtonAtEnd: Boolean =
    mobileNewsTabButtonAtEnd?.lowercase(Locale.US) == "true"

  /**
   * Lenient rule: only "false" in any case turns push off, so "yes" or "0" leave it on.
   */
  val isPushNotificationsActive: Boolean
    get() { return pushNotificationsActive.lowercase(Locale.US) != "false" }

  /**
   * Uses the same lenient rule, so any value except "false" makes terms required.
   */
  val isTermsRequired: Boolean
    get() { return termsRequired.lowercase(Locale.US) != "false" }
}
