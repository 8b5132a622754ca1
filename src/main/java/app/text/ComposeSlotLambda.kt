/*
 * Adapts a single composable content lambda to a two-argument function of composer and
 * changed-flags, wrapping the content in one of several layouts or local providers chosen by an
 * integer variant. Each call casts the first argument to a Composer and the second to a Number,
 * then runs the branch for the variant. Layout branches emit a reusable UI node: they compute a
 * measure policy, key hash, local map and modifier, create or reuse the node, apply those values,
 * run the content inside it and close the node. Variants 4 and 8 wrap the content in a new
 * instance of this class with variant 3 or 7, remembered under a fixed key, so one variant nests
 * another.
 */
package app.text

import androidx.compose.foundation.layout.FillElement
import graphics.Color
import graphics.ColorMath
import kotlin.jvm.internal.Lambda
import lambda.ComposableLambda
import lambda.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnScopeImpl
import layout.LayoutScope
import layout.RowPolicies
import layout.RowScopeImpl
import material.Colors
import material.ColorsLocals
import material.ContentAlphaLocals
import material.ContentColorLocals
import material.MaterialDimens
import material.TextStyleProvider
import material.ThemedContent
import material.Typography
import material.TypographyLocals
import node.UiNodeSetters
import runtime.Composables
import runtime.Composer
import support.Utils
import ui.Alignments
import ui.EmptyModifier
import ui.Modifiers

/**
 * Composable slot lambda; [variant] selects the layout or local provider that wraps [content].
 */
