package rootlists

/**
 * The package lists that the root check looks for, taken from the RootBeer library's own lists
 * (its Const class is package-private, so they are read by name).
 */
object RootPackages {
    /** Root management apps. */
    @JvmField val ROOT_APPS_A: Array<String> = libraryList("knownRootAppsPackages")

    /** Apps that are potentially dangerous on a rooted device. */
    @JvmField val ROOT_APPS_B: Array<String> = libraryList("knownDangerousAppsPackages")

    /** Apps that hide root from other apps. */
    @JvmField val ROOT_APPS_C: Array<String> = libraryList("knownRootCloakingPackages")

    @Suppress("UNCHECKED_CAST")
    private fun libraryList(field: String): Array<String> =
        Class.forName("com.scottyab.rootbeer.Const").getDeclaredField(field)
            .apply { isAccessible = true }.get(null) as Array<String>
}
