package model.response

import kotlinx.serialization.KSerializer

/** Holds the plugin-generated serializer of TextFormField under the name its companion reads. */
object TextFormFieldSerializer {
    @JvmField
    val instance: KSerializer<TextFormField> = TextFormField.serializer()
}
