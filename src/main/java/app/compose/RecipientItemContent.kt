/*
 * Draws one item of a lazy list for either of two lists, and kind records which constructor built
 * the object. Kind 0 shows an event participant as an avatar tile with an optionally resolved
 * image URL. Kind 1 shows a selectable sender as a clickable column that holds a 32.0F avatar box
 * and a shortened first name. invoke first derives its own flags from the scope and the index,
 * then either draws or calls N. Every layout node follows the same sequence: compute a policy,
 * read P and m, materialize the modifier, call X, then l or h0 depending on O, set the policy and
 * locals, write the key hash if needed, and set the modifier.
 */
package app.compose

import B8.UrlResolver
import B8.truncate
import D8.showIconBadge
import D8.showImageTile
import I1.L_2
import J0.d3_2
import app.serializers.EventsParticipantsResponse
import com.quaranix.messenger.android.io.persistence.data.RecipientType
import app.belrorel.SenderItem
import app.belrorel.SenderSelectViewModel
import m7.SenderSelectAction

class RecipientItemContent : (androidx.compose.foundation.lazy.a_2, Int, L0.n_2, Int) -> Unit {

    /**
     * invoke reads this by index; the elements are EventsParticipantsResponse for kind 0 and
     * SenderItem for kind 1.
     */
    val items: List<*>
    /**
     * Holds a function that returns a UrlResolver for kind 0, and a SenderSelectViewModel for kind
     * 1.
     */
    val source: Any?
    val onClick: () -> Unit
    /**
     * Set to 0 or 1 by the constructors; any value other than 0 takes the sender branch.
     */
    val kind: Int

    /**
     * The source function is not called here but on every draw of a participant with an avatar, so
     * the resolver can differ between draws.
     */
    constructor(items: List<*>, onClick: () -> Unit, source: () -> Any?) {
        this.kind = 0
        this.items = items
        this.onClick = onClick
        this.source = source
    }

    /**
     * onClick goes to every avatar tile, while the column's own click runs a SenderSelectAction
     * built in invoke.
     */
    constructor(list: ArrayList<*>, selectViewModel: SenderSelectViewModel, onClick: () -> Unit) {
        this.kind = 1
        this.items = list
        this.onClick = onClick
        this.source = selectViewModel
    }

