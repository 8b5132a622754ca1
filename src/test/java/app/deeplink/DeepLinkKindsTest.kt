package app.deeplink

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.fileDetails.viewmodel.FileInfo
import app.model2.News
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Links of each kind that DeepLinkRouter knows, kept as the launcher activity keeps them and routed by the home
 * screen when it resumes: each opens its screen with what the link names, after the server stand-in has it.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkKindsTest {

    private var home: ActivityController<HomeActivity>? = null

    @After
    fun closeTheScreen() { home?.let { runCatching { it.pause().stop().destroy() } } }

    @Test
    fun eachKindOfLinkOpensItsScreen() {
        val server = backend.server
        val user = server.addUser("ada@example.com", "secret")
        val colleague = server.addUser("bob@example.com", "secret")
        val page = server.pageSubscriptions.add("Choir")
        val community = server.communities.add("Rowing")
        val folder = server.documents.addFolder(page.id, "Minutes")
        val file = server.documents.addFile(page.id, folder.id, "march.pdf", "Ada")
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        backend.server.globalPermissions[user.id] = listOf("ACCESS_PAGES", "ACCESS_WORKSPACES", "ACCESS_OTHER_USER_PROFILE")
        val prefs = backend.signIn(app.generatedComponent() as ServiceContainer, user)
        // What the settings sync stores: the user may see pages, communities and others' profiles.
        prefs.preferences.getStringSet("global_permissions", emptySet())
            .set(setOf("ACCESS_PAGES", "ACCESS_WORKSPACES", "ACCESS_OTHER_USER_PROFILE"))
        // The instance shows widget layouts, so wiki links route to the wiki app: the start's feature check (run
        // by the application for a signed-in user; here the sign-in came after it) stores that.
        server.features["engage-show-widget-layout"] = true
        runBlocking { app.permissionManager.checkPermissions { }.join() }
        assertTrue(prefs.isEngageWidgetLayoutEnabled)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup().also { home = it }
        val url = "https://${backend.domain}"

        fun open(link: String): Intent {
            generateSequence { shadowOf(controller.get()).nextStartedActivity }.count()
            prefs.deepLink = link
            controller.pause().resume()
            return await { shadowOf(controller.get()).nextStartedActivity }
        }

        open("$url/pages/${page.id}/apps/blog/news/view/a1").let {
            assertEquals("BlogArticlesActivity", it.component!!.shortClassName.substringAfterLast('.'))
            assertEquals("a1", (it.getSerializableExtra("newsItem") as News).id)
        }
        open("$url/pages/${page.id}/apps/wiki/handbook/list/view/w1").let {
            assertEquals("WikiAppActivity", it.component!!.shortClassName.substringAfterLast('.'))
            assertEquals(listOf("w1", "handbook", page.id),
                listOf(it.getStringExtra("wikiAppClickedWikiId"), it.getStringExtra("wikiAppId"), it.getStringExtra("senderId")))
        }
        open("$url/files/${page.id}/${file.id}").let {
            assertEquals("FileDetailsActivity", it.component!!.shortClassName.substringAfterLast('.'))
            assertEquals(file.id, (it.getSerializableExtra("file") as FileInfo).id)
        }
        open("$url/profile/${colleague.id}").let {
            assertEquals("ContactDetailsActivity", it.component!!.shortClassName.substringAfterLast('.'))
            assertEquals(colleague.id, it.getStringExtra("contactId"))
        }
        open("$url/pages/${page.id}").let {
            assertEquals("PageSubscriptionDetailActivity", it.component!!.shortClassName.substringAfterLast('.'))
            assertEquals(page.id, it.getStringExtra("pageItemId"))
        }
        open("$url/workspaces/${community.id}").let {
            assertEquals("CommunityDetailsActivity", it.component!!.shortClassName.substringAfterLast('.'))
            assertEquals(community.id, it.getStringExtra("communityIdOrSlug"))
        }

        // A page the server doesn't have: the app's own message, and no screen.
        prefs.deepLink = "$url/pages/gone"
        controller.pause().resume()
        assertEquals(app.getString(R.string.error_you_have_no_access_to_this), await { ShadowToast.getTextOfLatestToast() })
        assertEquals(null, shadowOf(controller.get()).nextStartedActivity)

        // Without the permission to see communities, a community's link gives the app's message, and no screen.
        prefs.preferences.getStringSet("global_permissions", emptySet()).set(setOf("ACCESS_PAGES"))
        prefs.deepLink = "$url/workspaces/${community.id}"
        controller.pause().resume()
        val notSupported = app.getString(R.string.app_client_settings_update_error)
        await { ShadowToast.getTextOfLatestToast()?.takeIf { it == notSupported } }
        assertEquals(null, shadowOf(controller.get()).nextStartedActivity)
    }

    /** Runs the main looper until [value] gives something (the router's actions run on other threads). */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing came within 60 s")
    }

    companion object {
        val backend = AppBackend("127.0.23.70")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
