package home

import android.view.ActionMode

/** A host screen that its fragments tell when a selection's action mode starts and finishes. */
interface ActionModeListener {
    fun onActionModeStarted(mode: ActionMode)

    fun onActionModeFinished(mode: ActionMode)
}
