/*
 * A general-purpose callback whose behaviour depends on an integer kind and an untyped target,
 * both set by the constructor. Each method casts target to the type it expects, so calling a
 * method whose type doesn't match the stored target throws ClassCastException. Some constructors
 * store the target they are given, and others look one up by kind in a camera quirk registry. The
 * session methods all expect an ActivityHandler target: updateSession and checkForegroundSession
 * mark the stored session as pending once it has expired, and startSession clears that flag after
 * it logs the _s event. onComplete builds the license text screen when kind is 28 and the license
 * menu screen for any other kind.
 */
package app.text

import app.analytics.AnalyticsEventListener
import app.async.OnCompleteListener
import app.async.Task
import app.camera.events.CameraRunnable
import app.camerainfo.CameraInfoUtil
import dorsavan.ConfigDelegate
import app.cameraconfig.ConfigSnapshot
import app.cameraconfig.FeatureRepository
import app.dispatch.DispatchCallback
import app.edgetoedge.EdgeToEdgeUtils
import app.edgetoedge.LicenseAdapter
import app.edgetoedge.LicenseClickListener
import app.expression.RegexPattern
import app.graphics.FocusCallback
import app.graphics.Shape
import app.graphics.ShapeProvider
import app.graphics.ShapeSource
import app.iter.IterCallback
import app.loader.LazyLoader
import app.analytics.dispatch.ActivityHandler
import app.analytics.dispatch.AppContext
import app.analytics.dispatch.AppLoggers
import app.analytics.dispatch.EventDispatcher
import app.analytics.dispatch.FlagRegistry
import app.measurement.ServiceWrapper
import app.measurement.SessionCallback
import app.quirk.QuirkLoader
import app.reaction.DeferrableLogger
import app.resources.ResourceLoader
import app.state.ComposeHelpers
import app.task.TaskRunnable
import app.tasks.TaskBatch
import app.util2.Defaults
import ui.density.Density
import ui.density.DensityMeasure
import android.app.ActivityManager
import android.app.Service
import android.media.Image
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import androidx.core.widget.NestedScrollView
import com.google.android.gms.internal.measurement.P2_2
import com.google.android.gms.internal.measurement.Q2_2
import com.google.android.gms.internal.measurement.S_2
import com.google.android.gms.internal.measurement.b0_2
import com.google.android.gms.internal.measurement.f0_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.oss.licenses.OssLicensesActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import java.nio.ByteBuffer
import java.util.LinkedHashMap

class OutputResult : IterCallback, ConfigDelegate, SessionCallback, DispatchCallback<Void?>, FocusCallback, OnCompleteListener<Any?> {
    /**
     * Chooses a target in the kind-only and quirk-repository constructors, and chooses the branch
     * in onComplete.
     */
    val kind: Int
    /**
     * Each method casts this to its own expected type. It stays null after the (kind, flag)
     * constructor and can be null after a quirk lookup.
     */
    var target: Any? = null

    /**
     * Leaves target null, so it must be assigned through the public property before any method
     * that casts it is called.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Target is assigned before the listener is created, so the AnalyticsEventListener that
     * receives this object already sees the LazyLoader. The registrar's own target must be an
     * f0_2, because registerEventListener casts it to that type.
     */
    constructor(registrar: OutputResult, loader: LazyLoader) {
        kind = 2
        target = loader
        registrar.registerEventListener(AnalyticsEventListener(this, 1))
    }

    /**
     * Only the expression is kept, under kind 19.
     */
    constructor(expression: RegexPattern, indexes: LinkedHashMap<*, *>) {
        kind = 19
        target = expression
    }

