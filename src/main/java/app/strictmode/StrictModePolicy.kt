package app.strictmode

/**
 * A set of flags plus the violations allowed per key.
 */
class StrictModePolicy(flags: Set<*>, allowedViolations: Map<*, *>) {
    val detectFlags: Set<*>

    /**
     * Allowed violations per key, copied in the order given.
     */
    val allowedViolations: LinkedHashMap<String, Set<*>>

    /**
     * Each key is cast to String and each value to Set; an entry of another type throws
     * ClassCastException here.
     */
    init {
        this.detectFlags = flags
        val allowViolationsCopy = LinkedHashMap<String, Set<*>>()
        for ((key, value) in allowedViolations) {
            allowViolationsCopy[key as String] = value as Set<*>
        }
        this.allowedViolations = allowViolationsCopy
    }

    companion object {
        /**
         * Policy with no flags and no allowed violations.
         */
        val DEFAULT = StrictModePolicy(emptySet<Any>(), emptyMap<Any, Any>())
    }
}
