/*
 * Checks that UrlResolver puts the signed-in domain in front of relative image paths and leaves
 * absolute URLs alone.
 */
package app.lifecycle2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.chat.AppPreferences
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Image paths resolved against the signed-in domain. */
@RunWith(RobolectricTestRunner::class)
class UrlResolverTest {

    /**
     * Each resolver reads its own named preferences file, and the domain is written there before
     * the resolver is built.
     */
    private fun resolver(domain: String): UrlResolver {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val prefs = AppPreferences(context.getSharedPreferences("url-resolver-test", Context.MODE_PRIVATE), context.resources, Json)
        prefs.setDomain(domain)
        return UrlResolver(context, prefs)
    }

    @Test
    fun relativePathsGetTheDomainAndAbsoluteOnesStay() {
        val resolver = resolver("intranet.example.org")
        // With or without the leading slash, the path gets https and the domain, and the query
        // string is kept as it is.
        assertEquals("https://intranet.example.org/web/images/a?imageSize=M", resolver.resolveUrl("/web/images/a?imageSize=M"))
        assertEquals("https://intranet.example.org/web/images/a", resolver.resolveUrl("web/images/a"))
        assertEquals("https://cdn.example.org/x.png", resolver.resolveUrl("https://cdn.example.org/x.png"))
        // URLs that already have a scheme, whether https or android.resource, come back unchanged.
        assertEquals("android.resource://pkg/1", resolver.resolveUrl("android.resource://pkg/1"))
        // The top-level resolveUrl joins a base that ends in a slash and a path that starts with
        // one into a single slash.
        assertEquals("https://intranet.example.org/a", resolveUrl("/a", "https://intranet.example.org/"))
    }
}
