package app.viewbinding

import app.analytics.dispatch.BaseViewModel
import kotlin.jvm.internal.Lambda

/**
 * Supplies the view-binding method finder: kind 0 looks up `bind`,
 * any other kind looks up `inflate`.
 */
class MethodFinderFactory(arity: Int, private val kind: Int) : Lambda<BaseViewModel>(arity),
    () -> BaseViewModel {

    /**
     * Each call returns a new finder, both built with 2.
     */
    override fun invoke(): BaseViewModel = when (kind) {
        0 -> BindMethodFinder(2)
        else -> InflateMethodFinder(2)
    }

    companion object {

        /**
         * Shared instances for the two kinds, so callers need not build their own.
         */
        val BIND_FACTORY = MethodFinderFactory(0, 0)
        val INFLATE_FACTORY = MethodFinderFactory(0, 1)
    }
}
