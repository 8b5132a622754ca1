package start

import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Looper
import com.quaranix.messenger.android.CoyoApplication
import java.lang.reflect.Method
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.work.impl.WorkManagerImpl
import io.ktor.client.engine.okhttp.OkHttpEngine
import okhttp3.OkHttpClient
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowContentResolver

/**
 * The manifest's Application as the host starts it (robolectric.properties names this class). Android creates
 * the manifest's content providers (KoinInitializer among them) before Application.onCreate; Robolectric creates
 * them only when they are first resolved (robolectric#8461). So this creates them first, then runs the app's
 * onCreate. The host keeps static fields from one test to the next, so before the start and after each test it
 * drops what a new process starts without: the Koin graph, WorkManager (its threads stopped), Glide (after each test), material's snackbar queue, and the OkHttp client that Ktor's OkHttp
 * engine keeps once per JVM as the prototype of its clients (it holds the TLS trust of the run that first used it,
 * so a later test's server stand-in, with a certificate of its own, went untrusted and its requests never answered).
 * Binding one of the app's own services creates it (once) and hands its binder to the connection, as Android does;
 * Robolectric alone hands a null binder. When its last connection unbinds (or the test ends), the service gets
 * onUnbind and then onDestroy on the main thread (an unbind from another thread is posted to it, and dropped there
 * once the test has ended: run within the next test's start, it found no instrumentation), as Android gives
 * a bound service; Robolectric alone gives it neither, so a service's own stop (the websocket's disconnect) never
 * ran and its reconnects went on into the next tests.
 * The screens a test left alive end with it, as a process's end ends them: left alive, an ended test's list answered
 * late and laid its rows out within the next test, on the Glide that had ended with its own.
 */
class HostApplication : CoyoApplication(), TestLifecycleApplication {
    /** The services that binding created: each runs once, until the test ends. */
    private val services = mutableMapOf<ComponentName, ServiceController<out Service>>()

    /** The connections bound to each of those services. */
    private val connections = mutableMapOf<ComponentName, MutableSet<ServiceConnection>>()

    override fun onCreate() {
        newProcess()
        val info = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS)
        for (provider in info.providers.orEmpty()) {
            val instance = Class.forName(provider.name).getDeclaredConstructor().newInstance() as ContentProvider
            instance.attachInfo(this, provider)
            ShadowContentResolver.registerProviderInternal(provider.authority, instance)
        }
        super.onCreate()
    }

    override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean {
        val component = service.component
        if (component != null && component.packageName == packageName) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<Service>
            val instance = services.getOrPut(component) { Robolectric.buildService(type, service).create() }.get()
            shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(service, component, instance.onBind(service))
            connections.getOrPut(component) { mutableSetOf() }.add(conn)
        }
        return super.bindService(service, conn, flags)
    }

    override fun unbindService(conn: ServiceConnection) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            android.os.Handler(Looper.getMainLooper()).post { if (connections.values.any { conn in it }) unbindService(conn) }
            return
        }
        val component = connections.entries.firstOrNull { conn in it.value }?.key
        if (component != null) {
            val bound = connections.getValue(component)
            bound.remove(conn)
            if (bound.isEmpty()) {
                connections.remove(component)
                services.remove(component)?.unbind()?.destroy()
            }
        }
        super.unbindService(conn)
    }

    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        endActivities()
        // Each service is stopped even when another one's stop throws (a task left on the looper runs then).
        val failures = services.values.mapNotNull { service -> runCatching { service.unbind() }.exceptionOrNull()
            .also { runCatching { service.destroy() } } }
        services.clear()
        connections.clear()
        newProcess()
        // Glide keeps one instance per JVM, with the HTTP client of the app's graph that first used it. It ends with the
        // test, not at the next one's start: the next application is reachable (CoyoApplication.instance) before its
        // onCreate, and a Glide its graph took then and onCreate ended refused every load of that test.
        com.bumptech.glide.Glide.tearDown()
        failures.firstOrNull()?.let { throw it }
    }

    /**
     * Pauses, stops and destroys each activity that is not destroyed (its view models' coroutines cancelled, its observers
     * removed, its window removed, as Robolectric's own destroy does), then runs what that posted: the host clears the
     * main looper's queue after the test, and a Compose frame dropped there left Compose's main dispatcher waiting for it.
     */
    private fun endActivities() {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        fun each(vararg stages: Stage, end: (android.app.Activity) -> Unit) =
            stages.flatMap { monitor.getActivitiesInStage(it) }.forEach(end)
        each(Stage.RESUMED) { instrumentation.callActivityOnPause(it) }
        each(Stage.PAUSED, Stage.STARTED, Stage.RESTARTED) { instrumentation.callActivityOnStop(it) }
        each(Stage.CREATED, Stage.STOPPED) { activity ->
            instrumentation.callActivityOnDestroy(activity)
            activity.window.decorView.takeIf { it.parent != null }?.let { activity.windowManager.removeViewImmediate(it) }
        }
        // What fails there is the ended test's, and went unrun before: each failure is passed over and the rest runs.
        while (runCatching { shadowOf(Looper.getMainLooper()).idle() }.isFailure) continue
    }

    private fun newProcess() {
        stopKoin()
        // Material keeps one snackbar queue per JVM: a bar an ended test left current queued the next test's bar
        // behind it, held there only weakly, so a collection before the old bar's hide ended dropped it unseen.
        Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
            .apply { isAccessible = true }.set(null, null)
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            val field = WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }
            // Its threads end with the process: a run of the start's work (the session check) still going built the
            // ended test's graph, whose AttachmentManager started WorkManager again for that test's app.
            (field.get(null) as WorkManagerImpl?)?.configuration?.let { listOf(it.executor, it.taskExecutor) }.orEmpty()
                .filterIsInstance<ExecutorService>().forEach { it.shutdownNow(); it.awaitTermination(10, TimeUnit.SECONDS) }
            field.set(null, null)
        }
        // Ktor keeps it as `by lazy { OkHttpClient.Builder().build() }`: set back to not yet made.
        val prototype = OkHttpEngine::class.java.getDeclaredField("okHttpClientPrototype\$delegate")
            .apply { isAccessible = true }.get(null)
        if ((prototype as Lazy<*>).isInitialized()) {
            (prototype.value as OkHttpClient).connectionPool.evictAll()
            prototype.javaClass.getDeclaredField("initializer").apply { isAccessible = true }
                .set(prototype, { OkHttpClient.Builder().build() })
            prototype.javaClass.getDeclaredField("_value").apply { isAccessible = true }
                .set(prototype, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null))
        }
    }
}
