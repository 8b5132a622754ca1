/*
 * Renders one of two composable bodies chosen by kind. Both constructors store their arguments in
 * the same eight generic fields, and invoke casts them back. Kind 0 shows either a styled text
 * input that asks for focus while editing, or read-only displayText. Any other kind lays out an
 * event card: an optional cover image with an ongoing label, then a row with a month/day badge and
 * a column of title, private label and date range. For events that have not ended, a reply button
 * follows, with colors, border and click action taken from the status, the highlighted flag and
 * whether the event is ongoing. Callers pass the composer and the changed-flags int as invoke's
 * two arguments, and every group or node opened is closed before UnitValue is returned.
 */
package app.event.detail

import com.quaranix.messenger.android.io.model.EventStatus
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import common.CallbackAdapter
import core.UnitValue
import core.ValuePair
import app.compose.ConditionalInvoker
import eventlist.RsvpClickAction
import app.event.details.EventDetailsViewModel
import app.event.details.EventListTranslationsUiModel
import focus.FocusHandle
import fonts.FontWeights
import callback.ClickHandler
import app.chat.ui.MultiFunction
import graphics.ColorUtils
import graphics.ColorValue
import hashing.CompositeKeys
import imageload.ImageFetcher
import imageui.RemoteImage
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.v_2
import lambdas.ComposableLambdas
import layout.ArrangementSpec
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnPolicy
import layout.InsetValues
import layout.RowPolicies
import layout.RowPolicy
import layout.VerticalArrangement
import material.ButtonComposable
import material.ButtonPalette
import material.ButtonStyle
import material.ContentAlphaLocal
import material.ContentColorLocal
import material.TextComposable
import material.TextFieldPalette
import material.TextFieldStyle
import material.TextInput
import material.ThemeColors
import material.ThemeColorsLocal
import material.TypeScale
import material.TypeScaleLocal
import measure.LayoutPolicy
import measure.ScaleModes
import model.Event
import nodes.NodeFactory
import nodes.NodeOps
import nodes.NodeSetter
import resources.ColorResources
import runtime.ComposeContext
import runtime.Effects
import runtime.EmptyMarker
import runtime.LocalKey
import runtime.LocalMap
import runtime.Markers
import runtime.NodeUpdates
import runtime.StaticLocalKey
import shapes.StrokeSpec
import text.TextAppearance
import textstyle.TextAlignment
import theme.AppTypography
import ui.Alignments
import ui.HorizontalAlign
import ui.ModifierMaterializer
import ui.ModifierRoot
import ui.UiModifier
import units.Units
import widgets.EventWidgets

/**
 * Composable body shared by two screens: kind 0 renders an editable text field
 * (or plain text when not editing), any other kind renders the event card.
 */
