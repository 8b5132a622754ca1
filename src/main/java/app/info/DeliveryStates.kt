package app.info

/**
 * What the status line under a message shows: the chat bubble calls it [DeliveryState], the search
 * results [IDeliveryState]; [InfoTextItem] extends it as [SendBlock]. One type under the three names.
 */
abstract class SendBlock

typealias DeliveryState = SendBlock

typealias IDeliveryState = SendBlock

/** Sent, not yet read. */
object PendingDelivery : SendBlock()

/** Read by the other side. */
object ReadDelivery : SendBlock()

/** Still being synced. */
object LoadingItem : SendBlock()

/** Syncing failed. */
object ErrorItem : SendBlock()
