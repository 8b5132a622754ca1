/*
 * Runs one of seven callback behaviours for ActionFunction3, chosen by the selector fixed at
 * construction, on the two values captured then. Selectors 0, 1 and 3 cast p1 to a nullable
 * Throwable and p3 to a CoroutineContext, then hand both, with p2 and the captures, to a static
 * helper on BufferedChannel or MutexImpl. The other selectors treat p2 as the Composer and emit
 * UI: a styled label, a box that holds a banner, a row with a checkbox and a label, or a list of
 * option items. The captures are cast according to the selector, so a capture of the wrong type
 * for that selector throws ClassCastException when invoked.
 */
package app.form.compose

import app.form.ui.FormCallbackAction
import app.form.ui.FormFieldsKt
import app.event.detail.ImageGalleryKt
import model.response.Option
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.sync.MutexImpl
import app.banner.BannerModel
import app.composite.KeyHashUpdater
import app.functions.ActionHolder
import callback.ClickHandler
import app.functions.IdFlagsAction
import app.graphics.ColorValues
import app.layout.Arrangements
import app.layout.BoxMeasure
import app.layout.RowMeasure
import app.layout.SpacerComposable
import app.material.ButtonComponent
import app.material.DropdownHelpers
import app.material.SelectionColors
import app.node.ComposeNodeSetters
import app.resources.ResourceColors
import app.runtime.ComposeHelpers
import app.runtime.Composer
import app.runtime.ComposerCompanion
import app.theme.TextStyles
import app.typography.TypeStyle
import app.ui.Alignments
import app.ui.ComposedModifier
import app.ui.ModifierCompanion
import app.units.TextUnits
import unnamed.CapturedClickAction

// Three-argument callback with two captured values; the behaviour is picked by [selector].
class ActionFunction3 : IdFlagsAction {
  /**
   * Its type depends on the selector: ActionHolder for 0 and the else branch, BufferedChannel for
   * 1, String for 2, MutexImpl for 3, BannerModel for 4, and nullable Boolean for 5.
   */
  val firstCapture: Any?
  val selector: Int
  /**
   * Selectors 0, 1 and 3 pass it on untyped; otherwise it is a TypeStyle for 2, a ClickHandler for
   * 4, an Option for 5, and a list of Option for the else branch.
   */
  val secondCapture: Any?

  constructor(selector: Int, firstCapture: Any?, secondCapture: Any?) : super() {
    this.selector = selector
    this.firstCapture = firstCapture
    this.secondCapture = secondCapture
  }

  // Same as the primary form, but takes the two captures in swapped order.
  constructor(selector: Int, secondCapture: Any?, firstCapture: Any?, flag: Boolean) : super() {
    this.selector = selector
    this.secondCapture = secondCapture
    this.firstCapture = firstCapture
  }

