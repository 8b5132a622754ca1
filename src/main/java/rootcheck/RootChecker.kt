package rootcheck

import android.content.Context
import android.content.pm.PackageManager
import com.scottyab.rootbeer.RootBeer

/**
 * The root checks of the launcher screen, run by the RootBeer library. The package check needs
 * the context's package manager; the file, property, mount and native checks read no context.
 */
class RootChecker(private val context: Context) {

    /** True when any package of the list is installed. */
    fun isPackageInstalled(packages: ArrayList<String>): Boolean = packages.any { name ->
        try {
            context.packageManager.getPackageInfo(name, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    companion object {
        private val rootBeer by lazy { RootBeer(null) }

        /** True when the binary is found in one of the usual binary folders. */
        @JvmStatic fun isBinaryPresent(name: String): Boolean = rootBeer.checkForBinary(name)

        @JvmStatic fun isRootDangerousProps(): Boolean = rootBeer.checkForDangerousProps()

        @JvmStatic fun isRootRWPaths(): Boolean = rootBeer.checkForRWPaths()

        /** Asks the shell for an su binary (`which su`). */
        @JvmStatic fun isRootNativeCodeSU(): Boolean = rootBeer.checkSuExists()

        /** The library's native check for su and Magisk files. */
        @JvmStatic fun isRootNativeMagisk(): Boolean = rootBeer.checkForRootNative()
    }
}