    /**
     * Kind 5 stores the extra-surface-combinations quirk, kind 26 stores a state holder that
     * starts as false, and any other kind stores the small-display-size quirk.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            5 -> QuirkLoader.quirks.getQuirk(ExtraSupportedSurfaceCombinationsQuirk::class.java)
            26 -> ComposeHelpers.stateOf(false)
            else -> QuirkLoader.quirks.getQuirk(SmallDisplaySizeQuirk::class.java)
        }
    }

    /**
     * Kinds 6 and 7 store the quirk object itself. Every other kind stores the a field of the AE
     * FPS range quirk, or null when that lookup returns null.
     */
    constructor(quirks: FeatureRepository, kind: Int) {
        this.kind = kind
        target = when (kind) {
            6 -> quirks.getQuirk(CaptureSessionOnClosedNotCalledQuirk::class.java)
            7 -> quirks.getQuirk(TorchFlashRequiredFor3aUpdateQuirk::class.java)
            else -> quirks.getQuirk(AeFpsRangeLegacyQuirk::class.java)?.a
        }
    }

    /**
     * This method, getBuffer and getPixelStride all require an Image.Plane target.
     */
    fun getRowStride(): Int {
        return (target as Image.Plane).rowStride
    }

    /**
     * Adds the listener to list c, paired with a new b0_2 wrapper, while holding that list's lock.
     * It returns early with a warning if the listener is already there. When f is set, it first
     * tries to register the wrapper on f directly. If that fails with one of the listed
     * exceptions, or if f is null, it passes an S_2 built from the wrapper to b.
     */
    fun registerEventListener(listener: AnalyticsEventListener) {
        val measurement = target as f0_2
        // The value of the block is the new wrapper, which both registration paths below use.
        val synchronized = synchronized(measurement.c) {
            for (index in 0 until measurement.c.size) {
                // The check compares with equals against the first element of each pair, so an
                // equal but distinct listener counts as already registered and is not added again.
                if (listener == (measurement.c[index] as Pair<*, *>).first) {
                    Log.w("FA", "OnEventListener already registered.")
                    return
                }
            }
            b0_2(listener).also {
                measurement.c.add(Pair(listener, it))
            }
        }
        if (measurement.f != null) {
            try {
                measurement.f!!.registerOnMeasurementEventListener(synchronized)

                // Returning here on success skips the fallback call at the end.
                return
            } catch (e: Exception) {
                // Only these exception types lead to the fallback path. Any other exception is
                // rethrown, and the fallback is then never reached.
                when (e) {
                    is RemoteException, is BadParcelableException, is IllegalArgumentException,
                    is IllegalStateException, is NetworkOnMainThreadException, is NullPointerException,
                    is SecurityException, is UnsupportedOperationException ->
                        Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
                    else -> throw e
                }
            }
        }
        // Reached when f is null or when direct registration threw one of the listed exceptions.
        measurement.b(S_2(measurement, synchronized, 2))
    }

    /**
     * The cast is nullable, so a null target passes through, and the method then returns false
     * without querying the device.
     */
    fun shouldUseFlashModeTorch(): Boolean {
        val quirk = target as TorchFlashRequiredFor3aUpdateQuirk?
        val characteristics = quirk?.a

        // Torch is used unless the device reports value 5 for this query on API 28+
        val cameraProvider =
            quirk != null && !(Build.VERSION.SDK_INT >= 28 && CameraInfoUtil.queryInt(characteristics, 5) == 5)

        DeferrableLogger.logDebug(
            "UseFlashModeTorchFor3aUpdate",
            "shouldUseFlashModeTorch: $cameraProvider"
        )

        return cameraProvider
    }

    /**
     * Reads the pending value and sets it to null in one step while holding its lock, so each
     * pending value is used at most once. A null value returns without doing anything. refresh
     * runs only when the value differs from currentValue; for example, pending 3 with current 3
     * does nothing.
     */
    fun applyPendingValue() {
        val batch = target as TaskBatch
        synchronized(batch.pendingValue) {
            val pending = batch.pendingValue.getAndSet(null) as Int? ?: return
            if (pending != batch.currentValue()) {
                batch.refresh()
            }
        }
    }

