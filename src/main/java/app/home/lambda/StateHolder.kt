/*
 * Keeps three untyped slots (first, second, third) and a kind code, and each constructor fills
 * them for one job. The jobs include deep-link request text, a triple of load states guarded by a
 * lock, biometric availability checks, pointer-event dispatch, wiki article sharing, message
 * preview text, content-state callbacks and factory lookup. Every method casts the slots back to
 * the types its constructor stored, so a method must be called on an instance built by the
 * matching constructor. Otherwise it fails with ClassCastException. The companion builds a DRM
 * session manager and a kind-10 holder from an activity's application context.
 */
package app.home.lambda

import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.media.AudioTrack
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.Log

import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.persistence.data.WikiArticle

import app.lifecycle2.ContactMatcher
import app.lifecycle2.DimensionUtils
import app.model2.Contact
import app.model2.Message2
import app.moreoptions.BlogOrWikiArticleMoreOption
import app.moreoptions.MoreOptionItem
import app.renderer.BaseMessageRenderer
import app.share.ShareUtils
import app.states.ContentState
import app.timeline2.MoreOptionListener
import app.wiki.WikiDetailFragment

import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.Signature
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey

import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import kotlinx.coroutines.flow.MutableStateFlow

class StateHolder : MoreOptionListener {

    // Selects which of the holder's roles this instance plays.
    @JvmField
    val kind: Int

