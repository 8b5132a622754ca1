/*
 * Acts as the launch screen. On resume, it stores any incoming deep link and makes sure a domain
 * is set. It then either loads translations or routes the user elsewhere. The domain falls back
 * from the stored value to the saved "previous_domain" and then to a string resource. On start, it
 * runs a set of root checks, and if any check finds root, it sends every detection result to the
 * analytics tracker as one map of string flags.
 */
package com.quaranix.messenger.android.feature.main

import android.content.Intent
import android.os.Build
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.quaranix.messenger.android.R
import com.quaranix.messenger.android.feature.terms.AcceptTermsActivity
import com.scottyab.rootbeer.RootBeerNative
import dagger.hilt.android.AndroidEntryPoint
import app.json.JsonConverter
import analytics.TranslationRepository
import crash.CrashProxy
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import main.launch.MainActivityAction
import main.launch.PushRouter
import main.launch.TranslationsLoader
import navigation.MainRouterFactory
import rootcheck.RootChecker
import rootlists.RootPackages
import app.chat.AppPreferences

@AndroidEntryPoint
class MainActivity : BaseActivity() {

    @Inject
    lateinit var sharedPrefsStorage: AppPreferences

    @Inject
    lateinit var firebaseUtils: JsonConverter

    @Inject
    lateinit var mainRouterFactory: MainRouterFactory

    @Inject
    lateinit var translationsRepository: TranslationRepository

    @Inject
    lateinit var crashProxy: CrashProxy

    init {
        // No merged Hilt base registers an injector for the launcher.
        addOnContextAvailableListener(content.ContentInjector(this, 12))
    }

    /** The start's own router ([PushRouter]) opens the app lock here. */
    override val isNotMainActivity: Boolean get() = false

    /** The navigator that the start router opens screens with. */
    val navigator2 get() = navigator

    /**
     * This is the same object as sharedPrefsStorage under a second name, so reads and writes
     * through either field act on the same settings.
     */
    private val appSettings get() = sharedPrefsStorage

    /**
     * Built on first use, which happens when onResume finds no domain and the user is not fully
     * logged in.
     */
    val rootDetector by lazy { MainActivityAction(this, 0)() as PushRouter }

    override fun onResume() {
        super.onResume()
        // Only an intent with data replaces the stored deep link.
        intent.data?.let { sharedPrefsStorage.deepLink = it.toString() }

        // For example, if the stored domain is empty and previous_domain is set, that value is
        // restored and the resource default below is skipped.
        if (appSettings.getDomain().isEmpty() &&
            appSettings.data.getString("previous_domain", "").get().isNotEmpty()
        ) {
            appSettings.setDomain(appSettings.data.getString("previous_domain", "").get())
        }

        if (appSettings.getDomain().isEmpty()) {
            appSettings.setDomain(getString(R.string.domain))
        }

        Logger.d("Domain: %s", appSettings.getDomain())


        // This branch is reached only if the resource default was empty too. A fully logged-in
        // user then goes to AcceptTermsActivity, and anyone else is routed by rootDetector.
        if (appSettings.getDomain().isEmpty()) {
            if (sharedPrefsStorage.isFullyLoggedIn()) {
                navigator.startActivity(
                    Intent(navigator.context, AcceptTermsActivity::class.java)
                )
            } else {
                rootDetector.routeFromPayload()
            }
        } else {
            // With a domain set, the translations load in a coroutine tied to this activity's
            // lifecycle, so it is cancelled when the activity is destroyed.
            lifecycleScope.launch(block = TranslationsLoader(this@MainActivity))
        }
    }

    override fun onStart() {
        super.onStart()
        val rootChecker = RootChecker(this)
        // The || chain stops at the first check that returns true, so later checks run only while
        // the earlier ones find nothing.
        val isRoot: Boolean =
            rootChecker.isPackageInstalled(ArrayList(RootPackages.ROOT_APPS_A.asList())) ||
                rootChecker.isPackageInstalled(ArrayList(RootPackages.ROOT_APPS_B.asList())) ||
                RootChecker.isBinaryPresent("su") ||
                RootChecker.isRootDangerousProps() ||
                RootChecker.isRootRWPaths() ||
                Build.TAGS?.contains("test-keys") == true ||
                RootChecker.isRootNativeCodeSU() ||
                RootChecker.isRootNativeMagisk() ||
                RootChecker.isBinaryPresent("magisk")
        if (isRoot) {
            // Each check runs again here for its own entry. The map also adds the ROOT_APPS_C and
            // BusyBoxBinary results, which take no part in isRoot.
            val detectionsMap = mapOf(
                "isRooted" to "true",
                "Root Management Apps" to rootChecker.isPackageInstalled(ArrayList(RootPackages.ROOT_APPS_A.asList())).toString(),
                "Potentially Dangerous Apps" to rootChecker.isPackageInstalled(ArrayList(RootPackages.ROOT_APPS_B.asList())).toString(),
                "Root Cloaking Apps" to (
                    if (rootChecker.isPackageInstalled(ArrayList(RootPackages.ROOT_APPS_C.asList()))) {
                        // An installed ROOT_APPS_C package marks cloaking outright; otherwise, the
                        // native library check below decides.
                        true
                    } else if (RootBeerNative().wasNativeLibraryLoaded()) {
                        // the native library is loaded but its methods cannot be linked
                        try {
                            RootBeerNative().setLogDebugMessages(true)
                            false
                        } catch (e: UnsatisfiedLinkError) {
                            true
                        }
                    } else {
                        false
                    }
                    ).toString(),
                "TestKeys" to (Build.TAGS?.contains("test-keys") == true).toString(),
                "BusyBoxBinary" to RootChecker.isBinaryPresent("busybox").toString(),
                "SU Binary" to RootChecker.isBinaryPresent("su").toString(),
                "2nd SU Binary check" to RootChecker.isRootNativeCodeSU().toString(),
                "For RW Paths" to RootChecker.isRootRWPaths().toString(),
                "Dangerous Props" to RootChecker.isRootDangerousProps().toString(),
                "Root via native check" to RootChecker.isRootNativeMagisk().toString(),
                "Magisk specific checks" to RootChecker.isBinaryPresent("magisk").toString()
            )
            // The map is sent on every onStart of a rooted device, so each return to the app sends
            // it again.
            mixpanelManager.trackEventMap(detectionsMap)
        }
    }
}
