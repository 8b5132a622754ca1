/*
 * An InvalidationObserver that passes table-change notices on by a kind that the constructor
 * picks. A RowMapper is notified directly, while a TableTarget is wrapped in a DispatchRunnable
 * and run on the main thread. The set of changed table names is not forwarded.
 */
package app.chat.send

import app.concurrent.Executors2
import app.ipc.InvalidationObserver
import app.ipc.TableTarget
import dispatch.DispatchRunnable

class TableObserver : InvalidationObserver {

    val target: Any
    val kind: Int

    constructor(tables: Array<String>, target: TableTarget) : super(tables) {
        this.target = target
        this.kind = 1
    }

    constructor(target: RowMapper, tables: Array<String>) : super(tables) {
        this.target = target
        this.kind = 0
    }

    override fun onInvalidated(tables: Set<String>) {

        when (kind) {

            // This runs on whichever thread delivers the invalidation.
            0 -> (target as RowMapper).onTablesChanged()

            else -> {
                val executors2 = Executors2.getInstance()
                // The runnable is built fresh on every invalidation, so each notice dispatches
                // once.
                val dispatchRunnable: Runnable = DispatchRunnable(target as TableTarget, 6)
                // run right away on the main thread, otherwise hand it over to it
                if (executors2.isMainThread()) {
                    dispatchRunnable.run()
                } else {
                    executors2.postToMainThread(dispatchRunnable)
                }
            }
        }
    }
}
