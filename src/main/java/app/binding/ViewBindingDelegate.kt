package app.binding

import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/** The chrome client of a web fragment's WebView (WebViewConfigurator sets it); it holds the fragment weakly. */
class ViewBindingDelegate(val fragment: WeakReference<Fragment>) : WebChromeClient()
