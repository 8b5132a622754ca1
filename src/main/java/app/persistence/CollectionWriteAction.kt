package app.persistence

import connections.DbConnection
import entities.MessageEntity

/**
 * Arity 0 deletes every message in the list. Any other value passes the list to forwardList and
 * returns that same list.
 */
public class CollectionWriteAction(val `CollectionWriteAction$this`: MessageDao3, val `CollectionWriteAction$value`: ArrayList<MessageEntity>, val `CollectionWriteAction$arity`: Int) : Function1<DbConnection, Any?> {
    override fun invoke(p1: DbConnection): Any {
        when (`CollectionWriteAction$arity`) {
            0 -> {
                `CollectionWriteAction$this`.__deleteAdapterOfMessageEntity.handleMultiple(p1,
                    `CollectionWriteAction$value`)
                return Unit
            }
            else -> {
                MessageDao3.forwardList(
                    `CollectionWriteAction$this`,
                    `CollectionWriteAction$value`,
                    p1
                )
                return `CollectionWriteAction$value`
            }
        }
    }
}