class ComposeSlotLambda(
    @JvmField val content: ComposableLambda,
    @JvmField val variant: Int
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * Ignores the middle Int and delegates to the primary constructor, so both constructors
     * produce identical instances for the same content and variant.
     */
    constructor(content: ComposableLambda, unused: Int, variant: Int) : this(content, variant)

    /**
     * Always returns Unit. A ClassCastException is thrown if o is not a Composer or o1 is not a
     * Number.
     */
    override fun invoke(o: Any?, o1: Any?): Any {
        // Every variant other than 0 to 9, including negative values, falls through to the else
        // branch.
        when (variant) {
            0 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                // The incoming flags are converted but discarded. The changed value passed on
                // comes only from updateChangedFlags(7), and this branch has no skip check.
                val changed = Composables.updateChangedFlags(7)
                TextSlot.render(content, composer, changed)
            }
            1 -> {
                val composer = o as Composer
                val intValue = (o1 as Number).toInt()
                // Only the two low bits of the flags are used here. For example, flags 2 give
                // arguments 0 and false, while flags 3 give 1 and true. When shouldExecute returns
                // false, the whole group is skipped.
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val alphaLocal = ContentAlphaLocals.localContentAlpha
                    // The current content color is read before the theme colors. Its luminance is
                    // compared against 0.5, and the direction of that comparison depends on
                    // isLight().
                    val color = (composer.consume(ContentColorLocals.localContentColor) as Color).value
                    // full alpha when the content color contrasts with the theme background
                    Composables.provideLocal(
                        alphaLocal.provides(
                            if (if ((composer.consume(ColorsLocals.localColors) as Colors).isLight()) ColorMath.luminance(color) > 0.5 else ColorMath.luminance(color) < 0.5) 1.0f
                            else 0.87f
                        ),
                        content, composer, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Emits a row node that fills its parent, using the shared row arrangement and
            // alignment, and runs the content with RowScopeImpl as its receiver.
            2 -> {
                val composer = o as Composer
                val intValue = (o1 as Number).toInt()
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val fill: FillElement = androidx.compose.foundation.layout.c_2.b
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    // The modifier is materialized against the composer before the node group
                    // opens, and it is applied only after the measure policy and local map.
                    val modifier = Modifiers.materialize(composer, fill)
                    val factory = UiNodeSetters.nodeFactory
                    composer.startReusableNode()
                    // While inserting, a fresh node is built from the factory. On recomposition,
                    // the existing node at this position is reused instead.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Composables.applyUpdate(composer, rowPolicy, UiNodeSetters.setMeasurePolicy)
                    Composables.applyUpdate(composer, localMap, UiNodeSetters.setLocalMap)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    // The key hash is written while inserting or when the remembered value differs
                    // from the current compound key hash. Otherwise that setter is not called.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Utils.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Composables.applyUpdate(composer, modifier, UiNodeSetters.setModifier)
                    content.invoke(RowScopeImpl.instance, composer, 6)
                    // end(true) closes the node group opened by startReusableNode. The content
                    // must run before it so its children attach to this node.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Emits a box node whose width and height both use MaterialDimens.boxSize, with
            // boxMeasurePolicy given false as its second argument.
            3 -> {
                val composer = o as Composer
                val intValue = (o1 as Number).toInt()
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val base = EmptyModifier.instance
                    val boxSize = MaterialDimens.boxSize
                    val sized = androidx.compose.foundation.layout.c_2.a(base, boxSize, boxSize)
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.boxAlignment, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val modifier = Modifiers.materialize(composer, sized)
                    val factory = UiNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Composables.applyUpdate(composer, boxPolicy, UiNodeSetters.setMeasurePolicy)
                    Composables.applyUpdate(composer, localMap, UiNodeSetters.setLocalMap)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Utils.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Composables.applyUpdate(composer, modifier, UiNodeSetters.setModifier)
                    // Unlike the row and column branches, the content is invoked without a scope
                    // receiver, with changed flags 0.
                    content.invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = o as Composer
                val intValue = (o1 as Number).toInt()
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Provides the typography label style to a remembered variant-3 wrapper of the
                    // same content, so that content is laid out in the sized box.
                    TextStyleProvider.provide(
                        (composer.consume(TypographyLocals.localTypography) as Typography).labelStyle,
                        ComposableLambdas.remember(-1567914264, ComposeSlotLambda(content, 3), composer),
                        composer, 48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Passes the content to ThemedContent.compose with changed flags 0 after the skip
            // check.
            5 -> {
                val composer = o as Composer
                val intValue = (o1 as Number).toInt()
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    ThemedContent.compose(content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = o as Composer
                (o1 as Number).toInt()
                // As in variant 0, the incoming flags are dropped and replaced by
                // updateChangedFlags(1), with no skip check.
                val changed = Composables.updateChangedFlags(1)
                ThemedContent.compose(content, composer, changed)
            }
            // Runs the content with RowScopeImpl as receiver but emits no node of its own. Variant
            // 8 uses it as the inner lambda.
            7 -> {
                val composer = o as Composer
                val intValue = (o1 as Number).toInt()
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val scope = RowScopeImpl.instance
                    content.invoke(scope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = o as Composer
                val intValue = (o1 as Number).toInt()
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // The replace group brackets only the two local reads. It is closed with
                    // end(false) before provideLocal so the group nesting stays balanced.
                    composer.startReplaceGroup(-186854702)
                    val color = (composer.consume(ContentColorLocals.localContentColor) as Color).value
                    // Worked cases: with a light theme, luminance 0.9 gives 1.0 and 0.2 gives
                    // 0.87. With a dark theme, 0.2 gives 1.0 and 0.9 gives 0.87.
                    val alpha = if (if ((composer.consume(ColorsLocals.localColors) as Colors).isLight()) ColorMath.luminance(color) > 0.5 else ColorMath.luminance(color) < 0.5) 1.0f
                    else 0.87f
                    composer.end(false)
                    // The computed alpha is provided to a remembered variant-7 wrapper. The
                    // remember key keeps the wrapper instance stable across recompositions at this
                    // call site.
                    Composables.provideLocal(
                        ContentAlphaLocals.localContentAlpha.provides(alpha),
                        ComposableLambdas.remember(-1705995688, ComposeSlotLambda(content, 7), composer),
                        composer, 56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Emits a column node with an empty modifier, following the same create-or-reuse and
            // update sequence as the row branch, and runs the content with ColumnScopeImpl as its
            // receiver.
            9 -> {
                val composer = o as Composer
                val intValue = (o1 as Number).toInt()
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.columnArrangement, Alignments.columnAlignment, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentLocalMap()
                    val modifier = Modifiers.materialize(composer, EmptyModifier.instance)
                    val factory = UiNodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Composables.applyUpdate(composer, columnPolicy, UiNodeSetters.setMeasurePolicy)
                    Composables.applyUpdate(composer, localMap, UiNodeSetters.setLocalMap)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Utils.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Composables.applyUpdate(composer, modifier, UiNodeSetters.setModifier)
                    content.invoke(ColumnScopeImpl.instance, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = o as Composer
                val intValue = (o1 as Number).toInt()
                if (composer.shouldExecute(intValue and 1, (intValue and 3) != 2)) {
                    // Fallback for all unlisted variants: runs the content with
                    // LayoutScope.instance as receiver and emits no node.
                    content.invoke(LayoutScope.instance, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // The Unit result satisfies the Function2 return type. Callers get no value from any
        // variant.
        return Unit
    }
}
