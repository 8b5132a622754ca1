/*
 * Builds profile lists, choice and text dialogs, and community, page and content cards, all
 * through one two-argument function object whose integer variant picks the branch in invoke. Each
 * constructor fills the same six untyped fields, and each variant has its own layout for them, so
 * a field name fits only some branches. invoke always casts p1 to L0.n_2 and hands it on. Variants
 * 0, 1, 2 and every other value outside 3–5 delegate to another function, passing the stored flags
 * with the low bit set. Variants 3, 4 and 5 lay out their rows and columns inline, turn image
 * paths into URLs through UrlResolver, and rebuild click actions and loader suppliers only when a
 * change check fires or composer.H() returns the empty marker.
 */
package app.event.detail

import I1.L_2
import J0.d3_2
import L0.T_2
import L0.k0_2
import M1.t_2
import app.dispatch3.ClickAction
import app.dispatch4.ContentClickAction
import app.lifecycle2.UrlResolver
import app.model2.Community
import app.model2.Page
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import dashboard.ContentUiModel
import dashboard.FeaturedPostContentUiModel
import dialogs.Dialogs
import f1.F_2
import imaging.ImageLoaderSupplier
import theme.TextStyles
import x0.b0_2
import x0.c0

/**
 * Restartable composable lambda shared by several composables; [variant] selects
 * which content is emitted and how the captured values are read.
 */
class ProfileContent : Function2<Any?, Any?, Any?> {
    /**
     * Variant 1, 3, 4, 5 or 6 is fixed by the dedicated constructors, and the generic constructor
     * stores whatever value the caller passes. invoke has explicit branches for 0 through 5, and
     * any other value, 6 included, falls to the else branch.
     */
    @JvmField val variant: Int
    /**
     * Holds the modifier in variants 0 and 6, the first action in 1, the third text in 2, the
     * count formatter in 3 and 4, and the secondary callback in 5. The four fields below are
     * reused across variants in the same way, as each constructor's assignments show.
     */
    @JvmField val modifierOrAction: Any?
    @JvmField val item: Any?
    @JvmField val loaderOrText: Any?
    @JvmField val resolverOrExtra: Any?
    @JvmField val callback: Any?
    @JvmField val flagsOrIndex: Int

    /**
     * Layout for the else branch of invoke: modifier, painter, description, alignment and content
     * scale in that order, with the incoming changed flags kept in flagsOrIndex.
     */
    constructor(modifier: Y0.q_2?, painter: q5.k?, contentDescription: String?, alignment: Y0.e_2?, contentScale: v1.j_2?, changed: Int) {
        variant = 6
        modifierOrAction = modifier
        item = painter
        loaderOrText = contentDescription
        resolverOrExtra = alignment
        callback = contentScale
        flagsOrIndex = changed
    }

    /**
     * Content-card layout. onClick, index and secondaryCallback later all go into
     * ContentClickAction, and flagsOrIndex holds the list index here, not change flags.
     */
    constructor(content: ContentUiModel?, onClick: Function2<*, *, *>?, index: Int, secondaryCallback: Function2<*, *, *>?, imageLoader: p5.i_2?, urlResolver: UrlResolver?) {
        variant = 5
        item = content
        callback = onClick
        flagsOrIndex = index
        modifierOrAction = secondaryCallback
        loaderOrText = imageLoader
        resolverOrExtra = urlResolver
    }

