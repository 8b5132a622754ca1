package links

import app.deeplink.ScopedFragment

/** Opens [url] from a screen through its activity's navigator (the app's screens for its own links, else a browser tab). */
fun ScopedFragment.openUrl(url: String) = navigator().openUrl(url)
