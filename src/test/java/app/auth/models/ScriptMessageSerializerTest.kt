/*
 * Decodes sample page events through AuthMessage's serializer, which chooses the message class
 * from the name field, and encodes answers back into name and data objects. The Json instance
 * ignores unknown keys, coerces invalid values and parses leniently. Both tests therefore exercise
 * only how the serializer maps names and fields.
 */
package app.auth.models

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The messages that the web login page posts to the app's javascript bridge, and the answers it gets. */
class ScriptMessageSerializerTest {

    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }

    private fun decode(event: String): AuthMessage = json.decodeFromString(AuthMessage.Companion.serializer(), event)

    @Test
    fun loginMessagesFromThePage() {
        // The cast fails the test if this name maps to another subclass.
        val success = decode("""{"name":"authService:login:success","data":{"sso":true}}""") as AuthServiceLogin
        // an absent success flag counts as a successful login
        assertTrue(success.success)
        assertTrue(success.sso)
        // global is missing from data and decodes as false.
        assertFalse(success.global)

        val failed = decode("""{"name":"authService:login:failed"}""") as AuthServiceLogin
        assertFalse(failed.success)

        assertTrue((decode("""{"name":"authService:logout:success"}""") as AuthServiceLogout).success)
        assertFalse((decode("""{"name":"authService:logout:failed"}""") as AuthServiceLogout).success)

        // Three entries, one URL repeated, decode to two loginUrls, because the URLs are collected
        // into a set.
        val provider = decode(
            """{"name":"authService:provider","data":{"provider":[{"loginUrl":"https://a/login"},{"loginUrl":"https://a/login"},{"loginUrl":"https://b/sso"}]}}"""
        ) as AuthServiceProvider
        assertEquals(setOf("https://a/login", "https://b/sso"), provider.loginUrls)

        assertSame(ContextLoaded.INSTANCE, decode("""{"name":"onContextLoaded"}"""))
        // Any name the serializer does not know decodes to the SidebarSettings singleton instead
        // of throwing.
        assertSame(SidebarSettings.INSTANCE, decode("""{"name":"something:else"}"""))
    }

    @Test
    fun answersToThePage() {
        // Encoding and then parsing back lets fields be read as JSON, so the checks do not depend
        // on key order or spacing.
        val encoded = json.parseToJsonElement(
            json.encodeToString(AuthMessage.Companion.serializer(), AuthServiceLogin(7, true, true, false))
        ).jsonObject
        assertEquals("authService:login:success", encoded["name"]!!.jsonPrimitive.content)
        assertEquals("true", encoded["data"]!!.jsonObject["sso"]!!.jsonPrimitive.content)

        val logout = json.parseToJsonElement(
            json.encodeToString(AuthMessage.Companion.serializer(), AuthServiceLogout(false))
        ).jsonObject
        // A false success flag picks the :failed name when encoding, which mirrors how decoding
        // reads it.
        assertEquals("authService:logout:failed", logout["name"]!!.jsonPrimitive.content)
    }
}
