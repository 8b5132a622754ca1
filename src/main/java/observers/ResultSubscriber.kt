package observers

import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver

/**
 * The callback observer of a Single (RxJava's ConsumerSingleObserver, under the name of the R8-merged
 * observer class that the dialogs build; kind 1 is the Single's form): the value goes to [onSuccess],
 * a failure to [onError]. Being a Disposable too, it joins the caller's disposables.
 */
@Suppress("UNUSED_PARAMETER")
fun <T> ResultSubscriber(kind: Int, onSuccess: Consumer<in T>, onError: Consumer<in Throwable>): ConsumerSingleObserver<T> =
    ConsumerSingleObserver(onSuccess, onError)
