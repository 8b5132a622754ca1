package app.lifecycle2

import java.util.UUID

/**
 * Hands out random unique ids (UUID strings), e.g. for the analytics session and the websocket
 * session path.
 */
class UuidGenerator {

    fun uniqueId(): String = UUID.randomUUID().toString()

    /** [uniqueId] under the name the attachment screens call it by. */
    fun generateUuid(): String = uniqueId()

    fun generate(): String = uniqueId()

    fun next(): String = uniqueId()
}
