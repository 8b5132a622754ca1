/*
 * Launches constraint tracking for a CaptionDecoder as a coroutine on the given dispatcher.
 */
package app.work

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import media.captions.CaptionDecoder
import model.AppRepository2

val tag: String = Logger.tagWithPrefix("WorkConstraintsTracker")

fun CaptionDecoder.trackConstraints(
    spec: AppRepository2,
    dispatcher: CoroutineDispatcher,
    listener: AccountAccessorStub
): Job {
    // The new scope has no parent, so cancelling the returned Job is how tracking stops.
    return CoroutineScope(dispatcher).launch { this@trackConstraints.track(spec, listener) }
}
