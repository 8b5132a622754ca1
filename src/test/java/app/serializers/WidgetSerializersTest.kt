/*
 * Decodes and encodes widget responses with lenient Json settings. A layout's widgets are turned
 * into types chosen by each entry's key, and an unrecognized key falls back to an unknown-widget
 * type instead of failing. The RTE widget and launchpad category serializers must round-trip a
 * value unchanged and raise a SerializationException naming a missing required field. A decoded
 * page item wrapped with subscription flags must convert into the stored page model with those
 * flags intact.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serializers

import app.model2.Page
import com.quaranix.messenger.android.io.model.receive.PageItemResponse
import com.quaranix.messenger.android.io.model.receive.RTEWidgetResponse
import com.quaranix.messenger.android.io.model.receive.RTEWidgetSettingsResponse
import com.quaranix.messenger.android.io.model.receive.TextWidgetResponse
import com.quaranix.messenger.android.io.model.receive.UnknownWidgetResponse
import com.quaranix.messenger.android.io.model.receive.WidgetLayoutResponse
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Widget layouts decoded with the settings of AppModule.provideJson, through the widget-type dispatch. */
class WidgetSerializersTest {
    /**
     * coerceInputValues turns a null for a non-null property, or an unknown enum value, into the
     * property's default.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        isLenient = true
    }

    @Test
    fun layoutWidgetsAreDispatchedByKeyAndUnknownKeysFallBack() {
        // The keys differ in case ("TEXT", "rte"), and each must still reach its own type, while
        // "sparkles" matches neither; the top-level "extra" field is skipped.
        val layout = json.decodeFromString(
            WidgetLayoutResponse.serializer(),
            """{"name":"home","settings":{"rows":[]},"extra":1,"widgets":{"slot-1":[
                {"id":"w1","key":"TEXT","slot":"slot-1","priority":2,"settings":{"md_text":"# hi","_hideMobile":true}},
                {"id":"w2","key":"rte","slot":"slot-1","priority":3,"settings":{"html_content":"<b>x</b>"}},
                {"id":"w3","key":"sparkles","slot":"slot-1","priority":4,"settings":{}}]}}""",
        )
        // getValue throws NoSuchElementException if "slot-1" is not in the decoded map.
        val widgets = layout.widgets.getValue("slot-1")
        val text = widgets[0] as TextWidgetResponse
        assertEquals("# hi", text.settings.md_text)
        // Underscore-prefixed settings keys such as _hideMobile are read under their own names.
        assertEquals(true, text.settings._hideMobile)
        assertEquals("<b>x</b>", (widgets[1] as RTEWidgetResponse).settings.html_content)
        // An unknown widget key does not abort the layout; the entry becomes
        // UnknownWidgetResponse.
        assertTrue(widgets[2] is UnknownWidgetResponse)
    }

    @Test
    fun rteWidgetSerializerRoundTripsAndRequiresItsFields() {
        // Positional arguments: id, key, slot ("main"), priority and the settings.
        val widget = RTEWidgetResponse("w9", "rte", "main", 7, RTEWidgetSettingsResponse(false, "<p>a</p>"))
        val text = json.encodeToString(RTEWidgetResponseSerializer, widget)
        // Decoding the encoded text must give a value equal to the original.
        assertEquals(widget, json.decodeFromString(RTEWidgetResponseSerializer, text))

        // Every field except slot is present, so any error here comes from the missing slot.
        val missingSlot = """{"id":"w9","key":"rte","priority":7,"settings":{}}"""
        val error = runCatching { json.decodeFromString(RTEWidgetResponseSerializer, missingSlot) }.exceptionOrNull()
        // The error becomes the assertion message, so a failure shows what was thrown; the smart
        // cast after the is-check makes message readable, and it must name "slot".
        assertTrue("$error", error is SerializationException && "slot" in error.message.orEmpty())
    }

    @Test
    fun launchpadCategoryRoundTripsWithItsLinks() {
        val category = json.decodeFromString(
            LaunchpadCategoriesResponseSerializer,
            """{"id":"cat1","name":"Tools","links":{"content":[{"url":"https://x.test","name":"X","favorite":true}]}}""",
        )
        // single() needs exactly one link in content; links!! fails if the links object was not
        // decoded.
        val link = category.links!!.content.single()
        assertEquals("https://x.test", link.url)
        assertEquals(true, link.favorite)
        // Encoding the decoded category and decoding it again must give an equal value.
        assertEquals(category, json.decodeFromString(LaunchpadCategoriesResponseSerializer, json.encodeToString(LaunchpadCategoriesResponseSerializer, category)))
        val error = runCatching { json.decodeFromString(LaunchpadCategoriesResponseSerializer, """{"name":"Tools"}""") }.exceptionOrNull()
        // A body with only a name is refused, and the message must name the missing "id".
        assertTrue("$error", error is SerializationException && "id" in error.message.orEmpty())
    }

    @Test
    fun pageItemBecomesAStoredPageWithItsSubscription() {
        val item = json.decodeFromString(
            PageItemResponse.serializer(),
            """{"id":"p1","slug":"hr","displayName":"HR","name":"HR","public":true,"adminIds":["u1"]}""",
        )
        // subscribed and autoSubscribe come from the wrapper, not the JSON, and must reach the
        // model unchanged.
        val page = PageWithSubscriptionInfo(item, subscribed = true, autoSubscribe = false).toPageModel()
        assertEquals("p1", page.id)
        // The JSON key "public" becomes pageIsPublic.
        assertEquals(true, page.pageIsPublic)
        assertEquals(true, page.subscribed)
        assertEquals(false, page.autoSubscribe)
        assertEquals(listOf("u1"), page.adminIds)
        // The item carries no local type, and the model is expected to have ALL.
        assertEquals(Page.Companion.PageLocalType.ALL, page.localType)
    }
}
