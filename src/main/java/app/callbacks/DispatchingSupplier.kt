/*
 * Returns a value chosen by an integer code. invoke switches on functionType, casts the captured
 * func to the type that code expects, and then returns it, calls it, or runs a side effect on it.
 * Many codes get a ViewModelStoreOwner from a producer. Others build input objects, dispatch
 * positioning, invalidate nodes or drop a file from a shared registry. If the code does not match
 * func's real type, the cast fails with ClassCastException when invoke runs, not at construction.
 */
package app.callbacks

import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelStoreOwner
import effects.NodeEffects
import factories.FactoryProducer
import filestore.FileStore
import hosts.HostProducer
import hosts.HostStateProducer
import input.InputData
import invalidation.Invalidation
import items.ItemData
import java.io.File
import kotlin.jvm.internal.Lambda
import layout.LayoutValueSource
import layout.StateWithOffset
import models.ModelData
import modifiers.ContainerNode
import modifiers.ContentNode
import nodes.TargetNode
import pages.PageModel
import pages.PageState
import positioning.PositionDispatcher
import producers.ValueProducer
import screens.ScreenProducer
import scrolling.PositionState
import state.StateData
import textinput.InputMethodManagerProvider
import textinput.TextInputService
import units.PackedSource
import units.PackedValue
import values.StoredValue

/** Zero-argument function whose result depends on [functionType] and the captured [func]. */
class DispatchingSupplier(
    @JvmField val func: Any?,
    @JvmField val functionType: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Any functionType outside 0 to 28 falls through to the last branch, so func is treated as a
     * HostStateProducer.
     */
    override fun invoke(): Any? = when (functionType) {
        0 -> (func as ActivityOrNavigatorProvider).invoke() as ViewModelStoreOwner
        1 -> func as StoredValue
        2 -> func as ModelData
        // The nested supplier is invoked recursively, so its own code decides what comes back, and
        // that result must still cast to ViewModelStoreOwner.
        3 -> (func as DispatchingSupplier).invoke() as ViewModelStoreOwner
        4 -> (func as ValueProducer).invoke() as ViewModelStoreOwner
        5 -> (func as ValueProducer).invoke() as ViewModelStoreOwner
        6 -> (func as ValueProducer).invoke() as ViewModelStoreOwner
        7 -> (func as ScreenProducer).invoke() as ViewModelStoreOwner
        8 -> func as StateData
        9 -> (func as DispatchingSupplier).invoke() as ViewModelStoreOwner
        10 -> func as InputData
        11 -> {
            NodeEffects.dispatch(func as TargetNode)
            Unit
        }
        12 -> (func as LayoutValueSource).current()
        // Wraps the position state with a starting offset of zero.
        13 -> StateWithOffset(func as PositionState, 0.0f)
        14 -> {
            val packed = (func as PackedSource).packedValue()
            PackedValue(packed)
        }
        15 -> func as ItemData
        16 -> (func as DispatchingSupplier).invoke() as ViewModelStoreOwner
        17 -> (func as FactoryProducer).invoke() as ViewModelStoreOwner
        18 -> {
            val systemService = ((func as InputMethodManagerProvider).view as View).context
                .getSystemService("input_method")
            systemService as InputMethodManager
        }
        // Passing false marks the connection as not being a full editor.
        19 -> BaseInputConnection((func as TextInputService).view, false)
        20 -> {
            val dispatcher = func as PositionDispatcher
            // The field is cleared before dispatching, so it no longer points at this pending run.
            // The finally block keeps beginSection and endSection paired even if dispatch throws.
            dispatcher.pendingDispatch = null
            Trace.beginSection("OnPositionedDispatch")
            try {
                dispatcher.dispatch()
            } finally {
                Trace.endSection()
            }
            Unit
        }
        21 -> func as PageModel
        22 -> (func as DispatchingSupplier).invoke() as ViewModelStoreOwner
        23 -> func as PageState
        24 -> (func as DispatchingSupplier).invoke() as ViewModelStoreOwner
        25 -> {
            val node = func as ContentNode
            // Clears the pending action, then requests remeasure, relayout and redraw in that
            // order, and reports true to the caller.
            node.pendingAction = null
            Invalidation.requestRemeasure(node)
            Invalidation.requestRelayout(node)
            Invalidation.requestRedraw(node)
            true
        }
        26 -> {
            val node = func as ContainerNode
            // Same sequence as the content-node branch, applied to a container node.
            node.pendingAction = null
            Invalidation.requestRemeasure(node)
            Invalidation.requestRelayout(node)
            Invalidation.requestRedraw(node)
            true
        }
        27 -> {
            val lock = FileStore.activeFilesLock
            val file = func as File
            // The registry is guarded by the shared lock, and entries are keyed by absolute path,
            // so a relative File resolves to the same key.
            synchronized(lock) {
                FileStore.activeFiles.remove(file.absolutePath)
            }
            Unit
        }
        28 -> (func as HostProducer).invoke() as ViewModelStoreOwner
        else -> (func as HostStateProducer).invoke() as ViewModelStoreOwner
    }
}
