package com.quaranix.messenger.android.io.model.receive

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Server responses decoded by the app's own models and serializers, with the settings of AppModule.provideJson. */
class ResponseDecodingTest {
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        isLenient = true
    }

    @Test
    fun loginTokenDecodesAndSkipsUnknownKeys() {
        val token = json.decodeFromString(
            TokenResponse.serializer(),
            """{"access_token":"a1","refresh_token":"r1","token_type":"bearer","expires_in":3600,
               "scope":"all","tenant":"t","extra":{"x":1}}""",
        )
        assertEquals("a1", token.access_token)
        assertEquals(3600L, token.expires_in)
        assertNull(token.external)
    }

    @Test
    fun attachmentStorageKeepsKnownNamesAndMapsOthersToUnknown() {
        assertEquals(AttachmentStorage.G_SUITE, json.decodeFromString(AttachmentStorage.serializer(), "\"G_SUITE\""))
        assertEquals(AttachmentStorage.UNKNOWN, json.decodeFromString(AttachmentStorage.serializer(), "\"DROPBOX\""))
        assertEquals("\"OFFICE_365\"", json.encodeToString(AttachmentStorage.serializer(), AttachmentStorage.OFFICE_365))
    }
}
