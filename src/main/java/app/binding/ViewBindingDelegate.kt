package app.binding

import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * The chrome client that a BaseWebFragment gives its web view (createViewBindingDelegate); it holds the fragment
 * weakly, so a page that outlives the screen does not keep it.
 */
open class ViewBindingDelegate(val fragment: WeakReference<out Fragment>) : WebChromeClient()
