package app.model3

/** A shared item's data under the name that the relevant share's serializer reads: the timeline data. */
typealias ShareData = TimelineData
typealias ShareDataSerializer = TimelineDataSerializer