    /**
     * The type of this slot depends on the constructor, and each method casts it back to that
     * type. Using a method on an instance built for another job therefore throws.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Stores the given values as they are, under a kind chosen by the caller. With kind 0,
     * toString reads them as uri, action and mimetype. shareWikiArticle expects a fragment, a
     * response and an article in that slot order.
     */
    constructor(first: Any?, second: Serializable?, third: Serializable?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 14 serves buildPreviewText, which reads the renderer, the context and the matcher from
     * the three slots.
     */
    constructor(baseRenderer: BaseMessageRenderer, application: Context, contactUtils: ContactMatcher) {
        kind = 14
        first = baseRenderer
        second = application
        third = contactUtils
    }

    /**
     * Kind 9. The second map is the factory table that resolveInstance reads by a
     * "class::qualifier" key.
     */
    constructor(koin: F.k) {
        kind = 9
        first = koin
        second = ConcurrentHashMap<String, Any>()
        third = ConcurrentHashMap<String, Any>()
    }

    /**
     * Kind 8 serves dispatchPointerEvent, which starts in state Unknown. first stays null here, so
     * dispatching throws IllegalStateException until the coordinates are stored in first.
     */
    constructor(filter: r1.u_2) {
        kind = 8
        third = filter
        second = r1.s_2.Unknown
    }

    /**
     * Kind 6 builds the lock, the state flow and the collection that update uses. Kind 7 puts one
     * shared value in all three slots, so get and toLoadStates start out uniform. Kind 4 leaves
     * every slot null, and any other kind puts a plain object in first.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
            }
            6 -> {
                first = ReentrantLock()
                second = MutableStateFlow(q4.u0_2.f)
                third = q4.d_2()
            }
            7 -> {
                val notLoading = q4.s0_2.c
                first = notLoading
                second = notLoading
                third = notLoading
            }
            else -> first = Any()
        }
    }

    /**
     * Kind 11 stores the runnable in first, with an empty list in second and an empty map in
     * third.
     */
    constructor(onInvalidate: Runnable) {
        kind = 11
        second = CopyOnWriteArrayList<Any>()
        third = HashMap<Any, Any>()
        first = onInvalidate
    }

    /**
     * Kind 2. The lambdas stay in parameter order so that afterChange can pick one by enum
     * ordinal.
     */
    constructor(showLoadingState: () -> Unit, showEmptyState: () -> Unit, showFilledState: () -> Unit) {
        kind = 2
        first = showLoadingState
        second = showEmptyState
        third = showFilledState
        val initialState = ContentState.EMPTY
    }

    /**
     * These three kind-5 constructors each fill exactly one slot (a signature in first, a cipher
     * in second, a MAC in third) and leave the other two null. A reader can tell which object is
     * present by which slot is non-null.
     */
    constructor(signature: Signature) {
        kind = 5
        first = signature
        second = null
        third = null
    }

    constructor(cipher: Cipher) {
        kind = 5
        second = cipher
        first = null
        third = null
    }

    constructor(mac: Mac) {
        kind = 5
        third = mac
        second = null
        first = null
    }

    /**
     * second is filled only from API 29 up, and canAuthenticate reads it as a BiometricManager.
     * third is filled only up to API 29, and canAuthenticateFingerprint reads it. On API 29 both
     * exist, which the fallback checks in canAuthenticate depend on.
     */
    constructor(injector: D9.s1_2) {
        kind = 10
        val context = injector.e
        first = injector
        val sdkInt = Build.VERSION.SDK_INT
        second = if (sdkInt >= 29) t.o_2.b(context) else null
        third = if (sdkInt <= 29) D9.s1_2(context, 0.toShort()) else null
    }

    /**
     * Kind 12 schedules a task on the owner's executor to run 2000 ms later and keeps the returned
     * handle in first. The flag in second starts false.
     */
    constructor(owner: k5.l) {
        kind = 12
        third = owner
        second = AtomicBoolean(false)
        first = (owner.D as x.w_2).I.schedule(x.t_2(this, 0), 2000L, TimeUnit.MILLISECONDS)
    }

    /**
     * Kind 1 registers a routing-change listener built around this holder. Callbacks arrive on the
     * current thread's Looper, and the !! throws NullPointerException if the constructor runs on a
     * thread without a Looper.
     */
    constructor(audioTrack: AudioTrack, listener: n3.e_2) {
        kind = 1
        first = audioTrack
        second = listener
        third = n3.q_2(this)
        val handler = Handler(Looper.myLooper()!!)
        audioTrack.addOnRoutingChangedListener(third as n3.q_2, handler)
    }

    companion object {

        @JvmStatic
        fun buildDrmSessionManager(drmConfiguration: e3.z_2): o3.g_2 {
            val dataSourceFactory = K1.e_2(4, 0.toByte())
            dataSourceFactory.K = null
            val licenseUri = drmConfiguration.b
            val callback = D9.V_2(licenseUri?.toString(), drmConfiguration.f, dataSourceFactory)
            val headers = drmConfiguration.c
            var entries = headers.e
            if (entries == null) {
                entries = headers.c()
                headers.e = entries
            }
            val iterator = entries.m_3()
            while (iterator.hasNext()) {
                val entry = iterator.next() as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as String
                val properties = callback.K as HashMap<String, String>
                synchronized(properties) {
                    (callback.K as HashMap<String, String>).put(key, value)
                }
            }
            val map = HashMap<Any, Any>()
            val defaultScheme = e3.g_2.a
            val loadErrorPolicy = q3.u_2()
            val scheme = drmConfiguration.a
            val multiSession = drmConfiguration.d
            val playClearContentWithoutKey = drmConfiguration.e
            val trackTypes = J.f_2.I(drmConfiguration.g)
            for (trackType in trackTypes) {
                // Passes to h3.b_2.b whether each track type is 2 or 1.
                h3.b_2.b(trackType == 2 || trackType == 1)
            }
            val trackTypesCopy = trackTypes.clone()
            val sessionManager = o3.g_2(scheme, callback, map, multiSession, trackTypesCopy, playClearContentWithoutKey, loadErrorPolicy)
            val keySetId = drmConfiguration.h
            val keySetIdCopy = if (keySetId != null) Arrays.copyOf(keySetId, keySetId.size) else null
            h3.b_2.g(sessionManager.m.isEmpty())
            sessionManager.v = keySetIdCopy
            return sessionManager
        }

        /**
         * Wraps the activity's application context in a new injector and delegates to the kind-10
         * constructor, so the platform managers are resolved from that context.
         */
        @JvmStatic
        fun fromActivity(activity: j.h_2): StateHolder {
            val injector = D9.s1_2()
            injector.e = activity.applicationContext
            return StateHolder(injector)
        }

        /**
         * Throws UnsupportedClassVersionError on API 29 and above and returns normally below it.
         */
        @JvmStatic
        fun checkBelowApi29() {
            if (Build.VERSION.SDK_INT >= 29) {
                throw UnsupportedClassVersionError("This function can only be used for API Level < 29.")
            }
        }
    }

    /**
     * Left empty; in this class only shareWikiArticle acts on an option.
     */
    override fun onOptionClicked(moreOptionItem: MoreOptionItem) {
    }

    /**
     * Needs the instance from the generic constructor with fragment, response and article in slot
     * order. The cast on the item throws if it is any other option type.
     */
    override fun shareWikiArticle(moreOptionItem: MoreOptionItem) {
        moreOptionItem as BlogOrWikiArticleMoreOption
        val wikiDetailFragment = first as WikiDetailFragment
        val appResponse = second as AppResponse
        val wikiArticle = third as WikiArticle
        val viewModel = wikiDetailFragment.viewModel
        val senderType = appResponse.senderType
        val senderSlug = appResponse.senderSlug
        val slug = appResponse.slug
        val id = wikiArticle.id
        val url = "https://" + viewModel.sharedPrefs.backendHost() + "/" + senderType + "s/" +
            senderSlug + "/apps/wiki/" + slug + "/list/view/" + id
        Ph.c_2.a.a("Wiki article URL: $url")
        val context = wikiDetailFragment.requireContext()
        ShareUtils.shareLink(context, url)
    }

    /**
     * Chooses its check by API level. From API 30 it asks the stored manager directly, or returns
     * 1 if the manager is null. Below 30, a mask that a.a_2.l rejects returns -2, and a mask of 0
     * or a missing keyguard lookup falls through to 12.
     */
    fun canAuthenticate(authenticators: Int): Int {
        val injector = first as D9.s1_2
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 30) {
            val manager = second as BiometricManager?
            if (manager == null) {
                Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                return 1
            }
            return t.p_2.a(manager, authenticators)
        }
        if (!a.a_2.l(authenticators)) {
            return -2
        }
        if (authenticators != 0) {
            val context = injector.e
            if (t.F_2.a(context) != null) {
                var result = 0
                // When a.a_2.i accepts the mask, only the keyguard check counts: a secure keyguard
                // gives 0, and anything else gives 11.
                if (a.a_2.i(authenticators)) {
                    val keyguardManager = t.F_2.a(context)
                    if (keyguardManager != null && t.F_2.b(keyguardManager)) {
                        return 0
                    }
                    return 11
                }
                if (sdkInt == 29) {
                    // Example: a mask of 255 has the whole low byte set and goes straight to the
                    // manager, while 15 does not and continues to the crypto-object probe.
                    if (authenticators and 0xff == 255) {
                        val manager = second as BiometricManager?
                        if (manager == null) {
                            Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                            return 1
                        }
                        return t.o_2.a(manager)
                    }
                    // If the reflective method is found, a throwaway AES key is generated in
                    // AndroidKeyStore under "androidxBiometric" and a cipher is initialised with
                    // it. The listed key and crypto exceptions are only logged and leave
                    // cryptoObject null; any other exception is rethrown.
                    val method = t.o_2.c()
                    if (method != null) {
                        var cryptoObject: k5.i_2? = null
                        try {
                            val keyStore = KeyStore.getInstance("AndroidKeyStore")
                            keyStore.load(null)
                            val builder = t.y_2.b("androidxBiometric", 3)
                            t.y_2.d(builder)
                            t.y_2.e(builder)
                            val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                            t.y_2.c(keyGenerator, t.y_2.a(builder))
                            keyGenerator.generateKey()
                            val secretKey = keyStore.getKey("androidxBiometric", null) as SecretKey?
                            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
                            cryptoObject = k5.i_2(cipher)
                        } catch (e: Exception) {
                            when (e) {
                                is NoSuchPaddingException, is NoSuchAlgorithmException, is CertificateException,
                                is KeyStoreException, is InvalidKeyException, is InvalidAlgorithmParameterException,
                                is UnrecoverableKeyException, is IOException, is NoSuchProviderException ->
                                    Log.w("CryptoObjectUtils", "Failed to create fake crypto object.", e)
                                else -> throw e
                            }
                        }
                        val biometricCryptoObject = b5.M_2.F(cryptoObject)
                        // An Int from the reflective call is returned as the answer. A different
                        // return type or a logged invocation failure falls through to the plain
                        // manager check below.
                        if (biometricCryptoObject != null) {
                            try {
                                val returned = method.invoke(second as BiometricManager?, biometricCryptoObject)
                                if (returned is Int) {
                                    return returned
                                }
                                Log.w("BiometricManager", "Invalid return type for canAuthenticate(CryptoObject).")
                            } catch (e: Exception) {
                                when (e) {
                                    is IllegalAccessException, is IllegalArgumentException, is InvocationTargetException ->
                                        Log.w("BiometricManager", "Failed to invoke canAuthenticate(CryptoObject).", e)
                                    else -> throw e
                                }
                            }
                        }
                    }
                    val manager = second as BiometricManager?
                    var biometricResult: Int
                    if (manager == null) {
                        Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                        biometricResult = 1
                    } else {
                        biometricResult = t.o_2.a(manager)
                    }
                    // Device models named in the string array skip the fingerprint cross-check
                    // below and keep the manager's own result.
                    val model = Build.MODEL
                    var isListedModel = false
                    if (Build.VERSION.SDK_INT < 30 && model != null) {
                        val models = context.resources.getStringArray(2130903040)
                        for (candidate in models) {
                            if (model == candidate) {
                                isListedModel = true
                                break
                            }
                        }
                    }
                    // Only a result of 0 is cross-checked. Example: the manager says 0, the
                    // keyguard is secure and the fingerprint check returns 11, so the answer
                    // becomes -1. With no secure keyguard, the fingerprint code itself is
                    // returned.
                    if (!isListedModel && biometricResult == 0) {
                        val keyguardManager = t.F_2.a(injector.e)
                        if (keyguardManager == null || !t.F_2.b(keyguardManager)) {
                            result = canAuthenticateFingerprint()
                        } else if (canAuthenticateFingerprint() != 0) {
                            result = -1
                        }
                        biometricResult = result
                    }
                    return biometricResult
                }
                // Below API 28, only the fingerprint check decides. On 28 the same keyguard
                // cross-check applies when t.G_2.a accepts the package manager; otherwise the
                // method ends at 12.
                if (sdkInt != 28) {
                    return canAuthenticateFingerprint()
                }
                if (context != null && context.packageManager != null && t.G_2.a(context.packageManager)) {
                    val keyguardManager = t.F_2.a(injector.e)
                    if (keyguardManager == null || !t.F_2.b(keyguardManager)) {
                        return canAuthenticateFingerprint()
                    }
                    if (canAuthenticateFingerprint() == 0) {
                        return 0
                    }
                    return -1
                }
            }
        }
        return 12
    }

