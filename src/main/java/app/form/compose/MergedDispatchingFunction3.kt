/*
 * Routes a three-argument call by selector. Each branch casts the captured object and the
 * arguments to the types its case needs and forwards them, so a selector paired with the wrong
 * capture fails with a ClassCastException. Case 1 emits, through the composer, a box layout node
 * that holds an icon button. The other cases hand off to coroutine-library members and keep no
 * state here.
 */
package app.form.compose

import android.content.Intent
import com.quaranix.messenger.android.feature.apps.form.FormAppFragment
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel
import com.quaranix.messenger.android.feature.apps.form.contactselector.ContactSelectorActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import app.chat.ui.UnitActionWrapper
import app.event.detail.ImageGalleryKt
import app.composite.KeyHashUpdater
import app.functions.ActionHolder
import callback.ClickHandler
import app.functions.IdFlagsAction
import app.layout.BoxMeasure
import app.material.ActionButtons
import app.node.ComposeNodeSetters
import app.runtime.ComposeHelpers
import app.runtime.Composer
import app.runtime.ComposerCompanion
import app.ui.Alignments
import app.ui.ComposedModifier
import app.ui.ModifierCompanion

/**
 * The library and lowered-Compose kinds of DispatchingFunction3, an R8-merged lambda: kotlinx.coroutines' channel,
 * mutex, semaphore and continuation callbacks (internal members of kotlinx-coroutines-core, on the class path) and
 * an icon button's lowered Compose content; no file of the tree creates them.
 */
class MergedDispatchingFunction3(val captured: Any, val selector: Int) : IdFlagsAction {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val unit = Unit
    val z = false
    val i1 = captured
    when (selector) {
      0 -> {
        val channel = i1 as BufferedChannel<*>
        // This case accepts only a null first argument; any other value throws ClassCastException,
        // and only p2 and p3 are forwarded.
        if (p1 != null) {
          throw ClassCastException()
        }
        return BufferedChannel.b(channel, p2, p3)
      }

      1 -> {
        val clickHandler = i1 as ClickHandler
        val composer = p2 as Composer
        val intValue = p3 as Int
        // p3 carries change flags. For example, p3 = 17 passes 1 and true, while p3 = 16 passes 0
        // and false. Whenever the composer declines, the whole group is skipped at the else
        // branch.
        if (composer.shouldExecute(intValue and 1, (intValue and 17) != 16)) {
          val measurePolicy = BoxMeasure.policy(Alignments.actionAlignment, false)
          val compoundKeyHash = composer.compoundKeyHash
          val slotTable = composer.slotTable()
          val modifier = ComposedModifier.materialize(composer, ModifierCompanion)
          val setterFunc = ComposeNodeSetters.factory
          // Creates the layout node while inserting, otherwise reuses the existing one.
          composer.startReusableNode()
          // A node is created only while inserting; on recomposition the existing node is reused,
          // and the updates below apply to whichever one is current.
          if (composer.inserting) {
            composer.createNode(setterFunc)
          } else {
            composer.useNode()
          }
          ComposeHelpers.update(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
          ComposeHelpers.update(composer, slotTable, ComposeNodeSetters.setLocals)
          val setterFunc2 = ComposeNodeSetters.setKeyHash
          // The key hash is written only on insertion or when the remembered value differs from
          // the current compound key hash.
          if (composer.inserting || !(composer.rememberedValue() == compoundKeyHash)) {
            KeyHashUpdater.update(compoundKeyHash, composer, compoundKeyHash, setterFunc2)
          }
          ComposeHelpers.update(composer, modifier, ComposeNodeSetters.setModifier)
          val changed = composer.changed(clickHandler)
          var rememberedValue = composer.rememberedValue()
          // The click wrapper is rebuilt only when clickHandler changed or nothing was remembered
          // yet. Recompositions with the same handler therefore reuse one UnitActionWrapper.
          if (changed || rememberedValue == ComposerCompanion.emptyMarker) {
            rememberedValue = UnitActionWrapper(5, clickHandler)
            composer.updateRememberedValue(rememberedValue)
          }
          ActionButtons.iconButton(rememberedValue as ClickHandler, null, false, ImageGalleryKt.iconContent, composer, 24576, 14)
          // This closes the node opened by startReusableNode; the two calls must stay paired on
          // this branch.
          composer.endNode(true)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }

      2 -> {
        val mutexImpl = i1 as MutexImpl
        if (p1 != null) {
          throw ClassCastException()
        }
        return MutexImpl.c(mutexImpl, p2, p3)
      }

      // Unlike cases 0 and 2, this case passes p1 on as a Throwable and requires p2 to be Unit.
      3 -> return SemaphoreAndMutexImpl.a(i1 as SemaphoreAndMutexImpl, p1 as Throwable?, p2 as Unit, p3 as CoroutineContext)
      else -> return CancellableContinuationImpl.a(i1 as ActionHolder, p1 as Throwable?, p2, p3 as CoroutineContext)
    }
  }
}
