/*
 * Lets one target object serve as an RxJava consumer, function or predicate, an activity-result
 * callback, a swipe-refresh listener or a keyboard content-commit listener. Each interface method
 * casts the target to the shape that callback needs, so a target of another shape throws
 * ClassCastException only when that method runs.
 */
package app.content2

import android.os.Bundle
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.MutableState
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.homepage.HomepageFragment
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import app.kudos.TimelineCreateViewModel

/**
 * Shared callback adapter: [kind] tells which callback the [target] backs, and each
 * callback method forwards to that target.
 */
class CallbackAdapter(private val target: Any, val kind: Int) :
    Consumer<Any?>,
    Function<Any, Any>,
    Predicate<Any>,
    ActivityResultCallback<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    InputConnectionCompat.OnCommitContentListener {

    /**
     * The target is a state holder whose value is the handler, so the result goes to whatever
     * handler it holds when the result arrives.
     */
    override fun onActivityResult(o: Any?) {
        @Suppress("UNCHECKED_CAST")
        ((target as MutableState<*>).value as (Any?) -> Any?).invoke(o)
    }

    override fun accept(o: Any?) {
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Any?).invoke(o)
    }

    override fun apply(o: Any): Any {
        @Suppress("UNCHECKED_CAST")
        return (target as (Any) -> Any).invoke(o)
    }

    override fun onRefresh() {
        (target as HomepageFragment).viewModel.loadLandingPage(true)
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        target as TimelineCreateViewModel
        // Permission to the committed content is requested before the attachment is added; a
        // failure in either step is logged and returns false.
        return runCatching {
            inputContentInfo.requestPermission()
            (target as TimelineCreateViewModel).addAttachment(inputContentInfo.contentUri)
            // Return true if this call was handled
            true
        }.getOrElse { ex ->
            timber.log.Timber.e(ex)
            false
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(o: Any): Boolean = (target as (Any) -> Boolean).invoke(o)
}