    /**
     * Returns 1 when third is null, which the kind-10 constructor causes above API 29. It returns
     * 12 without detected hardware, 11 with hardware but no enrolled fingerprint, and 0 otherwise.
     */
    fun canAuthenticateFingerprint(): Int {
        val fingerprintInjector = third as D9.s1_2?
        if (fingerprintInjector == null) {
            Log.e("BiometricManager", "Failure in canAuthenticate(). FingerprintManager was null.")
            return 1
        }
        val context = fingerprintInjector.e
        val fingerprintManager = D9.s1_2.d(context)
        if (fingerprintManager != null && fingerprintManager.isHardwareDetected) {
            val enrolledManager = D9.s1_2.d(context)
            if (enrolledManager != null && enrolledManager.hasEnrolledFingerprints()) {
                return 0
            }
            return 11
        }
        return 12
    }

    /**
     * Left empty, like the other option callbacks apart from shareWikiArticle.
     */
    override fun onOptionSelected(moreOptionItem: MoreOptionItem) {
    }

    /**
     * If any change's b() is true, the event is forwarded with a final argument of true, but only
     * while Dispatching. The state then becomes NotDispatching and nothing else runs. Otherwise
     * the event is always forwarded with false, and while still Dispatching every change gets a()
     * and the motion event's i is set to the opposite of filter.c.
     */
    fun dispatchPointerEvent(pointerEvent: r1.h_2) {
        val filter = third as r1.u_2
        val changes = pointerEvent.a
        val size = changes.size
        for (index in 0 until size) {
            if ((changes[index] as r1.o_2).b()) {
                if (second == r1.s_2.Dispatching) {
                    val coordinates = first as v1.t_2?
                        ?: throw IllegalStateException("layoutCoordinates not set")
                    r1.n_2.h(pointerEvent, coordinates.T(0L), r1.t_2(filter, 0), true)
                }
                second = r1.s_2.NotDispatching
                return
            }
        }
        val coordinates = first as v1.t_2?
            ?: throw IllegalStateException("layoutCoordinates not set")
        r1.n_2.h(pointerEvent, coordinates.T(0L), r0.w0_2(4, this, filter), false)
        if (second == r1.s_2.Dispatching) {
            val changeCount = changes.size
            for (index in 0 until changeCount) {
                (changes[index] as r1.o_2).a()
            }
            val motionEvent = pointerEvent.b
            if (motionEvent != null) {
                motionEvent.i = !filter.c
            }
        }
    }

