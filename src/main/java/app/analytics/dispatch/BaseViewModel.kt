package app.analytics.dispatch

import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/**
 * Common base of the classes that R8 merged into one hierarchy: each keeps the one object it was
 * built with ([config]; the app context, error handler, log state or generation number of the
 * subclass). Reflective finders override [findMethod] and look methods up once per class through
 * [getCachedMethod].
 */
abstract class BaseViewModel(@JvmField val config: Any?) {

    constructor() : this(null)

    private val methods = ConcurrentHashMap<Class<*>, Method>()

    /** The object the subclass was built with, read by the analytics components as their context. */
    val appContext: Any?
        get() = config

    /** Finds the method this finder stands for on [c]; finders override it. */
    open fun findMethod(c: Class<*>): Method =
        throw UnsupportedOperationException("${javaClass.name} finds no methods")

    /** [findMethod] for [c], looked up once and then answered from the cache. */
    fun getCachedMethod(c: Class<*>): Method = methods.getOrPut(c) { findMethod(c) }
}
