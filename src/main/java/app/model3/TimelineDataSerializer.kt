package app.model3

import kotlinx.serialization.KSerializer

/** The serializer of the shared module's TimelineData, under the name its users give it. */
object TimelineDataSerializer : KSerializer<TimelineData> by TimelineData.serializer()
