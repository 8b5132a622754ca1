/*
 * Groups unrelated static helpers in one object. A typed binary writer (dataToByteArray with
 * writeEntry) and its reader (readValue) share one set of type codes. Compose functions build a
 * skeleton loading row, favourite-link items and the row that lists them, and a share screen; each
 * starts with composer.V, folds its arguments into a dirty bit field, then either emits its
 * content or skips via composer.N, and finally stores a lambda in the scope returned by
 * composer.r(). Database helpers choose a coroutine context, run blocking or suspending work, drop
 * FTS sync triggers and copy oversized cursors into memory. The rest are API-level switches for
 * Handler, EdgeEffect, Parcelable and texture matrices.
 */
package app.handler

import B8.D_2
import Eh.k
import I1.L_2
import J0.d3_2
import J0.j0
import L0.X_2
import L0.n_2
import app.serializers.w3_2
import android.content.Context
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import android.opengl.Matrix
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.util.Log
import android.view.inputmethod.HandwritingGesture
import android.widget.EdgeEffect
import b5.z_2
import dashboard.B_2
import dashboard.E_2
import com.quaranix.messenger.android.io.model.AttachmentType
import app.lambda.m_2
import f1.F_2
import h3.x_2
import app.model2.s0_2
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.io.asSource
import n4.p_2
import q0.v_2
import r0.E0_2
import app.ipc.P_2
import x0.b0_2
import x0.o_2
import x0.r_2
import y1.o0_2
import z0.t_2

object Coroutines {
    const val DEFAULT_MODE = 0
    const val DEFAULT_FLAGS = 0
    const val DEFAULT_LEVEL = 0
    const val DEFAULT_STATE = 0
    const val DEFAULT_KIND = 0

    @JvmField
    var enabled = false

    @JvmField
    var sharedHolder: k? = null

