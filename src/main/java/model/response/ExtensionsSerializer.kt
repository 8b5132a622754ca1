package model.response

import kotlinx.serialization.KSerializer

/** The search hit extensions' serializer under the name their Java companion reads. */
object ExtensionsSerializer : KSerializer<Extensions> by Extensions.serializer()