    /**
     * Uses the current wall-clock time. Once the session has expired, the pending flag is set
     * whether or not a session starts here. A session starts at once only when the process
     * importance is 100, which is ActivityManager's foreground level. Otherwise the flag stays set
     * and the next updateSession starts the session.
     */
    fun checkForegroundSession() {
        val handler = target as ActivityHandler
        handler.ensureWorkerThread()
        val appContext = handler.owner as AppContext
        val store = appContext.store
        AppContext.checkStore(store)
        if (store.isSessionExpired(System.currentTimeMillis())) {
            val expiredStore = appContext.store
            AppContext.checkStore(expiredStore)
            expiredStore.sessionPending.set(true)
            val runConfig = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runConfig)
            if (runConfig.importance == 100) {
                val logger = appContext.log
                AppContext.checkLog(logger)
                logger.info.logMessage("Detected application was in foreground")
                startSession(System.currentTimeMillis(), false)
            }
        }
    }

    /**
     * Picks a logger using level minus one: level 1 is debug, 2 is error, 4 is info, 5 is warning,
     * and any other level, including 3, is verbose. For errors and warnings, fromService takes
     * precedence over internal. For example, level 5 with fromService false and internal true goes
     * to internalWarning.
     */
    fun logAtLevel(level: Int, message: String, args: List<Any?>, fromService: Boolean, internal: Boolean) {
        val appContext = (target as ServiceWrapper).owner as AppContext
        val levelIndex = level - 1
        val logger = appContext.log
        AppContext.checkLog(logger)
        val levelLogger = when (levelIndex) {
            0 -> logger.debug

            1 -> {
                if (fromService) logger.serviceError else if (internal) logger.internalError else logger.error
            }

            3 -> {
                logger.info
            }

            4 -> {
                if (fromService) logger.serviceWarning else if (internal) logger.internalWarning else logger.warning
            }

            else -> logger.verbose
        }
        levelLogger.run {
            // One to three arguments are passed separately. An empty list, or one with more than
            // three items, logs only the message and drops the arguments.
            when (args.size) {
                1 -> logWithObject(args[0], message)
                2 -> logWithTwoObjects(args[0], message, args[1])
                3 -> logWithThreeObjects(message, args[0], args[1], args[2])
                else -> logMessage(message)
            }
        }
    }

    /**
     * Gets the AppContext for the Service target, passing null for both other arguments, and
     * checks its log before returning it.
     */
    fun getLogger(): AppLoggers {
        val context = AppContext.getInstance(target as Service, null, null)
        val logger = context.log
        AppContext.checkLog(logger)
        return logger
    }

    /**
     * Ends an expired session, records toLong as the last activity time, and then starts a session
     * if one is pending. The flag can also still be set from an earlier checkForegroundSession, so
     * a session can start here even when nothing has just expired. msg is passed to startSession
     * as inBackground.
     */
    fun updateSession(toLong: Long, msg: Boolean) {
        val handler = target as ActivityHandler
        handler.ensureWorkerThread()
        handler.ensureMainHandler()
        val appContext = handler.owner as AppContext
        val store = appContext.store
        AppContext.checkStore(store)
        if (store.isSessionExpired(toLong)) {
            val expiredStore = appContext.store
            AppContext.checkStore(expiredStore)
            expiredStore.sessionPending.set(true)
            t3_2.b()
            // With the session-reset flag on, the session tracker is also told that the session
            // expired.
            if (appContext.config.isEnabled(null, FlagRegistry.SESSION_RESET)) {
                appContext.sessionTracker().onSessionExpired()
            }
        }
        val activityStore = appContext.store
        AppContext.checkStore(activityStore)
        activityStore.lastActivityTime.set(toLong)
        val pendingStore = appContext.store
        AppContext.checkStore(pendingStore)
        if (pendingStore.sessionPending.get()) {
            startSession(toLong, msg)
        }
    }

    /**
     * Does nothing unless collection is enabled. The session id is the start time in whole
     * seconds, rounded down; for example, 12,345 ms gives 12. That id is set as the _sid user
     * property and also goes into the _s event bundle.
     */
    fun startSession(timeMillis: Long, inBackground: Boolean) {
        val handler = target as ActivityHandler
        handler.ensureWorkerThread()
        val appContext = handler.owner as AppContext

        if (appContext.isCollectionEnabled()) {

            val store = appContext.store
            AppContext.checkStore(store)
            store.lastActivityTime.set(timeMillis)
            run {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val logger = appContext.log
                AppContext.checkLog(logger)
                logger.info.logWithObject(elapsedRealtime, "Session started, time")
                val seconds = timeMillis / 1000
                val sessionId: Long? = seconds
                val dispatcher = appContext.dispatcher
                AppContext.checkDispatcher(dispatcher)
                dispatcher.setUserProperty(timeMillis, sessionId, "auto", "_sid")
                val pendingStore = appContext.store
                AppContext.checkStore(pendingStore)
                // Clearing the flag before the event is logged means a later updateSession won't
                // start this session a second time.
                pendingStore.sessionPending.set(false)
                val bundle = Bundle()
                bundle.putLong("_sid", seconds)
                // _aib is added only when the app-in-background flag is on and the caller passed
                // inBackground as true.
                if (appContext.config.isEnabled(null as String?, FlagRegistry.APP_IN_BACKGROUND) && inBackground) {
                    bundle.putLong("_aib", 0x1)
                }
                val sessionDispatcher = appContext.dispatcher
                AppContext.checkDispatcher(sessionDispatcher)
                sessionDispatcher.logEvent(timeMillis, bundle, "auto", "_s")
                P2_2.i.e.a() as Q2_2
                // With the first-referrer flag on, a stored referrer is sent as an _ssr event
                // under _ffr. TextUtils.isEmpty treats both null and an empty string as absent, so
                // neither one is sent.
                if (appContext.config.isEnabled(null as String?, FlagRegistry.FIRST_REFERRER)) {

                    val referrerStore = appContext.store
                    AppContext.checkStore(referrerStore)
                    val s = referrerStore.referrer.get()
                    if (!TextUtils.isEmpty(s)) {
                        val bundle2 = Bundle()
                        bundle2.putString("_ffr", s)
                        val referrerDispatcher = appContext.dispatcher
                        AppContext.checkDispatcher(referrerDispatcher)
                        referrerDispatcher.logEvent(timeMillis, bundle2, "auto", "_ssr")
                    }
                }
            }

        }
    }

    override fun getConfig(): ConfigSnapshot {
        return target as ConfigSnapshot
    }

    override fun onFailure(e: Throwable) {}

    /**
     * Size, measure and density are ignored, and the shape comes only from the target source.
     */
    override fun createOutline(size: Long, measure: DensityMeasure, density: Density): Shape {
        return ShapeProvider(target as ShapeSource)
    }

    /**
     * Accepts only a null or empty name, which is logged as an auto _err event with the given
     * params and the current time. Any other name throws IllegalStateException.
     */
    override fun onEvent(name: String?, params: Bundle?) {
        val eventDispatcher = target as EventDispatcher
        if (TextUtils.isEmpty(name)) {
            eventDispatcher.logEventWithFlags("auto", "_err", params, true, true, System.currentTimeMillis())

        } else {
            throw IllegalStateException("Unexpected call on client side")
        }
    }

    /**
     * Zero velocity returns false and leaves any running fling alone. Otherwise the current fling
     * is stopped first, and the velocity is truncated toward zero, so 1234.9 becomes 1234.
     */
    override fun startFling(velocity: Float): Boolean {
        if (velocity == 0.0f) {
            return false
        }
        stopFling()
        (target as NestedScrollView).j(velocity.toInt())
        return true
    }

    /**
     * Both branches return early if the activity is destroyed or finishing, so nothing is inflated
     * into an activity that is closing when the task completes.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            28 -> {
                val activity = target as OssLicensesActivity
                if (activity.isDestroyed || activity.isFinishing) {
                    return
                }
                // Resources come from the package named by K0's result when K0 succeeded, and
                // otherwise from the activity's own package. The layout and view ids are then
                // looked up by name in those resources.
                val pendingTask = activity.K0
                val packageName = activity.packageName
                activity.M0 = ResourceLoader.load(
                    activity,
                    if (pendingTask.isSuccessful()) activity.K0.getResult() as String else packageName
                )
                val layoutResources = activity.M0
                activity.setContentView(
                    activity.layoutInflater.inflate(
                        layoutResources.resources.getXml(
                            layoutResources.resources.getIdentifier(
                                "libraries_social_licenses_license_activity",
                                "layout",
                                layoutResources.packageName
                            )
                        ), null, false
                    )
                )
                val insetResources = activity.M0
                EdgeToEdgeUtils.applyToView(
                    activity,
                    insetResources.resources.getIdentifier("license_activity_textview", "id", insetResources.packageName)
                )
                val scrollResources = activity.M0
                activity.G0 = activity.findViewById<View>(
                    scrollResources.resources.getIdentifier("license_activity_scrollview", "id", scrollResources.packageName)
                ) as ScrollView
                val textResources = activity.M0
                activity.H0 = activity.findViewById<View>(
                    textResources.resources.getIdentifier("license_activity_textview", "id", textResources.packageName)
                ) as TextView
                // The license text is taken from the first source that has it: J0's result if J0
                // succeeded, then, if that is null or empty, the raw third_party_licenses slice at
                // E0's offset and length, and finally a string resource if the text is still null.
                if (activity.J0.isSuccessful()) {
                    activity.F0 = activity.J0.getResult() as String
                }
                if (activity.F0 == null || activity.F0!!.isEmpty()) {
                    val entry = activity.E0
                    activity.F0 = Defaults.readRawResourceText(
                        activity,
                        "third_party_licenses",
                        entry.offset,
                        entry.length
                    )
                }

                if (activity.F0 == null) {
                    activity.F0 = activity.getString(2131952175)
                }
                activity.H0.setText(activity.F0)
                if (activity.I0 != 0) {
                    activity.G0.post(TaskRunnable(this, 5))
                }

            }

            else -> {

                val activity = target as OssLicensesMenuActivity
                val pname = activity.packageName
                if (activity.isDestroyed || activity.isFinishing) {
                    return
                }
                // In this branch, the package name comes from the completed task itself rather
                // than from a field on the activity.
                val packageResources = ResourceLoader.load(
                    activity,
                    if (task.isSuccessful()) task.getResult() as String else pname
                )
                activity.H0 = packageResources
                activity.setContentView(
                    activity.layoutInflater.inflate(
                        packageResources.resources.getXml(
                            packageResources.resources.getIdentifier(
                                "libraries_social_licenses_license_menu_activity",
                                "layout", packageResources.packageName
                            )
                        ), null, false
                    )
                )
                val insetResources = activity.H0
                EdgeToEdgeUtils.applyToView(
                    activity,
                    insetResources.resources.getIdentifier("license_list", "id", insetResources.packageName)
                )
                val listResources = activity.H0
                activity.E0 = activity.findViewById<View>(
                    listResources.resources.getIdentifier("license_list", "id", listResources.packageName)
                ) as ListView
                // The activity is passed as both adapter arguments, and item clicks go to a
                // LicenseClickListener with kind 0 that wraps this callback.
                val adapter = LicenseAdapter(activity, activity)
                activity.F0 = adapter
                activity.E0.setAdapter(adapter)
                val clickListener = LicenseClickListener(this, 0)
                activity.E0.setOnItemClickListener(clickListener)
            }
        }
    }

    /**
     * The Void result is ignored, and the CameraRunnable target runs on whichever thread delivers
     * the success.
     */
    override fun onSuccess(result: Void?) {
        return (target as CameraRunnable).run()
    }

    /**
     * Returns the view's vertical scroll factor with its sign flipped.
     */
    override fun scaledScrollFactor(): Float {
        return -(target as NestedScrollView).getVerticalScrollFactorCompat()
    }

    override fun stopFling() {
        (target as NestedScrollView).I.abortAnimation()
    }

    fun getBuffer(): ByteBuffer {
        return (target as Image.Plane).buffer
    }

    fun getPixelStride(): Int {
        return (target as Image.Plane).pixelStride
    }
}
