package app.sync

/** No transfer runs for the attachment: its file is there or was never asked for. */
object Idle : SocketState()

/** A transfer of the attachment runs; [progress] is its share done. */
class Progress(val progress: Float) : SocketState()

/** The transfer of the attachment failed. */
object Failed : SocketState()