    /**
     * Fields are filled positionally: first, second, third and fourth go to item, loaderOrText,
     * modifierOrAction and resolverOrExtra. Branch 0 reads them as list, loader, modifier and
     * resolver, and branch 2 reads them as four texts. With any other variant the same slots are
     * cast to different types.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, callback: Function<*>?, changed: Int, variant: Int) {
        this.variant = variant
        item = first
        loaderOrText = second
        modifierOrAction = third
        resolverOrExtra = fourth
        this.callback = callback
        flagsOrIndex = changed
    }

    /**
     * The title goes into loaderOrText and the option list into item, the reverse of what the
     * field names suggest, and branch 1 reads them back from those slots.
     */
    constructor(title: String?, options: List<*>?, firstAction: Function0<*>?, secondAction: Function0<*>?, onItem: Function1<*, *>?, changed: Int) {
        variant = 1
        loaderOrText = title
        item = options
        modifierOrAction = firstAction
        resolverOrExtra = secondAction
        callback = onItem
        flagsOrIndex = changed
    }

    /**
     * Community-row layout: the formatter sits in modifierOrAction and the row index in
     * flagsOrIndex, which branch 3 compares with composer.e.
     */
    constructor(onClick: Function2<*, *, *>?, community: Community?, index: Int, imageLoader: p5.i_2?, urlResolver: UrlResolver?, countFormatter: Function1<*, *>?) {
        variant = 3
        callback = onClick
        item = community
        flagsOrIndex = index
        loaderOrText = imageLoader
        resolverOrExtra = urlResolver
        modifierOrAction = countFormatter
    }

    /**
     * Takes the resolver before the loader, the reverse of the community constructor, yet stores
     * each in the same field, so branches 3 and 4 read loaderOrText and resolverOrExtra
     * identically.
     */
    constructor(onClick: Function2<*, *, *>?, page: Page?, index: Int, urlResolver: UrlResolver?, imageLoader: p5.i_2?, countFormatter: Function1<*, *>?) {
        variant = 4
        callback = onClick
        item = page
        flagsOrIndex = index
        resolverOrExtra = urlResolver
        loaderOrText = imageLoader
        modifierOrAction = countFormatter
    }

