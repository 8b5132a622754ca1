/*
 * Custom kotlinx.serialization serializer for UserProfileWidgetSettings that maps four elements:
 * hideMobile, key, selectedUser and showInfo. serialize omits key when it equals the empty
 * default, unless the format asks for defaults. deserialize reads either sequentially or by index,
 * falls back to an empty key when it is absent, and requires selectedUser. Indices 0–3 must agree
 * across the descriptor, both methods and childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.model2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object UserProfileWidgetSettingsSerializer : GeneratedSerializer<UserProfileWidgetSettings> {
    /**
     * Only key (index 1) is marked optional; the other three are marked required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quaranix.messenger.android.io.persistence.data.WidgetSettings.UserProfileWidgetSettings", this, 4).apply {
        addElement("hideMobile", false)
        addElement("key", true)
        addElement("selectedUser", false)
        addElement("showInfo", false)
    }

    override fun serialize(encoder: Encoder, value: UserProfileWidgetSettings) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeBooleanElement(descriptor, 0, value!!.hideMobile)
        val slug= value!!.key
        // An empty key matches the optional element's default, so it is skipped unless
        // shouldEncodeElementDefault returns true. For example, key "" with a format that omits
        // defaults writes only three elements.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || slug!= "") {
            compositeOutput.encodeStringElement(descriptor, 1, value!!.key)
        }
        compositeOutput.encodeStringElement(descriptor, 2, value!!.selectedUser)
        compositeOutput.encodeBooleanElement(descriptor, 3, value!!.showInfo)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UserProfileWidgetSettings {
        val compositeInput = decoder.beginStructure(descriptor)

        // hideMobile and showInfo start as false, so they decode as false when absent in indexed
        // mode; slug starts empty, matching the key default.
        var hideMobile = false
        var slug : String = ""
        // selectedUser stays null if it is never decoded, and the !! in the constructor call then
        // throws.
        var selectedUser : String? = null
        var showInfo = false

        // Sequential decoding reads all four indices in order, each exactly once.
        if (compositeInput.decodeSequentially()) {
            hideMobile = compositeInput.decodeBooleanElement(descriptor!!, 0)
            slug = compositeInput.decodeStringElement(descriptor!!, 1)
            selectedUser = compositeInput.decodeStringElement(descriptor!!, 2)
            showInfo = compositeInput.decodeBooleanElement(descriptor, 3)
        } else {
            // Indexed decoding accepts any order. Unknown indices throw UnknownFieldException, and
            // a repeated index overwrites the earlier value.
            var done0 = false
            while (!done0) {
                when (val elementIndex = compositeInput.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> {
                        done0 = true
                    }
                    0 -> {
                        hideMobile = compositeInput.decodeBooleanElement(descriptor, 0)
                    }
                    1 -> {
                        slug = compositeInput.decodeStringElement(descriptor, 1)
                    }
                    2 -> {
                        selectedUser = compositeInput.decodeStringElement(descriptor, 2)
                    }
                    3->{
                        showInfo=compositeInput.decodeBooleanElement(descriptor,3)
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        compositeInput.endStructure(descriptor)
        return UserProfileWidgetSettings(hideMobile, slug, selectedUser!!,showInfo)
    }

    /**
     * Element serializers in index order; none is nullable, which matches the non-null fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BooleanSerializer,StringSerializer,StringSerializer,BooleanSerializer)
}
