package dashboard

/** The app tab kind under the name the pager adapter uses. */
typealias AppKeyName = app.evtafen.EvtaFenKind
