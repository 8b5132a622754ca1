// The plugin-internal serializers and descriptor classes are used directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.serializers

import com.quaranix.messenger.android.io.model.receive.SettingsResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@InternalSerializationApi
object SettingsResponseSerializer : GeneratedSerializer<SettingsResponse> {
  public override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.model.receive.SettingsResponse", this, 15).apply {
        // Elements 0, 1 and 6 to 14 are optional; 2 to 5 are required, yet all six strings at 0 to
        // 5 are decoded as non-null.
        addElement("pushNotificationsActive", true)
        addElement("termsRequired", true)
        addElement("phonePattern", false)
        addElement("linkPattern", false)
        addElement("emailPattern", false)
        addElement("passwordPattern", false)
        addElement("launchpadActive", true)
        addElement("mobileAnalyticsActive", true)
        addElement("mobileCrashReportActive", true)
        addElement("mobileTimelineTabButtonAtEnd", true)
        addElement("defaultLanguage", true)
        addElement("mobileNewsTabButtonAtEnd", true)
        addElement("mobileInitialView", true)
        addElement("isMobileTimelineTabButtonAtEnd", true)
        addElement("isMobileNewsTabButtonAtEnd", true)
      }

  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        BooleanSerializer,
        BooleanSerializer
    )
  }

  public override fun deserialize(decoder: Decoder): SettingsResponse {
    val compositeDecoder = decoder.beginStructure(descriptor)

    // Each variable starts null or false; an element absent from the input keeps this value.
    var pushNotificationsActive: String? = null
    var termsRequired: String? = null
    var phonePattern: String? = null
    var linkPattern: String? = null
    var emailPattern: String? = null
    var passwordPattern: String? = null
    var launchpadActive: String? = null
    var mobileAnalyticsActive: String? = null
    var mobileCrashReportActive: String? = null
    var mobileTimelineTabButtonAtEnd: String? = null
    var defaultLanguage: String? = null
    var mobileNewsTabButtonAtEnd: String? = null
    var mobileInitialView: String? = null
    // An absent boolean element stays false, since nothing else sets it.
    var isMobileTimelineTabButtonAtEnd: Boolean = false
    var isMobileNewsTabButtonAtEnd: Boolean = false
    // Sequential mode reads all fifteen elements in descriptor order, so any reordering must be
    // applied in both branches.
    if (compositeDecoder.decodeSequentially()) {
      pushNotificationsActive = compositeDecoder.decodeStringElement(descriptor, 0)
      termsRequired = compositeDecoder.decodeStringElement(descriptor, 1)
      phonePattern = compositeDecoder.decodeStringElement(descriptor, 2)
      linkPattern = compositeDecoder.decodeStringElement(descriptor, 3)
      emailPattern = compositeDecoder.decodeStringElement(descriptor, 4)
      passwordPattern = compositeDecoder.decodeStringElement(descriptor, 5)
      // Elements 6 to 12 may be null, so each is decoded with the nullable variant.
      launchpadActive = compositeDecoder.decodeNullableSerializableElement(descriptor, 6,
          StringSerializer)
      mobileAnalyticsActive = compositeDecoder.decodeNullableSerializableElement(descriptor, 7,
          StringSerializer)
      mobileCrashReportActive = compositeDecoder.decodeNullableSerializableElement(descriptor, 8,
          StringSerializer)
      mobileTimelineTabButtonAtEnd = compositeDecoder.decodeNullableSerializableElement(descriptor,
          9, StringSerializer)
      defaultLanguage = compositeDecoder.decodeNullableSerializableElement(descriptor, 10,
          StringSerializer)
      mobileNewsTabButtonAtEnd = compositeDecoder.decodeNullableSerializableElement(descriptor, 11,
          StringSerializer)
      mobileInitialView = compositeDecoder.decodeNullableSerializableElement(descriptor, 12,
          StringSerializer)
      isMobileTimelineTabButtonAtEnd = compositeDecoder.decodeBooleanElement(descriptor, 13)
      isMobileNewsTabButtonAtEnd = compositeDecoder.decodeBooleanElement(descriptor, 14)
    } else {
      // In keyed mode elements may arrive in any order or not at all; each index writes only its
      // own variable.
      loop@ while (true) {
        when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
          0 -> pushNotificationsActive = compositeDecoder.decodeStringElement(descriptor, 0)
          1 -> termsRequired = compositeDecoder.decodeStringElement(descriptor, 1)
          2 -> phonePattern = compositeDecoder.decodeStringElement(descriptor, 2)
          3 -> linkPattern = compositeDecoder.decodeStringElement(descriptor, 3)
          4 -> emailPattern = compositeDecoder.decodeStringElement(descriptor, 4)
          5 -> passwordPattern = compositeDecoder.decodeStringElement(descriptor, 5)
          // The current value is passed in so a repeated key is decoded against the earlier value.
          6 -> launchpadActive = compositeDecoder.decodeNullableSerializableElement(descriptor, 6,
              StringSerializer, launchpadActive)
          7 -> mobileAnalyticsActive = compositeDecoder.decodeNullableSerializableElement(descriptor,
              7, StringSerializer, mobileAnalyticsActive)
          8 -> mobileCrashReportActive = compositeDecoder.decodeNullableSerializableElement(descriptor,
              8, StringSerializer, mobileCrashReportActive)
          9 -> mobileTimelineTabButtonAtEnd = compositeDecoder.decodeNullableSerializableElement(descriptor,
              9, StringSerializer, mobileTimelineTabButtonAtEnd)
          10 -> defaultLanguage = compositeDecoder.decodeNullableSerializableElement(descriptor, 10,
              StringSerializer, defaultLanguage)
          11 -> mobileNewsTabButtonAtEnd = compositeDecoder.decodeNullableSerializableElement(descriptor,
              11, StringSerializer, mobileNewsTabButtonAtEnd)
          12 -> mobileInitialView = compositeDecoder.decodeNullableSerializableElement(descriptor,
              12, StringSerializer, mobileInitialView)
          13 -> isMobileTimelineTabButtonAtEnd =
              compositeDecoder.decodeBooleanElement(descriptor, 13)
          14 -> isMobileNewsTabButtonAtEnd = compositeDecoder.decodeBooleanElement(descriptor, 14)
          // Indices beyond 14 throw, so the decoder must report only known elements.
          CompositeDecoder.DECODE_DONE -> break@loop
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // endStructure comes after every element read so the decoder leaves the object cleanly.
    compositeDecoder.endStructure(descriptor)
    return SettingsResponse(
        pushNotificationsActive = pushNotificationsActive!!,
        termsRequired = termsRequired!!,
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
        isMobileTimelineTabButtonAtEnd = isMobileTimelineTabButtonAtEnd,
        isMobileNewsTabButtonAtEnd = isMobileNewsTabButtonAtEnd
        )
  }

  public override fun serialize(encoder: Encoder, value: SettingsResponse) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    // The model's generated write method must use the same fifteen indices as this descriptor.
    SettingsResponse.`write$Self`(value, compositeEncoder, descriptor)
    compositeEncoder.endStructure(descriptor)
  }
}
