package app.terms

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.ServiceContainer
import app.timeline.AppBackend
import com.quaranix.messenger.android.CoyoApplication
import com.quaranix.messenger.android.feature.home.HomeActivity
import com.quaranix.messenger.android.feature.onboard.OnBoardingActivity
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity
import app.databinding.WebViewButtonsBinding
import androidx.databinding.DataBindingUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.Fragment
import app.databinding.DualActionBinding
import app.databinding.FragmentOnBoardingDomainInputBinding
import app.databinding.PostEditorBinding
import app.onboarding.DomainInputFragment
import app.onboarding.OnBoardingLoginFragment
import app.onboarding.WelcomeFragment
import feature.error.ErrorMessage
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import app.onboarding.loginButton
import app.onboarding.loginPasswordInput
import app.onboarding.loginUsernameInput
import start.StartApp

/**
 * The terms of use on the way in, as the onboarding opens the terms screen for a signed-in user who still has to
 * agree to the instance's required terms (the login leads there): accepting tells the server and goes home; declining
 * tells the server, ends the session and goes back to onboarding. A signed-in user whom the start's load of the user
 * finds with terms pending is sent there from home.
 */
@RunWith(RobolectricTestRunner::class)
class AcceptTermsScreenTest {

    private val app = ApplicationProvider.getApplicationContext<CoyoApplication>()
    private val container = app.generatedComponent() as ServiceContainer

    /** Signs [email] in with terms pending, opens the terms screen and taps its accept (true) or decline button. */
    private fun answer(email: String, accept: Boolean): Pair<String, Intent> {
        // The instance requires its terms of use (the settings load keeps the app's flag in step with this).
        backend.server.settings["termsRequired"] = "true"
        val user = backend.server.addUser(email, "secret")
        val prefs = backend.signIn(container, user)
        prefs.preferences.getBoolean("system_wide_terms_required", false).set(true)
        prefs.setHasToAgreeTerms(true)

        // OnBoardingEventHandler, AGREE_TOU
        val terms = Robolectric.buildActivity(AcceptTermsActivity::class.java, Intent(app, AcceptTermsActivity::class.java))
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = await {
            DataBindingUtil.getBinding<WebViewButtonsBinding>(terms.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
        }
        (if (accept) binding.firstButton else binding.secondButton).performClick()

        return user.id to await { shadowOf(terms).nextStartedActivity }
    }

    @Test
    fun acceptingTheTermsTellsTheServerAndGoesHome() {
        val (id, next) = answer("ada@example.com", accept = true)
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        assertEquals(true, backend.server.termsAnswers[id])
        assertFalse(container.appPreferences.get().shouldAgreeTermsOfUse())
    }

    @Test
    fun decliningTheTermsTellsTheServerAndEndsTheSession() {
        val (id, next) = answer("bob@example.com", accept = false)
        assertEquals(OnBoardingActivity::class.java.name, next.component?.className)
        assertEquals(false, backend.server.termsAnswers[id])
        assertFalse(container.appPreferences.get().isLoggedIn)
    }

    @Test
    fun aUserWhoHasStillToAgreeIsLedFromTheLoginToTheTerms() {
        backend.server.settings["termsRequired"] = "true"
        val user = backend.server.addUser("carl@example.com", "secret")
        val onboarding = StartApp.launch() as OnBoardingActivity
        fun <T : Fragment> shown(type: Class<T>) = await { type.cast(onboarding.supportFragmentManager
            .findFragmentById(onboarding.binding.fragmentContainer.id)?.takeIf { type.isInstance(it) }) }
        DataBindingUtil.getBinding<DualActionBinding>(shown(WelcomeFragment::class.java).requireView())!!.secondaryButton.performClick()
        val domain = DataBindingUtil.getBinding<FragmentOnBoardingDomainInputBinding>(shown(DomainInputFragment::class.java).requireView())!!
        domain.domainInput.setText(backend.domain)
        domain.submitButton.performClick()
        val form = DataBindingUtil.getBinding<PostEditorBinding>(shown(OnBoardingLoginFragment::class.java).requireView())!!
        form.loginUsernameInput.setText(user.email)
        form.loginPasswordInput.setText("secret")
        form.loginButton.performClick()

        assertEquals(AcceptTermsActivity::class.java.name, await { shadowOf(onboarding).nextStartedActivity }.component?.className)
    }

    @Test
    fun aSignedInUserWhoHasStillToAgreeIsSentFromHomeToTheTermsAndAcceptingLetsThemIn() {
        backend.server.settings["termsRequired"] = "true"
        backend.signIn(container, backend.server.addUser("dora@example.com", "secret"))
        // The stored session holds no pending terms: the launcher routes to home.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen: Activity? = null
        while (screen !is HomeActivity) {
            @Suppress("UNCHECKED_CAST")
            screen = Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent)
                .setup().get()
            if (screen !is HomeActivity) intent = await { shadowOf(screen).nextStartedActivity }
        }
        val home: Activity = screen
        // The application's start loads the instance's settings and the user (/me), here answering once home shows.
        app.settingsManager.refresh()
        app.permissionManager.refresh()
        // The screens started meanwhile, up to the first [type] (the system's permission request comes first).
        fun next(from: Activity, type: Class<*>) =
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
        val termsIntent = await { next(home, AcceptTermsActivity::class.java) }

        val terms = Robolectric.buildActivity(AcceptTermsActivity::class.java, termsIntent).setup().get()
        await { DataBindingUtil.getBinding<WebViewButtonsBinding>(terms.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)) }
            .firstButton.performClick()
        val homeIntent = await { next(terms, HomeActivity::class.java) }
        // The new home screen stays: the terms are no longer pending. (The first home may have opened them twice: a
        // settings write noticed after its view model read the flag makes the view model's flatMap follow it twice.)
        while (shadowOf(terms).nextStartedActivity != null) continue
        val again = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(next(again, AcceptTermsActivity::class.java))
    }

    @Test
    fun acceptingWhenTheConnectionDropsShowsTheErrorAndStaysOnTheTerms() {
        backend.server.settings["termsRequired"] = "true"
        val user = backend.server.addUser("eve@example.com", "secret")
        val prefs = backend.signIn(container, user)
        prefs.preferences.getBoolean("system_wide_terms_required", false).set(true)
        prefs.setHasToAgreeTerms(true)
        // The connection drops while the server answers this user's accept.
        val serve = backend.server.server.dispatcher
        backend.server.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl?.encodedPath == "/api/web/users/${user.id}/terms/accept") MockResponse().setResponseCode(503)
                    .setBody("""{"errorStatus":"SERVICE_UNAVAILABLE"}""").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY)
                else serve.dispatch(request)
        }

        val terms = Robolectric.buildActivity(AcceptTermsActivity::class.java, Intent(app, AcceptTermsActivity::class.java))
            .setup().get()
        await { DataBindingUtil.getBinding<WebViewButtonsBinding>(terms.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)) }
            .firstButton.performClick()

        await { terms.viewModel.errorHandler.errorState.value?.takeIf { it == ErrorMessage.SOMETHING_WENT_WRONG } }
        assertNull(shadowOf(terms).nextStartedActivity)
        assertEquals(true, container.appPreferences.get().shouldAgreeTermsOfUse())
    }

    /** Runs the main looper until [value] gives something (the answer goes to the server on another thread). */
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
        val backend = AppBackend("127.0.0.92")

        @BeforeClass @JvmStatic
        fun startTheServer() = backend.start()

        @AfterClass @JvmStatic
        fun stopTheServer() = backend.stop()
    }
}
