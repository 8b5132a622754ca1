/*
 * Writes one Attachment on a given connection, with the opcode choosing the owner's call: 0 uses
 * statementBinder, 1 the inherited insert, 2 the update adapter, and any other opcode
 * insertAndReturnId.
 */
package app.persistence

import app.model2.Attachment
import androidx.sqlite.SQLiteConnection

class EntityInvoker(val owner: AttachmentDao, val entity: Attachment, val opcode: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(p1: SQLiteConnection): Any? {
        return when (opcode) {
            0 -> owner.statementBinder.handle(p1, entity)
            1 -> {
                AttachmentDao.invokeSuperInsert(owner, entity, p1)
                // Opcode 1 hands back the entity itself rather than a row id.
                entity
            }
            2 -> {
                owner.updateAdapter.handle(p1, entity)
                Unit
            }
            else -> owner.insertAdapter.insertAndReturnId(p1, entity)
        }
    }
}
