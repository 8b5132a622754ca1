package app.completion

import callback.ClickHandler

/** What runs when a suggestion popup opens: [handler] (the caller's action). */
class PopupShowListener(val handler: ClickHandler)