  /**
   * p1 is read only by selectors 0, 1 and 3; p3 is a CoroutineContext there, is not read by
   * selector 4, and is an Int of change flags for the remaining selectors.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    val unit = Unit
    when (selector) {
      0 -> {
        val k1 = firstCapture as ActionHolder
        val e = p1 as Throwable?
        val context = p3 as CoroutineContext
        return BufferedChannel.d(k1, secondCapture, e, p2, context)
      }

      1 -> {
        val channel = firstCapture as BufferedChannel<*>
        val e = p1 as Throwable?
        val context = p3 as CoroutineContext
        // Unlike selector 0, the untyped secondCapture comes first here and the channel second.
        return BufferedChannel.a(secondCapture, channel, e, p2, context)
      }

      2 -> {
        val str = firstCapture as String
        val i1 = secondCapture as TypeStyle
        val composer = p2 as Composer
        val intValue = p3 as Int
        // Bit 0 goes as the first argument, and the second is whether bits 0 and 4 differ from
        // exactly 16; for example, intValue 16 gives (16 and 17) == 16, so false, while 17 gives
        // true.
        if (composer.shouldExecute(intValue and 1, (intValue and 17) != 16)) {
          ButtonComponent.label(str, null, ColorValues.contentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, i1, composer, 384, 0, 65530)
        } else {
          // When skipped, nothing is emitted, and Unit is still returned.
          composer.skipToGroupEnd()
        }
        return unit
      }

      3 -> {
        val mutexImpl = firstCapture as MutexImpl
        val e = p1 as Throwable?
        val context = p3 as CoroutineContext
        return MutexImpl.b(mutexImpl, secondCapture, e, p2, context)
      }

      4 -> {
        val c = firstCapture as BannerModel
        val i1 = secondCapture as ClickHandler
        // This branch does no skip check, so it emits its node on every call.
        val composer: Composer = p2 as Composer
        val modifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.c, 0.0f, 0.0f, 16f, 16f, 3)
        val modifier2 = androidx.compose.foundation.layout.c_2.g(modifier, 50f)
        val measurePolicy = BoxMeasure.policy(Alignments.contentAlignment, false)
        // The key hash, the locals and the materialized modifier are read before the node starts
        // because the setters below apply them to it.
        val compoundKeyHash = composer.compoundKeyHash
        val slotTable = composer.slotTable()
        val modifier3 = ComposedModifier.materialize(composer, modifier2)
        val setterFunction = ComposeNodeSetters.factory
        // Creates the layout node while inserting, otherwise reuses the existing one.
        composer.startReusableNode()
        if (composer.inserting) {
          composer.createNode(setterFunction)
        } else {
          composer.useNode()
        }
        ComposeHelpers.update(composer, measurePolicy, ComposeNodeSetters.setMeasurePolicy)
        ComposeHelpers.update(composer, slotTable, ComposeNodeSetters.setLocals)
        val setterFunction2 = ComposeNodeSetters.setKeyHash
        // The key-hash setter runs only on insertion or when the remembered value differs from the
        // current compoundKeyHash.
        if (composer.inserting || !(composer.rememberedValue() == compoundKeyHash)) {
          KeyHashUpdater.update(compoundKeyHash, composer, compoundKeyHash, setterFunction2)
        }
        ComposeHelpers.update(composer, modifier3, ComposeNodeSetters.setModifier)
        // The non-short-circuit `or` makes both change checks run every time.
        val changed = composer.changedInstance(c) or composer.changed(i1)
        var rememberedValue = composer.rememberedValue()
        // A new CapturedClickAction is built only when c or i1 changed or nothing is remembered
        // yet; otherwise the banner gets the same handler instance again.
        if (changed || rememberedValue == ComposerCompanion.emptyMarker) {
          rememberedValue = CapturedClickAction(c, i1, 1)
          composer.updateRememberedValue(rememberedValue)
        }
        ImageGalleryKt.banner(null, rememberedValue as ClickHandler, composer, 384)
        // Closes the node started by startReusableNode above.
        composer.endNode(true)
        return unit
      }

      5 -> {
        val b1 = firstCapture as Boolean?
        val i1 = secondCapture as Option
        val composer = p2 as Composer
        val intValue = p3 as Int
        if (composer.shouldExecute(intValue and 1, (intValue and 17) != 16)) {
          val alignment = Alignments.verticalAlignment
          val c = RowMeasure.policy(Arrangements.horizontal, alignment, composer, 48)
          val compoundKeyHash = composer.compoundKeyHash
          val slotTable = composer.slotTable()
          val a1 = ModifierCompanion
          val modifier = ComposedModifier.materialize(composer, a1)
          val setterFunction = ComposeNodeSetters.factory
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(setterFunction)
          } else {
            composer.useNode()
          }
          ComposeHelpers.update(composer, c, ComposeNodeSetters.setMeasurePolicy)
          ComposeHelpers.update(composer, slotTable, ComposeNodeSetters.setLocals)
          val setterFunction2 = ComposeNodeSetters.setKeyHash
          if (composer.inserting || !(composer.rememberedValue() == compoundKeyHash)) {
            KeyHashUpdater.update(compoundKeyHash, composer, compoundKeyHash, setterFunction2)
          }
          ComposeHelpers.update(composer, modifier, ComposeNodeSetters.setModifier)
          // Only a captured true checks the box; null and false both leave it unchecked.
          val z3 = b1 == true
          DropdownHelpers.checkbox(
            z3, null, null, false,
            SelectionColors.of(ResourceColors.get(2131099675, composer), ResourceColors.get(2131099846, composer), 0L, composer, 0, 28),
            composer, 48, 28
          )
          // Puts an 8f gap between the checkbox and the label.
          SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c_2.j(a1, 8f))
          // The label text is the option's id, not a display name.
          val string = i1.id.toString()
          val edgeInsets = TextUnits.of(0)
          ButtonComponent.label(string, null, 0L, 0L, null, null, edgeInsets, null, 0L, 0, false, 0, 0, null, TextStyles.dropdownItem, composer, 12582912, 1572864, 65406)
          // Closes the row node opened above, inside the executed branch only.
          composer.endNode(true)
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }

      else -> {
        val list = secondCapture as List<*>
        val k1 = firstCapture as ActionHolder
        val composer: Composer = p2 as Composer
        val intValue: Int = p3 as Int
        if (composer.shouldExecute(
            intValue and 1,
            (intValue and 17) != 16
          )
        ) {
          // Each element is cast to Option during iteration, so a non-Option element throws; an
          // empty list emits nothing but still counts as executed.
          for (obj in list as Iterable<Option>) {
            val str3 = obj.id.toString()
            // Each option gets its own remembered FormCallbackAction, keyed on both the holder and
            // that option.
            val changed2 = composer.changed(k1) or composer.changedInstance(obj)
            var rememberedValue2 = composer.rememberedValue()
            if (changed2 || rememberedValue2 == ComposerCompanion.emptyMarker) {
              rememberedValue2 = FormCallbackAction(k1, obj, 1)
              composer.updateRememberedValue(rememberedValue2)
            }
            FormFieldsKt.optionItem(str3, rememberedValue2 as ClickHandler, composer, 0)
            // A spacer follows every item, including the last.
            SpacerComposable.spacer(composer, androidx.compose.foundation.layout.c_2.j(ModifierCompanion, 8f))
          }
        } else {
          composer.skipToGroupEnd()
        }
        return unit
      }
    }
  }
}
