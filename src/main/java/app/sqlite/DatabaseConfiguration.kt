/*
 * Holds what opening a database needs: a context, an optional name, a callback and two storage
 * flags.
 */
package app.sqlite

import android.content.Context

class DatabaseConfiguration(
    val context: Context,
    val name: String?,
    val callback: DatabaseCallback,
    val multiInstance: Boolean,
    val useNoBackupDirectory: Boolean
)
