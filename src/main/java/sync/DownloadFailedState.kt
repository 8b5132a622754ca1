package sync

import app.sync.SocketState

/** A transfer whose download failed; the attachment view shows nothing new for it. */
object DownloadFailedState : SocketState()