    /**
     * p2 is read as an Int only in branches 3, 4 and 5, and the delegating branches use the stored
     * flagsOrIndex instead. Every path returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val items = item as List<*>?
                val imageLoader = loaderOrText as p5.i_2?
                val modifier = modifierOrAction as Y0.q_2?
                val urlResolver = resolverOrExtra as UrlResolver?
                val onClick = callback as Function2<*, *, *>?
                val composer = p1 as L0.n_2
                // OR-ing with 1 sets the lowest bit of the stored flags: 6 becomes 7, and 7 stays
                // 7.
                ProfileListItems.itemList(items, imageLoader, modifier, urlResolver, onClick, composer, L0.b_2.v(flagsOrIndex or 1))
            }
            1 -> {
                val title = loaderOrText as String?
                val options = item as List<*>?
                val firstAction = modifierOrAction as Function0<*>?
                val secondAction = resolverOrExtra as Function0<*>?
                val onItem = callback as Function1<*, *>?
                val composer = p1 as L0.n_2
                // The arguments come back in the same order the variant-1 constructor took them,
                // with the same low-bit rule on the flags.
                Dialogs.choiceDialog(title, options, firstAction, secondAction, onItem, composer, L0.b_2.v(flagsOrIndex or 1))
            }
            2 -> {
                val firstText = item as String?
                val secondText = loaderOrText as String?
                val thirdText = modifierOrAction as String?
                val fourthText = resolverOrExtra as String?
                val action = callback as Function0<*>?
                val composer = p1 as L0.n_2
                // The four texts keep the order in which the generic constructor stored them:
                // first, second, third, fourth.
                Dialogs.textDialog(firstText, secondText, thirdText, fourthText, action, composer, L0.b_2.v(flagsOrIndex or 1))
            }
            3 -> {
                // Community row: avatar next to a column with name and count caption
                val onClick = callback as Function2<*, *, *>?
                val community = item as Community
                val imageLoader = loaderOrText as p5.i_2?
                val urlResolver = resolverOrExtra as UrlResolver?
                val countFormatter = modifierOrAction as Function1<Any?, *>
                val composer = p1 as L0.n_2
                val changed = p2 as Int
                // Receives bit 0 of changed and whether bits 0–1 differ from 2. For changed = 2
                // that is (0, false), and for changed = 3 it is (1, true). When K returns false,
                // the else branch calls composer.N() and this row is skipped.
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    val verticalAlignment = Y0.d_2.Z
                    val spacing = 8f
                    val modifier = Y0.n_2.a
                    // The same 8f value also spaces the text column's children and shapes the
                    // avatar corners.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.i(modifier, spacing)
                    // Kotlin's `or` on Booleans does not short-circuit, so every check runs on
                    // each call. Any new value captured by ClickAction needs its own check here,
                    // otherwise the action from composer.H() is kept when only that value changes.
                    val invalid = composer.g(onClick) or composer.i(community)
                    val index = flagsOrIndex
                    val invalidWithIndex = invalid or composer.e(index)
                    var onRowClick = composer.H()
                    val empty: T_2 = L0.j_2.a
                    // A new action is built and passed to composer.e0 when a check fired or the
                    // stored value is the empty marker. Otherwise the value from composer.H() is
                    // reused.
                    if (invalidWithIndex || onRowClick === empty) {
                        onRowClick = ClickAction(onClick, community, index, 2)
                        composer.e0(onRowClick)
                    }
                    // The row's click target starts from the padded modifier, so the 8f padding
                    // and the click share one modifier chain.
                    val clickableModifier = androidx.compose.foundation.a_2.e(paddedModifier, false, null, onRowClick as Function0<*>, 7)
                    // The row arrangement and Y0.d_2.Z vertical alignment, with 48 passed as the
                    // last argument.
                    val rowPolicy: c0 = b0_2.a(x0.j_2.a, verticalAlignment, composer, 48)
                    val rowHash = composer.P
                    val rowLocals: k0_2 = composer.m()
                    val rowModifier = Y0.a_2.c(composer, clickableModifier)
                    val nodeFactory = x1.j_2.b
                    // Each layout in this file repeats one sequence: X, then l(nodeFactory) when
                    // composer.O is true or h0 otherwise, then measure policy, locals, key hash
                    // and modifier in that order. Keep the order when adding a node.
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = x1.j_2.f
                    L0.b_2.r(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = x1.j_2.e
                    L0.b_2.r(composer, rowLocals, setLocals)
                    val setKeyHash = x1.j_2.g
                    // The key hash is written only when composer.O is true or composer.H() returns
                    // a value different from rowHash.
                    if (composer.O || composer.H() != rowHash) {
                        P2.a_2.s(rowHash, composer, rowHash, setKeyHash)
                    }
                    val setModifier = x1.j_2.d
                    L0.b_2.r(composer, rowModifier, setModifier)
                    val name = community.name
                    val imageUrls: ImageUrls? = community.imageUrls
                    val avatar = imageUrls?.avatar
                    val avatarUrl: String?
                    if (imageUrls != null && avatar != null && !avatar.isBlank()) {
                        val avatarPath = imageUrls.avatar
                        avatarUrl = urlResolver?.resolve(avatarPath)
                    } else {
                        avatarUrl = null
                    }
                    // The community avatar is 70f wide, with corners from the shared 8f spacing.
                    // The page card uses 40f and 4 instead.
                    val avatarSize = 70f
                    val avatarShape = D0.g_2.b(spacing)
                    val loaderChanged = composer.i(imageLoader)
                    var loaderSupplier = composer.H()
                    // The supplier is rebuilt only when the loader check fires or nothing has been
                    // stored yet, so the avatar receives the same supplier object while the loader
                    // is unchanged.
                    if (loaderChanged || loaderSupplier === empty) {
                        loaderSupplier = ImageLoaderSupplier(imageLoader, 3)
                        composer.e0(loaderSupplier)
                    }
                    ProfileListItems.avatar(null, null, avatarSize, name, avatarUrl, avatarShape, 0L, 0, 0, loaderSupplier as Function0<*>, composer, 384, 451)
                    // Puts a 16f-wide gap between the avatar and the text column.
                    x0.b_2.c(composer, androidx.compose.foundation.layout.c_2.j(modifier, 16f))
                    // The column spaces its children 8f apart and uses the Y0.d_2.o0 alignment,
                    // with 6 passed as the flags.
                    val columnPolicy = x0.r_2.a(x0.j_2.g(spacing), Y0.d_2.o0, composer, 6)
                    val columnHash = composer.P
                    val columnLocals: k0_2 = composer.m()
                    val columnModifier = Y0.a_2.c(composer, modifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    L0.b_2.r(composer, columnPolicy, setMeasurePolicy)
                    L0.b_2.r(composer, columnLocals, setLocals)
                    if (composer.O || composer.H() != columnHash) {
                        P2.a_2.s(columnHash, composer, columnHash, setKeyHash)
                    }
                    L0.b_2.r(composer, columnModifier, setModifier)
                    // displayName is passed unchanged, whereas the page card replaces a null
                    // displayName with an empty string.
                    val displayName = community.displayName
                    val baseStyle: L_2 = TextStyles.base
                    d3_2.b(displayName, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null,
                            L_2.a(baseStyle, a.a_2.d(2131099700, composer), J2.a_2.o(16), null, 0L, J2.a_2.o(20), null, 16646140),
                            composer, 0, 3120, 55294)
                    // The formatter receives community.count as is, and its result is cast to a
                    // nullable String for the caption.
                    val countText = countFormatter.invoke(community.count) as String?
                    val captionColor = a.a_2.d(2131100528, composer)
                    val captionSize = J2.a_2.o(12)
                    val captionLineHeight = J2.a_2.o(16)
                    d3_2.b(countText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            L_2.a(baseStyle, captionColor, captionSize, t_2.D, 0L, captionLineHeight, null, 16646136), composer, 0, 0, 65534)
                    // Two p(true) calls match the two X calls still open, the column and then the
                    // row. Adding or removing a node means keeping this count in step.
                    composer.p(true)
                    composer.p(true)
                } else {
                    // Reached when K returns false. Nothing new is built, and the stored actions
                    // stay as they are.
                    composer.N()
                }
                return Unit
            }
            4 -> {
                // Page card: optional cover image above an avatar row with name and count caption
                val onClick = callback as Function2<*, *, *>?
                val page = item as Page
                val urlResolver = resolverOrExtra as UrlResolver?
                val imageLoader = loaderOrText as p5.i_2?
                val countFormatter = modifierOrAction as Function1<Any?, *>
                val composer = p1 as L0.n_2
                val changed = p2 as Int
                // Same skip rule as the community row, using bits 0 and 1 of p2.
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    // Same invalidation inputs as the community row, but the ClickAction gets 3 as
                    // its last argument instead of 2.
                    val invalid = composer.g(onClick) or composer.i(page)
                    val index = flagsOrIndex
                    val invalidWithIndex = invalid or composer.e(index)
                    var onCardClick = composer.H()
                    val empty: T_2 = L0.j_2.a
                    if (invalidWithIndex || onCardClick === empty) {
                        onCardClick = ClickAction(onClick, page, index, 3)
                        composer.e0(onCardClick)
                    }
                    val clickAction = onCardClick as Function0<*>
                    val modifier = Y0.n_2.a
                    val clickableModifier = androidx.compose.foundation.a_2.e(modifier, false, null, clickAction, 7)
                    val topArrangement = x0.j_2.c
                    val startAlignment = Y0.d_2.o0
                    // The outer column stacks the optional cover box above the avatar row, and the
                    // whole column carries the click action.
                    val columnPolicy = x0.r_2.a(topArrangement, startAlignment, composer, 0)
                    val columnHash = composer.P
                    val columnLocals: k0_2 = composer.m()
                    val columnModifier = Y0.a_2.c(composer, clickableModifier)
                    val nodeFactory = x1.j_2.b
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = x1.j_2.f
                    L0.b_2.r(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = x1.j_2.e
                    L0.b_2.r(composer, columnLocals, setLocals)
                    val setKeyHash = x1.j_2.g
                    if (composer.O || composer.H() != columnHash) {
                        P2.a_2.s(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = x1.j_2.d
                    L0.b_2.r(composer, columnModifier, setModifier)
                    // A null imageUrls leaves cover null, so the card then has no cover box.
                    val imageUrls: ImageUrls? = page.imageUrls
                    val cover: String?
                    if (imageUrls != null) {
                        cover = imageUrls.cover
                    } else {
                        cover = null
                    }
                    // Only null is tested here: a blank cover still takes the image branch, unlike
                    // the avatar, which must be non-blank. Each branch passes its own value to T
                    // and ends with p(false).
                    if (cover == null) {
                        composer.T(121101506)
                        composer.p(false)
                    } else {
                        composer.T(121101507)
                        // The box gets the 1.0f width fraction before the cover is placed inside
                        // it.
                        val boxModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                        val boxPolicy: v1.J_2 = x0.o_2.d(Y0.d_2.e, false)
                        val boxHash = composer.P
                        val boxLocals: k0_2 = composer.m()
                        val materializedBox = Y0.a_2.c(composer, boxModifier)
                        composer.X()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.h0()
                        }
                        L0.b_2.r(composer, boxPolicy, setMeasurePolicy)
                        L0.b_2.r(composer, boxLocals, setLocals)
                        if (composer.O || composer.H() != boxHash) {
                            P2.a_2.s(boxHash, composer, boxHash, setKeyHash)
                        }
                        L0.b_2.r(composer, materializedBox, setModifier)
                        // The cover modifier chains the 1.0f width fraction, a 96f height and
                        // f1.q_2.b(0.7f, color) with shape F_2.a.
                        val coverModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier,
                                1.0f), 96f), f1.q_2.b(0.7f, a.a_2.d(2131099675, composer)), F_2.a)
                        // When urlResolver is null, null is passed in place of a resolved cover
                        // URL.
                        q5.s_2.b(urlResolver?.resolve(cover), "", imageLoader, coverModifier, v1.i_2.c, composer, 12582960, 8048)
                        // p(true) ends the box node, and p(false) then closes the group opened by
                        // T(121101507).
                        composer.p(true)
                        composer.p(false)
                    }
                    val padding = 16f
                    // Padding of 16f at start, top and end and 0 at the bottom, with 8 passed as
                    // the last argument.
                    val rowModifier = androidx.compose.foundation.layout.a_2.m(modifier, padding, padding, padding, 0.0f, 8)
                    val rowPolicy: c0 = b0_2.a(x0.j_2.a, Y0.d_2.Y, composer, 0)
                    val rowHash = composer.P
                    val rowLocals: k0_2 = composer.m()
                    val materializedRow = Y0.a_2.c(composer, rowModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    L0.b_2.r(composer, rowPolicy, setMeasurePolicy)
                    L0.b_2.r(composer, rowLocals, setLocals)
                    if (composer.O || composer.H() != rowHash) {
                        P2.a_2.s(rowHash, composer, rowHash, setKeyHash)
                    }
                    L0.b_2.r(composer, materializedRow, setModifier)
                    val name = page.name
                    // The avatar follows the same non-blank rule as the community row, reading the
                    // imageUrls captured above for the cover.
                    val avatar = imageUrls?.avatar
                    val avatarUrl: String?
                    if (imageUrls != null && avatar != null && !avatar.isBlank()) {
                        val avatarPath = imageUrls.avatar
                        avatarUrl = urlResolver?.resolve(avatarPath)
                    } else {
                        avatarUrl = null
                    }
                    val avatarSize = 40f
                    val avatarShape = D0.g_2.b(4)
                    val loaderChanged = composer.i(imageLoader)
                    var loaderSupplier = composer.H()
                    if (loaderChanged || loaderSupplier === empty) {
                        loaderSupplier = ImageLoaderSupplier(imageLoader, 3)
                        composer.e0(loaderSupplier)
                    }
                    ProfileListItems.avatar(null, null, avatarSize, name, avatarUrl, avatarShape, 0L, 0, 0, loaderSupplier as Function0<*>, composer, 384, 451)
                    // A 16f gap between the 40f avatar and the text column.
                    x0.b_2.c(composer, androidx.compose.foundation.layout.c_2.j(modifier, padding))
                    val textColumnPolicy = x0.r_2.a(topArrangement, startAlignment, composer, 0)
                    val textColumnHash = composer.P
                    val textColumnLocals: k0_2 = composer.m()
                    val textColumnModifier = Y0.a_2.c(composer, modifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    L0.b_2.r(composer, textColumnPolicy, setMeasurePolicy)
                    L0.b_2.r(composer, textColumnLocals, setLocals)
                    if (composer.O || composer.H() != textColumnHash) {
                        P2.a_2.s(textColumnHash, composer, textColumnHash, setKeyHash)
                    }
                    L0.b_2.r(composer, textColumnModifier, setModifier)
                    val displayName = page.displayName
                    // A null displayName becomes an empty string, so the text call never receives
                    // null here.
                    val titleText = if (displayName == null) "" else displayName
                    val baseStyle: L_2 = TextStyles.base
                    d3_2.b(titleText, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, null,
                            L_2.a(baseStyle, a.a_2.d(2131099700, composer), J2.a_2.o(16), null, 0L, J2.a_2.o(20), null, 16646140),
                            composer, 0, 3120, 55294)
                    val count = page.count
                    // A null count gives 0, and otherwise toInt is applied, so a count of 1234
                    // reaches the formatter as the Int 1234.
                    val countText = countFormatter.invoke(if (count != null) count.toInt() else 0) as String?
                    val captionColor = a.a_2.d(2131100528, composer)
                    val captionSize = J2.a_2.o(12)
                    val captionLineHeight = J2.a_2.o(16)
                    d3_2.b(countText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            L_2.a(baseStyle, captionColor, captionSize, t_2.D, 0L, captionLineHeight, null, 16646136), composer, 0, 0, 65534)
                    // Three p(true) calls match the text column, the row and the outer clickable
                    // column, in that order.
                    composer.p(true)
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.N()
                }
                return Unit
            }
            5 -> {
                // Content card: cover image, optional title and an author row with subtitle
                val content = item as ContentUiModel
                val onClick = callback as Function2<*, *, *>?
                val secondaryCallback = modifierOrAction as Function2<*, *, *>?
                val imageLoader = loaderOrText as p5.i_2?
                val urlResolver = resolverOrExtra as UrlResolver?
                val composer = p1 as L0.n_2
                val changed = p2 as Int
                if (composer.K(changed and 1, (changed and 3) != 2)) {
                    // All four values given to ContentClickAction are checked, and because `or`
                    // does not short-circuit, each check runs on every call.
                    val invalid = composer.g(content) or composer.g(onClick)
                    val index = flagsOrIndex
                    val invalidWithIndex = invalid or composer.e(index) or composer.g(secondaryCallback)
                    var onCardClick = composer.H()
                    val empty: T_2 = L0.j_2.a
                    if (invalidWithIndex || onCardClick === empty) {
                        // The content-card action captures the content, the primary callback, the
                        // index and the secondary callback together.
                        onCardClick = ContentClickAction(content, onClick, index, secondaryCallback)
                        composer.e0(onCardClick)
                    }
                    val clickAction = onCardClick as Function0<*>
                    val modifier = Y0.n_2.a
                    val clickableModifier = androidx.compose.foundation.a_2.e(modifier, false, null, clickAction, 7)
                    val columnPolicy = x0.r_2.a(x0.j_2.c, Y0.d_2.o0, composer, 0)
                    val columnHash = composer.P
                    val columnLocals: k0_2 = composer.m()
                    val columnModifier = Y0.a_2.c(composer, clickableModifier)
                    val nodeFactory = x1.j_2.b
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = x1.j_2.f
                    L0.b_2.r(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = x1.j_2.e
                    L0.b_2.r(composer, columnLocals, setLocals)
                    val setKeyHash = x1.j_2.g
                    if (composer.O || composer.H() != columnHash) {
                        P2.a_2.s(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = x1.j_2.d
                    L0.b_2.r(composer, columnModifier, setModifier)
                    // The box holds only the cover image and is closed by the p(true) after the
                    // image.
                    val boxModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                    val boxPolicy: v1.J_2 = x0.o_2.d(Y0.d_2.e, false)
                    val boxHash = composer.P
                    val boxLocals: k0_2 = composer.m()
                    val materializedBox = Y0.a_2.c(composer, boxModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    L0.b_2.r(composer, boxPolicy, setMeasurePolicy)
                    L0.b_2.r(composer, boxLocals, setLocals)
                    if (composer.O || composer.H() != boxHash) {
                        P2.a_2.s(boxHash, composer, boxHash, setKeyHash)
                    }
                    L0.b_2.r(composer, materializedBox, setModifier)
                    // The chain applies the 1.0f width fraction, an 85f height, a_2.c with 3.0f,
                    // and then the same 0.7f background call used by the page cover.
                    val coverModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(modifier,
                            1.0f), 85f), 3.0f), f1.q_2.b(0.7f, a.a_2.d(2131099675, composer)), F_2.a)
                    val coverUrl = content.coverUrl
                    // A null coverUrl skips the resolver entirely, and a null resolver also yields
                    // null.
                    q5.s_2.b(if (coverUrl != null) urlResolver?.resolve(coverUrl) else null, "", imageLoader, coverModifier, v1.i_2.a, composer, 12582960,
                            8048)
                    // Ends the box node, which leaves the outer column as the parent of the title
                    // and the author row.
                    composer.p(true)
                    val title = content.title
                    // A null title emits no text. The two branches pass different values to T and
                    // each ends with p(false).
                    if (title == null) {
                        composer.T(1827336781)
                        composer.p(false)
                    } else {
                        composer.T(1827336782)
                        val padding = 16f
                        // 16f on start, top and end and 0 at the bottom, so the title sits between
                        // the cover and the author row.
                        val titleModifier = androidx.compose.foundation.layout.a_2.m(modifier, padding, padding, padding, 0.0f, 8)
                        val baseStyle: L_2 = TextStyles.base
                        val titleColor = a.a_2.d(2131100609, composer)
                        val titleSize = J2.a_2.o(18)
                        val titleLineHeight = J2.a_2.o(24)
                        // Title style: base style with size 18, line height 24 and weight t_2.K.
                        // The caption rows use 12/16 with t_2.D.
                        d3_2.b(title, titleModifier, 0L, 0L, null, null, 0L, null, 0L, 2, false, 2, 2, null,
                                L_2.a(baseStyle, titleColor, titleSize, t_2.K, 0L, titleLineHeight, null, 16646136), composer, 0, 27696, 38908)
                        composer.p(false)
                    }
                    val horizontalPadding = 16f
                    val topPadding = 8f
                    // 16f on the sides and 8f on top. The bottom stays 0, as in the page card.
                    val rowModifier = androidx.compose.foundation.layout.a_2.m(modifier, horizontalPadding, topPadding, horizontalPadding, 0.0f, 8)
                    val rowPolicy: c0 = b0_2.a(x0.j_2.a, Y0.d_2.Y, composer, 0)
                    val rowHash = composer.P
                    val rowLocals: k0_2 = composer.m()
                    val materializedRow = Y0.a_2.c(composer, rowModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    L0.b_2.r(composer, rowPolicy, setMeasurePolicy)
                    L0.b_2.r(composer, rowLocals, setLocals)
                    if (composer.O || composer.H() != rowHash) {
                        P2.a_2.s(rowHash, composer, rowHash, setKeyHash)
                    }
                    L0.b_2.r(composer, materializedRow, setModifier)
                    val authorName = content.authorName
                    // A blank authorAvatar is set to null, so " " and null both give a null URL.
                    // Only a non-blank path reaches the resolver.
                    var avatarPath = content.authorAvatar
                    val avatarUrl: String?
                    if (avatarPath != null) {
                        if (avatarPath.isBlank()) {
                            avatarPath = null
                        }
                        if (avatarPath != null) {
                            avatarUrl = urlResolver?.resolve(avatarPath)
                        } else {
                            avatarUrl = null
                        }
                    } else {
                        avatarUrl = null
                    }
                    // The is-check also matches subtypes of FeaturedPostContentUiModel. Every
                    // other content gets the 4 shape.
                    val avatarShape = if (content is FeaturedPostContentUiModel) D0.g_2.a else D0.g_2.b(4)
                    val initialsSize = J2.a_2.o(12)
                    val loaderChanged = composer.i(imageLoader)
                    var loaderSupplier = composer.H()
                    if (loaderChanged || loaderSupplier === empty) {
                        loaderSupplier = ImageLoaderSupplier(imageLoader, 3)
                        composer.e0(loaderSupplier)
                    }
                    // The 16f horizontalPadding value is also passed as the third argument, where
                    // the community and page rows pass 70f and 40f. The 12-sized unit follows it.
                    ProfileListItems.avatar(null, null, horizontalPadding, authorName, avatarUrl, avatarShape, initialsSize, 0, 2131099675, loaderSupplier as Function0<*>, composer, 102236544, 131)
                    // The 8f top-padding value doubles as the gap between the avatar and the
                    // subtitle.
                    x0.b_2.c(composer, androidx.compose.foundation.layout.c_2.j(modifier, topPadding))
                    val subtitle = content.subtitle
                    // A null subtitle becomes an empty string before it reaches the caption text.
                    val subtitleText = if (subtitle == null) "" else subtitle
                    val baseStyle: L_2 = TextStyles.base
                    val captionColor = a.a_2.d(2131100528, composer)
                    val captionSize = J2.a_2.o(12)
                    val captionLineHeight = J2.a_2.o(16)
                    d3_2.b(subtitleText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            L_2.a(baseStyle, captionColor, captionSize, t_2.D, 0L, captionLineHeight, null, 16646136), composer, 0, 0, 65534)
                    // Two p(true) calls end the author row and then the clickable outer column.
                    // The box was already closed earlier.
                    composer.p(true)
                    composer.p(true)
                } else {
                    // Skipped when K returns false, and the stored action and supplier are left as
                    // they are.
                    composer.N()
                }
                return Unit
            }
            else -> {
                val modifier = modifierOrAction as Y0.q_2?
                val painter = item as q5.k?
                val contentDescription = loaderOrText as String?
                val alignment = resolverOrExtra as Y0.e_2?
                val contentScale = callback as v1.j_2?
                val composer = p1 as L0.n_2
                // Handles every variant other than 0–5, including the 6 set by the first
                // constructor, and passes the low-bit flags as branches 0–2 do.
                q5.s_2.c(modifier, painter, contentDescription, alignment, contentScale, composer, L0.b_2.v(flagsOrIndex or 1))
            }
        }
        // Reached by branches 0, 1, 2 and the else branch. Branches 3–5 return Unit earlier.
        return Unit
    }
}
