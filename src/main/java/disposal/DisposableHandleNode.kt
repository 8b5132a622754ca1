package disposal

import app.chat.ui.MultiFunction
import io.ktor.util.internal.LockFreeLinkedListNode
import kotlinx.coroutines.DisposableHandle

/**
 * One object serves as both the list entry and the disposable handle for its handler.
 */
class DisposableHandleNode(val handler : MultiFunction) : LockFreeLinkedListNode(), DisposableHandle {
    /** Disposing the handle takes the node out of its list, so the handler is no longer called. */
    override fun dispose() {
        remove()
    }
}
