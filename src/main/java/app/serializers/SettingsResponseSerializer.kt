// The plugin-internal serializers and descriptor classes are used directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.SettingsResponse
import kotlinx.serialization.encoding.CompositeEncoder
import java.util.Locale
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * Maps SettingsResponse to fifteen elements: plain strings at indices 0 to 5, nullable strings at
 * 6 to 12 and Booleans at 13 and 14, with the same indices used by every method below.
 */
@InternalSerializationApi
@OptIn(InternalSerializationApi::class)
object SettingsResponseSerializer : GeneratedSerializer<SettingsResponse> {
  /**
   * Only the four pattern elements at 2 to 5 are marked required; the rest may be absent from
   * input.
   */
  public override val descriptor: SerialDescriptor by lazy { buildClassSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SettingsResponse") {
        element("pushNotificationsActive", childSerializers()[0].descriptor, isOptional = true)
        element("termsRequired", childSerializers()[1].descriptor, isOptional = true)
        element("phonePattern", childSerializers()[2].descriptor, isOptional = false)
        element("linkPattern", childSerializers()[3].descriptor, isOptional = false)
        element("emailPattern", childSerializers()[4].descriptor, isOptional = false)
        element("passwordPattern", childSerializers()[5].descriptor, isOptional = false)
        element("launchpadActive", childSerializers()[6].descriptor, isOptional = true)
        element("mobileAnalyticsActive", childSerializers()[7].descriptor, isOptional = true)
        element("mobileCrashReportActive", childSerializers()[8].descriptor, isOptional = true)
        element("mobileTimelineTabButtonAtEnd", childSerializers()[9].descriptor, isOptional = true)
        element("defaultLanguage", childSerializers()[10].descriptor, isOptional = true)
        element("mobileNewsTabButtonAtEnd", childSerializers()[11].descriptor, isOptional = true)
        element("mobileInitialView", childSerializers()[12].descriptor, isOptional = true)
        element("isMobileTimelineTabButtonAtEnd", childSerializers()[13].descriptor, isOptional = true)
        element("isMobileNewsTabButtonAtEnd", childSerializers()[14].descriptor, isOptional = true)
      } }

  /**
   * Order must mirror the descriptor, since the descriptor reads element descriptors from this
   * array by position.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer(),
        Boolean.serializer()
    )
  }

  /**
   * Reads in one of two modes chosen by decodeSequentially, then builds the object from whatever
   * locals were set.
   */
  public override fun deserialize(decoder: Decoder): SettingsResponse {
    val compositeDecoder = decoder.beginStructure(descriptor)

    // Null here means the key was not read; for the first two fields construction substitutes a
    // fallback instead of failing.
    var pushNotificationsActive: String? = null
    var termsRequired: String? = null
    var phonePattern: String? = null
    var linkPattern: String? = null
    var emailPattern: String? = null
    var passwordPattern: String? = null
    // The seven nullable settings keep null when absent and are passed to the constructor
    // unchanged.
    var launchpadActive: String? = null
    var mobileAnalyticsActive: String? = null
    var mobileCrashReportActive: String? = null
    var mobileTimelineTabButtonAtEnd: String? = null
    var defaultLanguage: String? = null
    var mobileNewsTabButtonAtEnd: String? = null
    var mobileInitialView: String? = null
    // The two Boolean flags start as false rather than null, so an absent key leaves false.
    var isMobileTimelineTabButtonAtEnd: Boolean = false
    var isMobileNewsTabButtonAtEnd: Boolean = false
    // Sequential formats supply all fifteen elements in order, so each is read directly by its
    // fixed index.
    if (compositeDecoder.decodeSequentially()) {
      pushNotificationsActive = compositeDecoder.decodeStringElement(descriptor, 0)
      termsRequired = compositeDecoder.decodeStringElement(descriptor, 1)
      phonePattern = compositeDecoder.decodeStringElement(descriptor, 2)
      linkPattern = compositeDecoder.decodeStringElement(descriptor, 3)
      emailPattern = compositeDecoder.decodeStringElement(descriptor, 4)
      passwordPattern = compositeDecoder.decodeStringElement(descriptor, 5)
      // Nullable elements go through decodeNullableSerializableElement, which lets the format
      // yield null before the String serializer is used.
      launchpadActive = compositeDecoder.decodeNullableSerializableElement(descriptor, 6,
          String.serializer())
      mobileAnalyticsActive = compositeDecoder.decodeNullableSerializableElement(descriptor, 7,
          String.serializer())
      mobileCrashReportActive = compositeDecoder.decodeNullableSerializableElement(descriptor, 8,
          String.serializer())
      mobileTimelineTabButtonAtEnd = compositeDecoder.decodeNullableSerializableElement(descriptor,
          9, String.serializer())
      defaultLanguage = compositeDecoder.decodeNullableSerializableElement(descriptor, 10,
          String.serializer())
      mobileNewsTabButtonAtEnd = compositeDecoder.decodeNullableSerializableElement(descriptor, 11,
          String.serializer())
      mobileInitialView = compositeDecoder.decodeNullableSerializableElement(descriptor, 12,
          String.serializer())
      isMobileTimelineTabButtonAtEnd = compositeDecoder.decodeBooleanElement(descriptor, 13)
      isMobileNewsTabButtonAtEnd = compositeDecoder.decodeBooleanElement(descriptor, 14)
    } else {
      // For the nullable strings the current local is passed as the previous value; an unknown
      // index throws and DECODE_DONE ends the loop.
      loop@ while (true) {
        when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
          // Plain string elements at 0 to 5 are decoded directly; a repeated key overwrites the
          // earlier value.
          0 -> pushNotificationsActive = compositeDecoder.decodeStringElement(descriptor, 0)
          1 -> termsRequired = compositeDecoder.decodeStringElement(descriptor, 1)
          2 -> phonePattern = compositeDecoder.decodeStringElement(descriptor, 2)
          3 -> linkPattern = compositeDecoder.decodeStringElement(descriptor, 3)
          4 -> emailPattern = compositeDecoder.decodeStringElement(descriptor, 4)
          5 -> passwordPattern = compositeDecoder.decodeStringElement(descriptor, 5)
          6 -> launchpadActive = compositeDecoder.decodeNullableSerializableElement(descriptor, 6,
              String.serializer(), launchpadActive)
          7 -> mobileAnalyticsActive = compositeDecoder.decodeNullableSerializableElement(descriptor,
              7, String.serializer(), mobileAnalyticsActive)
          8 -> mobileCrashReportActive = compositeDecoder.decodeNullableSerializableElement(descriptor,
              8, String.serializer(), mobileCrashReportActive)
          9 -> mobileTimelineTabButtonAtEnd = compositeDecoder.decodeNullableSerializableElement(descriptor,
              9, String.serializer(), mobileTimelineTabButtonAtEnd)
          10 -> defaultLanguage = compositeDecoder.decodeNullableSerializableElement(descriptor, 10,
              String.serializer(), defaultLanguage)
          11 -> mobileNewsTabButtonAtEnd = compositeDecoder.decodeNullableSerializableElement(descriptor,
              11, String.serializer(), mobileNewsTabButtonAtEnd)
          12 -> mobileInitialView = compositeDecoder.decodeNullableSerializableElement(descriptor,
              12, String.serializer(), mobileInitialView)
          13 -> isMobileTimelineTabButtonAtEnd =
              compositeDecoder.decodeBooleanElement(descriptor, 13)
          14 -> isMobileNewsTabButtonAtEnd = compositeDecoder.decodeBooleanElement(descriptor, 14)
          CompositeDecoder.DECODE_DONE -> break@loop
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // endStructure comes before construction so the decoder has consumed the whole object even if
    // a !! then fails.
    compositeDecoder.endStructure(descriptor)
    // An absent pushNotificationsActive becomes "true" and an absent termsRequired "false"; an
    // absent pattern makes its !! throw a NullPointerException rather than a missing-field error.
    return SettingsResponse(
        pushNotificationsActive = pushNotificationsActive ?: "true",
        termsRequired = termsRequired ?: "false",
        phonePattern = phonePattern!!,
        linkPattern = linkPattern!!,
        emailPattern = emailPattern!!,
        passwordPattern = passwordPattern!!,
        launchpadActive = launchpadActive,
        mobileAnalyticsActive = mobileAnalyticsActive,
        mobileCrashReportActive = mobileCrashReportActive,
        mobileTimelineTabButtonAtEnd = mobileTimelineTabButtonAtEnd,
        defaultLanguage = defaultLanguage,
        mobileNewsTabButtonAtEnd = mobileNewsTabButtonAtEnd,
        mobileInitialView = mobileInitialView,
        )
  }

  /**
   * writeSelf runs between beginStructure and endStructure so its elements land inside one object.
   */
  public override fun serialize(encoder: Encoder, value: SettingsResponse) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    writeSelf(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }

  /**
   * Each optional element is skipped when it equals its comparison value, unless the format asks
   * for defaults; for example pushNotificationsActive "true" is omitted while "false" is written.
   */
  private fun writeSelf(value: SettingsResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
    if (output.shouldEncodeElementDefault(serialDesc, 0) || value.pushNotificationsActive != "true") output.encodeStringElement(serialDesc, 0, value.pushNotificationsActive)
    if (output.shouldEncodeElementDefault(serialDesc, 1) || value.termsRequired != "false") output.encodeStringElement(serialDesc, 1, value.termsRequired)
    // The four pattern strings have no comparison value, so they are written every time.
    output.encodeStringElement(serialDesc, 2, value.phonePattern)
    output.encodeStringElement(serialDesc, 3, value.linkPattern)
    output.encodeStringElement(serialDesc, 4, value.emailPattern)
    output.encodeStringElement(serialDesc, 5, value.passwordPattern)
    // A null nullable string differs from its comparison string, so null is written explicitly;
    // for example launchpadActive null compared with "false" is encoded as null.
    if (output.shouldEncodeElementDefault(serialDesc, 6) || value.launchpadActive != "false") output.encodeNullableSerializableElement(serialDesc, 6, String.serializer(), value.launchpadActive)
    if (output.shouldEncodeElementDefault(serialDesc, 7) || value.mobileAnalyticsActive != "true") output.encodeNullableSerializableElement(serialDesc, 7, String.serializer(), value.mobileAnalyticsActive)
    if (output.shouldEncodeElementDefault(serialDesc, 8) || value.mobileCrashReportActive != "true") output.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), value.mobileCrashReportActive)
    // mobileTimelineTabButtonAtEnd is compared with "false" exactly; any other string, including
    // "FALSE", is written.
    if (output.shouldEncodeElementDefault(serialDesc, 9) || value.mobileTimelineTabButtonAtEnd != "false") output.encodeNullableSerializableElement(serialDesc, 9, String.serializer(), value.mobileTimelineTabButtonAtEnd)
    // defaultLanguage is compared with "EN" exactly, so "en" differs and is written.
    if (output.shouldEncodeElementDefault(serialDesc, 10) || value.defaultLanguage != "EN") output.encodeNullableSerializableElement(serialDesc, 10, String.serializer(), value.defaultLanguage)
    if (output.shouldEncodeElementDefault(serialDesc, 11) || value.mobileNewsTabButtonAtEnd != "false") output.encodeNullableSerializableElement(serialDesc, 11, String.serializer(), value.mobileNewsTabButtonAtEnd)
    // mobileInitialView is skipped only when it is exactly "DASHBOARD".
    if (output.shouldEncodeElementDefault(serialDesc, 12) || value.mobileInitialView != "DASHBOARD") output.encodeNullableSerializableElement(serialDesc, 12, String.serializer(), value.mobileInitialView)
    // The expected value comes from element 9 lowercased in Locale.US: "TRUE" gives true, while
    // null or any other text gives false; the flag is written only when it disagrees with that.
    if (output.shouldEncodeElementDefault(serialDesc, 13) || value.isMobileTimelineTabButtonAtEnd != (value.mobileTimelineTabButtonAtEnd?.lowercase(Locale.US) == "true")) output.encodeBooleanElement(serialDesc, 13, value.isMobileTimelineTabButtonAtEnd)
    // Same rule as the timeline flag, derived from element 11; for example
    // mobileNewsTabButtonAtEnd null with the flag true gives expected false, so true is written.
    if (output.shouldEncodeElementDefault(serialDesc, 14) || value.isMobileNewsTabButtonAtEnd != (value.mobileNewsTabButtonAtEnd?.lowercase(Locale.US) == "true")) output.encodeBooleanElement(serialDesc, 14, value.isMobileNewsTabButtonAtEnd)
  }
}