    /**
     * Ordinals 0, 1 and 2 map to first, second and third. set and toLoadStates use the same
     * mapping, so a state written for one load type is read back for that type.
     */
    fun get(loadType: q4.v0_2): q4.t0_2 {
        return when (loadType.ordinal) {
            0 -> first as q4.t0_2
            1 -> second as q4.t0_2
            2 -> third as q4.t0_2
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * A deleted message returns one of two fixed strings, chosen by whether the sender is the
     * current user. For everything else a prefix is built: the user's own two joined strings, or
     * the contact's display name followed by the separator string. A missing contact or a null or
     * blank name gives an empty prefix.
     */
    fun buildPreviewText(message: Message2, contact: Contact?): CharSequence {
        val contactMatcher = third as ContactMatcher
        val context = second as Context
        val isDeleted = message.isDeleted
        var text = message.text
        val senderId = message.senderId
        if (isDeleted) {
            return context.getString(if (contactMatcher.isSelf(senderId)) 2131952278 else 2131952265)
        }
        val prefix: String
        if (contactMatcher.isSelf(senderId)) {
            prefix = context.getString(2131952670) + context.getString(2131951790)
        } else if (contact != null) {
            val displayName = contact.displayName
            if (displayName != null) {
                if (displayName.isBlank()) {
                    prefix = ""
                } else {
                    prefix = displayName + context.getString(2131951790)
                }
            } else {
                prefix = ""
            }
        } else {
            prefix = ""
        }
        // For attachments a blank text is replaced by a fallback string. The 11-character
        // ":paperclip:" token is then covered by an image span of the drawable, sized 12 dp
        // square, and the bounds must be set for the image to take up any space.
        if (message.hasAttachment == true) {
            val drawable = context.getDrawable(2131231498)
            if (text == null || text.isBlank()) {
                text = context.getString(2131952555)
            }
            val previewText = prefix + ":paperclip: " + text
            val iconIndex = previewText.indexOf(":paperclip:")
            val builder = SpannableStringBuilder(previewText)
            if (drawable != null) {
                val iconSize = DimensionUtils.dpToPx(12)
                drawable.setBounds(0, 0, iconSize, DimensionUtils.dpToPx(12))
                builder.setSpan(ImageSpan(drawable, 1), iconIndex, iconIndex + 11, 33)
            }
            return builder
        }
        val rendered = (first as BaseMessageRenderer).render(message)
        // Event messages are returned as rendered, without the sender prefix.
        if (message.eventType != null) {
            return rendered
        }
        return prefix + rendered
    }

    /**
     * The key joins wh.a_2.a of the class, "::" and the qualifier's string form. A missing factory
     * and a factory that yields null both return null.
     */
    fun resolveInstance(clazz: KClass<*>, scopeQualifier: rh.a_2, instanceContext: F.k): Any? {
        val key = wh.a_2.a(clazz) + "::" + scopeQualifier
        val factory = (second as ConcurrentHashMap<*, *>)[key] as mh.b_2?
        val instance = factory?.b(instanceContext)
        if (instance == null) {
            return null
        }
        return instance
    }

    /**
     * Maps states.a, b and c onto first, second and third, the same slot order that toLoadStates
     * rebuilds.
     */
    fun setStates(states: q4.u0_2) {
        first = states.a
        third = states.c
        second = states.b
    }

    fun set(type: q4.v0_2, state: q4.t0_2) {
        when (type.ordinal) {
            0 -> first = state
            1 -> second = state
            2 -> third = state
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Calls one stored lambda by enum ordinal: 0 runs showLoadingState, 1 showEmptyState and 2
     * showFilledState, following the constructor's parameter order.
     */
    fun afterChange(property: KProperty<*>, value: ContentState) {
        when (value.ordinal) {
            0 -> (first as () -> Unit).invoke()
            1 -> (second as () -> Unit).invoke()
            2 -> (third as () -> Unit).invoke()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun toLoadStates(): q4.u0_2 {
        return q4.u0_2(first as q4.t0_2, second as q4.t0_2, third as q4.t0_2)
    }

    /**
     * The block runs and the new snapshot is published while the lock is held, so concurrent
     * updates cannot interleave their changes and snapshots. The finally releases the lock even if
     * the block throws; the exception then propagates and the flow keeps its previous value.
     */
    fun update(block: (q4.d_2) -> Any?): Any? {
        val collection = third as q4.d_2
        val lock = first as ReentrantLock
        var result: Any? = null
        try {
            lock.lock()
            result = block(collection)
            val flow = second as MutableStateFlow<q4.u0_2>
            val refresh = collection.b(q4.v0_2.REFRESH)
            val append = collection.b(q4.v0_2.APPEND)
            val prepend = collection.b(q4.v0_2.PREPEND)
            // Arguments go in the order refresh, prepend, append.
            flow.value = q4.u0_2(refresh, prepend, append)
        } finally {
            lock.unlock()
        }
        return result
    }

    /**
     * Only kind 0 has its own text, and null parts are left out. Example: with only the action
     * "VIEW" set, the result is "NavDeepLinkRequest{ action=VIEW }".
     */
    override fun toString(): String {
        return when (kind) {
            0 -> {
                val mimeType = third as String?
                val action = second as String?
                val builder = StringBuilder("NavDeepLinkRequest{")
                val uri = first as Uri?
                if (uri != null) {
                    builder.append(" uri=")
                    builder.append(uri.toString())
                }
                if (action != null) {
                    builder.append(" action=")
                    builder.append(action)
                }
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                builder.append(" }").toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Left empty; dismissing an option needs no work here.
     */
    override fun onOptionDismissed(moreOptionItem: MoreOptionItem) {
    }
}
