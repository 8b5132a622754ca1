package model.response

import kotlinx.serialization.KSerializer

/** The search data's serializer as FormFieldBase's annotation names it: the one its companion builds lazily. */
object FormFieldBaseSerializer : KSerializer<FormFieldBase> by FormFieldBase.Companion.serializer()
