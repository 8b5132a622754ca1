package apps

/** The app tab kind under the name the contact screen uses. */
typealias AppKeyName = app.evtafen.EvtaFenKind
