/*
 * Six untyped slots take a different meaning in each group of methods, which cast them to what
 * they need: the dependency lookups read them as sets of declared keys and delegate to
 * featureManager, updateSelections and addSelection read a queue, selections and a map,
 * getTintList reads int arrays, build reads builder properties and createSessionConfig reads a
 * size and writes a surface and a listener. Which slots hold which types therefore decides which
 * methods can run; any other pairing throws a ClassCastException. updateSelections replaces
 * errorHandler and createSessionConfig replaces apiInterface and featureManager, so later calls
 * see those new values.
 */
package app.comments

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Size
import android.view.Surface

import app.chat.AppPreferences
import app.deeplink.FeatureFlags
import app.messaging.CommentCountStore
import app.model2.Comment
import app.model2.Sender
import app.network.util.ResponseUtils
import app.repository2.TranslationRepository
import app.util2.RetryDefaults as Defaults
import feature.error.ErrorViewModel

import G.H0_2
import G.I0_2
import G.L0_2
import G.R0_2

import app.remote.K0_2
import p.E0_2
import p.T0_2

import com.quaranix.messenger.android.io.api.CoyoApiInterface
import com.quaranix.messenger.android.io.model.receive.CommentResponse
import com.quaranix.messenger.android.io.model.receive.ContentResponse
import com.quaranix.messenger.android.io.model.receive.LanguageMapping
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.send.PostCommentRequest
import com.google.firebase.components.DependencyException

