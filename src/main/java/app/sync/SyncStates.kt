package app.sync

import app.model2.MessagesSyncMarker

/** The sync state that MessageDaoWrapper.find returns for a channel that was never synced. */
internal fun emptySyncState(): MessagesSyncMarker = MessagesSyncMarker.lazyDefault.value
