/*
 * Gathers unrelated callbacks into one class and casts the untyped target to whatever each
 * interface method needs, with kind choosing the branch where a method serves several roles. The
 * roles are: finishing biometric setup for a password screen, forwarding stream items, mapping
 * values, posting a gzipped JSON report over HTTP, labelling event tabs, storing future
 * completers, and filtering STOMP-style frames to drive a heart-beat task. No state is shared
 * between the methods beyond target and kind. Calling a method on an instance built with a target
 * of another type fails at that method's first cast.
 */
package app.contacts.picker

import G.G_2
import P.p_2
import Xc.t_2
import android.util.Log
import com.quaranix.messenger.android.feature.events.EventDetailsActivity
import com.quaranix.messenger.android.feature.settings.password.PasswordFragment
import com.google.firebase.encoders.EncodingException
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import app.home.lambda.q_2

/**
 * The constructor must receive the object type that the method to be invoked casts target to.
 */
class MultiCallback(val target: Any?, val kind: Int) :
    dd.c_2<Any?>, g.b_2<g.a_2>, dd.e_2<Any, Any?>, a2.j_2<Any?>, ma.i_2, dd.f_2<Any?> {

    /**
     * A non-OK result counts as a failure only when there is no activity or q_2.f(activity).a(15)
     * is non-zero. Otherwise setup goes ahead exactly as for an OK result.
     */
    override fun a(result: g.a_2) {
        val passwordFragment = target as PasswordFragment
        // -1 = RESULT_OK; otherwise biometrics may still be usable
        if (result.e != -1) {
            val activity = passwordFragment.activity
            if (activity == null || q_2.f(activity).a(15) != 0) {
                passwordFragment.onBiometricSetupFailed()
                return
            }
        }
        // Reached both on OK and on a non-OK result that passed the check; the view model flag is
        // set before the toggle is updated.
        Ph.c_2.a.a("Biometric is successfully setup")
        passwordFragment.viewModel.setBiometricEnabled(true)
        passwordFragment.updateBiometricToggle(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(p: Any?) {
        // Any kind not listed below, for example 2 or 9, falls to the last branch, which needs a
        // zd.d_2 target and an Rh.d_2 item.
        when (kind) {
            0 -> {
                val toolbarActions = target as ToolbarActions
                toolbarActions.invoke(p)
            }
            1, 3, 4, 5, 6, 7, 8, 10, 11, 12, 14, 15, 16, 19, 20, 22, 23, 24 -> {
                val action = target as (Any?) -> Any?
                action.invoke(p)
            }
            else -> {
                val subject = target as zd.d_2<Rh.d_2>
                subject.onNext(p as Rh.d_2)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply_2(value: Any): Any? {
        // All branches call target the same way and differ only in the result cast: Xc.k for kind
        // 9 and t_2 otherwise. A result of the wrong type therefore fails here rather than later.
        return when (kind) {
            9 -> {
                val mapper = target as (Any) -> Any?
                mapper.invoke(value) as Xc.k
            }
            13 -> {
                val mapper = target as (Any) -> Any?
                mapper.invoke(value) as t_2
            }
            else -> {
                val mapper = target as (Any) -> Any?
                mapper.invoke(value) as t_2
            }
        }
    }

    /**
     * Posts one encoded request and returns a G_2 holding the status, an optional redirect URL and
     * a delay parsed from a 200 body. Connect and unknown-host failures become 500, and encoding
     * or other I/O failures while writing become 400, without throwing. Failures after the body is
     * sent, such as reading the status, still throw IOException.
     */
    @Throws(IOException::class)
    fun b(request: k4.F_2): G_2 {
        val backend = target as Q8.b_2
        val url = request.i as URL
        val tag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val httpURLConnection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 s, while the read timeout comes from the backend's g
        // value.
        httpURLConnection.connectTimeout = 30000
        httpURLConnection.readTimeout = backend.g
        httpURLConnection.doOutput = true
        // Redirects are not followed, so 301, 302 and 307 reach the caller together with their
        // Location.
        httpURLConnection.instanceFollowRedirects = false
        httpURLConnection.requestMethod = "POST"
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        // The key header is added only when the request carries a key; a null key simply omits it.
        val apiKey = request.I_3 as String?
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // ConnectException and UnknownHostException are IOException subclasses, so their clauses
        // must stay above the IOException clause or they would be reported as 400.
        try {
            // Both use blocks close before the status is read, so the gzip trailer is written and
            // the body is complete when getResponseCode runs.
            httpURLConnection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { output ->
                    val arg = request.D as R8.m_2
                    val encoder = backend.a
                    val streamWriter = OutputStreamWriter(output)
                    val encoderConfig = encoder.i as Xa.d_2

                    // The encoder context is built per request from the four configuration values.
                    // Its writer is flushed inside the use blocks, so nothing is still buffered
                    // when the gzip stream closes.
                    val encoderContext = Xa.e_2(
                        BufferedWriter(streamWriter),
                        encoderConfig.a,
                        encoderConfig.b,
                        encoderConfig.c,
                        encoderConfig.d
                    )

                    encoderContext.h(arg)
                    encoderContext.j()
                    encoderContext.b.flush()
                }
            }
        } catch (e: ConnectException) {
            com.bumptech.glide.c_2.i("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return G_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            com.bumptech.glide.c_2.i("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return G_2(500, null, 0L)
        } catch (e: EncodingException) {
            com.bumptech.glide.c_2.i("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return G_2(400, null, 0L)
        } catch (e: IOException) {
            com.bumptech.glide.c_2.i("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return G_2(400, null, 0L)
        }
        val responseCode = httpURLConnection.responseCode
        val tag2 = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(tag2, 4)) {
            Log.i(tag2, String.format("Status Code: %d", responseCode))
        }
        com.bumptech.glide.c_2.f("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"))
        com.bumptech.glide.c_2.f("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"))
        // Only these three codes return a URL; other 3xx codes such as 303 or 308 take the non-200
        // branch and return no URL.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val headerField = httpURLConnection.getHeaderField("Location")
            return G_2(responseCode, URL(headerField), 0L)
        }
        // Any other non-200 status returns without reading the body, with a zero delay.
        if (responseCode != 200) {
            return G_2(responseCode, null, 0L)
        }
        httpURLConnection.inputStream.use { input ->
            val stream: InputStream = if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(input)
            } else {
                input
            }
            stream.use {
                // Returning from inside use still closes both streams before the result reaches
                // the caller.
                val nextRequestMillis = R8.u_2.a(BufferedReader(InputStreamReader(it))).a
                return G_2(responseCode, null, nextRequestMillis)
            }
        }
    }

    /**
     * Position 1 gets one string resource and every other position gets the other.
     */
    override fun c(tab: ma.f_2, position: Int) {
        val context = target as EventDetailsActivity
        val resourceProvider = context.resourceProvider
        // Fails fast while the tab adapter is not initialized yet
        context.eventTabAdapter
        tab.b(resourceProvider.getString(if (position == 1) 2131952799 else 2131952595))
    }

    /**
     * The completer is only stored, in field p for kind 17 and in Z otherwise; the returned string
     * is a plain label.
     */
    override fun d(completer: a2.i_2<Any?>): Any {
        when (kind) {
            17 -> {
                val future = target as P.m_2
                future.p = completer
                return "SettableFuture hashCode: " + future.hashCode()
            }
            else -> {
                val surfaceOutputImpl = target as p_2
                surfaceOutputImpl.Z = completer
                return "SurfaceOutputImpl close future complete"
            }
        }
    }

    /**
     * The one frame this test rejects is an UNKNOWN frame whose payload is exactly a newline,
     * which calls heartBeatTask.a() instead. Every other frame passes, and some of them change the
     * heart-beat task on the way.
     */
    override fun test(t: Any?): Boolean {
        val heartBeatTask = target as Qh.a_2
        val frame = t as Rh.d_2
        val str = frame.a
        when (str) {
            "CONNECTED" -> {
                val hb = frame.b("heart-beat")
                if (hb != null) {
                    // Only the second comma-separated number is used, and only when c is positive.
                    // Example: c = 10000 with header "0,20000" sets b to 20000.
                    val split = hb.split(",")
                    val cx = heartBeatTask.c
                    if (cx > 0) {
                        heartBeatTask.b = Math.max(cx, split[1].toInt())
                    }
                }
                // When b is not positive, nothing is scheduled and the frame still passes.
                if (heartBeatTask.b > 0) {
                    heartBeatTask.a = yd.f_2.c
                    Log.d("a", "Client will send heart-beat every " + heartBeatTask.b + " ms")
                    heartBeatTask.b()
                }
            }
            "SEND" -> {
                // The disposable held in e, if any, is disposed before b() is called again.
                val ds = heartBeatTask.e
                if (ds != null) {
                    ds.dispose()
                }
                heartBeatTask.b()
                return true
            }
            "UNKNOWN" -> {
                val payload = frame.c
                if ("\n" == payload) {
                    Log.d("a", "<<< PONG")
                    heartBeatTask.a()
                    return false
                }
            }
            "MESSAGE" -> {
                heartBeatTask.a()
                return true
            }
        }
        return true
    }
}
