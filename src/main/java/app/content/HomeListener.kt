package app.content

/** The home screen as the host of its tab fragments; the fragments find it through their context. */
interface HomeListener

/** The home screen host, under the name the menu tab uses. */
typealias HostListener = HomeListener