    /**
     * packed holds two floats as raw bits, x in the high 32 bits and y in the low 32. Each is
     * rounded with Math.round and stored back as an Int in the same half. Example: x = 1.6f and y
     * = -2.5f give 2 and -2, because Math.round rounds halves upward.
     */
    @JvmStatic
    fun roundToPackedInts(packed: Long): Long {
        val x = Math.round(java.lang.Float.intBitsToFloat((packed shr 32).toInt()))
        // The low Int is masked with 0xffffffff so that a negative y does not sign-extend into the
        // high half and overwrite x.
        return (Math.round(java.lang.Float.intBitsToFloat((packed and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or
            (x.toLong() shl 32)
    }

    /**
     * Serializes the map in data.a as a header, an entry count and one writeEntry record per
     * entry. An IOException is logged and turned into an empty array. The size check throws
     * IllegalStateException, which the IOException catch does not handle, so that error reaches
     * the caller.
     */
    @JvmStatic
    fun dataToByteArray(data: b5.k): ByteArray {
        return try {
            val stream = ByteArrayOutputStream()
            // The two leading shorts (-21521, then 1) come before the entry count, so any reader
            // must consume them first. Each key is cast to String, which throws ClassCastException
            // for a non-string key.
            DataOutputStream(stream).use { output ->
                output.writeShort(-21521)
                output.writeShort(1)
                output.writeInt(data.a.size)
                for ((key, value) in data.a) {
                    writeEntry(output, key as String, value)
                }
                output.flush()
                // The check comes after flush so that output.size() counts every byte written. A
                // record of exactly 10240 bytes passes; 10241 throws.
                check(output.size() <= 10240) { "Data cannot occupy more than 10240 bytes when serialized" }
                stream.toByteArray()
            }
        } catch (e: IOException) {
            z_2.e().d(b5.l.a, "Error in Data#toByteArray: ", e)
            ByteArray(0)
        }
    }

    /**
     * Writes one record: a type-code byte, the payload, and then the key. The key comes last, so a
     * reader must read the type, then the value (see readValue), then the key. Example: Int 5
     * under key "a" gives byte 3, four bytes for 5, and writeUTF("a") as a 2-byte length plus 1
     * byte, for 8 bytes in total. writeUTF throws UTFDataFormatException, an IOException, when a
     * string encodes to more than 65535 bytes.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun writeEntry(stream: DataOutputStream, key: String, value: Any?) {
        // Null has code 0 and no payload, so readValue returns null without reading further.
        if (value == null) {
            stream.writeByte(0)
        } else if (value is Boolean) {
            stream.writeByte(1)
            stream.writeBoolean(value)
        } else if (value is Byte) {
            stream.writeByte(2)
            stream.writeByte(value.toInt())
        } else if (value is Int) {
            stream.writeByte(3)
            stream.writeInt(value)
        } else if (value is Long) {
            stream.writeByte(4)
            stream.writeLong(value)
        } else if (value is Float) {
            stream.writeByte(5)
            stream.writeFloat(value)
        } else if (value is Double) {
            stream.writeByte(6)
            stream.writeDouble(value)
        } else if (value is String) {
            stream.writeByte(7)
            stream.writeUTF(value)
        } else {
            // Any other non-array type is rejected with IllegalArgumentException before any byte
            // is written for this entry.
            if (value !is Array<*>) {
                throw IllegalArgumentException("Unsupported value type " + value::class.simpleName)
            }
            val arrayClass = value::class
            // Codes 8 to 14 apply only to boxed Array classes. Arrays of any other element type
            // throw IllegalArgumentException in the else branch, and this happens before the type
            // byte is written.
            val typeCode = when (arrayClass) {
                Array<Boolean>::class -> 8
                Array<Byte>::class -> 9
                Array<Int>::class -> 10
                Array<Long>::class -> 11
                Array<Float>::class -> 12
                Array<Double>::class -> 13
                Array<String>::class -> 14
                else -> throw IllegalArgumentException("Unsupported value type " + value::class.qualifiedName)
            }
            stream.writeByte(typeCode)
            // The Int length prefix lets readValue allocate the array before it reads the
            // elements.
            stream.writeInt(value.size)
            for (element in value) {
                when (typeCode) {
                    // A null element in a non-string array is written as false, 0 or 0.0, so it
                    // comes back as that default value and not as null.
                    8 -> stream.writeBoolean((element as? Boolean) ?: false)
                    9 -> stream.writeByte((element as? Byte)?.toInt() ?: 0)
                    10 -> stream.writeInt((element as? Int) ?: 0)
                    11 -> stream.writeLong((element as? Long) ?: 0L)
                    12 -> stream.writeFloat((element as? Float) ?: 0.0f)
                    13 -> stream.writeDouble((element as? Double) ?: 0.0)
                    // null strings are written as a marker value
                    14 -> stream.writeUTF((element as? String) ?: "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d")
                }
            }
        }
        // The key is written even for a null value, so every record ends with a key.
        stream.writeUTF(key)
    }

    /**
     * Wraps the stream as a kotlinx-io Source and passes it to Lc.i_2 together with
     * Dispatchers.IO.
     */
    @JvmStatic
    fun toSourceChannel(stream: InputStream): Lc.i_2 {
        val io: CoroutineDispatcher = Dispatchers.IO
        return Lc.i_2(stream.asSource(), io)
    }

    /**
     * Emits a row with padding 16 and spacing 16. Inside the row it emits seven columns, each
     * sized 64, each holding a rounded box (corner radius 8) and a smaller rounded bar. Both
     * shapes are filled with the same colour literal. Only bit 0 of changed and whether changed is
     * zero reach composer.K; when K returns false, composer.N runs and nothing is emitted.
     */
    @JvmStatic
    fun loadingPlaceholder(changed: Int, composer: n_2) {
        composer.V(772979172)
        if (composer.K(changed and 1, changed != 0)) {
            val spacing = 16f
            val rowArrangement = x0.j_2.g(spacing)
            val modifier = Y0.n_2.a
            val paddedModifier = androidx.compose.foundation.layout.a_2.i(modifier, spacing)
            val rowPolicy = b0_2.a(rowArrangement, Y0.d_2.Y, composer, 6)
            val rowKey = composer.P
            val rowLocals = composer.m()
            val rowModifier = Y0.a_2.c(composer, paddedModifier)
            val rowConstructor = x1.j_2.b
            // Each node follows the same sequence. composer.X runs first. composer.l(constructor)
            // runs when composer.O is true, and composer.h0() runs otherwise. Then the measure
            // policy, the locals and the materialized modifier are set through L0.b_2.r with the
            // matching x1.j_2 setter. The key setter P2.a_2.s runs only when O is true or
            // composer.H() differs from the key captured from composer.P.
            composer.X()
            if (composer.O) {
                composer.l(rowConstructor)
            } else {
                composer.h0()
            }
            L0.b_2.r(composer, rowPolicy, x1.j_2.f)
            L0.b_2.r(composer, rowLocals, x1.j_2.e)
            val setRowKey = x1.j_2.g
            if (composer.O || composer.H() != rowKey) {
                P2.a_2.s(rowKey, composer, rowKey, setRowKey)
            }
            L0.b_2.r(composer, rowModifier, x1.j_2.d)
            composer.T(190190850)
            // Each of the seven columns ends with composer.p(true). After the loop, p(false) and
            // then p(true) close the group opened by composer.T and the row node.
            repeat(7) {
                val itemSize = 64f
                val columnModifier = androidx.compose.foundation.layout.c_2.j(modifier, itemSize)
                val columnPolicy = r_2.a(x0.j_2.c, Y0.d_2.o0, composer, 0)
                val columnKey = composer.P
                val columnLocals = composer.m()
                val columnMaterialized = Y0.a_2.c(composer, columnModifier)
                val constructor = x1.j_2.b
                composer.X()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }
                val setPolicy = x1.j_2.f
                L0.b_2.r(composer, columnPolicy, setPolicy)
                val setLocals = x1.j_2.e
                L0.b_2.r(composer, columnLocals, setLocals)
                val setKey = x1.j_2.g
                if (composer.O || composer.H() != columnKey) {
                    P2.a_2.s(columnKey, composer, columnKey, setKey)
                }
                val setModifier = x1.j_2.d
                L0.b_2.r(composer, columnMaterialized, setModifier)
                val boxSizeModifier = androidx.compose.foundation.layout.c_2.g(modifier, itemSize)
                val cornerRadius = 8f
                val clippedModifier = android.support.v4.media.session.b_2.e(boxSizeModifier, D0.g_2.b(cornerRadius))
                val placeholderColor = F_2.d(4292467161L)
                val shape = F_2.a
                val boxModifier = D8.i_2.o(androidx.compose.foundation.a_2.b(clippedModifier, placeholderColor, shape))
                val boxPolicy = o_2.d(Y0.d_2.e, false)
                val boxKey = composer.P
                val boxLocals = composer.m()
                val boxMaterialized = Y0.a_2.c(composer, boxModifier)
                composer.X()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }
                L0.b_2.r(composer, boxPolicy, setPolicy)
                L0.b_2.r(composer, boxLocals, setLocals)
                if (composer.O || composer.H() != boxKey) {
                    P2.a_2.s(boxKey, composer, boxKey, setKey)
                }
                L0.b_2.r(composer, boxMaterialized, setModifier)
                composer.p(true)
                x0.b_2.c(composer, androidx.compose.foundation.layout.c_2.c(modifier, cornerRadius))
                o_2.a(
                    D8.i_2.o(
                        androidx.compose.foundation.a_2.b(
                            android.support.v4.media.session.b_2.e(
                                androidx.compose.foundation.layout.c_2.c(
                                    androidx.compose.foundation.layout.c_2.j(modifier, 65f), 12f
                                ),
                                D0.g_2.b(cornerRadius)
                            ),
                            F_2.d(4292467161L), shape
                        )
                    ),
                    composer, 0
                )
                composer.p(true)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.N()
        }
        // This runs on both the emitting and the skipping path. When composer.r() returns a scope,
        // its d field receives Ac.a_2(changed, 18).
        val scope = composer.r()
        if (scope != null) {
            scope.d = Ac.a_2(changed, 18)
        }
    }

    /**
     * Renders one tile of 64 with a bordered icon box and an optional title. Clicking runs a
     * cached d7.f_2 lambda built from isSeeMore, both callbacks, item and index. A See-more tile
     * shows a tinted icon and the text translations.s; any other tile loads item.a() through
     * imageFormatter and imageLoader.
     */
    @JvmStatic
    fun favoriteLinkItem(
        item: w3_2,
        index: Int,
        imageLoader: be.a_2,
        imageFormatter: D_2,
        onFavoriteLinkClicked: Function2<*, *, *>,
        onSeeMoreClicked: be.a_2,
        isSeeMore: Boolean,
        translations: dashboard.D_2,
        highlight: Boolean,
        composer: n_2,
        changed: Int
    ) {
        composer.V(661730879)
        // Each parameter owns three bits at offset 3n+1, where n is its position starting at 0.
        // When the caller left those bits at zero, the composer check sets 4<<3n if it returns
        // true and 2<<3n otherwise. Example: index is slot 1 and gets 32 or 16; highlight is slot
        // 8 and gets 67108864 (4<<24) or 33554432 (2<<24).
        var dirty = if ((changed and 6) == 0) {
            (if (composer.g(item)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.e(index)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.i(imageLoader)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.i(imageFormatter)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.i(onFavoriteLinkClicked)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.i(onSeeMoreClicked)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.h(isSeeMore)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composer.g(translations)) 8388608 else 4194304)
        }
        val flags = if ((0x6000000 and changed) == 0) {
            dirty or (if (composer.h(highlight)) 67108864 else 33554432)
        } else {
            dirty
        }
        // The mask 0x2492493 keeps bit 0 plus the 2-valued bit of all nine slots. The comparison
        // is false only when all nine 2-bits are set and bit 0 is clear, which equals 0x2492492 =
        // 38347922. In that case K receives false as its second argument.
        if (composer.K(flags and 1, (flags and 0x2492493) != 38347922)) {
            val restingColor = a.a_2.d(2131100538, composer)
            val blinkColor = a.a_2.d(2131099675, composer)
            val transition = r0.d_2.n("BorderBlinkingAnimation", composer, 0)
            // The keyframes builder is stored in the composer slot and rebuilt only when either
            // colour check is true or the slot still holds the L0.j_2.a sentinel. The colour
            // converter is created once, the first time the slot is empty.
            val colorsChanged = composer.f(restingColor) or composer.f(blinkColor)
            var keyframesBuilder = composer.H()
            val empty = L0.j_2.a
            if (colorsChanged || keyframesBuilder == empty) {
                keyframesBuilder = d7.e_2(restingColor, blinkColor)
                composer.e0(keyframesBuilder)
            }
            val keyframesSpec = keyframesBuilder as be.k
            val keyframesConfig = r0.I_2()
            keyframesSpec.invoke(keyframesConfig)
            val keyframes = r0.J_2(keyframesConfig)
            val repeatable = r0.d_2.l(keyframes, 4)
            var converter = composer.H()
            if (converter == empty) {
                converter = v_2.a.invoke(f1.q_2.e(blinkColor)) as E0_2
                composer.e0(converter)
            }
            val colorConverter = converter as E0_2
            val animatedColor = r0.d_2.g(
                transition, f1.q_2(restingColor), f1.q_2(blinkColor), colorConverter, repeatable,
                "BorderColorAnimation", composer, 229384, 0
            )
            val modifier = Y0.n_2.a
            val sizedModifier = androidx.compose.foundation.layout.c_2.j(modifier, 64f)
            // Each comparison picks out one slot whose bits equal the 4-valued pattern. They cover
            // isSeeMore (0x380000, 1048576), onFavoriteLinkClicked (0xe000, 16384), item (0xe, 4),
            // index (0x70, 32) and onSeeMoreClicked (0x70000, 131072). If any comparison matches,
            // the click lambda is rebuilt.
            val clickChanged = ((flags and 0x380000) == 1048576) or ((flags and 0xe000) == 16384) or
                ((flags and 0xe) == 4) or ((flags and 0x70) == 32) or ((flags and 0x70000) == 131072)
            var onClick = composer.H()
            if (clickChanged || onClick == empty) {
                val click = d7.f_2(isSeeMore, onFavoriteLinkClicked, item, index, onSeeMoreClicked)
                composer.e0(click)
                onClick = click
            }
            val clickableModifier = androidx.compose.foundation.a_2.e(sizedModifier, false, null, onClick as be.a_2, 7)
            val cornerRadius = 8f
            val columnPolicy = r_2.a(x0.j_2.g(cornerRadius), Y0.d_2.p0, composer, 54)
            val columnKey = composer.P
            val columnLocals = composer.m()
            val columnMaterialized = Y0.a_2.c(composer, clickableModifier)
            val constructor = x1.j_2.b
            composer.X()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            val setPolicy = x1.j_2.f
            L0.b_2.r(composer, columnPolicy, setPolicy)
            val setLocals = x1.j_2.e
            L0.b_2.r(composer, columnLocals, setLocals)
            val setKey = x1.j_2.g
            if (composer.O || composer.H() != columnKey) {
                P2.a_2.s(columnKey, composer, columnKey, setKey)
            }
            val setModifier = x1.j_2.d
            L0.b_2.r(composer, columnMaterialized, setModifier)
            val borderColor: Long
            // The animated colour is read only when the tile is See-more and highlight is true. In
            // every other case the border uses the fixed colour returned by P2.a_2.c.
            if (isSeeMore && highlight) {
                composer.T(429180660)
                composer.p(false)
                borderColor = (animatedColor.I.value as f1.q_2).a
            } else {
                borderColor = P2.a_2.c(composer, 429181222, 2131100538, composer, false)
            }
            val iconBoxModifier = android.support.v4.media.session.b_2.e(
                androidx.compose.foundation.layout.c_2.b(
                    androidx.compose.foundation.layout.a_2.i(
                        kotlin.jvm.internal.v_2.h(modifier, 1f, borderColor, D0.g_2.b(cornerRadius)), 16f
                    ),
                    1.0f
                ),
                D0.g_2.b(cornerRadius)
            )
            val boxPolicy = o_2.d(Y0.d_2.e, false)
            val boxKey = composer.P
            val boxLocals = composer.m()
            val boxMaterialized = Y0.a_2.c(composer, iconBoxModifier)
            composer.X()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            L0.b_2.r(composer, boxPolicy, setPolicy)
            L0.b_2.r(composer, boxLocals, setLocals)
            if (composer.O || composer.H() != boxKey) {
                P2.a_2.s(boxKey, composer, boxKey, setKey)
            }
            L0.b_2.r(composer, boxMaterialized, setModifier)
            if (!isSeeMore) {
                composer.T(-1234949370)
                val imageSize = 32f
                val imageUrl = item.a()
                val formattedUrl = if (imageUrl != null) imageFormatter.a(imageUrl) else null
                val rawUrl = item.a()
                // The background resource depends on whether item.a() is non-null and non-empty.
                // item.a() is read twice, once for formatting and once for this test.
                val backgroundColor = if (rawUrl != null && rawUrl.isNotEmpty()) 2131100663 else 2131100529
                D8.i_2.a(
                    null, 2131230922, imageSize, "", formattedUrl, null, 0L, backgroundColor, 2131099675,
                    imageLoader, composer, ((flags shl 21) and 0x70000000) or 0x6000db0, 97
                )
                composer.p(false)
            } else {
                composer.T(-1234571387)
                val painter = android.support.v4.media.session.b_2.p(2131231440, composer, 6)
                val iconModifier = androidx.compose.foundation.layout.c_2.g(modifier, 32f)
                val tint = a.a_2.d(2131099675, composer)
                val colorFilter = f1.j_2(tint, 5)
                va.q_2.f(painter, "", iconModifier, null, v1.i_2.d, 0.0f, colorFilter, composer, 25008, 40)
                composer.p(false)
            }
            composer.p(true)
            val title = item.i
            // With a null title, only an empty group is opened and closed, so the See-more tile
            // also shows no text when item.i is null. The line-count rule below uses the length of
            // title even when the text shown is translations.s.
            if (title == null) {
                composer.T(420682637)
                composer.p(false)
            } else {
                composer.T(420682638)
                val text = if (!isSeeMore) title else translations.s
                val textColor = a.a_2.d(2131100528, composer)
                val style = L_2.a(q8.d_2.a.i, 0L, J2.a_2.o(12), null, 0L, 0L, null, 16777213)
                // short titles may use up to three lines
                d3_2.b(
                    text, null, textColor, 0L, null, null, 0L, null, 0L, if (title.length < 11) 3 else 2,
                    false, 1, 0, null, style, composer, 0, 3072, 55290
                )
                composer.p(false)
            }
            composer.p(true)
        } else {
            composer.N()
        }
        // The lambda stored in the scope captures every argument and the original changed value,
        // not the computed flags.
        val scope = composer.r()
        if (scope != null) {
            scope.d = d7.g_2(
                item, index, imageLoader, imageFormatter, onFavoriteLinkClicked, onSeeMoreClicked, isSeeMore,
                translations, highlight, changed
            )
        }
    }

    /**
     * Shows loadingPlaceholder while the a flag of the D0 state is true. Otherwise it shows a
     * full-width column containing a horizontal lazy list of favourite-link items.
     */
    @JvmStatic
    fun favoriteLinksRow(
        onSeeMoreClicked: be.a_2,
        onFavoriteLinkClicked: Function2<*, *, *>,
        imageLoader: be.a_2,
        imageFormatter: be.a_2,
        viewModel: B_2,
        highlightSeeMore: Boolean,
        composer: n_2,
        changed: Int
    ) {
        composer.V(-1801984405)
        // Unlike favoriteLinkItem, this function ORs every composer check into changed whatever
        // bits the caller supplied. Six slots cover the six non-composer parameters.
        val dirty = changed or (if (composer.i(onSeeMoreClicked)) 4 else 2) or
            (if (composer.i(onFavoriteLinkClicked)) 32 else 16) or
            (if (composer.i(imageLoader)) 256 else 128) or (if (composer.i(imageFormatter)) 2048 else 1024) or
            (if (composer.i(viewModel)) 16384 else 8192) or (if (composer.h(highlightSeeMore)) 131072 else 65536)
        // 0x12493 keeps bit 0 and the 2-valued bit of the six slots. The value 74898 (0x12492) is
        // the only masked value that gives K a false second argument.
        if (composer.K(dirty and 1, (0x12493 and dirty) != 74898)) {
            val uiState = L0.b_2.e(viewModel.D0, composer, 0)
            val favoritesState = L0.b_2.e(viewModel.T0, composer, 0)
            // When the state's b is null, or its D is null, content becomes an empty list and the
            // lazy list has no items.
            val launchpad = (uiState.value as E_2).b as s0_2?
            val content: List<w3_2> = launchpad?.D?.content ?: emptyList()
            if ((uiState.value as E_2).a) {
                composer.T(-120548713)
                loadingPlaceholder(0, composer)
                composer.p(false)
            } else {
                composer.T(-120481195)
                val modifier = Y0.n_2.a
                val backgroundModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                    a.a_2.d(2131100663, composer), F_2.a
                )
                val columnPolicy = r_2.a(x0.j_2.g(8f), Y0.d_2.o0, composer, 6)
                val columnKey = composer.P
                val columnLocals = composer.m()
                val columnMaterialized = Y0.a_2.c(composer, backgroundModifier)
                val constructor = x1.j_2.b
                composer.X()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }
                L0.b_2.r(composer, columnPolicy, x1.j_2.f)
                L0.b_2.r(composer, columnLocals, x1.j_2.e)
                val setKey = x1.j_2.g
                if (composer.O || composer.H() != columnKey) {
                    P2.a_2.s(columnKey, composer, columnKey, setKey)
                }
                L0.b_2.r(composer, columnMaterialized, x1.j_2.d)
                val fillWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                val spacing = 16f
                val paddedModifier = androidx.compose.foundation.layout.a_2.k(fillWidth, 0.0f, spacing, 1)
                val contentPadding = androidx.compose.foundation.layout.a_2.a(2, spacing)
                val arrangement = x0.j_2.g(spacing)
                // The cached list content is rebuilt when content or favoritesState change, or
                // when any of these slots holds its 4-valued pattern: highlightSeeMore (0x70000),
                // imageLoader (0x380), imageFormatter (0x1c00), onFavoriteLinkClicked (0x70) or
                // onSeeMoreClicked (0xe).
                val itemsChanged = ((dirty and 0x70000) == 131072) or composer.i(content) or
                    ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048) or ((dirty and 0x70) == 32) or
                    ((dirty and 0xe) == 4) or composer.g(favoritesState)
                var itemsContent = composer.H()
                if (itemsChanged || itemsContent == L0.j_2.a) {
                    val lazyContent = d7.d_2(
                        content, imageLoader, imageFormatter, onFavoriteLinkClicked, onSeeMoreClicked,
                        highlightSeeMore, favoritesState
                    )
                    composer.e0(lazyContent)
                    itemsContent = lazyContent
                }
                kotlin.jvm.internal.v_2.c(
                    paddedModifier, null, contentPadding, arrangement, null, null, false, null,
                    itemsContent as be.k, composer, 24966, 490
                )
                composer.p(true)
                composer.p(false)
            }
        } else {
            composer.N()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = Q6.v_2(
                onSeeMoreClicked, onFavoriteLinkClicked, imageLoader, imageFormatter, viewModel, highlightSeeMore,
                changed
            )
        }
    }