import java.io.IOException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ExecutionException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The part of CommentRepository that R8 merged in from libraries, not the app's comments
 * repository: Firebase's RestrictedComponentContainer (the Ca.d_2 members a..g, getDeferred),
 * Firebase Messaging's GmsRpc (setDefaultAttributes, startRpc, extractResponse), ExoPlayer's
 * DefaultAnalyticsCollector.MediaPeriodQueueTracker (updateSelections, addSelection and the
 * companion's media-period matching), AppCompat's ResourceManagerInternal tint hooks
 * (getTintList and the colour-state-list helpers) and CameraX's AudioEncoderConfig builder and
 * metering session (build, createSessionConfig). It is a repeat of that library code, kept out of
 * the build; the six slots keep CommentRepository's names.
 */
class MergedComponentContainer : Ca.d_2 {

    @JvmField var apiInterface: Any? = null
    @JvmField var commentDao: Any? = null
    @JvmField var errorHandler: Any? = null
    @JvmField var sharedPrefsStorage: Any? = null
    @JvmField var jitTranslationRepository: Any? = null
    @JvmField var featureManager: Any? = null

    /**
     * Fills every slot at once; no argument is checked, so a wrong type only fails when a method
     * casts it.
     */
    constructor(apiInterface: Any?, commentDao: Any?, errorHandler: Any?, sharedPrefsStorage: Any?,
                jitTranslationRepository: Any?, featureManager: Any?) {
        this.apiInterface = apiInterface
        this.commentDao = commentDao
        this.errorHandler = errorHandler
        this.sharedPrefsStorage = sharedPrefsStorage
        this.jitTranslationRepository = jitTranslationRepository
        this.featureManager = featureManager
    }

    /**
     * Leaves every slot null; build on such an instance throws with the message "Missing required
     * properties: mimeType inputTimebase bitrate sampleRate channelCount".
     */
    constructor()

    /**
     * When the queue in commentDao is empty, the selections in jitTranslationRepository,
     * featureManager and sharedPrefsStorage are added in that order, each skipped if it equals one
     * already added; otherwise every queued selection is added, then sharedPrefsStorage if the
     * queue lacks it.
     */
    fun updateSelections(currentTrack: e3.e0_2) {
        val requiredSelections = A0.b0_2<s3.z_2, e3.e0_2>(4)
        val existingSelections = commentDao as ra.I_2<*>

        if (existingSelections.isEmpty()) {
            addSelection(requiredSelections, jitTranslationRepository as s3.z_2?, currentTrack)
            if (featureManager as s3.z_2? != jitTranslationRepository as s3.z_2?) {
                addSelection(requiredSelections, featureManager as s3.z_2?, currentTrack)
            }
            if (sharedPrefsStorage as s3.z_2? != jitTranslationRepository as s3.z_2? && sharedPrefsStorage as s3.z_2? != featureManager as s3.z_2?) {
                addSelection(requiredSelections, sharedPrefsStorage as s3.z_2?, currentTrack)
            }
        } else {
            for (i in existingSelections.indices) {
                val selection = existingSelections[i] as s3.z_2
                addSelection(requiredSelections, selection, currentTrack)
            }
            if (!existingSelections.contains(sharedPrefsStorage as s3.z_2?)) {
                addSelection(requiredSelections, sharedPrefsStorage as s3.z_2?, currentTrack)
            }
        }

        // Written only after building, because addSelection reads the previous map from
        // errorHandler while the new one is built.
        errorHandler = requiredSelections.i()
    }

    /**
     * A null selection adds nothing; otherwise the current track is used when its b lookup for the
     * selection's key is not -1, else the track kept for that selection in the previous map, and
     * nothing when that map has none.
     */
    fun addSelection(builder: A0.b0_2<s3.z_2, e3.e0_2>, selection: s3.z_2?, currentTrack: e3.e0_2) {
        if (selection != null) {
            if (currentTrack.b(selection.a) != -1) {
                builder.u(selection, currentTrack)
                return
            }
            val groups = errorHandler as ra.K_2<*, *>
            val trackGroup = groups[selection] as e3.e0_2?
            if (trackGroup != null) {
                builder.u(selection, trackGroup)
            }
        }
    }

    /**
     * Maps a drawable id to its tint list; ids with no rule give null.
     */
    fun getTintList(context: Context, resId: Int): ColorStateList? {
        if (resId == 2131230784) {
            return l2.b_2.c(context, 2131099669)
        }
        if (resId == 2131230830) {
            return l2.b_2.c(context, 2131099672)
        }
        if (resId == 2131230829) {
            // Three states; a stateful base list gives the first state's colour and the default
            // colour for the last state, otherwise those two come from the attribute lookups.
            val states = arrayOfNulls<IntArray>(3)
            val colors = IntArray(3)
            val baseList = T0_2.d(context, 2130968893)
            if (baseList != null && baseList.isStateful) {
                states[0] = T0_2.b
                colors[0] = baseList.getColorForState(states[0], 0)
                states[1] = T0_2.e
                colors[1] = T0_2.c(context, 2130968841)
                states[2] = T0_2.f
                colors[2] = baseList.defaultColor
            } else {
                states[0] = T0_2.b
                colors[0] = T0_2.b(context, 2130968893)
                states[1] = T0_2.e
                colors[1] = T0_2.c(context, 2130968841)
                states[2] = T0_2.f
                colors[2] = T0_2.c(context, 2130968893)
            }
            return ColorStateList(states, colors)
        }
        if (resId == 2131230772) {
            return createButtonColorStateList(context, T0_2.c(context, 2130968839))
        }
        if (resId == 2131230766) {
            return createButtonColorStateList(context, 0)
        }
        if (resId == 2131230771) {
            return createButtonColorStateList(context, T0_2.c(context, 2130968837))
        }
        // Ids 2131230825 and 2131230826 skip the array checks and share the tint at the end. Other
        // ids are tried against the arrays in commentDao, jitTranslationRepository and
        // featureManager in that order, so an id in more than one array takes the first array's
        // tint.
        if (resId != 2131230825 && resId != 2131230826) {
            if (arrayContains(resId, commentDao as IntArray)) {
                return T0_2.d(context, 2130968843)
            }
            if (arrayContains(resId, jitTranslationRepository as IntArray)) {
                return l2.b_2.c(context, 2131099668)
            }
            if (arrayContains(resId, featureManager as IntArray)) {
                return l2.b_2.c(context, 2131099667)
            }
            if (resId == 2131230822) {
                return l2.b_2.c(context, 2131099670)
            }
            return null
        }
        return l2.b_2.c(context, 2131099671)
    }

    /**
     * Fills the bundle with the request's attributes; sender goes in twice, as sender and as
     * subtype.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun setDefaultAttributes(sender: String, scope: String, bundle: Bundle) {
        bundle.putString("scope", scope)
        bundle.putString("sender", sender)
        bundle.putString("subtype", sender)
        val app = apiInterface as xa.g_2
        app.a()
        bundle.putString("gmp_app_id", app.c.b)
        val metadata = commentDao as A0.d0_2
        // 0 in metadata.a means not looked up yet; when the lookup gives null it stays 0 and the
        // next call tries again, and the lock keeps concurrent callers from racing on the cache.
        val versionCode = synchronized(metadata) {
            if (metadata.a == 0) {
                val info = metadata.d("com.google.android.gms")
                if (info != null) {
                    metadata.a = info.versionCode
                }
            }
            metadata.a
        }
        bundle.putString("gmsv", Integer.toString(versionCode))
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT))
        bundle.putString("app_ver", (commentDao as A0.d0_2).b())
        val versionMetadata = commentDao as A0.d0_2
        // The version name is filled on first use under the same lock and reused afterwards.
        val versionName = synchronized(versionMetadata) {
            if (versionMetadata.e as String? == null) {
                versionMetadata.f()
            }
            versionMetadata.e as String?
        }
        bundle.putString("app_ver_name", versionName)
        val namedApp = apiInterface as xa.g_2
        namedApp.a()
        val appName = namedApp.b
        var appNameHash = "[HASH-ERROR]"
        // If SHA-1 is unavailable, the marker "[HASH-ERROR]" is sent in place of the hash.
        try {
            appNameHash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appName.toByteArray(Charset.defaultCharset())), 11)
        } catch (e: NoSuchAlgorithmException) {
            // keep the error marker as hash
        }
        bundle.putString("firebase-app-name-hash", appNameHash)
        // A failed or empty token only logs and leaves its key out, so the remaining attributes
        // are still added.
        try {
            val token = (va.q_2.g((featureManager as db.c_2).d()) as db.a_2).a
            if (!TextUtils.isEmpty(token)) {
                bundle.putString("Goog-Firebase-Installations-Auth", token)
            } else {
                Log.w("FirebaseMessaging", "FIS auth token is empty")
            }
        } catch (e: ExecutionException) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e)
        } catch (e: InterruptedException) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e)
        }
        // Unlike the token, errors while getting the app id are not caught here and reach the
        // caller.
        bundle.putString("appid", va.q_2.g((featureManager as db.c_2).c()) as String?)
        bundle.putString("cliv", "fcm-24.1.2")
        // The heartbeat attributes are added only when both providers return a value.
        val heartBeatInfo = (jitTranslationRepository as cb.b_2<*>).get() as ab.g_2?
        val userAgentPublisher = (sharedPrefsStorage as cb.b_2<*>).get() as lb.b_2?
        if (heartBeatInfo != null && userAgentPublisher != null) {
            val controller = heartBeatInfo as ab.d_2
            // Under the controller's lock, the storage decides for the current time whether to
            // send; when it says yes, the date is saved with a synchronous commit before 3 is
            // returned, so a second call on the same date gets 1.
            val logType = synchronized(controller) {
                val currentTimeMillis = System.currentTimeMillis()
                val storage = controller.a.get() as ab.h_2
                val shouldSend = synchronized(storage) {
                    storage.g(currentTimeMillis)
                }
                if (shouldSend) {
                    synchronized(storage) {
                        val date = storage.d(System.currentTimeMillis())
                        storage.a.edit().putString("last-used-date", date).commit()
                        storage.f(date)
                    }
                    3
                } else {
                    1
                }
            }
            // Type 1 adds nothing; any other type adds its code and the client string.
            if (logType != 1) {
                bundle.putString("Firebase-Client-Log-Type", Integer.toString(LogTypeCodes.codeOf(logType)))
                bundle.putString("Firebase-Client", userAgentPublisher.a())
            }
        }
    }

    /**
     * Attribute failures come back as a failed task rather than a thrown exception.
     */
    fun startRpc(sender: String, scope: String, bundle: Bundle): I9.p_2 {
        try {
            setDefaultAttributes(sender, scope, bundle)
        } catch (e: InterruptedException) {
            val task = I9.p_2()
            task.l(e)
            return task
        } catch (e: ExecutionException) {
            val task = I9.p_2()
            task.l(e)
            return task
        }
        val rpc = errorHandler as h9.b_2
        val executor = h9.h_2.D
        val service = rpc.c
        // Services reporting below 12000000 take the older path, which needs v() to be non-zero;
        // otherwise the task fails with MISSING_INSTANCEID_SERVICE.
        if (service.u() < 12000000) {
            if (service.v() != 0) {
                return rpc.a(bundle).d(executor, k5.u_2(19, rpc, bundle, false))
            }
            val e = IOException("MISSING_INSTANCEID_SERVICE")
            val task = I9.p_2()
            task.l(e)
            return task
        }
        val messenger = h9.l.q(rpc.b)
        // Post-increment under the messenger's lock: with e at 5 the request gets id 5 and e
        // becomes 6, so concurrent requests never share an id.
        val requestId = synchronized(messenger) {
            messenger.e++
        }
        return messenger.r(h9.k(requestId, 1, bundle, 1)).k(executor, h9.d_2.i)
    }

    /**
     * Each lookup accepts only keys declared in its own slot: a and e check apiInterface, b
     * sharedPrefsStorage, c errorHandler, f jitTranslationRepository, g commentDao. An undeclared
     * key throws DependencyException naming it; a declared one is answered by the container in
     * featureManager.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> a(type: Class<T>): T {
        if (!(apiInterface as Set<*>).contains(Ca.r_2.a(type))) {
            val message = "Attempting to request an undeclared dependency $type."
            throw DependencyException(message)
        }
        val value = (featureManager as Ca.d_2).a(type)
        // Every type other than Za.b_2 returns the delegate's value unchanged.
        if (type != Za.b_2::class.java) {
            return value
        }
        val publisher = value as Za.b_2
        return Ca.s_2() as T
    }

    override fun <T> b(qualified: Ca.r_2<T>): Set<T> {
        if (!(sharedPrefsStorage as Set<*>).contains(qualified)) {
            throw DependencyException("Attempting to request an undeclared dependency Set<$qualified>.")
        }
        return (featureManager as Ca.d_2).b(qualified)
    }

    override fun <T> c(qualified: Ca.r_2<T>): Ca.p_2<T> {
        if (!(errorHandler as Set<*>).contains(qualified)) {
            throw DependencyException("Attempting to request an undeclared dependency Deferred<$qualified>.")
        }
        return (featureManager as Ca.d_2).c(qualified)
    }

    /**
     * Builds the key from the class and goes through g, so it is checked against the provider set
     * in commentDao.
     */
    override fun <T> d(type: Class<T>): cb.b_2<T> {
        return g(Ca.r_2.a(type))
    }

    override fun <T> e(qualified: Ca.r_2<T>): T {
        if (!(apiInterface as Set<*>).contains(qualified)) {
            throw DependencyException("Attempting to request an undeclared dependency $qualified.")
        }
        return (featureManager as Ca.d_2).e(qualified)
    }

    override fun <T> f(qualified: Ca.r_2<T>): cb.b_2<Set<T>> {
        if (!(jitTranslationRepository as Set<*>).contains(qualified)) {
            throw DependencyException("Attempting to request an undeclared dependency Provider<Set<$qualified>>.")
        }
        return (featureManager as Ca.d_2).f(qualified)
    }

    override fun <T> g(qualified: Ca.r_2<T>): cb.b_2<T> {
        if (!(commentDao as Set<*>).contains(qualified)) {
            throw DependencyException("Attempting to request an undeclared dependency Provider<$qualified>.")
        }
        return (featureManager as Ca.d_2).g(qualified)
    }

    /**
     * Builds the key from the class and goes through c, checked against errorHandler's set.
     */
    fun <T> getDeferred(type: Class<T>): Ca.p_2<T> {
        return c(Ca.r_2.a(type))
    }

    /**
     * Each missing property adds its name with a leading space, e.g. a missing bitrate and
     * sampleRate give "Missing required properties: bitrate sampleRate". The profile in commentDao
     * is not checked for null.
     */
    fun build(): f0.b_2 {
        var missing = if (apiInterface as String? == null) " mimeType" else ""
        if (errorHandler as R0_2? == null) {
            missing += " inputTimebase"
        }
        if (sharedPrefsStorage as Int? == null) {
            missing += " bitrate"
        }
        if (jitTranslationRepository as Int? == null) {
            missing += " sampleRate"
        }
        if (featureManager as Int? == null) {
            missing += " channelCount"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        val mimeType = apiInterface as String
        val profile = commentDao as Int
        val config = f0.b_2(mimeType, profile, errorHandler as R0_2, sharedPrefsStorage as Int,
                jitTranslationRepository as Int, featureManager as Int)
        // The AAC check runs after the config is built, so a mime of "audio/mp4a-latm" with
        // profile -1 throws and the config is dropped.
        if (mimeType == "audio/mp4a-latm" && profile == -1) {
            throw IllegalArgumentException("Encoder mime set to AAC, but no AAC profile was provided.")
        }
        return config
    }

    /**
     * Each call makes a new texture and surface, sized from the Size in sharedPrefsStorage, and
     * stores the surface's wrapper in apiInterface before the builder reads it back.
     */
    fun createSessionConfig(): L0_2 {
        val texture = SurfaceTexture(0)
        val size = sharedPrefsStorage as Size
        texture.setDefaultBufferSize(size.width, size.height)
        val surface = Surface(texture)
        val builder = H0_2.e(errorHandler as RepeatingSessionConfig, size)
        builder.b.c = 1
        val deferrableSurface: G.V_2 = E.Z_2(surface)
        apiInterface = deferrableSurface
        K.k.a(K.k.f(deferrableSurface.e), SurfaceReleaseCallback(surface, texture), androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor())
        builder.c(apiInterface as E.Z_2, E.v_2.d, -1)
        // Any earlier listener gets b() before featureManager is replaced, so only the newest
        // listener stays held.
        val previousListener = featureManager as I0_2?
        if (previousListener != null) {
            previousListener.b()
        }
        val listener = I0_2(E.z_2(this, 4))
        featureManager = listener
        builder.f = listener
        return builder.d()
    }

    fun extractResponse(task: I9.p_2): I9.p_2 {
        return task.k(q.a_2(2), K0_2(this, 10))
    }

    /**
     * Copies errorHandler's set under commentDao's lock, so callers get a snapshot; a null
     * commentDao throws at once.
     */
    fun getPendingComments(): ArrayList<Any?> {
        synchronized(commentDao!!) {
            return ArrayList<Any?>(errorHandler as LinkedHashSet<*>)
        }
    }


    /**
     * getPendingComments locks the same object again, which the JVM's reentrant monitors allow.
     * The result lists errorHandler's entries then jitTranslationRepository's, each in insertion
     * order, and an entry present in both sets appears twice.
     */
    fun getAllPendingComments(): ArrayList<Any?> {
        synchronized(commentDao!!) {
            val combineArrays = ArrayList<Any?>()
            combineArrays.addAll(getPendingComments())
            val otherPending: ArrayList<Any?>
            synchronized(commentDao!!) {
                otherPending = ArrayList<Any?>(jitTranslationRepository as LinkedHashSet<*>)
            }
            combineArrays.addAll(otherPending)
            return combineArrays
        }
    }

    companion object {
        @JvmStatic
        fun setPorterDuffColorFilter(drawable: Drawable, color: Int, mode: PorterDuff.Mode?) {
            // mutate() keeps the filter off other drawables that share this one's state; a null
            // mode falls back to p.r_2.b.
            drawable.mutate().setColorFilter(p.r_2.c(color, mode ?: p.r_2.b))
        }

        @JvmStatic
        fun arrayContains(value: Int, array: IntArray): Boolean {
            for (item in array) {
                if (item == value) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun createButtonColorStateList(context: Context, baseColor: Int): ColorStateList {
            val colors = IntArray(4)
            val overlayColor = T0_2.c(context, 2130968842)
            colors[0] = T0_2.b(context, 2130968839)
            val states = arrayOfNulls<IntArray>(4)
            states[0] = T0_2.b
            states[1] = T0_2.d
            val pressedColor = n2.a_2.b(overlayColor, baseColor)
            states[2] = T0_2.c
            val focusedColor = n2.a_2.b(overlayColor, baseColor)
            states[3] = T0_2.f
            colors[1] = pressedColor
            colors[2] = focusedColor
            colors[3] = baseColor
            return ColorStateList(states, colors)
        }

        @JvmStatic
        fun createRatingBarDrawable(resourceManager: E0_2, context: Context, sizeRes: Int): LayerDrawable {
            val dimensionPixelSize = context.resources.getDimensionPixelSize(sizeRes)
            val drawable = resourceManager.c(context, 2131230827)
            val secondarySource = resourceManager.c(context, 2131230828)
            val backgroundDrawable: BitmapDrawable
            val progressDrawable: BitmapDrawable
            if (drawable is BitmapDrawable && drawable.intrinsicWidth == dimensionPixelSize
                    && drawable.intrinsicHeight == dimensionPixelSize) {
                backgroundDrawable = drawable
                progressDrawable = BitmapDrawable(drawable.bitmap)
            } else {
                val bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize)
                drawable.draw(canvas)
                backgroundDrawable = BitmapDrawable(bitmap)
                progressDrawable = BitmapDrawable(bitmap)
            }
            progressDrawable.setTileModeX(Shader.TileMode.REPEAT)
            val secondaryDrawable: BitmapDrawable
            if (secondarySource is BitmapDrawable && secondarySource.intrinsicWidth == dimensionPixelSize
                    && secondarySource.intrinsicHeight == dimensionPixelSize) {
                secondaryDrawable = secondarySource
            } else {
                val bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                secondarySource.setBounds(0, 0, dimensionPixelSize, dimensionPixelSize)
                secondarySource.draw(canvas)
                secondaryDrawable = BitmapDrawable(bitmap)
            }
            // The layer ids let a progress bar find its background, secondary and primary layers.
            val layerDrawable = LayerDrawable(arrayOf<Drawable>(backgroundDrawable, secondaryDrawable, progressDrawable))
            layerDrawable.setId(0, android.R.id.background)
            layerDrawable.setId(1, android.R.id.secondaryProgress)
            layerDrawable.setId(2, android.R.id.progress)
            return layerDrawable
        }

        /**
         * uid is null when p() is true for the timeline, and periodId is -1 when k() is true or
         * the timeline gives p() true. The first queued selection that matches wins; currentTrack
         * is tried only when the queue is empty, and null comes back otherwise.
         */
        @JvmStatic
        fun findCurrentSelection(currentPlayer: e3.V_2, paths: ra.I_2<*>, currentTrack: s3.z_2?, currentGroups: e3.b0_2): s3.z_2? {
            val timeline = currentPlayer.y()
            val windowIndex: Int = currentPlayer.F()
            val uid = if (timeline.p()) null else timeline.l(windowIndex)
            val periodId: Int = if (!currentPlayer.k() && !timeline.p()) timeline.f(
                windowIndex,
                currentGroups,
                false
            ).b(h3.x_2.E(currentPlayer.X()) - currentGroups.e) else -1
            for (i in paths.indices) {
                val selection = paths[i] as s3.z_2
                if (matchesSelection(
                        selection,
                        uid,
                        currentPlayer.k(),
                        currentPlayer.s(),
                        currentPlayer.H(),
                        periodId
                    )
                ) {
                    return selection
                }
            }
            return if (paths.isEmpty() && currentTrack != null && matchesSelection(
                    currentTrack,
                    uid,
                    currentPlayer.k(),
                    currentPlayer.s(),
                    currentPlayer.H(),
                    periodId
                )
            ) {
                currentTrack
            } else null
        }

        @JvmStatic
        fun matchesSelection(
            candidateSelection: s3.z_2,
            mediaPeriodId: Any?,
            isPlayingAd: Boolean,
            adGroupIndex: Int,
            adIndexInAdGroup: Int,
            periodId: Int
        ): Boolean {
            val candidateMediaPeriodId = candidateSelection.a
            val candidatePeriodId = candidateSelection.b
            // Same uid is always required; when isPlayingAd is true, b and c must equal the ad
            // group and ad index, otherwise b must be -1 and e must equal periodId, e.g. b -1 and
            // e 3 match periodId 3, while b 0 never matches.
            return candidateMediaPeriodId == mediaPeriodId && (isPlayingAd && candidatePeriodId == adGroupIndex && candidateSelection.c == adIndexInAdGroup || !isPlayingAd && candidatePeriodId == -1 && candidateSelection.e == periodId)
        }
    }
}
