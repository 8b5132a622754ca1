package app.serializers

import kotlinx.serialization.SerializationException

/**
 * Thrown by the serializers of this package when the decoder hands back an element index that the
 * descriptor does not hold (the library's own exception of this name is internal to it).
 */
class UnknownFieldException(index: Int) : SerializationException("An unknown field for index $index")
