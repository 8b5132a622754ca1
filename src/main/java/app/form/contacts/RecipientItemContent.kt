/*
 * Draws one entry of a lazy list of recipients: a clickable column holding a 32-wide avatar box,
 * whose content is picked by the sender's RecipientType, followed by a label made from the first
 * word of the display name. The entry is chosen from items by index alone. The click handler is a
 * DocumentFileItem built from handler, senderId, the entry, selectedIds and isGroup, and it is
 * reused across passes until one of the checks on those values reports true. The column and the
 * box each run the same setup sequence: nodeFactory, then measure policy, locals, composite hash
 * and modifier, in that order.
 */
package app.form.contacts

import app.event.detail.showIconBadge
import app.event.detail.showImageTile
import app.lifecycle2.DimensionUtils
import app.belrorel.SenderItem
import callback.ClickHandler
import be.ItemComposable
import com.quaranix.messenger.android.io.persistence.data.RecipientType
import java.util.ArrayList

/**
 * items must hold an entry at every index passed to invoke, since items[index] throws
 * IndexOutOfBoundsException otherwise.
 */
class RecipientItemContent(
    val items: ArrayList<SenderItem>,
    val handler: ContactSelectorViewModel,
    val senderId: String,
    val selectedIds: Set<String>,
    val isGroup: Boolean,
    val onAvatarClick: ClickHandler,
) : ItemComposable {
    override fun invoke(
        item: androidx.compose.foundation.lazy.a_2,
        index: Int,
        composer: L0.n_2,
        changed: Int,
    ) {
        // When the bits under mask 6 are clear, 4 or 2 is ORed in depending on composer.g(item);
        // e.g. changed 0 with g true gives 4, while changed 6 is kept as it is.
        val changed2: Int =
            if ((changed and 6) == 0) (if (composer.g(item)) 4 else 2) or changed else changed
        // Same pattern for index under mask 0x30 with 32 or 16; e.g. changed2 4 with e(index)
        // false gives 20.
        val changed3: Int =
            if ((changed and 0x30) == 0) changed2 or (if (composer.e(index)) 32 else 16) else changed2
        // The second argument is false only when the bits under 0x93 equal exactly 146; e.g.
        // changed3 20 masks to 16, giving true. When K returns false, only composer.N() runs.
        if (composer.K(changed3 and 1, (changed3 and 0x93) != 146)) {
            val item2 = items[index]
            composer.T(-1063295634)
            val invalid = composer.i(handler)
            val invalid2 = composer.g(senderId)
            val changed4 = composer.i(item2)
            val changed5 = composer.i(selectedIds)
            val argument = composer.h(isGroup)
            // The checks are joined with the non-short-circuit or, so all five calls are made on
            // every pass; a new handler is built when any check is true or when the value read
            // here equals L0.j_2.a.
            var result = composer.H()
            // Remembered click handler for this item
            if (invalid or invalid2 or changed4 or changed5 or argument || result == L0.j_2.a) {
                val clickHandler = DocumentFileItem(
                    handler,
                    senderId,
                    item2,
                    selectedIds,
                    isGroup,
                )
                result = clickHandler
                composer.e0(clickHandler)
            }
            // Whatever was stored must be a ClickHandler, or this cast throws ClassCastException.
            val itemClick = result as ClickHandler
            val modifier = Y0.n_2.a
            val clickableModifier = androidx.compose.foundation.a_2.e(modifier, false, null, itemClick, 7)
            val columnPolicy = x0.r_2.a(x0.j_2.d, Y0.d_2.p0, composer, 54)
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = Y0.a_2.c(composer, clickableModifier)
            val nodeFactory = x1.j_2.b
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            val setPolicy = x1.j_2.f
            L0.b_2.r(composer, columnPolicy, setPolicy)
            val setLocals = x1.j_2.e
            L0.b_2.r(composer, columnLocals, setLocals)
            val setHash = x1.j_2.g
            if (composer.O || composer.H() != columnHash) {
                P2.a_2.s(columnHash, composer, columnHash, setHash)
            }
            val setModifier = x1.j_2.d
            L0.b_2.r(composer, columnModifier, setModifier)

            // Avatar box
            val boxModifier = androidx.compose.foundation.layout.c_2.g(modifier, 32.0f)
            val boxPolicy = x0.o_2.d(Y0.d_2.e, false)
            val boxHash = composer.P
            val boxLocals = composer.m()
            val boxMaterialized = Y0.a_2.c(composer, boxModifier)
            composer.X()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            L0.b_2.r(composer, boxPolicy, setPolicy)
            L0.b_2.r(composer, boxLocals, setLocals)
            if (composer.O || composer.H() != boxHash) {
                P2.a_2.s(boxHash, composer, boxHash, setHash)
            }
            L0.b_2.r(composer, boxMaterialized, setModifier)
            val sender = item2.sender
            val typeName = sender.typeName
            val imageUrls = sender.imageUrls
            // A null typeName reaches fromSlug as an empty string rather than null.
            val typeSlug = typeName ?: ""
            val recipientType = RecipientType.fromSlug(typeSlug)
            // DIRECT, WORKSPACE, USER and PAGE draw showImageTile with the avatar URL and
            // onAvatarClick, GROUP draws a fixed icon badge, NOT_SUPPORTED leaves the box empty,
            // and any other value throws NoWhenBranchMatchedException.
            when (recipientType) {
                RecipientType.DIRECT -> {
                    composer.T(-1299589170)
                    // Unlike USER, DIRECT does not pass displayNameInitials.
                    showImageTile(null, null, 0.0f, "", imageUrls.avatar, null, 0L, 0, 0, onAvatarClick, composer, 3072, 487)
                    composer.p(false)
                }
                RecipientType.WORKSPACE -> {
                    composer.T(-1299422049)
                    // WORKSPACE and PAGE differ from USER only by the D0.g_2.b(4) argument and the
                    // last flag, 455 instead of 487.
                    showImageTile(null, null, 0.0f, sender.displayNameInitials, imageUrls.avatar, D0.g_2.b(4), 0L, 0, 0, onAvatarClick, composer, 0, 455)
                    composer.p(false)
                }
                RecipientType.USER -> {
                    composer.T(-1299185023)
                    showImageTile(null, null, 0.0f, sender.displayNameInitials, imageUrls.avatar, null, 0L, 0, 0, onAvatarClick, composer, 0, 487)
                    composer.p(false)
                }
                RecipientType.GROUP -> {
                    composer.T(-1298981787)
                    // onAvatarClick is not passed here, so a group's badge never calls it from
                    // this code.
                    showIconBadge(null, 2131231180, 2131100538, composer, 432)
                    composer.p(false)
                }
                RecipientType.PAGE -> {
                    composer.T(-1298836831)
                    composer.T(-1298671973)
                    showImageTile(null, null, 0.0f, sender.displayNameInitials, imageUrls.avatar, D0.g_2.b(4), 0L, 0, 0, onAvatarClick, composer, 0, 455)
                    composer.p(false)
                    composer.p(false)
                }
                RecipientType.NOT_SUPPORTED -> {
                    composer.T(-1298444247)
                    composer.p(false)
                }
                else -> {
                    composer.T(-734660976)
                    composer.p(false)
                    throw NoWhenBranchMatchedException()
                }
            }
            composer.p(true)

            // First word of the display name, shortened
            val displayName = sender.displayName
            // E.g. "Front Desk" yields "Front" before DimensionUtils.truncate(it, 6, true, true);
            // a name without a space is passed whole, and a null displayName gives an empty label.
            val shortName = displayName?.substringBefore(" ")?.let { DimensionUtils.truncate(it, 6, true, true) } ?: ""
            J0.d3_2.b(
                shortName,
                androidx.compose.foundation.layout.a_2.m(modifier, 0.0f, 5.0f, 0.0f, 0.0f, 13),
                0L,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                I1.L_2(0L, J2.a_2.o(12), null, null, null, 0L, 0, 0L, 16777213),
                composer,
                0,
                1572864,
                65532,
            )
            composer.p(true)
            composer.p(false)
        } else {
            composer.N()
        }
    }
}
