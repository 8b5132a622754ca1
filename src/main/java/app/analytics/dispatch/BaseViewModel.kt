package app.analytics.dispatch

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException
import feature.error.ErrorViewModel
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import retrofit2.Response

/**
 * Common base of the classes that R8 merged into one hierarchy: each keeps the one object it was
 * built with ([config]; the app context, error handler, log state or generation number of the
 * subclass). Reflective finders override [findMethod] and look methods up once per class through
 * [getCachedMethod]. Repositories, built with the [ErrorViewModel], run their API requests through
 * [executeRequestAndHandle], which hands a successful response on and reports every failure
 * (unsuccessful response or exception) to that error handler.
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

    suspend fun <T> executeRequestAndHandle(
        request: suspend () -> Response<T>,
        handle: suspend (Response<T>) -> Any?
    ) {
        val errorHandler = config as ErrorViewModel
        try {
            val response = request()
            if (response.isSuccessful) {
                handle(response)
            } else {
                errorHandler.handleError(UnsuccessfulRequestException)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorHandler.handleError(e)
        }
    }

    suspend fun <T> safeApiCall(
        request: suspend () -> Response<T>,
        onSuccess: suspend (Response<T>) -> Any?
    ) = executeRequestAndHandle(request, onSuccess)
}
