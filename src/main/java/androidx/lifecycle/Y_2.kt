package androidx.lifecycle

import app.news.NewsDetailFragment

/**
 * The app's posted tasks (an R8 group of Runnable lambdas), [kind] picking the task: 12 brings a
 * just loaded article into view from its top. The group's other kinds belong to the screens that
 * post them.
 */
class Y_2(private val captured: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // posted with a delay: the screen may be closed by then
            12 -> (captured as NewsDetailFragment).takeIf { it.view != null }?.binding?.scrollContainer?.scrollTo(0, 0)
        }
    }
}
