/*
 * Runs image requests through a component registry and an interceptor chain. At construction it
 * adds mappers, keyers, fetchers and a decoder to the given registry. It then appends an
 * EngineInterceptor after the registry's own interceptors. `executeRequest` applies the defaults,
 * watches the request lifecycle, resolves the size and runs the chain on the request's dispatcher.
 * It then passes success or error results to the notify helpers. `systemCallbacks` is shared by
 * `RequestService` and `EngineInterceptor`, so it must be initialized before both.
 */
package app.imageload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import app.async.InterceptorChain
import app.comments.RequestService
import app.decode.BitmapDecoder
import app.fetch.HttpFetcher
import app.fetch.ResourceFetcher
import app.http.HttpUrl
import app.imagecache.FileKeyer
import app.imagecache.UriCacheKeyer
import app.imagesource.UriMapper
import app.intercept.EngineInterceptor
import app.lifecycle.awaitStarted
import app.memory.MemoryCache
import app.request.ErrorResult
import app.request.ImageRequest
import app.request.ImageResult
import app.request.ProgressiveObservable
import app.request.RequestConfig
import app.request.RequestStatus
import app.request.SuccessResult
import app.runtime.MemoryAwareCallbacks
import app.runtime.Settings
import app.target.Target
import app.view.ArticleFragment
import coil.request.NullRequestDataException
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

/**
 * Executes [ImageRequest]s.
 *
 * @param defaults A component to set default request options.
 * @param memoryCacheLazy A [Lazy] of the [MemoryCache].
 * @param options [Settings] for configuring default settings.
 */
class ImageLoader(
    val context: Context,
    val defaults: RequestConfig,
    val memoryCacheLazy: Lazy<MemoryCache?>,
    callFactory: Lazy<*>,
    callFactoryLazy: Lazy<*>,
    componentRegistry: ReadInput,
    val options: Settings,
) {
    // Uncaught exceptions in this scope are ignored.
    val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Main.immediate + CoroutineExceptionHandler { _, _ -> },
    )

    /**
     * Kotlin initializes properties in declaration order. This must stay above `requestService`
     * and `interceptors`, which receive it; placed lower, they would get an uninitialized value.
     */
    private val systemCallbacks = MemoryAwareCallbacks(this)

    val requestService = RequestService(this, systemCallbacks)

    /**
     * Uri gets two mappers and four fetchers. Each is a separate instance with its own integer
     * argument.
     */
    val components = componentRegistry.newBuilder().apply {
        addMapper(UriMapper(2), HttpUrl::class.java)
        addMapper(UriMapper(5), String::class.java)
        addMapper(UriMapper(1), Uri::class.java)
        addMapper(UriMapper(4), Uri::class.java)
        addMapper(UriMapper(3), Int::class.javaObjectType)
        addMapper(UriMapper(0), ByteArray::class.java)

        addKeyer(UriCacheKeyer(), Uri::class.java)
        addKeyer(FileKeyer(options.useLoader), File::class.java)

        addFetcher(HttpFetcher(callFactoryLazy, callFactory, options.useDiskCache), Uri::class.java)
        addFetcher(ResourceFetcher(5), File::class.java)
        addFetcher(ResourceFetcher(0), Uri::class.java)
        addFetcher(ResourceFetcher(3), Uri::class.java)
        addFetcher(ResourceFetcher(6), Uri::class.java)
        addFetcher(ResourceFetcher(4), Drawable::class.java)
        addFetcher(ResourceFetcher(1), Bitmap::class.java)
        addFetcher(ResourceFetcher(2), ByteBuffer::class.java)

        addDecoder(BitmapDecoder(options.concurrency, options.priority))
    }.build()

    /**
     * EngineInterceptor is appended last, so it runs after every registry interceptor once the
     * chain starts at index 0.
     */
    val interceptors = components.interceptors + EngineInterceptor(this, systemCallbacks, requestService)

    private val shutdown = AtomicBoolean(false)

    suspend fun executeRequest(initialRequest: ImageRequest, type: Int): ImageResult {
        // Registered on the lifecycle inside the try and removed in finally. Removal therefore
        // happens on success, error and cancellation alike.
        val requestDelegate = ProgressiveObservable(
            lifecycle = initialRequest.lifecycle,
            job = coroutineContext.job,
        )
        // Every later step uses this merged request. The exception is observer registration, which
        // uses `initialRequest.lifecycle`.
        val request = initialRequest.newBuilder().defaults(defaults).build()
        val eventListener = EventListener.NONE

        return try {
            // Throwing here skips observer registration. The catch below still turns the exception
            // into an ErrorResult.
            if (request.status == RequestStatus.NULL_DATA) throw NullRequestDataException()
            initialRequest.lifecycle.addObserver(requestDelegate)

            // Type 0 waits until the request's lifecycle has started.
            if (type == 0) request.lifecycle.awaitStarted()

            // The memory cache is created, but no placeholder bitmap is taken from it.
            memoryCacheLazy.value
            val placeholderBitmap: Bitmap? = null
            request.target?.onStart(null)

            // The size is resolved on the caller's context, before switching to the request's
            // dispatcher.
            val size = request.sizeResolver.size()
            val result = withContext(request.dispatcher) {
                // The last argument is always false, because `placeholderBitmap` is null.
                InterceptorChain(request, interceptors, 0, request, size, eventListener, placeholderBitmap != null)
                    .proceed(request)
            }
            // Result types other than SuccessResult and ErrorResult fall through and are returned
            // without notification.
            when (result) {
                is SuccessResult -> notifySuccess(result, request.target, eventListener)
                is ErrorResult -> notifyResult(result, request.target, eventListener)
            }
            result
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so it reaches the caller's coroutine instead of becoming an
            // ErrorResult.
            if (throwable is CancellationException) {
                throw throwable
            } else {
                // Any other throwable becomes an ErrorResult that is notified and returned, so
                // this method returns normally on failure.
                val errorResult = requestService.errorResult(request, throwable)
                notifyResult(errorResult, request.target, eventListener)
                errorResult
            }
        } finally {
            requestDelegate.lifecycle.removeObserver(requestDelegate)
        }
    }

    /**
     * Called only for a SuccessResult from the chain. It reads `transitionFactory` only when the
     * target is an ArticleFragment.
     */
    private fun notifySuccess(
        result: SuccessResult,
        target: Target?,
        listener: EventListener,
    ) {
        val request = result.request
        if (target is ArticleFragment) {
            request.transitionFactory
        }
    }

    /**
     * Reached both from the result `when` and from the catch block. It checks the target in the
     * same way as `notifySuccess`.
     */
    private fun notifyResult(
        errorResult: ErrorResult,
        target: Target?,
        listener: EventListener,
    ) {
        val request = errorResult.request
        if (target is ArticleFragment) {
            request.transitionFactory
        }
    }
}
