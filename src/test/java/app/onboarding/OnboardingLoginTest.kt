package app.onboarding

import android.os.Looper
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.databinding.PostEditorBinding
import app.databinding.DualActionBinding
import app.databinding.LoginFormBinding
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import com.quaranix.messenger.android.feature.onboard.sso.ReceiveSsoCallbackActivity
import com.quaranix.messenger.android.feature.onboard.weblogin.WebLoginActivity
import kotlin.concurrent.thread
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import app.databinding.FragmentOnBoardingDomainInputBinding
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.StartApp
import home.SyncDirection

/**
 * Logging in against the server stand-in as a user does: from the app's start, the welcome screen's button opens
 * the domain input, the stand-in's address typed there opens the login form, and the user's name and password
 * typed there log in (web login) and open the home screen, while a wrong password shows the app's error and
 * stays, and an empty domain or password gets the app's message; the browser's SSO callback (an authorization code) logs in and opens home; the web login page's success
 * message, through the web login screen's bridge, finishes the login; a user whose password the server marks
 * temporary is sent from the start to the change-password form, which checks the repeated password.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingLoginTest {

    private val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
    private val container = app.generatedComponent() as ServiceContainer

    /** From the start (no stored session) through the welcome screen and the domain input to the login form. */
    private fun openLoginForm(): Pair<OnBoardingActivity, PostEditorBinding> {
        val onboarding = StartApp.launch() as OnBoardingActivity
        val welcome = await { shown(onboarding) as? WelcomeFragment }
        DataBindingUtil.getBinding<DualActionBinding>(welcome.requireView())!!.secondaryButton.performClick()
        val domainInput = await { shown(onboarding) as? DomainInputFragment }
        val domain = DataBindingUtil.getBinding<FragmentOnBoardingDomainInputBinding>(domainInput.requireView())!!
        domain.domainInput.setText(backend.domain)
        domain.submitButton.performClick()
        val login = await { shown(onboarding) as? OnBoardingLoginFragment }
        return onboarding to DataBindingUtil.getBinding<PostEditorBinding>(login.requireView())!!
    }

    @Test
    fun aUserLogsInFromTheStartAndLandsOnHome() {
        val user = backend.server.addUser("ada@example.com", "secret")
        // The user may chat, and the instance has the personal dashboard: home's tabs tell both.
        backend.server.globalPermissions[user.id] = listOf("USE_MESSAGING")
        backend.server.features["personalized_dashboard"] = true
        val (onboarding, form) = openLoginForm()
        val prefs = container.appPreferences.get()
        assertEquals(backend.domain, prefs.domain)
        // The domain step read the server's version and its public settings' password rule.
        assertEquals(backend.server.backendVersion.first, await { runCatching { prefs.backendVersion }.getOrNull() }.major)
        assertEquals("^.{6,}$", await { prefs.preferences.getString("key_password_pattern", "").get().ifEmpty { null } })

        form.loginUsernameInput.setText(user.email)
        form.loginPasswordInput.setText("secret")
        form.loginButton.performClick()

        val next = await { shadowOf(onboarding).nextStartedActivity }
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertTrue(prefs.isLoggedIn)
        // The web session the server opened, and the user's name for the next login.
        assertTrue(prefs.getCookies().any { it.startsWith("COYOSESSION=") })
        assertTrue(prefs.isWebContext())
        assertEquals(user.email, prefs.username)
        // Home shows the tabs of what the server gives this user, as after a new start: the dashboard and the chats.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        val tabs = home.get().binding.bottomNavigation.menu
        assertEquals(listOf(SyncDirection.HOME, SyncDirection.CHANNELS).map { it.itemId },
            listOf(SyncDirection.HOME, SyncDirection.CHANNELS, SyncDirection.FEEDS).mapNotNull { tabs.findItem(it.itemId)?.itemId })
        home.pause().stop().destroy()
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndStays() {
        val user = backend.server.addUser("bob@example.com", "secret")
        val (onboarding, form) = openLoginForm()

        form.loginUsernameInput.setText(user.email)
        form.loginPasswordInput.setText("wrong")
        form.loginButton.performClick()

        // The onboarding screen shows the view model's message.
        val error = await { ShadowToast.getTextOfLatestToast() }
        assertEquals(onboarding.getString(R.string.login_rejected), error)
        assertNull(shadowOf(onboarding).nextStartedActivity)
        assertTrue(!container.appPreferences.get().isLoggedIn)
    }

    @Test
    fun emptyFieldsGetTheAppsMessages() {
        val onboarding = StartApp.launch() as OnBoardingActivity
        DataBindingUtil.getBinding<DualActionBinding>(await { shown(onboarding) as? WelcomeFragment }.requireView())!!
            .secondaryButton.performClick()
        val domain = DataBindingUtil.getBinding<FragmentOnBoardingDomainInputBinding>(
            await { shown(onboarding) as? DomainInputFragment }.requireView())!!
        domain.domainInput.setText("")
        domain.submitButton.performClick()
        assertEquals(onboarding.getString(R.string.enter_valid_coyo_address), domain.domainLayout.error?.toString())
        domain.domainInput.setText(backend.domain)
        domain.submitButton.performClick()

        val form = DataBindingUtil.getBinding<PostEditorBinding>(await { shown(onboarding) as? OnBoardingLoginFragment }.requireView())!!
        form.loginUsernameInput.setText("ada@example.com")
        form.loginPasswordInput.setText("")
        form.loginButton.performClick()
        val error = await { form.loginErrorTextView.takeIf { it.visibility == android.view.View.VISIBLE }?.text?.toString() }
        assertEquals(onboarding.getString(R.string.please_fill_fields), error)
        assertNull(shadowOf(onboarding).nextStartedActivity)
    }

    @Test
    fun anAddressPastedWithItsSchemeInCapitalsOpensTheLoginForm() {
        val onboarding = StartApp.launch() as OnBoardingActivity
        DataBindingUtil.getBinding<DualActionBinding>(await { shown(onboarding) as? WelcomeFragment }.requireView())!!
            .secondaryButton.performClick()
        val domain = DataBindingUtil.getBinding<FragmentOnBoardingDomainInputBinding>(
            await { shown(onboarding) as? DomainInputFragment }.requireView())!!
        domain.domainInput.setText("HTTPS://${backend.domain}")
        domain.submitButton.performClick()

        await { shown(onboarding) as? OnBoardingLoginFragment }
        assertEquals(backend.domain, container.appPreferences.get().domain)
    }

    @Test
    fun theBrowsersSsoCallbackLogsTheUserIn() {
        val user = backend.server.addUser("carl@example.com", "secret")
        // What the onboarding stored before it sent the user to the provider's login (startWebLogin, SSO callbacks on).
        val prefs = container.appPreferences.get()
        prefs.setDomain(backend.domain)
        prefs.saveAdkMode("api")
        // The app's own switch for runs without a push service: no device is registered.
        System.setProperty("is_testAutomation", "true")
        try {
            val callback = Intent(app, ReceiveSsoCallbackActivity::class.java)
                .setData(Uri.parse("https://${backend.domain}/sso?success=true&authorization_code=${backend.server.issueAuthCode(user)}"))
            val activity = Robolectric.buildActivity(ReceiveSsoCallbackActivity::class.java, callback).setup().get()

            val next = await { shadowOf(activity).nextStartedActivity }
            assertEquals(HomeActivity::class.java.name, next.component?.className)
        } finally {
            System.clearProperty("is_testAutomation")
        }
        assertTrue(prefs.isLoggedIn)
        assertEquals(user.id, prefs.userId)
        assertTrue(prefs.accessToken.orEmpty().isNotBlank())
    }

    @Test
    fun aDeniedSsoCallbackShowsTheErrorAndReturnsToOnboarding() {
        val callback = Intent(app, ReceiveSsoCallbackActivity::class.java)
            .setData(Uri.parse("https://${backend.domain}/sso?success=false&errorCode=SSO_LOGIN_DENIED"))
        val activity = Robolectric.buildActivity(ReceiveSsoCallbackActivity::class.java, callback).setup().get()

        val next = await { shadowOf(activity).nextStartedActivity }
        assertEquals(OnBoardingActivity::class.java.name, next.component?.className)
        assertEquals(app.getString(R.string.error_loginfailed_sso_apiuserlock), await { ShadowToast.getTextOfLatestToast() })
        assertTrue(!container.appPreferences.get().isLoggedIn)
    }

    @Test
    fun theLoginPagesSuccessMessageFinishesTheWebLogin() {
        val user = backend.server.addUser("dora@example.com", "secret")
        val prefs = container.appPreferences.get()
        prefs.setDomain(backend.domain)
        prefs.saveAdkMode("web")
        // What the login page leaves in the web view's cookies once the user signed in there (Robolectric's web view
        // runs no page): the stand-in's web session.
        val session = offMain {
            OkHttpClient().newCall(Request.Builder().url("https://${backend.domain}/web/auth/login")
                .post(FormBody.Builder().add("username", user.email).add("password", "secret").build()).build())
                .execute().use { it.header("Set-Cookie")!!.substringBefore(';') }
        }
        CookieManager.getInstance().setCookie("https://${backend.domain}/", session)

        // OnBoardingEventHandler, WEB_LOGIN without SSO callbacks: ActivityNavigator.openLoginPage
        val web = Robolectric.buildActivity(WebLoginActivity::class.java, Intent(app, WebLoginActivity::class.java)).setup().get()
        // The page's script calls the bridge on the web view's own thread.
        offMain { web.webLoginFrontendInterface.postMessage("""{"name":"authService:login:success","data":{"sso":false}}""") }

        await { web.isFinishing.takeIf { it } }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(web).resultCode)
        assertTrue(prefs.isLoggedIn)
        assertEquals(user.id, await { prefs.userId.takeIf { it.isNotBlank() } })
    }

    /** The network refuses the main thread: the test's own calls run on another. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    @Test
    fun anEnforcedPasswordChangeShowsTheChangeFormWhichChecksTheRepeat() {
        val user = backend.server.addUser("eve@example.com", "secret")
        backend.server.temporaryPasswords.add(user.id)
        val prefs = backend.signIn(container, user)
        // What the user load stores for a temporary password (users/me); the start's own load keeps it so.
        prefs.preferences.getBoolean("enforce_password_change", false).set(true)

        // The start as the launcher runs it: the router sends a signed-in user who must change the password to onboarding.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: android.app.Activity? = null
        while (activity !is OnBoardingActivity) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent!!.component!!.className) as Class<android.app.Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            if (activity !is OnBoardingActivity) intent = await { shadowOf(activity).nextStartedActivity }
        }
        val fragment = await { shown(activity) as? ChangePasswordFragment }
        val form = DataBindingUtil.getBinding<LoginFormBinding>(fragment.requireView())!!

        form.oldPasswordInput.setText("secret")
        form.newPasswordInput.setText("a-new-secret")
        form.repeatPasswordInput.setText("another-secret")
        form.actionButton.performClick()

        // The repeat differs: the form says so.
        val message = await { form.statusText.takeIf { it.visibility == android.view.View.VISIBLE }?.text?.toString() }
        assertEquals(activity.getString(2131951701), message)
    }

    private fun shown(activity: OnBoardingActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(activity.binding.fragmentContainer.id)

    /** Runs the main looper until [value] gives something (the login's calls run on other threads). */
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
        /** The stand-in on its own loopback address, the domain the user types. */
        val backend = AppBackend("127.0.0.91")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
