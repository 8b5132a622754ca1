/*
 * Builds a Retrofit response converter for FeaturesResponse from a kotlinx Json instance and
 * passes it a hand-written JSON body. The assertions check that server keys with names unlike the
 * properties reach the right flags, that nested state flags are read separately, and that a
 * feature absent from the body comes out null.
 */
package app.serializers

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.quaranix.messenger.android.io.model.receive.FeaturesResponse
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit

/** The feature list as the API's converter reads it: the server's feature keys land on the app's flags. */
class FeaturesResponseTest {
    /**
     * ignoreUnknownKeys lets "something_new" pass instead of raising a SerializationException.
     */
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true }

    @Test
    fun serverFeatureKeysFillTheirFlags() {
        val type = "application/json".toMediaType()
        // Retrofit needs a base URL to build, but the converter factory never requests it.
        val retrofit = Retrofit.Builder().baseUrl("https://example.test/").addConverterFactory(json.asConverterFactory(type)).build()
        // An empty annotation array looks the converter up as for an unannotated return type.
        val converter = retrofit.responseBodyConverter<FeaturesResponse>(FeaturesResponse::class.java, emptyArray())
        val features = converter.convert(
            """{"analytics":{"name":"analytics","available":true,"states":{"license":true,"analytics":false}},
                "engage-widget-layout-view":{"name":"w","available":true},
                "praise_posts":{"name":"kudos","available":false},
                "global_search_mobile":{"name":"gs","available":true},
                "something_new":{"name":"x","available":true}}""".toResponseBody(type),
        )!!
        // The license and analytics values under "states" differ, so a swapped mapping would fail.
        assertEquals(false, features.analytics!!.states!!.analytics)
        assertEquals(true, features.analytics!!.states!!.license)
        // The JSON keys ("engage-widget-layout-view", "praise_posts", "global_search_mobile")
        // differ from the property names, so each is matched by its serial name.
        assertEquals(true, features.widgetLayoutView!!.available)
        assertEquals(false, features.kudos!!.available)
        assertEquals(true, features.newGlobalSearch!!.available)
        // No voice-messaging key is in the body, so the property is null.
        assertNull(features.voiceMessaging)
    }
}
