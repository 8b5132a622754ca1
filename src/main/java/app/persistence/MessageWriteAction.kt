package app.persistence

import entities.MessageEntity
import androidx.sqlite.SQLiteConnection

/**
 * Arity 0 deletes the message. Any other value inserts it and returns the row id as the result.
 */
public class MessageWriteAction(val `MessageWriteAction$this`: MessageDao3, val `MessageWriteAction$value`: MessageEntity, val `MessageWriteAction$arity`: Int) : Function1<SQLiteConnection, Any?> {
    override fun invoke(p1: SQLiteConnection): Any {
        when (`MessageWriteAction$arity`) {
            0 -> {
                `MessageWriteAction$this`.__deleteAdapterOfMessageEntity.handle(
                    p1,
                    `MessageWriteAction$value`
                )
                return Unit
            }
            else -> {
                return `MessageWriteAction$this`.__insertAdapterOfMessageEntity.insertAndReturnId(
                    p1,
                    `MessageWriteAction$value`
                )
            }
        }
    }
}
