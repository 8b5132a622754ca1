/*
 * Declares the hooks a database helper calls while configuring, creating, upgrading, downgrading
 * and opening a database; only onConfigure has a default, which does nothing. Each callback
 * carries a kind and an integer flags word. The companion holds helpers for deleting a database
 * file and for rendering an int as four characters.
 */
package app.sqlite

import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.File

abstract class DatabaseCallback(val kind: Int) {

    var flags = 0

    constructor(i: Int, kind: Int) : this(kind) {
        flags = i
    }

    open fun onConfigure(db: SupportSQLiteDatabase) {
    }

    abstract fun onCreate(db: SupportSQLiteDatabase)

    abstract fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int)

    abstract fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int)

    abstract fun onOpen(db: SupportSQLiteDatabase)
    fun addFlags(i: Int) {
        flags = i or flags
    }

    /**
     * True only when every bit of i is set in flags, e.g. flags 3 with i 1 gives true.
     */
    fun hasFlags(i: Int): Boolean {
        return flags and i == i
    }

    abstract fun copyCallback(): DatabaseCallback

    /**
     * These compare the whole flags value, not single bits: flags 3 makes isLocked true but
     * isCreated false, even though hasFlags(1) holds.
     */
    val isCreated: Boolean get() = flags == 1
    val isReadOnly: Boolean get() = flags == 2
    val isLocked: Boolean get() = flags == 3
    val isClosed: Boolean get() = flags == 4
    val isDirty: Boolean get() = flags == 6

    abstract val schemaVersion: Int

    abstract val openMode: Int

    abstract val level: Int

    abstract val minVersion: Int

    abstract val maxVersion: Int

    override fun toString(): String {
        return if (kind == 3) {
            intToFourCc(flags)
        } else super.toString()
    }

    companion object {
        fun clearBuilder(builder: StringBuilder?) {
            builder?.delete(0, builder.length)
        }

        /**
         * Does nothing for the in-memory name, matched ignoring case, or for a name that is empty
         * after trimming; a failure while deleting is logged, not thrown.
         */
        fun deleteDatabaseFile(s: String) {
            if (!s.equals(":memory:", true)) {
                var i = 0
                var length = s.length - 1
                var flag = false
                // Trims characters with code 32 or below from both ends, leaving i and length on
                // the first and last kept characters.
                while (i <= length) {
                    val flag1 = if (flag) s[length].code <= 32 else s[i].code <= 32
                    if (!flag) {
                        if (!flag1)
                            flag = true else
                            i++
                    } else {
                        if (!flag1)
                            break else
                            length--
                    }
                }
                // nothing to delete when the name is blank after trimming
                if (s.subSequence(i, length + 1).toString().isEmpty()) {
                    return
                }
                Log.w("SupportSQLite", "deleting the database file: $s")
                try {
                    // Deletes the untrimmed path; SQLiteDatabase.deleteDatabase also removes the
                    // database's journal and related files.
                    SQLiteDatabase.deleteDatabase(File(s))
                } catch (e: Exception) {
                    Log.w("SupportSQLite", "delete failed: ", e)
                }
            }
        }

        /**
         * Takes the bytes from highest to lowest, one character each: 0x41424344 gives "ABCD".
         */
        fun intToFourCc(i: Int): String {
            val builder = java.lang.StringBuilder()
            builder.append(((i shr 24) and 0xFF).toChar())
            builder.append(((i shr 16) and 0xFF).toChar())
            builder.append(((i shr 8) and 0xFF).toChar())
            builder.append((i and 0xFF).toChar())
            return builder.toString()
        }
    }
}
