package feedtabs

/** The app tab kind under the name the screen observer puts in the "selectedFeedTab" extra. */
typealias FeedTab = app.evtafen.EvtaFenKind
