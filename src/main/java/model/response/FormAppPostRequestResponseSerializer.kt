package model.response

import kotlinx.serialization.KSerializer

/** The form submission answer's serializer under the name its companion reads. */
object FormAppPostRequestResponseSerializer : KSerializer<FormAppPostRequestResponse> by FormAppPostRequestResponse.serializer()
