package app.timeline2

import androidx.lifecycle.Observer

/** An observer of a timeline websocket topic. */
typealias TimelineSocketObserver = Observer<Any?>