    override fun invoke(scope: androidx.compose.foundation.lazy.a_2, index: Int, composer: L0.n_2, changed: Int) {
        when (kind) {
            0 -> {
                // If bits 0x6 of changed are clear, bit 4 or 2 is set from g(scope), and bits 0x30
                // are filled the same way with 32 or 16 from e(index); for example, changed = 0
                // with g true and e false gives flags 20.
                var flags = if ((changed and 6) == 0) (if (composer.g(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.e(index)) 32 else 16)
                }
                // With flags = 20, flags and 0x93 is 16, which differs from 146, so true is
                // passed; flags = 146 would pass false.
                if (composer.K(flags and 1, (flags and 0x93) != 146)) {
                    val participant = items[index] as EventsParticipantsResponse
                    composer.T(299041199)
                    val alignment = Y0.d_2.Z
                    val rowPolicy = x0.b0_2.a(x0.j_2.a, alignment, composer, 48)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val modifier = Y0.n_2.a
                    val materialized = Y0.a_2.c(composer, modifier)
                    val nodeFactory = x1.j_2.b
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    L0.b_2.r(composer, rowPolicy, x1.j_2.f)
                    L0.b_2.r(composer, localMap, x1.j_2.e)
                    val setKeyHash = x1.j_2.g
                    // The key hash is written only when O is set or when the value from H differs
                    // from keyHash, so an unchanged hash causes no write.
                    if (composer.O || composer.H() != keyHash) {
                        P2.a_2.s(keyHash, composer, keyHash, setKeyHash)
                    }
                    L0.b_2.r(composer, materialized, x1.j_2.d)
                    val avatarModifier =
                        kotlin.jvm.internal.v_2.h(modifier, 2.0F, a.a_2.d(2131100663, composer), D0.g_2.a)
                    val displayName = participant.displayNameInitials
                    val avatar = participant.imageUrls
                    // imageUrl stays null unless the participant has imageUrls with a non-null
                    // avatar and the source function returns a resolver; a null resolver, for
                    // example, sends a null URL to showImageTile.
                    var imageUrl: String? = null
                    if (avatar != null) {
                        val url = avatar.avatar
                        if (url != null) {
                            val resolver = (source as () -> UrlResolver?).invoke()
                            if (resolver != null) {
                                imageUrl = resolver.resolveUrl(url)
                            }
                        }
                    }
                    showImageTile(
                        avatarModifier,
                        null,
                        0F,
                        displayName,
                        imageUrl,
                        null,
                        0L,
                        0,
                        0,
                        onClick,
                        composer,
                        0,
                        486
                    )
                    // The p(true) call matches the X call of this node sequence, and p(false)
                    // matches T(299041199).
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.N()
                }
            }
            else -> {
                val selectViewModel = source as SenderSelectViewModel
                var flags = if ((changed and 6) == 0) (if (composer.g(scope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    flags = flags or (if (composer.e(index)) 32 else 16)
                }
                // Uses the same flags test as the participant branch; for example, flags 20 passes
                // true.
                if (composer.K(flags and 1, (flags and 0x93) != 146)) {
                    val senderItem = items[index] as SenderItem
                    composer.T(-1463039591)
                    // The click action is rebuilt when the view model or the item changes, so each
                    // item's action captures its own SenderItem.
                    val inputsChanged = composer.i(selectViewModel) or composer.i(senderItem)
                    var clickAction = composer.H()
                    if (inputsChanged || clickAction == L0.j_2.a) {
                        clickAction = SenderSelectAction(selectViewModel, senderItem, 1)
                        composer.e0(clickAction)
                    }
                    val onSenderClick = clickAction as () -> Unit
                    val modifier = Y0.n_2.a
                    val clickableModifier = androidx.compose.foundation.a_2.e(modifier, false, null, onSenderClick, 7)

                    // Column holding the avatar box and the name
                    val columnPolicy = x0.r_2.a(x0.j_2.d, Y0.d_2.p0, composer, 54)
                    val columnKeyHash = composer.P
                    val columnLocalMap = composer.m()
                    val columnModifier = Y0.a_2.c(composer, clickableModifier)
                    // This node factory and the setter values read below are reused for the nested
                    // avatar box.
                    val nodeFactory = x1.j_2.b
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = x1.j_2.f
                    L0.b_2.r(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = x1.j_2.e
                    L0.b_2.r(composer, columnLocalMap, setLocalMap)
                    val setKeyHash = x1.j_2.g
                    // Writes the column's key hash under the same rule as the participant node:
                    // when O is set or H returns a different value.
                    if (composer.O || composer.H() != columnKeyHash) {
                        P2.a_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = x1.j_2.d
                    L0.b_2.r(composer, columnModifier, setModifier)

                    // Fixed-size box for the avatar
                    val boxModifier = androidx.compose.foundation.layout.c_2.g(modifier, 32.0F)
                    // The box repeats the node sequence, with its own policy, key hash and local
                    // map, inside the column that is still open.
                    val boxPolicy = x0.o_2.d(Y0.d_2.e, false)
                    val boxKeyHash = composer.P
                    val boxLocalMap = composer.m()
                    val boxMaterialized = Y0.a_2.c(composer, boxModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    L0.b_2.r(composer, boxPolicy, setMeasurePolicy)
                    L0.b_2.r(composer, boxLocalMap, setLocalMap)
                    if (composer.O || composer.H() != boxKeyHash) {
                        P2.a_2.s(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    L0.b_2.r(composer, boxMaterialized, setModifier)

                    val sender = senderItem.sender
                    val typeName = sender.typeName
                    val imageUrls = sender.imageUrls
                    // A null typeName is replaced before the lookup, so fromSlug never receives
                    // null.
                    when (RecipientType.fromSlug(typeName ?: "")) {
                        // DIRECT passes empty text in place of initials but otherwise matches
                        // USER, including the final 487.
                        RecipientType.DIRECT -> {
                            composer.T(975381673)
                            showImageTile(
                                null,
                                null,
                                0F,
                                "",
                                imageUrls.avatar,
                                null,
                                0L,
                                0,
                                0,
                                onClick,
                                composer,
                                3072,
                                487
                            )
                            composer.p(false)
                        }
                        // WORKSPACE and PAGE pass D0.g_2.b(4) as the sixth argument and 455 as the
                        // last, where USER passes null and 487.
                        RecipientType.WORKSPACE -> {
                            composer.T(975548794)
                            showImageTile(
                                null,
                                null,
                                0F,
                                sender.displayNameInitials,
                                imageUrls.avatar,
                                D0.g_2.b(4),
                                0L,
                                0,
                                0,
                                onClick,
                                composer,
                                0,
                                455
                            )
                            composer.p(false)
                        }
                        RecipientType.USER -> {
                            composer.T(975785820)
                            showImageTile(
                                null,
                                null,
                                0F,
                                sender.displayNameInitials,
                                imageUrls.avatar,
                                null,
                                0L,
                                0,
                                0,
                                onClick,
                                composer,
                                0,
                                487
                            )
                            composer.p(false)
                        }
                        RecipientType.GROUP -> {
                            composer.T(975989056)
                            // GROUP draws an icon badge with fixed integer arguments, so the
                            // sender's avatar URL is never read.
                            showIconBadge(null, 2131231180, 2131100538, composer, 432)
                            composer.p(false)
                        }
                        RecipientType.PAGE -> {
                            composer.T(976134012)
                            // PAGE calls T twice, so it ends with two p(false) calls to keep the
                            // pairing balanced.
                            composer.T(976298870)
                            showImageTile(
                                null,
                                null,
                                0F,
                                sender.displayNameInitials,
                                imageUrls.avatar,
                                D0.g_2.b(4),
                                0L,
                                0,
                                0,
                                onClick,
                                composer,
                                0,
                                455
                            )
                            composer.p(false)
                            composer.p(false)
                        }
                        // NOT_SUPPORTED leaves the box empty but still pairs its T call with
                        // p(false).
                        RecipientType.NOT_SUPPORTED -> {
                            composer.T(976526596)
                            composer.p(false)
                        }
                        else -> {
                            // Any other value closes its T call first and then throws
                            // NoWhenBranchMatchedException.
                            composer.T(170009173)
                            composer.p(false)
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    // This p(true) matches the box's X call, so the text below follows the box
                    // inside the column sequence.
                    composer.p(true)

                    // Only the part before the first space is passed to truncate; for example,
                    // "Blue Team" yields "Blue" before truncation, and a null displayName yields
                    // an empty name.
                    val name = sender.displayName?.substringBefore(" ")?.let { truncate(it, 6, true, true) } ?: ""
                    val textStyle = L_2(0L, J2.a_2.o(12), null, null, null, 0L, 0, 0L, 16777213)
                    d3_2.b(
                        name,
                        androidx.compose.foundation.layout.a_2.m(modifier, 0.0F, 5.0F, 0.0F, 0.0F, 13),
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
                        textStyle,
                        composer,
                        0,
                        1572864,
                        65532
                    )
                    // p(true) matches the column's X call, and p(false) matches T(-1463039591).
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.N()
                }
            }
        }
    }
}
