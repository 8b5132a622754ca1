/*
 * Sets up edge-to-edge drawing and window-inset handling for a ComponentFragment, and reports the
 * height of its action bar. enableEdgeToEdge and applyWindowInsets do nothing below API 27.
 * enableEdgeToEdge builds two SystemBarStyle values that share one dark-mode detector, picks an
 * EdgeToEdgeImpl by SDK level and applies it to the window. applyWindowInsets attaches an
 * InsetsCallback to the decor view and then asks for insets.
 */
package app.edgetoedge

import android.os.Build
import android.util.TypedValue
import android.view.View
import app.iter.ViewElevation
import app.iter.ViewInsetsHelper
import app.iter.ViewState
import appcompat.ComponentFragment
import insets.InsetsCallback
import systembars.EdgeToEdgeApi28
import systembars.EdgeToEdgeApi29
import systembars.EdgeToEdgeApi30
import systembars.EdgeToEdgeImpl
import systembars.SystemBarColors
import systembars.SystemBarDefaults
import systembars.SystemBarStyle
import windows.DeferrableLogger

object EdgeToEdgeUtils {
    fun enableEdgeToEdge(activity: ComponentFragment) {
        if (!isApi27Plus) {
            return
        }

        val detectDarkMode = SystemBarDefaults.detectDarkMode
        val systemBarStyleLight = SystemBarStyle(
            0,
            0,
            detectDarkMode
        )
        val systemBarStyleDark = SystemBarStyle(
            SystemBarColors.lightScrim,
            SystemBarColors.darkScrim,
            detectDarkMode
        )
        val window = activity.window
        val view = window.decorView
        // The detector's result is cast to Boolean, so a detector that returns anything else
        // throws ClassCastException here.
        val isDarkSystemBars = detectDarkMode.invoke(view.resources) as Boolean
        val isDarkMode = detectDarkMode.invoke(view.resources) as Boolean

        // The checks run from the highest SDK down and the first match wins: SDK 31 gets
        // EdgeToEdgeApi30, SDK 29 gets EdgeToEdgeApi29, and SDK 27 falls through to the base
        // EdgeToEdgeImpl.
        val impl: EdgeToEdgeImpl = when {
            Build.VERSION.SDK_INT >= 30 -> EdgeToEdgeApi30()
            Build.VERSION.SDK_INT >= 29 -> EdgeToEdgeApi29()
            Build.VERSION.SDK_INT >= 28 -> EdgeToEdgeApi28()
            else -> EdgeToEdgeImpl()
        }
        impl.setUp(systemBarStyleLight, systemBarStyleDark, window, view, isDarkSystemBars, isDarkMode)
        impl.adjustLayout(window)

        DeferrableLogger.configure(activity.window, true)
    }

    fun applyWindowInsets(activity: ComponentFragment, layout: Int) {
        if (!isApi27Plus) {
            return
        }
        val viewId: Int = layout
        val view = activity.findViewById<View>(viewId)
        val decorView = activity.window.decorView
        val callback = InsetsCallback(2, view, activity, false)
        // Makes sure the insets helpers are initialised before the listener is set
        ViewState.viewRegistry
        ViewElevation.setInsetsListener(decorView, callback)
        // Insets are requested only after the listener is on the decor view, so the dispatch this
        // triggers reaches the callback.
        ViewInsetsHelper.requestInsets(activity.window.decorView)
    }

    fun getActionBarSize(activity: ComponentFragment): Int {
        val outValue = TypedValue()
        // Returns 0 when there is no support action bar or the attribute does not resolve.
        // Otherwise the dimension is converted to whole pixels, so 56dp at density 2.0 becomes
        // 112.
        return if (activity.supportActionBar != null && activity.getTheme().resolveAttribute(2130968584, outValue, true)) {
            TypedValue.complexToDimensionPixelSize(outValue.data, activity.resources.displayMetrics)
        } else 0
    }

    /**
     * True from SDK 27 (O_MR1) upward, so SDK 26 yields false.
     */
    val isApi27Plus: Boolean
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) return true
            else return false
        }
}