    /**
     * Builds a g.k request. Field a is assigned twice, and the later value, h.c_2.a, is the one
     * returned. Field b ends as h.a_2.a.
     */
    @JvmStatic
    fun pickImageRequest(): g.k {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 33 || sdkInt >= 30 && D5.f_2.z() >= 2) {
            MediaStore.getPickImagesMaxLimit()
        }
        val mediaType = h.c_2.a
        val defaultTab = h.a_2.a
        if (sdkInt >= 33 || sdkInt >= 30 && D5.f_2.z() >= 2) {
            MediaStore.getPickImagesMaxLimit()
        }
        val request = g.k()
        request.a = h.b_2.a
        if (sdkInt >= 33 || sdkInt >= 30 && D5.f_2.z() >= 2) {
            MediaStore.getPickImagesMaxLimit()
        }
        request.b = defaultTab
        request.a = mediaType
        request.b = defaultTab
        return request
    }

    /**
     * Composes the share screen as a column. From top to bottom it holds a header, the selection
     * list, a divider, the suggestion list with a load-more trigger, and an animated bottom bar.
     * State holders are cached in composer slots, so they survive recomposition.
     */
    @JvmStatic
    fun shareItemScreen(shareItemViewModel: l7.c_2, imageLoader: be.a_2, onBackPress: be.a_2, composer: n_2, changed: Int) {
        composer.V(-1405875538)
        val dirty = changed or (if (composer.i(shareItemViewModel)) 4 else 2) or
            (if (composer.i(imageLoader)) 32 else 16) or (if (composer.i(onBackPress)) 256 else 128)
        // 0x93 keeps bit 0 and the 2-valued bit of the three parameter slots (2, 16 and 128). The
        // body is skipped only when the masked value is 146.
        if (composer.K(dirty and 1, (dirty and 0x93) != 146)) {
            val focusManager = composer.k(o0_2.i) as d1.i_2
            val keyboardState = p1.c_2.H(composer)
            val shareState = L0.b_2.e(shareItemViewModel.A0, composer, 0).value as l7.a_2
            val empty = L0.j_2.a
            var expandedHolder = composer.H()
            // The expanded flag starts as false and the focus requester is created once. Both are
            // kept in composer slots, so later compositions reuse the same objects.
            if (expandedHolder == empty) {
                expandedHolder = L0.b_2.l(false)
                composer.e0(expandedHolder)
            }
            val expanded = expandedHolder as X_2
            var focusHolder = composer.H()
            if (focusHolder == empty) {
                focusHolder = d1.r_2()
                composer.e0(focusHolder)
            }
            val focusRequester = focusHolder as d1.r_2
            val messageState = L0.b_2.e(shareItemViewModel.s0, composer, 0)
            val selection = shareItemViewModel.u0
            val suggestions = shareItemViewModel.y0
            // This call runs during composition, so it runs again on every recomposition that sees
            // the keyboard state as Closed.
            if ((keyboardState.value as unnamed.c_2) == unnamed.c_2.Closed) {
                (focusManager as m_2).b(8, false, true)
            }
            val fillMax = androidx.compose.foundation.layout.c_2.c
            val background = a.a_2.d(2131100663, composer)
            val shape = F_2.a
            val screenModifier = androidx.compose.foundation.a_2.b(fillMax, background, shape)
            val verticalArrangement = x0.j_2.c
            val horizontalAlignment = Y0.d_2.o0
            val columnPolicy = r_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val columnKey = composer.P
            val columnLocals = composer.m()
            val columnMaterialized = Y0.a_2.c(composer, screenModifier)
            val constructor = x1.j_2.b
            composer.X()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            val setPolicy = x1.j_2.f
            L0.b_2.r(composer, columnPolicy, setPolicy)
            val setLocals = x1.j_2.e
            L0.b_2.r(composer, columnLocals, setLocals)
            val setKey = x1.j_2.g
            if (composer.O || composer.H() != columnKey) {
                P2.a_2.s(columnKey, composer, columnKey, setKey)
            }
            val setModifier = x1.j_2.d
            L0.b_2.r(composer, columnMaterialized, setModifier)
            val modifier = Y0.n_2.a
            val headerModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.b(modifier, 1.0f),
                a.a_2.d(2131100663, composer), shape
            )
            val headerPolicy = r_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val headerKey = composer.P
            val headerLocals = composer.m()
            val headerMaterialized = Y0.a_2.c(composer, headerModifier)
            composer.X()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            L0.b_2.r(composer, headerPolicy, setPolicy)
            L0.b_2.r(composer, headerLocals, setLocals)
            if (composer.O || composer.H() != headerKey) {
                P2.a_2.s(headerKey, composer, headerKey, setKey)
            }
            L0.b_2.r(composer, headerMaterialized, setModifier)
            val title = shareState.a
            val message = messageState.value as String
            val subtitle = shareState.b
            val isExpanded = expanded.value as Boolean
            val viewModelChanged = composer.i(shareItemViewModel)
            var messageHandler = composer.H()
            if (viewModelChanged || messageHandler == empty) {
                messageHandler = Jf.c_2(shareItemViewModel, 13)
                composer.e0(messageHandler)
            }
            val onMessageChanged = messageHandler as be.k
            var toggleHandler = composer.H()
            if (toggleHandler == empty) {
                toggleHandler = unnamed.f_2(expanded, 0)
                composer.e0(toggleHandler)
            }
            val onToggleExpanded = toggleHandler as be.a_2
            var focusHandler = composer.H()
            if (focusHandler == empty) {
                focusHandler = unnamed.g_2(focusRequester, 0)
                composer.e0(focusHandler)
            }
            val onRequestFocus = focusHandler as be.a_2
            // The back handler is rebuilt when the onBackPress slot holds its 4-valued pattern
            // (0x380 equal to 256) or the view model check is true. The toggle and focus handlers
            // are created only once.
            val backChanged = ((dirty and 0x380) == 256) or composer.i(shareItemViewModel)
            var backHandler = composer.H()
            if (backChanged || backHandler == empty) {
                backHandler = unnamed.h_2(shareItemViewModel, onBackPress, 0)
                composer.e0(backHandler)
            }
            val onBack = backHandler as be.a_2
            D8.i_2.j(
                modifier, focusRequester, title, isExpanded, message, subtitle, onMessageChanged, onToggleExpanded,
                onRequestFocus, onBack, composer, 113246262, 0
            )
            composer.p(true)
            val listState = t_2.a(composer)
            // Shifting by 6 moves the view model bits (0xe) to 0x380 and the imageLoader bits
            // (0x70) to 0x1c00. Both are then ORed with the constant 0x36006.
            val selectionFlags = dirty shl 6
            k4.f_2.c(
                selection, shareItemViewModel, imageLoader, composer,
                (selectionFlags and 0x1c00) or ((selectionFlags and 0x380) or 0x36006)
            )
            val dividerColor = a.a_2.d(2131100535, composer)
            j0.c(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), dividerColor, 0.0f, 0.0f, composer, 6, 12)
            // Shifting by 9 moves the view model bits (0xe) to 0x1c00 and the imageLoader bits
            // (0x70) to 0xe000.
            val suggestionFlags = dirty shl 9
            k4.f_2.a(
                listState, suggestions, shareItemViewModel, imageLoader, false, composer,
                (suggestionFlags and 0x1c00) or 0x30006 or (suggestionFlags and 0xe000)
            )
            // The load-more lambda captures suggestions, the view model and messageState. It is
            // rebuilt whenever any of the three checks is true.
            val loadMoreChanged = composer.i(suggestions) or composer.i(shareItemViewModel) or composer.g(messageState)
            var loadMoreHandler = composer.H()
            if (loadMoreChanged || loadMoreHandler == empty) {
                loadMoreHandler = Gf.a_2(1, suggestions, shareItemViewModel, messageState)
                composer.e0(loadMoreHandler)
            }
            c5.s_2.b(listState, 2, loadMoreHandler as be.a_2, composer, 48)
            composer.p(true)
            // the bottom bar is shown while any selected entry is not yet done
            val showBottomBar = selection.any { !(it as l7.d_2).i }
            androidx.compose.animation.b_2.b(
                showBottomBar, null, q0.B_2.a(null, 3), q0.B_2.b(null, 3), null,
                T0.h_2.d(-880401194, Bf.b_2(4, shareItemViewModel, onBackPress), composer), composer, 200064
            )
        } else {
            composer.N()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = D6.g_2(changed, 2, shareItemViewModel, imageLoader, onBackPress)
        }
    }

    /**
     * Copies a Parcelable by writing it to a fresh Parcel and reading it back with creator. Both
     * the input and the result go through fixParcelable. A null input returns null without
     * touching a Parcel.
     */
    @JvmStatic
    fun copyParcelable(parcelable: Parcelable?, creator: Parcelable.Creator<*>): Parcelable? {
        if (parcelable == null) {
            return null
        }
        val fixed = fixParcelable(parcelable) as Parcelable
        val parcel = Parcel.obtain()
        try {
            fixed.writeToParcel(parcel, 0)
            // Rewinding to position 0 makes createFromParcel read from the first byte that
            // writeToParcel wrote. The finally block recycles the parcel even when writing or
            // reading throws.
            parcel.setDataPosition(0)
            return fixParcelable(creator.createFromParcel(parcel) as Parcelable) as Parcelable
        } finally {
            parcel.recycle()
        }
    }

    /**
     * On API 28 and above the call goes to A2.k.b. Below that, it calls Handler's (Looper,
     * Callback, boolean) constructor by reflection, with a null callback and true.
     */
    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            return A2.k.b(looper)
        }
        try {
            return Handler::class.java
                .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
                .newInstance(looper, null, true)
        } catch (e: IllegalAccessException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: InstantiationException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: NoSuchMethodException) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(looper)
        } catch (e: InvocationTargetException) {
            // An exception thrown inside the constructor is unwrapped. A RuntimeException or Error
            // is rethrown unchanged, and any other cause is wrapped in a RuntimeException.
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            if (cause is Error) {
                throw cause
            }
            throw RuntimeException(cause)
        }
    }

    /**
     * Creates an m4.w_2 builder for context and registers three components in its options.s list,
     * in this order: n4.g_2 (which receives the list itself), n4.i_2 and p_2.
     */
    @JvmStatic
    fun newImageLoaderBuilder(context: Context): m4.w_2 {
        val builder = m4.w_2(context)
        val options = builder.b
        val components = options.s
        components.a(n4.g_2(components))
        options.s.a(n4.i_2())
        options.s.a(p_2())
        return builder
    }

    /**
     * Rejects a null or blank name (for example "  ") and the name ":memory:" with
     * IllegalArgumentException, before any builder is created.
     */
    @JvmStatic
    fun databaseBuilder(context: Context, klass: Class<*>, name: String?): w4.w_2 {
        if (name.isNullOrBlank()) {
            throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
        }
        if (name == ":memory:") {
            throw IllegalArgumentException("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
        }
        return w4.w_2(context, klass, name)
    }

    /**
     * Finds every trigger in sqlite_master and drops those whose names start with
     * room_fts_content_sync_. Example: room_fts_content_sync_Note_BEFORE_UPDATE is dropped, and a
     * trigger named audit_log is kept.
     */
    @JvmStatic
    fun dropFtsSyncTriggers(connection: I4.a_2) {
        // All names are collected, and the cursor is closed by use, before any DROP statement
        // runs. The drops therefore never execute while the query is still being read.
        val triggerNames = buildList<String> {
            connection.m0(
                "SELECT name FROM sqlite_master WHERE type = 'trigger'"
            ).use { cursor ->
                while (cursor.j0()) {
                    add(cursor.Z(0))
                }
            }
        }
        for (triggerName in triggerNames) {
            if (triggerName.startsWith("room_fts_content_sync_")) {
                fg.g_2.f(connection, "DROP TRIGGER IF EXISTS " + triggerName)
            }
        }
    }

    /**
     * Returns 3 when the gesture has no fallback text. Otherwise it passes N1.a_2(text, 1) to
     * consumer and returns 5.
     */
    @JvmStatic
    fun handleHandwritingFallback(gesture: HandwritingGesture, consumer: A0.t_2): Int {
        val fallbackText = gesture.fallbackText ?: return 3
        consumer.invoke(N1.a_2(fallbackText, 1))
        return 5
    }

    /**
     * Reads only the payload for a type code that has already been read. The caller reads the key
     * afterwards. The codes match writeEntry: 0 to 7 are scalars or null, and 8 to 14 are boxed
     * arrays with an Int length prefix.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readValue(stream: DataInputStream, type: Byte): Serializable? {
        return when (type.toInt()) {
            0 -> null
            1 -> stream.readBoolean()
            2 -> stream.readByte()
            3 -> stream.readInt()
            4 -> stream.readLong()
            5 -> stream.readFloat()
            6 -> stream.readDouble()
            7 -> stream.readUTF()
            // Array(n) throws NegativeArraySizeException when the length read is negative. Any
            // code outside 0 to 14 reaches the IllegalStateException branch.
            8 -> Array(stream.readInt()) { stream.readBoolean() }
            9 -> Array(stream.readInt()) { stream.readByte() }
            10 -> Array(stream.readInt()) { stream.readInt() }
            11 -> Array(stream.readInt()) { stream.readLong() }
            12 -> Array(stream.readInt()) { stream.readFloat() }
            13 -> Array(stream.readInt()) { stream.readDouble() }
            14 -> Array(stream.readInt()) {
                val value = stream.readUTF()
                // the marker value stands for a null string
                if (value == "androidx.work.Data-95ed6082-b8e9-46e8-a73f-ff56f00f5d9d") null else value
            }
            else -> throw IllegalStateException("Unsupported type $type")
        }
    }

    /**
     * Reads the caller's own coroutine context, which is why it is a suspend function. When db.r()
     * is false, the result is db.j().coroutineContext. Otherwise, an outer P_2.D element with a
     * non-null e is added on top of db.m(); with no such element, the result is db.c when
     * inheriting and db.m() when not.
     */
    @JvmStatic
    suspend fun resolveTransactionContext(db: app.ipc.B_2, inheritTransactionContext: Boolean): CoroutineContext {
        if (db.r()) {
            val transactionElement = coroutineContext[P_2.D]
            val outerTransactionElement = transactionElement?.e
            if (outerTransactionElement != null) {
                // In the plus operation the right-hand element replaces any element with the same
                // key in db.m(), so the outer element takes precedence.
                return db.m() + outerTransactionElement
            }
            if (inheritTransactionContext) {
                return db.c
            }
            return db.m()
        }
        return db.j().coroutineContext
    }

    /**
     * Returns the distance from A2.d_2.b on API 31 and above, and 0 on older versions.
     */
    @JvmStatic
    fun getDistance(effect: EdgeEffect): Float {
        if (Build.VERSION.SDK_INT >= 31) {
            return A2.d_2.b(effect)
        }
        return 0.0f
    }

    /**
     * Joins the names of the set bits with "|". The output order is fixed at bit 4, then 1, then
     * 2. Example: 7 gives IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE, 3 gives PREVIEW|VIDEO_CAPTURE, and
     * 0 gives an empty string. Any other bits are ignored.
     */
    @JvmStatic
    fun captureModesToString(modes: Int): String {
        val list: ArrayList<String> = ArrayList()
        if ((modes and 4) != 0) {
            list.add("IMAGE_CAPTURE")
        }
        if ((modes and 1) != 0) {
            list.add("PREVIEW")
        }
        if ((modes and 2) != 0) {
            list.add("VIDEO_CAPTURE")
        }
        return java.lang.String.join("|", list)
    }

    /**
     * isRestricted overrides the type. A null type, or any value not listed, gets the same
     * drawable as OTHER.
     */
    @JvmStatic
    fun attachmentIconRes(type: AttachmentType?, isRestricted: Boolean): Int {
        if (isRestricted) {
            return 2131231159
        }
        return when (type) {
            AttachmentType.NOTE -> 2131231154
            AttachmentType.VIDEO -> 2131231149
            AttachmentType.IMAGE -> 2131231142
            AttachmentType.AUDIO -> 2131231148
            AttachmentType.WIKI -> 2131231144
            AttachmentType.TEXT -> 2131231153
            AttachmentType.OTHER -> 2131231143
            AttachmentType.FILE -> 2131231145
            AttachmentType.FLOW -> 2131231146
            AttachmentType.PDF -> 2131231147
            AttachmentType.MEETING -> 2131231150
            AttachmentType.LIST -> 2131231155
            AttachmentType.GOOGLE -> 2131231151
            AttachmentType.MICROSOFT365 -> 2131231152
            else -> 2131231143
        }
    }

    /**
     * Each call returns the same shared app.http.B_2.c reference.
     */
    @JvmStatic
    fun getEmptyInstance(): app.http.B_2 {
        return app.http.B_2.c
    }

    /**
     * Only when x_2.a is 21 or 22 does it rebuild a MediaItem or MediaDescriptionCompat. The
     * rebuilt object is new and carries eight description fields, and a MediaItem keeps its flags.
     * Every other object, or any other value of x_2.a, comes back as the same instance.
     */
    @JvmStatic
    fun fixParcelable(parcelable: Parcelable): Any {
        val sdkInt = x_2.a
        if (sdkInt >= 21 && sdkInt < 23) {
            if (parcelable is MediaBrowserCompat.MediaItem) {
                val description = parcelable.i
                val fixedDescription = MediaDescriptionCompat(
                    description.e, description.i, description.D, description.I,
                    description.K, description.L, description.M, description.S
                )
                val flags = parcelable.e
                return MediaBrowserCompat.MediaItem(fixedDescription, flags)
            }
            if (parcelable is MediaDescriptionCompat) {
                return MediaDescriptionCompat(
                    parcelable.e, parcelable.i, parcelable.D, parcelable.I,
                    parcelable.K, parcelable.L, parcelable.M, parcelable.S
                )
            }
        }
        return parcelable
    }

    /**
     * On API 31 and above it returns A2.d_2.c's result. On older versions it calls A2.c_2.a and
     * returns deltaDistance unchanged.
     */
    @JvmStatic
    fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        if (Build.VERSION.SDK_INT >= 31) {
            return A2.d_2.c(effect, deltaDistance, displacement)
        }
        A2.c_2.a(effect, deltaDistance, displacement)
        return deltaDistance
    }

    /**
     * Calls db.a() and then db.b() before the block runs. The block, wrapped in E4.c_2, is then
     * passed to c5.s_2.z, whose result is returned.
     */
    @JvmStatic
    fun performBlocking(db: app.ipc.B_2, isReadOnly: Boolean, inTransaction: Boolean, block: be.k): Any? {
        db.a()
        db.b()
        return c5.s_2.z(E4.c_2(null, block, db, inTransaction, isReadOnly))
    }

    /**
     * range packs the start offset in the high 32 bits and the end offset in the low 32 bits. For
     * example, (3L shl 32) or 7 means start 3 and end 7. With adjust, a word boundary is extended
     * across a run of code points that I.q_2.C accepts, and only on the side where the other
     * neighbour is accepted by B or z. At either edge of the text, code point 10 is used as the
     * neighbour.
     */
    @JvmStatic
    fun selectWordAt(range: Long, text: I1.g_2, adjust: Boolean, consumer: A0.t_2) {
        var result: Long = range
        if (adjust) {
            var start: Int = (result shr 32).toInt()
            var end: Int = (result and 0xffffffffL).toInt()
            var codePointBefore: Int = if (start > 0) Character.codePointBefore(text, start) else 10
            var codePointAt: Int = if (end < text.i.length) Character.codePointAt(text, end) else 10
            if (I.q_2.C(codePointBefore) && (I.q_2.B(codePointAt) || I.q_2.z(codePointAt))) {
                // The loop steps back by Character.charCount, so surrogate pairs are never split.
                // It stops at 0 before calling codePointBefore, which cannot read before index 0.
                do {
                    start -= Character.charCount(codePointBefore)
                    if (start == 0) {
                        break
                    }
                    codePointBefore = Character.codePointBefore(text, start)
                } while (I.q_2.C(codePointBefore))
                result = com.bumptech.glide.d_2.f(start, end)
            } else if (I.q_2.C(codePointAt) && (I.q_2.B(codePointBefore) || I.q_2.z(codePointBefore))) {
                // The forward walk stops when end reaches the text length, before codePointAt is
                // asked for an index past the end.
                while (true) {
                    end += Character.charCount(codePointAt)
                    if (end == text.i.length) {
                        break
                    }
                    codePointAt = Character.codePointAt(text, end)
                    if (!I.q_2.C(codePointAt)) {
                        break
                    }
                }
                result = com.bumptech.glide.d_2.f(start, end)
            }
        }
        // The new selection collapses to the end offset, taken from the low half of result. The
        // length from I1.K_2.c goes into N1.e_2 together with 0, and both edits reach consumer as
        // one G0.o_2 batch.
        val cursor = (result and 0xffffffffL).toInt()
        val selection = N1.v_2(cursor, cursor)
        val length = I1.K_2.c(result)
        consumer.invoke(G0.o_2(arrayOf<N1.g_2>(selection, N1.e_2(length, 0))))
    }

    /**
     * When db.r(), db.v() and db.s() are all true, it hands the work to db.B with an E4.g_2
     * wrapper. Otherwise it switches to the context from resolveTransactionContext and runs E4.d_2
     * there.
     */
    @JvmStatic
    suspend fun performSuspending(db: app.ipc.B_2, isReadOnly: Boolean, inTransaction: Boolean, block: be.k): Any? {
        if (db.r() && db.v() && db.s()) {
            return db.B(isReadOnly, E4.g_2(null, block, db, inTransaction, isReadOnly))
        }
        val context = resolveTransactionContext(db, inTransaction)
        @Suppress("UNCHECKED_CAST")
        return withContext(
            context,
            E4.d_2(null, block, db, isReadOnly, inTransaction) as suspend CoroutineScope.() -> Any?
        )
    }

    /**
     * offset holds two floats as raw bits. delta's halves are added as Ints converted to Float,
     * not as float bits. Example: offset x = 1.5f with a delta high half of 2 gives 3.5f. The low
     * half is masked so that y's sign bit cannot reach x.
     */
    @JvmStatic
    fun addPackedFloats(offset: Long, delta: Long): Long {
        val x = java.lang.Float.intBitsToFloat((offset shr 32).toInt()) + (delta shr 32).toInt()
        val y = java.lang.Float.intBitsToFloat((offset and 0xFFFFFFFFL).toInt()) + (delta and 0xFFFFFFFFL).toInt()
        val xBits = java.lang.Float.floatToRawIntBits(x).toLong()
        val yBits = java.lang.Float.floatToRawIntBits(y).toLong()
        return (xBits shl 32) or (yBits and 0xFFFFFFFFL)
    }

    /**
     * The result is T(0.5,0.5)·Rz·T(-0.5,-0.5), so texture coordinates rotate about the centre
     * (0.5, 0.5), and that centre stays fixed for any angle.
     */
    @JvmStatic
    fun rotateTexMatrix(fs: FloatArray, degrees: Float) {
        Matrix.translateM(fs, 0, 0.5f, 0.5f, 0.0f)
        Matrix.rotateM(fs, 0, degrees, 0.0f, 0.0f, 1.0f)
        Matrix.translateM(fs, 0, -0.5f, -0.5f, 0.0f)
    }

    /**
     * The composition maps y to 1 - y and leaves x alone, mirroring texture coordinates
     * vertically. Example: y = 0 becomes 1, and y = 0.25 becomes 0.75.
     */
    @JvmStatic
    fun flipTexMatrix(fs: FloatArray) {
        Matrix.translateM(fs, 0, 0.0f, 0.5f, 0.0f)
        Matrix.scaleM(fs, 0, 1.0f, -1.0f, 1.0f)
        Matrix.translateM(fs, 0, -0.0f, -0.5f, 0.0f)
    }

    /**
     * Runs the query through db.w. When maybeCopy is true and the cursor is windowed, the row
     * count is compared with the rows its window holds. A cursor without a window counts as
     * holding every row, so it is returned as is.
     */
    @JvmStatic
    fun query(db: app.ipc.B_2, sqLiteQuery: J4.g_2, maybeCopy: Boolean): Cursor {
        val cursor = db.w(sqLiteQuery)
        if (maybeCopy && cursor is AbstractWindowedCursor) {
            val count = cursor.count
            val rowsInWindow = if (cursor.hasWindow()) cursor.window.numRows else count
            // copy into memory when the rows do not fit into one window
            if (rowsInWindow < count) {
                // use closes the windowed source once it has been copied, and the MatrixCursor is
                // returned in its place. Example: 5000 rows against a window of 2000 leads to a
                // full copy.
                return cursor.use { source ->
                    val copy = MatrixCursor(source.columnNames, source.count)
                    while (source.moveToNext()) {
                        val row = arrayOfNulls<Any>(source.columnCount)
                        for (column in 0 until source.columnCount) {
                            // These type codes are Cursor's FIELD_TYPE constants for null,
                            // integer, float, string and blob. Any other code throws
                            // IllegalStateException, and the source is still closed.
                            row[column] = when (source.getType(column)) {
                                0 -> null
                                1 -> source.getLong(column)
                                2 -> source.getDouble(column)
                                3 -> source.getString(column)
                                4 -> source.getBlob(column)
                                else -> throw IllegalStateException()
                            }
                        }
                        copy.addRow(row)
                    }
                    copy
                }
            }
        }
        return cursor
    }
}
