/*
 * Dispatches on an integer variant to one of several composable bodies, casting four stored
 * untyped slots to the types the chosen body expects. Variants 0, 1 and 3, and any other value,
 * forward to the EventCardList, EventRows, FormAppList and FormAppHeader render functions. Variant
 * 2, which the secondary constructor selects, builds an event card inline: a clickable column
 * holding a cover image box, then a row with a date badge beside a title and date range column.
 * All node state lives in the composer passed to invoke, and each startReusableNode must later be
 * closed by composer.end(true) in reverse order of opening.
 */
package eventcards

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import callbacks.Action
import callbacks.ValueCallback
import clicks.EventClickAction
import com.quaranix.messenger.android.feature.apps.form.FormAppViewModel
import datebadge.DateBadges
import eventrows.EventRows
import events.EventItem
import fonts.FontWeights
import formapp.FormAppHeader
import formapp.FormAppList
import foundationlayout.Arrangements
import foundationlayout.BoxPolicies
import foundationlayout.ColumnPolicies
import foundationlayout.RowPolicies
import foundationlayout.Spacers
import graphics.ColorUtils
import graphics.Shapes
import imageloading.ImageLoader
import images.AsyncImages
import app.lifecycle2.UrlResolver
import layout.ContentScaling
import material.TextComposables
import node.NodeSetters
import node.UiNode
import resources.ColorResources
import runtime.ComposeUtils
import runtime.ComposerKeys
import runtime.RuntimeComposer
import textstyle.TypeStyle
import theme.AppTypography
import ui.Alignments
import ui.EmptyModifier
import ui.Modifiers
import units.TextUnits
import updates.NodeUpdates
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Composable body shared by several screens; [variant] selects which content is rendered.
 */
class EventCardLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val changedFlags: Int,
    @JvmField val variant: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Puts event, imageLoader and urlResolver in the first three slots, content in the fourth and
     * fixes variant to 2, so the inline event card branch reads content from fourth.
     */
    constructor(
        content: Function2<*, *, *>?,
        event: EventItem?,
        changedFlags: Int,
        imageLoader: ImageLoader?,
        urlResolver: UrlResolver?,
    ) : this(event, imageLoader, urlResolver, content, changedFlags, 2)

    /**
     * The composer arrives as the first argument and the change mask as the second. Outside
     * variant 2 the mask is only cast and its value is ignored. The stored changedFlags with bit 0
     * set is passed on instead; for example, changedFlags 6 becomes 7 before updateChangedFlags.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val list = first as List<*>?
                val imageLoader = second as ImageLoader?
                val urlResolver = third as UrlResolver?
                val content = fourth as Function2<*, *, *>?
                val composer = composerArg as RuntimeComposer?
                changedArg as Int
                EventCardList.render(list, imageLoader, urlResolver, content, composer, ComposeUtils.updateChangedFlags(changedFlags or 1))
            }

            1 -> {
                val event = first as EventItem?
                val firstText = second as String?
                val secondText = third as String?
                val callback = fourth as ValueCallback?
                val composer = composerArg as RuntimeComposer?
                changedArg as Int
                EventRows.render(event, firstText, secondText, callback, composer, ComposeUtils.updateChangedFlags(changedFlags or 1))
            }

            2 -> {
                val content = fourth as Function2<*, *, *>?
                val event = first as EventItem?
                val imageLoader = second as ImageLoader?
                val urlResolver = third as UrlResolver?
                val composer = composerArg as RuntimeComposer
                val changed = changedArg as Int
                // The low two bits of changed feed shouldExecute. With changed = 2, (2 and 3) ==
                // 2, so the second argument is false and bit 0 is 0. With changed = 3, the second
                // argument is true and bit 0 is 1.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Plain or is used rather than ||, so both changed calls run on every pass and
                    // the composer sees each compared value in the same order.
                    val invalid = composer.changed(content) or composer.changed(event)
                    val flags = changedFlags
                    val keysChanged = invalid or composer.changedInt(flags)
                    var remembered = composer.rememberedValue()
                    // The click action is rebuilt when content, event or flags changed, or when
                    // nothing is remembered yet (the ComposerKeys.empty sentinel). Otherwise the
                    // earlier instance is reused across recompositions.
                    if (keysChanged || remembered === ComposerKeys.empty) {
                        remembered = EventClickAction(content, event, flags, 4)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Action
                    val modifier = EmptyModifier.instance
                    // The whole outer column is made clickable, so a tap anywhere on the card runs
                    // onClick.
                    val clickableModifier = ClickableKt.clickable(modifier, false, null, onClick, 7)
                    val topArrangement = Arrangements.top
                    val startAlignment = Alignments.start
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(topArrangement, startAlignment, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap()
                    val columnModifier = Modifiers.materialize(composer, clickableModifier)
                    UiNode.companion.javaClass
                    val nodeFactory = NodeSetters.factory
                    // On first composition (inserting) a new layout node is created from the
                    // factory; on later passes the existing node at this position is reused. The
                    // matching close is the last of the three end(true) calls at the bottom.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeUtils.setNodeValue(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setCompositionLocalMap
                    ComposeUtils.setNodeValue(composer, columnLocals, setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The composite key hash is written only when inserting or when it differs
                    // from the stored one, which avoids a redundant node update.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        NodeUpdates.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeUtils.setNodeValue(composer, columnModifier, setModifier)

                    // Cover image box
                    val boxModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap()
                    val boxMaterialized = Modifiers.materialize(composer, boxModifier)
                    // Opens the cover image box inside the outer column, using the same
                    // create-or-reuse pattern as the column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.setNodeValue(composer, boxPolicy, setMeasurePolicy)
                    ComposeUtils.setNodeValue(composer, boxLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                        NodeUpdates.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    ComposeUtils.setNodeValue(composer, boxMaterialized, setModifier)
                    // The image fills the width at height 64 with padding 4. Behind it is a colour
                    // resource drawn at 70% alpha in the default shape.
                    val imageModifier = ClickableKt.background(
                        PaddingKt.padding(SizeKt.height(SizeKt.fillMaxWidth(modifier, 1.0f), 64f), 4.0f),
                        ColorUtils.withAlpha(0.7f, ColorResources.colorResource(2131099675, composer)),
                        Shapes.defaultShape,
                    )
                    // Event must be non-null in this variant; the !! throws a NullPointerException
                    // otherwise.
                    val imageUrls = event!!.imageUrls
                    val coverUrl = imageUrls?.cover
                    // urlResolver is dereferenced only when a cover URL exists. With no image URLs
                    // or no cover, a null model is passed to asyncImage.
                    val resolvedCover = if (coverUrl != null) {
                        urlResolver!!.resolve(coverUrl)
                    } else {
                        null
                    }
                    AsyncImages.asyncImage(resolvedCover, "", imageLoader, imageModifier, ContentScaling.cover, composer, 12582960, 8048)
                    // Closes the cover box, so the following row becomes the outer column's second
                    // child.
                    composer.end(true)

                    // Date badge and texts row
                    val centerVertically = Alignments.centerVertically
                    val rowPadding = 16f
                    // The same value is reused below as the spacer width, so the row's padding and
                    // the gap between badge and texts stay equal.
                    val rowModifier = PaddingKt.paddingEdges(modifier, rowPadding)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowMaterialized = Modifiers.materialize(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.setNodeValue(composer, rowPolicy, setMeasurePolicy)
                    ComposeUtils.setNodeValue(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        NodeUpdates.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    ComposeUtils.setNodeValue(composer, rowMaterialized, setModifier)
                    val badgeModifier = SizeKt.size(modifier, 48f)
                    val badgeContentModifier = SizeKt.height(SizeKt.fillMaxWidth(modifier, 1.0f), 35f)
                    val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
                    // startDate must be an ISO local date-time without an offset, or parse throws
                    // DateTimeParseException. The MMM pattern uses the default locale, so a
                    // month-3 value gives Mar under an English locale.
                    val month = LocalDateTime.parse(event.startDate, formatter).format(DateTimeFormatter.ofPattern("MMM"))
                    // The badge receives the short month, the start day of month and whether the
                    // event has ended.
                    DateBadges.dateBadge(badgeModifier, badgeContentModifier, 0, month, event.startDayOfMonth(), event.hasEnded(), composer, 54)
                    Spacers.spacer(composer, SizeKt.width(modifier, rowPadding))

                    // Title and date range column
                    val textColumnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(8f), startAlignment, composer, 6)
                    val textColumnKeyHash = composer.compoundKeyHash
                    val textColumnLocals = composer.currentCompositionLocalMap()
                    val textColumnMaterialized = Modifiers.materialize(composer, modifier)
                    // Opens the text column as the row's third child, after the badge and the
                    // spacer.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.setNodeValue(composer, textColumnPolicy, setMeasurePolicy)
                    ComposeUtils.setNodeValue(composer, textColumnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != textColumnKeyHash) {
                        NodeUpdates.updateCompositeKeyHash(textColumnKeyHash, composer, textColumnKeyHash, setKeyHash)
                    }
                    ComposeUtils.setNodeValue(composer, textColumnMaterialized, setModifier)
                    val title = event.displayName
                    // A missing display name renders as empty text, not null.
                    val titleText = title ?: ""
                    val baseStyle = AppTypography.base
                    // The title style is derived from the base typography with a colour resource,
                    // size 18 sp and line height 24 sp.
                    val titleStyle = TypeStyle.copy(
                        baseStyle, ColorResources.colorResource(2131099700, composer), TextUnits.sp(18), null, 0L,
                        TextUnits.sp(24), null, 16646140,
                    )
                    TextComposables.text(
                        titleText, null, 0L, 0L, FontWeights.titleWeight, null, 0L, null, 0L, 2, false, 2, 0, null,
                        titleStyle, composer, 196608, 3120, 55262,
                    )
                    // The date range string comes from the event itself and is drawn smaller, at
                    // 12 sp with 16 sp line height and a detail weight.
                    val dateRange = event.formatDateRange()
                    val dateColor = ColorResources.colorResource(2131100528, composer)
                    val dateFontSize = TextUnits.sp(12)
                    val dateLineHeight = TextUnits.sp(16)
                    TextComposables.text(
                        dateRange, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        TypeStyle.copy(baseStyle, dateColor, dateFontSize, FontWeights.detailWeight, 0L, dateLineHeight, null, 16646136),
                        composer, 0, 0, 65534,
                    )
                    // The three ends close the text column, the row and then the outer column, the
                    // reverse of the order they were opened.
                    composer.end(true)
                    composer.end(true)
                    composer.end(true)
                } else {
                    // When shouldExecute declines, the group is skipped and the previously
                    // composed card is kept unchanged.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val list = first as List<*>?
                val imageLoader = second as ImageLoader?
                val urlResolver = third as UrlResolver?
                val callback = fourth as ValueCallback?
                val composer = composerArg as RuntimeComposer?
                changedArg as Int
                // Same pattern as variant 0, but the fourth slot is a ValueCallback and rendering
                // goes to FormAppList.
                FormAppList.render(list, imageLoader, urlResolver, callback, composer, ComposeUtils.updateChangedFlags(changedFlags or 1))
            }

            else -> {
                // Any variant other than 0 to 3, including negative values, lands here and renders
                // the form app header.
                val onClick = first as Action?
                val model = second as FormAppViewModel.FormAppTranslationsUiModel?
                val firstText = third as String?
                val secondText = fourth as String?
                val composer = composerArg as RuntimeComposer?
                changedArg as Int
                FormAppHeader.render(onClick, model, firstText, secondText, composer, ComposeUtils.updateChangedFlags(changedFlags or 1))
            }
        }
        // The forwarding branches fall through to this single Unit result; variant 2 returns Unit
        // itself.
        return Unit
    }
}
