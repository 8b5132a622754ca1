/*
 * Ranks candidate deep-link matches against each other. compareTo hands off to compareMatch, so
 * sorting a list of matches, or taking its maximum, puts the best one last by the default flag,
 * then priority, then arguments, then exactness.
 */
package app.home.lambda

import android.os.Bundle

class DeepLinkMatch(
    val destination: RouteDestination,
    val arguments: Bundle?,
    val isDefault: Boolean,
    val priority: Int,
    val isExact: Boolean
) : Comparable<DeepLinkMatch> {


    /**
     * Each rule applies only when all earlier ones tie. A default match ranks above a non-default
     * one, then higher priority wins, then having arguments, then more arguments, then isExact.
     * Example: equal priority, two arguments each, and only this match exact gives 1.
     */
    fun compareMatch(other: DeepLinkMatch): Int {
        return when {
            this.isDefault && !other.isDefault -> 1
            !this.isDefault && other.isDefault -> -1
            this.priority > other.priority -> 1
            this.priority < other.priority -> -1
            this.arguments != null && other.arguments == null -> 1
            this.arguments == null && other.arguments != null -> -1
            this.arguments != null -> {
                val size = this.arguments.size() - other.arguments!!.size()
                if (size > 0) 1 else if (size < 0) -1 else if (this.isExact && !other.isExact) 1 else if (!this.isExact && other.isExact) -1 else 0
            }
            this.isExact && !other.isExact -> 1
            this.isExact || !other.isExact -> 0
            else -> -1
        }
    }

    override fun compareTo(other: DeepLinkMatch): Int {
        return compareMatch(other)
    }
}