class EventDetailLambda : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke. The event constructor sets 1 and the text-field constructor sets
     * 0. invoke treats every nonzero value as the event card.
     */
    @JvmField val kind: Int
    /**
     * first, second and third hold different types per kind: event, view model and translations
     * for kind 1; modifier, focus handle and text for kind 0. invoke casts them back by position,
     * so each constructor and its branch must agree on the order or the casts throw
     * ClassCastException.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val flag: Boolean
    /**
     * onRespond for the card, which is captured by RsvpClickAction. onValueChange for the field,
     * which is wrapped in a remembered CallbackAdapter.
     */
    @JvmField val callback: MultiFunction
    /**
     * Kind 1 stores resolveImageUrl here and imageLoaderProvider in fifth. Kind 0 stores
     * displayText here and placeholder in fifth.
     */
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?

    constructor(
        event: Event,
        viewModel: EventDetailsViewModel,
        translations: EventListTranslationsUiModel,
        highlighted: Boolean,
        onRespond: MultiFunction,
        resolveImageUrl: MultiFunction,
        imageLoaderProvider: ClickHandler
    ) {
        kind = 1
        first = event
        second = viewModel
        third = translations
        flag = highlighted
        callback = onRespond
        // resolveImageUrl is later called with the cover string and must return a String.
        // imageLoaderProvider is called with no arguments and must return an ImageFetcher.
        fourth = resolveImageUrl
        fifth = imageLoaderProvider
    }

    /**
     * Text-field form. text feeds the editable input while editing is true; displayText is what
     * the read-only branch renders when editing is false.
     */
    constructor(
        editing: Boolean,
        modifier: UiModifier,
        focusHandle: FocusHandle,
        text: String,
        onValueChange: MultiFunction,
        displayText: String,
        placeholder: String
    ) {
        kind = 0
        flag = editing
        first = modifier
        second = focusHandle
        third = text
        callback = onValueChange
        fourth = displayText
        fifth = placeholder
    }

    /**
     * p1 must be the ComposeContext and p2 the changed-flags Int; other types throw at the casts.
     * Every path returns UnitValue.instance.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val unit = UnitValue.instance
        // rememberedValue returns this marker for a slot that has never been written. The identity
        // checks below use it to build remembered objects on the first composition.
        val emptyMarker: EmptyMarker = Markers.empty
        val fifthValue = fifth
        val fourthValue = fourth
        val handler = callback
        val active = flag
        val thirdValue = third
        val secondValue = second
        val firstValue = first
        when (kind) {
            0 -> {
                val modifier = firstValue as UiModifier
                val focusHandle = secondValue as FocusHandle
                val text = thirdValue as String
                val displayText = fourthValue as String
                val placeholder = fifthValue as String
                val composer = p1 as ComposeContext
                val changedFlags = p2 as Int
                // The body may be skipped when the low two bits of changedFlags equal 2, meaning
                // no inputs changed. For example, flags 2 give a false second argument, so
                // shouldExecute may decline and skipToGroupEnd runs instead. Flags 3 pass 1 and
                // true, so the body runs.
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    if (active) {
                        // The editing and read-only branches use different group keys. Toggling
                        // editing therefore replaces one branch's content instead of reusing the
                        // other branch's slots.
                        composer.startGroup(670332866)
                        // Builds the field modifier from the caller's modifier. The outermost
                        // call, from the focus package, receives focusHandle, the same handle that
                        // RequestFocusEffect later targets.
                        val fieldModifier: UiModifier = androidx.compose.ui.focus.a_2.a(
                            androidx.compose.foundation.layout.c_2.b(
                                androidx.compose.foundation.a_2.g(modifier, true, null), 1.0f
                            ), focusHandle
                        )
                        // Input text style: a resource color, 17 sp and the primary font weight,
                        // with the remaining arguments left at their defaults.
                        val textStyle = TextAppearance(
                            ColorResources.color(2131100609, composer), Units.sp(17), FontWeights.primary,
                            null, null, 0L, 0, 0L, 16777208
                        )
                        val textFieldStyle: TextFieldStyle = TextFieldStyle.instance
                        // Resource colors fetched up front act as defaults for palette entries.
                        // The following bit tests against 0x1fff92 decide whether a default is
                        // replaced by a theme-derived value.
                        var textColor = ColorResources.color(2131100609, composer)
                        var backgroundColor = ColorResources.color(2131100663, composer)
                        val cursorColorDefault = ColorResources.color(2131099675, composer)
                        var focusedIndicatorColor = ColorResources.color(2131100663, composer)
                        val unfocusedIndicatorDefault = ColorResources.color(2131100663, composer)
                        if ((0x1fff92 and 1) != 0) {
                            val contentColor = (composer.consume(ContentColorLocal.key) as ColorValue).packed
                            textColor = ColorValue.withAlpha(
                                (composer.consume(ContentAlphaLocal.key) as Number).toFloat(), contentColor
                            )
                        }
                        val contentColorKey: StaticLocalKey = ContentColorLocal.key
                        val currentContent = (composer.consume(contentColorKey) as ColorValue).packed
                        val colorsKey: LocalKey = ThemeColorsLocal.key
                        if ((composer.consume(colorsKey) as ThemeColors).isLight()) {
                            ColorUtils.luminance(currentContent)
                        } else {
                            ColorUtils.luminance(currentContent)
                        }
                        // Each disabled color is its enabled counterpart at 0.38 alpha. Here it is
                        // textColor; the same rule applies to indicator, icons, label and
                        // placeholder.
                        val disabledTextColor = ColorValue.withAlpha(0.38f, textColor)
                        if ((0x1fff92 and 4) != 0) {
                            backgroundColor = ColorValue.withAlpha(
                                0.12f, (composer.consume(colorsKey) as ThemeColors).onSurface()
                            )
                        }
                        val cursorColor = if ((0x1fff92 and 8) != 0) {
                            (composer.consume(colorsKey) as ThemeColors).primary()
                        } else {
                            cursorColorDefault
                        }
                        // Error cursor, indicator, trailing icon and label colors come straight
                        // from the theme's error color, with no alpha change.
                        val errorCursorColor = (composer.consume(colorsKey) as ThemeColors).error()
                        if ((0x1fff92 and 0x20) != 0) {
                            val primary = (composer.consume(colorsKey) as ThemeColors).primary()
                            val indicatorContent = (composer.consume(contentColorKey) as ColorValue).packed
                            focusedIndicatorColor = ColorValue.withAlpha(
                                if (if ((composer.consume(colorsKey) as ThemeColors).isLight()) {
                                        ColorUtils.luminance(indicatorContent) > 0.5
                                    } else {
                                        ColorUtils.luminance(indicatorContent) < 0.5
                                    }
                                ) 1.0f else 0.87f,
                                primary
                            )
                        }
                        val unfocusedIndicatorColor = if ((0x1fff92 and 0x40) != 0) {
                            ColorValue.withAlpha(0.42f, (composer.consume(colorsKey) as ThemeColors).onSurface())
                        } else {
                            unfocusedIndicatorDefault
                        }
                        val indicatorContentColor = (composer.consume(contentColorKey) as ColorValue).packed
                        if ((composer.consume(colorsKey) as ThemeColors).isLight()) {
                            ColorUtils.luminance(indicatorContentColor)
                        } else {
                            ColorUtils.luminance(indicatorContentColor)
                        }
                        val disabledIndicatorColor = ColorValue.withAlpha(0.38f, unfocusedIndicatorColor)
                        val errorIndicatorColor = (composer.consume(colorsKey) as ThemeColors).error()
                        val leadingIconColor = ColorValue.withAlpha(
                            0.54f, (composer.consume(colorsKey) as ThemeColors).onSurface()
                        )
                        val leadingContentColor = (composer.consume(contentColorKey) as ColorValue).packed
                        if ((composer.consume(colorsKey) as ThemeColors).isLight()) {
                            ColorUtils.luminance(leadingContentColor)
                        } else {
                            ColorUtils.luminance(leadingContentColor)
                        }
                        val disabledLeadingIconColor = ColorValue.withAlpha(0.38f, leadingIconColor)
                        val trailingIconColor = ColorValue.withAlpha(
                            0.54f, (composer.consume(colorsKey) as ThemeColors).onSurface()
                        )
                        val trailingContentColor = (composer.consume(contentColorKey) as ColorValue).packed
                        if ((composer.consume(colorsKey) as ThemeColors).isLight()) {
                            ColorUtils.luminance(trailingContentColor)
                        } else {
                            ColorUtils.luminance(trailingContentColor)
                        }
                        val disabledTrailingIconColor = ColorValue.withAlpha(0.38f, trailingIconColor)
                        val errorTrailingIconColor = (composer.consume(colorsKey) as ThemeColors).error()
                        val labelPrimary = (composer.consume(colorsKey) as ThemeColors).primary()
                        val focusedLabelContent = (composer.consume(contentColorKey) as ColorValue).packed
                        // The focused label is theme primary at full alpha when the test passes: a
                        // light theme with content luminance above 0.5, or a dark theme with
                        // luminance below 0.5. Otherwise it uses 0.87 alpha. For example, a light
                        // theme with content luminance 0.9 gives 1.0.
                        val focusedLabelColor = ColorValue.withAlpha(
                            if (if ((composer.consume(colorsKey) as ThemeColors).isLight()) {
                                    ColorUtils.luminance(focusedLabelContent) > 0.5
                                } else {
                                    ColorUtils.luminance(focusedLabelContent) < 0.5
                                }
                            ) 1.0f else 0.87f,
                            labelPrimary
                        )
                        val labelOnSurface = (composer.consume(colorsKey) as ThemeColors).onSurface()
                        val unfocusedLabelContent = (composer.consume(contentColorKey) as ColorValue).packed
                        // The unfocused label is onSurface at 0.74 alpha when the same luminance
                        // test passes, else 0.6. For example, a dark theme with content luminance
                        // 0.8 fails the test and gives 0.6.
                        val unfocusedLabelColor = ColorValue.withAlpha(
                            if (if ((composer.consume(colorsKey) as ThemeColors).isLight()) {
                                    ColorUtils.luminance(unfocusedLabelContent) > 0.5
                                } else {
                                    ColorUtils.luminance(unfocusedLabelContent) < 0.5
                                }
                            ) 0.74f else 0.6f,
                            labelOnSurface
                        )
                        val disabledLabelContent = (composer.consume(contentColorKey) as ColorValue).packed
                        if ((composer.consume(colorsKey) as ThemeColors).isLight()) {
                            ColorUtils.luminance(disabledLabelContent)
                        } else {
                            ColorUtils.luminance(disabledLabelContent)
                        }
                        val disabledLabelColor = ColorValue.withAlpha(0.38f, unfocusedLabelColor)
                        val errorLabelColor = (composer.consume(colorsKey) as ThemeColors).error()
                        val placeholderOnSurface = (composer.consume(colorsKey) as ThemeColors).onSurface()
                        val placeholderContent = (composer.consume(contentColorKey) as ColorValue).packed
                        // The placeholder color follows the unfocused-label rule exactly:
                        // onSurface at 0.74 or 0.6 depending on theme lightness and content
                        // luminance.
                        val placeholderColor = ColorValue.withAlpha(
                            if (if ((composer.consume(colorsKey) as ThemeColors).isLight()) {
                                    ColorUtils.luminance(placeholderContent) > 0.5
                                } else {
                                    ColorUtils.luminance(placeholderContent) < 0.5
                                }
                            ) 0.74f else 0.6f,
                            placeholderOnSurface
                        )
                        val disabledPlaceholderContent = (composer.consume(contentColorKey) as ColorValue).packed
                        if ((composer.consume(colorsKey) as ThemeColors).isLight()) {
                            ColorUtils.luminance(disabledPlaceholderContent)
                        } else {
                            ColorUtils.luminance(disabledPlaceholderContent)
                        }
                        val disabledPlaceholderColor = ColorValue.withAlpha(0.38f, placeholderColor)
                        // The palette is positional, so argument order must match the
                        // TextFieldPalette constructor. Swapping two entries silently recolors the
                        // wrong state.
                        val palette: TextFieldPalette = TextFieldPalette(
                            textColor, disabledTextColor, cursorColor, errorCursorColor, focusedIndicatorColor,
                            unfocusedIndicatorColor, errorIndicatorColor, disabledIndicatorColor, leadingIconColor,
                            disabledLeadingIconColor, leadingIconColor, trailingIconColor, disabledTrailingIconColor,
                            errorTrailingIconColor, backgroundColor, focusedLabelColor, unfocusedLabelColor,
                            disabledLabelColor, errorLabelColor, placeholderColor, disabledPlaceholderColor
                        )
                        // The adapter is rebuilt only when the handler changes or the slot is
                        // empty. Otherwise the same CallbackAdapter instance is reused across
                        // recompositions.
                        val handlerChanged = composer.changed(handler)
                        var valueChangeHandler = composer.rememberedValue()
                        if (handlerChanged || valueChangeHandler === emptyMarker) {
                            valueChangeHandler = CallbackAdapter(1, handler)
                            composer.updateRememberedValue(valueChangeHandler)
                        }
                        // The placeholder slot is a composable lambda keyed by a fixed id and
                        // built from PlaceholderLambda with the placeholder string. The palette
                        // drives every color state of the field.
                        TextInput.render(
                            text, valueChangeHandler as MultiFunction, fieldModifier, false, textStyle,
                            ComposableLambdas.create(-1752959254, PlaceholderLambda(placeholder, 1), composer),
                            null, null, null, 0, 0, null, palette, composer, 12582912
                        )
                        // This branch runs only while active is true, so the key is true here.
                        // Leaving editing drops the group, so re-entering composes it anew and the
                        // effect requests focus again.
                        val focusKey: Boolean = active
                        val focusChanged = composer.changed(focusHandle)
                        var focusEffect = composer.rememberedValue()
                        // A new RequestFocusEffect is stored only when focusHandle changes or on
                        // first composition. This keeps the lambda passed to the launched effect
                        // stable.
                        if (focusChanged || focusEffect === emptyMarker) {
                            focusEffect = RequestFocusEffect(focusHandle, null)
                            composer.updateRememberedValue(focusEffect)
                        }
                        Effects.launched(composer, focusKey, focusEffect as Function2<*, *, *>)
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(671495490)
                        val textModifier: UiModifier =
                            androidx.compose.foundation.layout.c_2.b(ModifierRoot.instance, 1.0f)
                        val bodyStyle = (composer.consume(TypeScaleLocal.key) as TypeScale).body
                        // The read-only branch shows displayText, not text, using the theme body
                        // style and alignment value 5.
                        TextComposable.render(
                            displayText, textModifier, 0L, 0L, null, null, 0L, TextAlignment(5), 0L, 2, false,
                            1, 0, null, bodyStyle, composer, 48, 3120, 54780
                        )
                        composer.endGroup(false)
                    }
                } else {
                    // If the composer declines to run the body, the current group's content is
                    // skipped and left unchanged.
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                // The card branch casts the fields back in the order set by the event constructor.
                val event = firstValue as Event
                val viewModel = secondValue as EventDetailsViewModel
                val translations = thirdValue as EventListTranslationsUiModel
                val resolveImageUrl = fourthValue as MultiFunction
                val imageLoaderProvider = fifthValue as ClickHandler
                val composer = p1 as ComposeContext
                val changedFlags = p2 as Int
                if (composer.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
                    // ModifierRoot.instance is the shared starting point for every child modifier
                    // in the card.
                    val root: ModifierRoot = ModifierRoot.instance
                    val columnModifier: UiModifier = androidx.compose.foundation.layout.c_2.b(root, 1.0f)
                    val topArrangement: VerticalArrangement = Arrangements.top
                    val startAlignment: HorizontalAlign = Alignments.horizontalStart
                    // The outer column stacks the cover, the badge row and the button from the
                    // top, aligned to the start.
                    val columnPolicy: ColumnPolicy = ColumnPolicies.measurePolicy(topArrangement, startAlignment, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals: LocalMap = composer.currentLocals()
                    val columnMaterialized: UiModifier = ModifierMaterializer.materialize(composer, columnModifier)
                    val nodeConstructor: NodeFactory = NodeOps.constructor
                    // Each layout node follows the same order: startNode, then createNode when
                    // inserting or useNode when reusing, then apply the measure policy, locals,
                    // key hash and modifier. The box, row and details column repeat this, and each
                    // node is closed by endGroup(true).
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy: NodeSetter = NodeOps.setMeasurePolicy
                    NodeUpdates.apply(composer, columnPolicy, setMeasurePolicy)
                    val setLocals: NodeSetter = NodeOps.setLocals
                    NodeUpdates.apply(composer, columnLocals, setLocals)
                    val setKeyHash: NodeSetter = NodeOps.setCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered hash
                    // differs, so unchanged nodes are not updated again.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        CompositeKeys.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier: NodeSetter = NodeOps.setModifier
                    NodeUpdates.apply(composer, columnMaterialized, setModifier)
                    // The cover comes from imageUrls?.cover, so a missing imageUrls and a missing
                    // cover behave the same. status is read once here for the reply-button logic
                    // further down.
                    val urls: ImageUrls? = event.imageUrls
                    val status: EventStatus? = event.status
                    val cover: String?
                    if (urls != null) {
                        cover = urls.cover
                    } else {
                        cover = null
                    }
                    // When there is no cover, an empty group with its own key still fills this
                    // position. The card's group structure stays the same whether a cover appears
                    // or disappears.
                    if (cover == null) {
                        composer.startGroup(-990381515)
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(-990381514)
                        val boxModifier: UiModifier = androidx.compose.foundation.layout.c_2.b(root, 1.0f)
                        val boxPolicy: LayoutPolicy = BoxPolicies.measurePolicy(Alignments.boxStart, false)
                        val boxKeyHash = composer.compoundKeyHash
                        val boxLocals: LocalMap = composer.currentLocals()
                        val boxMaterialized: UiModifier = ModifierMaterializer.materialize(composer, boxModifier)
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdates.apply(composer, boxPolicy, setMeasurePolicy)
                        NodeUpdates.apply(composer, boxLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                            CompositeKeys.update(boxKeyHash, composer, boxKeyHash, setKeyHash)
                        }
                        NodeUpdates.apply(composer, boxMaterialized, setModifier)
                        // The image modifier starts from root and adds a full-alpha resource
                        // background on a rectangle shape. It then passes 114f and 3.0f to the
                        // layout helpers.
                        val imageModifier: UiModifier = androidx.compose.foundation.layout.a_2.c(
                            androidx.compose.foundation.layout.c_2.c(
                                androidx.compose.foundation.a_2.b(
                                    androidx.compose.foundation.layout.c_2.b(root, 1.0f),
                                    ColorValue.withAlpha(1.0f, ColorResources.color(2131100528, composer)),
                                    ColorUtils.rectangle
                                ), 114f
                            ), 3.0f
                        )
                        // resolveImageUrl turns the cover value into the URL string, and a
                        // non-String result throws. imageLoaderProvider is called on every
                        // composition of this group to supply the fetcher. Cover scaling is used
                        // with translations.coverDescription as the description.
                        RemoteImage.render(
                            resolveImageUrl.invoke(cover) as String, translations.coverDescription,
                            imageLoaderProvider.invoke() as ImageFetcher, imageModifier, ScaleModes.cover,
                            composer, 12582912, 8048
                        )
                        // For ongoing events, translations.ongoingLabel goes to v_2.a as the box's
                        // next child after the image. Otherwise an empty group keeps the positions
                        // aligned.
                        if (event.isOngoing()) {
                            composer.startGroup(-1573728908)
                            v_2.a(translations.ongoingLabel, 0L, 0L, 0.0f, 0.0f, composer, 0)
                        } else {
                            composer.startGroup(-1544139497)
                        }
                        // Closes the ongoing group, then the box node (true), then the cover
                        // group, in the reverse of the order they were opened.
                        composer.endGroup(false)
                        composer.endGroup(true)
                        composer.endGroup(false)
                    }
                    // 16f is the shared spacing value, passed to the row, details column, title
                    // and private label modifiers.
                    val padding = 16f
                    val rowModifier: UiModifier = androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.a_2.m(root, padding, padding, 0.0f, padding, 4), 1.0f
                    )
                    val sharedArrangement: ArrangementSpec = Arrangements.start
                    // The row lays its children out from the start and centers them vertically:
                    // the badge on one side, the details column on the other.
                    val rowPolicy: RowPolicy = RowPolicies.measurePolicy(sharedArrangement, Alignments.rowCenter, composer, 6)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals: LocalMap = composer.currentLocals()
                    val rowMaterialized: UiModifier = ModifierMaterializer.materialize(composer, rowModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.apply(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdates.apply(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        CompositeKeys.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    NodeUpdates.apply(composer, rowMaterialized, setModifier)
                    val badgeModifier: UiModifier = androidx.compose.foundation.layout.c_2.g(root, 56f)
                    val badgeHeaderModifier: UiModifier = androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.b(root, 1.0f), 40f
                    )
                    // startDate is parsed as an ISO local date-time and reduced to its abbreviated
                    // month name in the default locale. A string in any other form makes parse
                    // throw DateTimeParseException during composition.
                    val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
                    val month: String = LocalDateTime.parse(event.startDate, formatter).format(DateTimeFormatter.ofPattern("MMM"))
                    // The badge receives the month text, the day from startDayOfMonth and
                    // hasEnded. Its 56f and 40f modifiers are built just above.
                    EventWidgets.dateBadge(
                        badgeModifier, badgeHeaderModifier, 0, month, event.startDayOfMonth(), event.hasEnded(),
                        composer, 54
                    )
                    // The details column uses 16f as its only nonzero spacing value and stacks
                    // title, private label and date range.
                    val detailsModifier: UiModifier = androidx.compose.foundation.layout.c_2.b(
                        androidx.compose.foundation.layout.a_2.m(root, padding, 0.0f, 0.0f, 0.0f, 14), 1.0f
                    )
                    val detailsPolicy: ColumnPolicy = ColumnPolicies.measurePolicy(sharedArrangement, startAlignment, composer, 6)
                    val detailsKeyHash = composer.compoundKeyHash
                    val detailsLocals: LocalMap = composer.currentLocals()
                    val detailsMaterialized: UiModifier = ModifierMaterializer.materialize(composer, detailsModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.apply(composer, detailsPolicy, setMeasurePolicy)
                    NodeUpdates.apply(composer, detailsLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != detailsKeyHash) {
                        CompositeKeys.update(detailsKeyHash, composer, detailsKeyHash, setKeyHash)
                    }
                    NodeUpdates.apply(composer, detailsMaterialized, setModifier)
                    val name = event.displayName
                    // A null displayName renders an empty title instead of failing.
                    val title = name ?: ""
                    val titleStyle: TextAppearance = TextAppearance.derive(
                        AppTypography.title, ColorResources.color(2131099700, composer), 0L, null, 0L, 0L, null,
                        16777214
                    )
                    TextComposable.render(
                        title, androidx.compose.foundation.layout.a_2.m(root, 0.0f, 0.0f, padding, 0.0f, 11),
                        0L, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null, titleStyle, composer, 48, 3120, 55292
                    )
                    val isPublic = event.isPublic
                    // The private label appears only when isPublic is explicitly false. A null
                    // isPublic takes the empty-group branch, the same as a public event.
                    if (isPublic != null && !isPublic) {
                        composer.startGroup(-1046057962)
                        val privateLabel = translations.privateLabel
                        val privateStyle: TextAppearance = TextAppearance.derive(
                            AppTypography.caption, ColorResources.color(2131099755, composer), 0L, null, 0L, 0L,
                            null, 16777214
                        )
                        TextComposable.render(
                            privateLabel, androidx.compose.foundation.layout.a_2.m(root, 0.0f, 0.0f, padding, 0.0f, 11),
                            0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, privateStyle, composer, 48, 0, 65532
                        )
                    } else {
                        composer.startGroup(-1050302699)
                    }
                    composer.endGroup(false)
                    // The date range reuses the caption style and resource color of the private
                    // label, with 25f in place of the 16f spacing.
                    val dateRange = event.formatDateRange()
                    val dateStyle: TextAppearance = TextAppearance.derive(
                        AppTypography.caption, ColorResources.color(2131099755, composer), 0L, null, 0L, 0L, null,
                        16777214
                    )
                    TextComposable.render(
                        dateRange, androidx.compose.foundation.layout.a_2.m(root, 0.0f, 0.0f, 25f, 0.0f, 11),
                        0L, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null, dateStyle, composer, 48, 3120, 55292
                    )
                    // Closes the details column node and then the row node, so the reply button
                    // becomes the outer column's next child.
                    composer.endGroup(true)
                    composer.endGroup(true)
                    // The repository maps the status to a label. Comparing that label with
                    // translations.stringReplyLabel is what marks the event as still awaiting a
                    // reply.
                    val statusLabel = viewModel.eventRepository.replyLabel(status)
                    val attending = if (status == EventStatus.ATTENDING) 1 else 0
                    val replyable: Int
                    // The event is replyable only when its label matches the reply label, it is
                    // not ongoing and the card is not highlighted.
                    if (statusLabel == translations.stringReplyLabel && !event.isOngoing() && !active) {
                        replyable = 1
                    } else {
                        replyable = 0
                    }
                    val emphasized: Boolean
                    // Emphasized is true whenever the card is highlighted or the event is ongoing.
                    // It can never be true at the same time as replyable.
                    if (!active && !event.isOngoing()) {
                        emphasized = false
                    } else {
                        emphasized = true
                    }
                    val attendingNow: Boolean
                    // attendingNow needs both highlighting and ATTENDING status, so it implies
                    // emphasized.
                    if (active && attending != 0) {
                        attendingNow = true
                    } else {
                        attendingNow = false
                    }
                    // Background and content colors of the reply button
                    val buttonColors: ValuePair
                    // Colors are chosen in priority order: replyable, then attendingNow, then
                    // emphasized, then default. attendingNow must be tested before emphasized, or
                    // its branch could never be reached. For example, highlighted with ATTENDING
                    // fails replyable because active is true, then matches attendingNow.
                    if (replyable != 0) {
                        composer.startGroup(-987709283)
                        val background = ColorResources.color(2131100527, composer)
                        val backgroundValue = ColorValue(background)
                        val content = ColorResources.color(2131099700, composer)
                        val contentValue = ColorValue(content)
                        buttonColors = ValuePair(backgroundValue, contentValue)
                        composer.endGroup(false)
                    } else if (attendingNow) {
                        composer.startGroup(-987584229)
                        val background = ColorResources.color(2131100663, composer)
                        val backgroundValue = ColorValue(background)
                        val content = ColorResources.color(2131099700, composer)
                        val contentValue = ColorValue(content)
                        buttonColors = ValuePair(backgroundValue, contentValue)
                        composer.endGroup(false)
                    } else if (emphasized) {
                        composer.startGroup(-987455796)
                        val background = ColorResources.color(2131100663, composer)
                        val backgroundValue = ColorValue(background)
                        val content = ColorResources.color(2131099818, composer)
                        val contentValue = ColorValue(content)
                        buttonColors = ValuePair(backgroundValue, contentValue)
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(-987328293)
                        val background = ColorResources.color(2131100663, composer)
                        val backgroundValue = ColorValue(background)
                        val content = ColorResources.color(2131099700, composer)
                        val contentValue = ColorValue(content)
                        buttonColors = ValuePair(backgroundValue, contentValue)
                        composer.endGroup(false)
                    }
                    // Only events that have not ended get a reply button. Ended events get an
                    // empty group so the structure keeps its shape.
                    if (!event.hasEnded()) {
                        composer.startGroup(-987154507)
                        val border: StrokeSpec?
                        if (replyable != 0) {
                            composer.startGroup(-987126794)
                            composer.endGroup(false)
                            border = null
                        } else {
                            composer.startGroup(-1278768391)
                            border = EventWidgets.outline(1, ColorResources.color(2131099703, composer))
                            composer.endGroup(false)
                        }
                        val buttonModifier: UiModifier = androidx.compose.foundation.layout.a_2.i(
                            androidx.compose.foundation.layout.c_2.b(root, 1.0f), 10f
                        )
                        val buttonPadding: InsetValues = ButtonStyle.contentPadding
                        // Background and content from the chosen pair feed ButtonStyle.colors, and
                        // the remaining color argument is left at 0L.
                        val buttonPalette: ButtonPalette = ButtonStyle.colors(
                            (buttonColors.first as ColorValue).packed, (buttonColors.second as ColorValue).packed,
                            0L, composer, 0, 12
                        )
                        // The non-short-circuit or runs all four change checks on every pass. The
                        // action is rebuilt when any of emphasized, attendingNow, handler or event
                        // changes.
                        val clickChanged = composer.changedFlag(emphasized) or composer.changedFlag(attendingNow) or
                            composer.changed(handler) or composer.changed(event)
                        var onClick = composer.rememberedValue()
                        if (clickChanged || onClick === emptyMarker) {
                            // The click action captures the current emphasized and attendingNow
                            // flags, the onRespond handler and the event, so a tap acts on the
                            // state shown.
                            onClick = RsvpClickAction(emphasized, attendingNow, handler, event)
                            composer.updateRememberedValue(onClick)
                        }
                        // The button content is a composable lambda built from ConditionalInvoker
                        // with the highlighted flag, event, view model and translations. The
                        // border and palette chosen above style the button.
                        ButtonComposable.render(
                            onClick as ClickHandler, buttonModifier, false, null, null, border, buttonPalette, null,
                            ComposableLambdas.create(
                                -964816036, ConditionalInvoker(active, event, viewModel, translations), composer
                            ),
                            composer, 805306416, 316
                        )
                    } else {
                        composer.startGroup(-993002533)
                    }
                    // Closes either the button group or the empty ended-event group, whichever was
                    // opened.
                    composer.endGroup(false)
                    // Closes the outer column node opened at the start of the card.
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
