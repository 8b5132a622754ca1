package app.home

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.chat.AppPreferences
import app.di.ServiceContainer
import app.menu.MenuNavigationFragment
import app.model2.Contact
import android.provider.Settings
import android.view.View
import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import home.SyncDirection
import java.io.File
import java.security.Security
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.conscrypt.Conscrypt
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.BackendServer

/**
 * The home shell of a signed-in user against the server stand-in at the domain `localhost` (its certificate
 * trusted through the run's trust-store setting, as the start command gives it): the start lands on the home
 * screen with its bottom tabs and a tab switches; the menu's log out ends the session and shows onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class HomeShellTest {

    /** Signs in as login does (domain, tokens from the token endpoint, user id, logged in); returns the token. */
    private fun signIn(prepare: (BackendServer.User) -> Unit = {}): Pair<AppPreferences, String> {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        val container = app.generatedComponent() as ServiceContainer
        val prefs = container.appPreferences.get()
        val user = backend.addUser("ada${System.nanoTime()}@example.com", "secret")
        prepare(user)
        prefs.setDomain("localhost")
        prefs.preferences.getString("api_context", "web").set("api")
        val tokens = offMain {
            runBlocking { container.onboardApi.get().authCodeLogin(backend.issueAuthCode(user), "authorization_code") }.body()!!
        }
        prefs.accessToken = tokens.access_token
        prefs.refreshToken = tokens.refresh_token
        prefs.setUserId(user.id)
        prefs.isLoggedIn = true
        return prefs to tokens.access_token!!
    }

    /**
     * Starts the app as a tap on its launcher icon does and follows the activities it starts (the launcher
     * routes once the server's translations are loaded); returns the home screen.
     */
    /** The screens a test started: closed after it, so that their observers take no late posts into the next test. */
    private val started = mutableListOf<ActivityController<Activity>>()

    @After
    fun closeTheScreens() = started.forEach { runCatching { it.pause().stop().destroy() } }

    private fun start(): HomeActivity {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (activity !is HomeActivity) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent!!.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().also { started += it }.get()
            if (activity !is HomeActivity) intent = await { shadowOf(activity).nextStartedActivity }
        }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Picks [tab] in the home screen's bottom navigation; returns the fragment that shows. */
    private fun pick(home: HomeActivity, tab: SyncDirection): Any {
        home.binding.bottomNavigation.selectedItemId = tab.itemId
        shadowOf(Looper.getMainLooper()).idle()
        return home.activeFragment
    }

    @Test
    fun aSignedInStartLandsOnHomeAndItsTabsSwitch() {
        signIn()
        val home = start()

        val tabs = home.binding.bottomNavigation.menu
        assertTrue(tabs.size() > 1)
        // The home toolbar (the action bar) stands in the layout that shows, with its height.
        val toolbar = home.toolbarBinding.homeFragmentToolbar
        assertTrue(toolbar.isShown && toolbar.height > 0)
        assertTrue(pick(home, SyncDirection.MORE) is MenuNavigationFragment)
        assertTrue(tabs.findItem(SyncDirection.MORE.itemId).isChecked)
    }

    @Test
    fun loggingOutFromTheMenuEndsTheSessionAndShowsOnboarding() {
        val (prefs, token) = signIn()
        val home = start()
        val menu = pick(home, SyncDirection.MORE) as MenuNavigationFragment

        // What the home screen started meanwhile (the system's permission request).
        while (shadowOf(home).nextStartedActivity != null) continue

        // The menu's log-out row asks first; its log-out button confirms.
        menu.binding.menuItemFourth.root.performClick()
        val dialog = await { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertEquals(menu.getString(R.string.menu_logout), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
        assertTrue(prefs.isLoggedIn)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

        val next = await { shadowOf(home).nextStartedActivity }
        assertEquals(OnBoardingActivity::class.java.name, next.component?.className)
        assertFalse(prefs.isLoggedIn)
        assertEquals("", prefs.accessToken.orEmpty())
        // The server ended the session: the old token no longer signs in.
        val code = offMain {
            OkHttpClient().newCall(Request.Builder().url("https://localhost/web/users/me")
                .header("Authorization", "Bearer $token").build()).execute().use { it.code }
        }
        assertEquals(401, code)
    }

    @Test
    fun theMenusNotificationSettingsRowOpensTheSystemsSettingsOfTheApp() {
        backend.features["mobile_notifications_settings"] = true
        val (prefs) = signIn()
        launchChecks()
        await { prefs.preferences.getBoolean("key_notification_settings", false).get().takeIf { it } }
        val home = start()
        val menu = pick(home, SyncDirection.MORE) as MenuNavigationFragment
        while (shadowOf(home).nextStartedActivity != null) continue

        val row = menu.binding.menuItemTop
        assertEquals(View.VISIBLE, row.root.visibility)
        assertEquals("Notification Settings", row.labelText.text.toString())
        row.root.performClick()
        val next = await { shadowOf(home).nextStartedActivity }
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.action)
        assertEquals(home.packageName, next.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun theMenusHeaderOpensTheUsersOwnProfile() {
        lateinit var me: BackendServer.User
        val (prefs) = signIn { user -> me = user; backend.globalPermissions[user.id] = listOf("ACCESS_OWN_USER_PROFILE") }
        launchChecks()
        await { prefs.globalPermissions.takeIf { "ACCESS_OWN_USER_PROFILE" in it } }
        // The user's own contact, as the sign-in's first sync stores it (the profile loads no own contact).
        val name = me.email.substringBefore('@')
        val container = ApplicationProvider.getApplicationContext<CoyoApplication>().generatedComponent() as ServiceContainer
        offMain { container.database.get().contactDao3().upsertAll(listOf(Contact(me.id, updatedId = 1, displayName = name,
            displayNameInitials = "A", email = me.email))) }
        val home = start()
        val menu = pick(home, SyncDirection.MORE) as MenuNavigationFragment
        while (shadowOf(home).nextStartedActivity != null) continue

        menu.binding.userDetailsHeader.root.performClick()
        val next = await { shadowOf(home).nextStartedActivity }
        assertEquals(ContactDetailsActivity::class.java.name, next.component?.className)
        assertEquals(me.id, next.getStringExtra("contactId"))
        val profile = Robolectric.buildActivity(ContactDetailsActivity::class.java, next).create().start().get()
        await { profile.binding.toolbarLayout.toolbarTitle.text?.toString()?.takeIf { it == name } }
        assertEquals(me.email, profile.binding.emailContact.text.toString())
    }

    /** What the application's start runs for a signed-in user: the user's permissions (/me) and the features. */
    private fun launchChecks() {
        val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
        app.permissionManager.refresh()
        app.permissionManager.checkPermissions { }
    }

    /** Room and the network refuse the main thread: the test's own calls run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Runs the main looper until [value] gives something (the start's and the log out's calls run on other threads). */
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
        private lateinit var backend: BackendServer
        private val trustSettings = listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword",
            "javax.net.ssl.trustStoreType")
        private val saved = mutableMapOf<String, String?>()

        /** The app's own clients trust the stand-in through the trust-store setting, set before the app starts. */
        @JvmStatic
        @BeforeClass
        fun startTheServer() {
            // The sandbox puts Conscrypt first among the security providers when a test starts; the stand-in made
            // before that would pick the JDK's TLS, which can't read Conscrypt's EC parameters. So it goes first now.
            if (Security.getProvider("Conscrypt") == null) Security.insertProviderAt(Conscrypt.newProvider(), 1)
            backend = BackendServer("localhost")
            val file = File("target/home-shell-truststore.p12")
            backend.writeTrustStore(file)
            trustSettings.forEach { saved[it] = System.getProperty(it) }
            System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            backend.start()
        }

        @JvmStatic
        @AfterClass
        fun stopTheServer() {
            backend.shutdown()
            saved.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
        }
    }
}
