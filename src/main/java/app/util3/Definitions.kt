/*
 * Provides an abstract class whose open View extensions adjust view flags and alpha, and a
 * companion of standalone helpers: parcel field readers, Compose semantics searches, MIME type
 * parsing, float packing, Koin and ViewModel wiring, text selection slices, and content-URI
 * copying and EXIF rotation. The view methods share companion state: a reflected flags field
 * looked up once, and a switch that turns off the transition-alpha path for all later calls after
 * one NoSuchMethodError. The parcel readers share one layout: a header int that readFieldSize
 * turns into a byte length, then the value, after which the cursor moves to the field's declared
 * end.
 */
package app.util3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.pop
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intersect
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import app.animation.ViewCompatHelper
import app.exif.ExifReader
import app.image.rotate
import app.logging.Logger3
import app.mime.MimeType
import app.model2.Contact
import app.model2.NewColleague
import app.sync.CommentQueryParams
import app.sync.UpdatedIdProvider
import app.ui2.AppTheme
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import kotlin.reflect.KClass
import kotlinx.io.Source
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.definition.KoinDefinition
import org.koin.core.scope.Scope
import org.koin.ext.getFullName
import reportuser.ReportUserViewModel

abstract class Definitions {

    /**
     * Clears the bits of value 4 and 8 in the view's private flags and then ORs in flags; for
     * example stored 0b1101 with flags 4 becomes 0b0001 or 4 = 0b0101. If the field cannot be
     * found this does nothing, and an IllegalAccessException is swallowed without any sign to the
     * caller.
     */
    open fun View.setViewFlags(flags: Int) {
        // Must run before the null check, since it fills the shared viewFlagsField on the first
        // call.
        fetchViewFlagsField()
        if (viewFlagsField != null) {
            try {
                val viewFlags = viewFlagsField!!.getInt(this)
                viewFlagsField!!.setInt(this, viewFlags and -0xd or flags)
            } catch (ignored: IllegalAccessException) {
            }
        }
    }

    /**
     * The first NoSuchMethodError turns the transition-alpha path off for every later call in the
     * process, after which the plain View.alpha is returned.
     */
    open fun View.getViewAlpha(): Float {
        if (alphaApiAvailable) {
            try {
                return ViewCompatHelper.getTransitionAlpha(this)
            } catch (e: NoSuchMethodError) {
                alphaApiAvailable = false
            }
        }
        return alpha
    }

    /**
     * Same fallback as getViewAlpha; both share alphaApiAvailable, so a failure in either switches
     * both to the plain path.
     */
    open fun View.setViewAlpha(alpha: Float) {
        if (alphaApiAvailable) {
            try {
                ViewCompatHelper.setTransitionAlpha(this, alpha)
                return
            } catch (e: NoSuchMethodError) {
                alphaApiAvailable = false
            }
        }
        setAlpha(alpha)
    }

    companion object {

        /**
         * Copies the content behind the URI into the app cache under its display name and returns
         * that file; an existing cache file with the same name is overwritten.
         */
        fun Context.copyUriToCache(
            fileName: Uri,
        ): File {
            // The name is read from the first row of the provider query; a null cursor gives an
            // empty name.
            val name = contentResolver.query(fileName, null, null, null)?.use {
                val nameColumn = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                it.moveToFirst()
                it.getString(nameColumn)
            } ?: ""

            val mimeType = contentResolver.getType(fileName)

            val inputStream: InputStream? = contentResolver.openInputStream(fileName)
            // Only the last path segment of the provided name is used, so the copy stays inside the cache directory
            val file = File(cacheDir, File(name).name)
            // Copy exceptions are printed, the partial file is deleted and the exception is
            // rethrown. A null input stream creates no file.
            try {
                inputStream?.use { input ->
                    FileOutputStream(file).use { output ->
                        val buffer = ByteArray(4 * 1024) // buffer size
                        // Reads 4 KiB at a time until read returns a negative count at end of
                        // stream.
                        while (true) {
                            val byteCount = input.read(buffer)
                            if (byteCount < 0) break
                            output.write(buffer, 0, byteCount)
                        }
                        output.flush()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                file.delete()
                throw e
            }
            inputStream?.close()


            return file
        }

        /**
         * Hands block a ByteBuffer over the unread bytes of the buffer's head segment only, then
         * consumes as many bytes as block advanced the position. For example, a head with pos 10
         * and limit 30 gives a wrapper at position 10 with 20 bytes remaining; if block reads 8,
         * position becomes 18 and 8 bytes are skipped.
         */
        fun Source.useBufferSegment(
            block: (ByteBuffer) -> Unit,
        ): Unit = this@useBufferSegment.buffer.run {
            // Only data already in the buffer counts, so an empty buffer fails even if the
            // underlying source could supply more.
            require(!exhausted()) { "Buffer is empty" }
            val head = head!!
            val bytes = head.dataAsByteArray(forRead = true)
            val pos = head.pos
            val rpos = pos
            val byteBuffer = ByteBuffer.wrap(bytes, rpos, head.limit - pos)
            block(byteBuffer)
            val readBytes = byteBuffer.position() - rpos
            if (readBytes != 0) {
                // These reject a block that moved the position backwards or past the head
                // segment's data.
                check(readBytes >= 0) { "Returned negative read bytes count" }
                check(readBytes <= head.size) { "Returned too many bytes" }
                skip(readBytes.toLong())
            }
        }


        /**
         * Merges a stored first/last pair with the largest updatedId of the new results. A null
         * bound becomes Long.MIN_VALUE, which marks it absent so it never wins the comparisons
         * below. Example: first 10, last 20, ids 15 and 25, no download: newFirst and newLast are
         * 25, the start stays 10 and the end becomes 25, giving 10..25. With shouldDownlad true,
         * newFirst is -1 and the start becomes -1, because 10 is not below -1.
         */
        fun computeRange(
            first: Long?,
            last: Long?,
            plainResult: List<UpdatedIdProvider>,
            shouldDownlad: Boolean,
        ): LongRange {
            val finalFirst = first ?: Long.MIN_VALUE
            val finalLast = last ?: Long.MIN_VALUE
            val updatedIds = plainResult
                .map { it.updatedId }

            val newFirst = if (shouldDownlad) {
                -1L
            } else {
                updatedIds.maxOrNull()
                    ?: finalFirst
            }
            // With no results both bounds fall back to the stored values, so null inputs and an
            // empty list give Long.MIN_VALUE..Long.MIN_VALUE unless shouldDownlad sets the start
            // to -1.
            val newLast = updatedIds.maxOrNull()
                ?: finalLast

            return LongRange(
                    if (finalFirst < newFirst && finalFirst != Long.MIN_VALUE) finalFirst else newFirst,
                    if (finalLast > newLast && finalLast != Long.MIN_VALUE) finalLast else newLast
                )
        }

        /**
         * Installs a BackHandler inside a light AppTheme that forwards each back press to
         * onBackPressed.
         */
        @Composable
        fun BackPressHandler(
            reportUserViewModel: ReportUserViewModel,
            onBackPressed: () -> Unit,
        ) {
            val context = LocalContext.current
            val uiState = reportUserViewModel.uiState.collectAsState()
            AppTheme(darkTheme = false) {
                BackHandler(onBack = {
                    onBackPressed()
                })
            }
        }

        /**
         * Starts from Contact.EMPTY, so any Contact field not listed keeps its EMPTY value; a null
         * displayName becomes an empty string.
         */
        fun NewColleague.toModel(): Contact {
            return Contact.EMPTY.copy(
                contactId = id,
                firstName = firstName,
                lastName = lastName,
                displayName = displayName ?: "",
                displayNameInitials = displayNameInitials,
                email = email,
                color = color,
                avatar = avatar
            )
        }

        /**
         * Arguments are positional and must follow NewColleague's constructor order; the second is
         * the current time at each conversion and the last is always false.
         */
        fun Contact.toEntity(): NewColleague {
            return NewColleague(
                contactId, System.currentTimeMillis(),
                firstName,
                lastName,
                email,
                color,
                avatar,
                displayName,
                displayNameInitials,
                false
            )
        }

        /**
         * Parses a type and subtype, lowercased, followed by parameters kept as written and stored
         * flat as key, value, key, value. The type pattern must match at index 0 and each
         * parameter pattern exactly where the previous match ended, so any gap or malformed
         * parameter throws IllegalArgumentException naming the unparsed rest.
         */
        fun String.parseMimeType(): MimeType {
            val match = MimeType.typeRegex.matchAt(this, 0)
                ?: throw IllegalArgumentException("No subtype found for: \"$this\"")
            val type = match.groupValues[1].lowercase()
            val subtype = match.groupValues[2].lowercase()

            val parameters = mutableListOf<String>()
            var lastMatch: MatchResult = match

            while (true) {
                // Parsing ends only when the last match reaches the end of the string; any
                // trailing text must match another parameter.
                if (lastMatch.range.last + 1 >= length) {
                    return MimeType(this, type, subtype, parameters.toTypedArray())
                }

                // Check if the next parameter matches.
                val nextParameterMatch = MimeType.parameterRegex.matchAt(
                    this,
                    lastMatch.range.last + 1
                )
                    ?: throw IllegalArgumentException(
                        "Parameter is not formatted correctly: \"${
                            substring(
                                lastMatch.range.last + 1
                            )
                        }\" for: \"$this\""
                    )

                // Get the key and value from the parameter.
                val key = nextParameterMatch.groups[1]?.value

                if (key != null) {
                    // A group 2 value longer than two characters loses one pair of surrounding
                    // single quotes, so 'abc' becomes abc while '' stays as is; without group 2
                    // the value comes from group 3. A match without a key is consumed but adds
                    // nothing.
                    val value = nextParameterMatch.groups[2]?.value?.let { quotedValue ->
                        if (quotedValue.startsWith('\'') && quotedValue.endsWith('\'') && quotedValue.length > 2) {
                            quotedValue.substring(1, quotedValue.length - 1)
                        } else {
                            quotedValue
                        }
                    } ?: nextParameterMatch.groups[3]!!.value
                    parameters.add(key)
                    parameters.add(value)
                }

                lastMatch = nextParameterMatch
            }
        }

        /**
         * Only IllegalArgumentException becomes null; any other exception from parseMimeType still
         * propagates.
         */
        fun String.parseMimeTypeOrNull(): MimeType? {
            return try {
                parseMimeType()
            } catch (e: IllegalArgumentException) {
                null
            }
        }




        /**
         * Reads the upper 32 bits as float x and the lower 32 bits as y, halves both and packs
         * them again, so packFloats(4f, 10f) comes back as packFloats(2f, 5f).
         */
        fun halveOffsets(packed: Long): Long {
            // Unpack x (first 4 bytes)
            val x = Float.fromBits((packed shr 32).toInt())
            // Unpack y (last 4 bytes)
            val y = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

            // Halve the values
            val newX = x / 2f
            val newY = y / 2f

            // Pack them back into a Long
            return packFloats(newX, newY)
        }

        /**
         * Finds the first SemanticsModifierNode in this node's modifier chain, head to tail and
         * depth first through delegates, and wraps it with this node's collapsed semantics or an
         * empty configuration. Callers must only use it on nodes whose chain holds a semantics
         * node, or the !! below throws.
         */
        fun LayoutNode.findFocusableNode(
            focusOnlyVisibleItems: Boolean,
        ): SemanticsNode {
            val head = nodes.head
            var semanticsNode: SemanticsModifierNode? = null
            // Walks the node chain (descending into delegates) for the first node of the semantics kind (bit 8)
            if (head.aggregateChildKindSet and 8 != 0) {
                var node: Modifier.Node? = head
                search@ while (node != null) {
                    if (node.kindSet and 8 != 0) {
                        var current: Modifier.Node? = node
                        var stack: MutableVector<Modifier.Node>? = null
                        while (current != null) {
                            if (current is SemanticsModifierNode) {
                                semanticsNode = current
                                break@search
                            }
                            // A delegating node with one matching delegate is followed in place;
                            // with two or more, every matching delegate is pushed and the walk
                            // resumes from the stack, last pushed first.
                            if (current.kindSet and 8 != 0 && current is DelegatingNode) {
                                var delegate = current.delegate
                                var count = 0
                                while (delegate != null) {
                                    if (delegate.kindSet and 8 != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = stack.pop()
                        }
                    }
                    // The aggregate set covers this node and those after it, so once bit 8 is
                    // absent nothing later can match and the scan stops.
                    if (node.aggregateChildKindSet and 8 == 0) {
                        break
                    }
                    node = node.child
                }
            }

            val outerSemantics = semanticsNode!!.node
            return SemanticsNode(
                outerSemantics,
                focusOnlyVisibleItems,
                this,
                collapsedSemantics ?: SemanticsConfiguration()
            )
        }

        /**
         * Same chain walk, but a non-merging semantics node is passed over without searching its
         * delegates, because the delegate branch is an else; returns null when no merging node
         * exists.
         */
        fun LayoutNode.findMergingSemanticsNode(): SemanticsModifierNode? {
            val head = nodes.head
            var mergingNode: SemanticsModifierNode? = null
            // Same walk as findFocusableNode, but only accepts nodes that merge their descendants' semantics
            if (head.aggregateChildKindSet and 8 != 0) {
                var node: Modifier.Node? = head
                search@ while (node != null) {
                    if (node.kindSet and 8 != 0) {
                        var current: Modifier.Node? = node
                        var stack: MutableVector<Modifier.Node>? = null
                        while (current != null) {
                            if (current is SemanticsModifierNode) {
                                if (current.shouldMergeDescendantSemantics) {
                                    mergingNode = current
                                    break@search
                                }
                            } else if (current.kindSet and 8 != 0 && current is DelegatingNode) {
                                var delegate = current.delegate
                                var count = 0
                                while (delegate != null) {
                                    if (delegate.kindSet and 8 != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = MutableVector(arrayOfNulls<Modifier.Node>(16), 0)
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = stack.pop()
                        }
                    }
                    if (node.aggregateChildKindSet and 8 == 0) {
                        break
                    }
                    node = node.child
                }
            }
            return mergingNode
        }

        /**
         * Makes an existing definition resolvable as one more type: the class joins the
         * definition's secondary types, and the module mapping keyed by the class's full name,
         * "::" and the scope qualifier points at the same factory, replacing any entry under that
         * key.
         */
        fun addClassToScope(factoryCall: KoinDefinition<*>, clazz: KClass<*>) {
            val key = clazz.getFullName() + "::" + factoryCall.factory.beanDefinition.scopeQualifier
            factoryCall.factory.beanDefinition.secondaryTypes += clazz
            factoryCall.module.mappings[key] = factoryCall.factory
        }


        /**
         * Wraps a Koin-backed factory for the class and scope in AccountAccessorStub and requests
         * the instance under a key made from a fixed prefix and the qualified name, so calls for
         * the same class pass the same key. Local and anonymous classes have no qualified name and
         * are rejected before getViewModel is called.
         */
        fun createViewModel(
            vmClass: KClass<out ViewModel>,
            viewModelStore: ViewModelStore,
            extras: CreationExtras,
            scope: Scope,
        ): ViewModel {
            val factory = KoinViewModelFactory(vmClass, scope)
            val provider = AccountAccessorStub(
                viewModelStore = viewModelStore,
                factory = factory,
                defaultCreationExtras = extras
            )
            val qualifiedName = vmClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            return provider.getViewModel(vmClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName")
        }

        /**
         * The creator reads from the current position, then the cursor is set to the field's
         * declared end however many bytes it consumed; a 24-byte field starting at 100 leaves the
         * cursor at 124. A zero-length field returns null without reading.
         */
        fun Parcel.readParcelable(fieldId: Int, creator: Parcelable.Creator<*>): Parcelable? {
            val fieldSize = readFieldSize(fieldId)

            val startPosition = dataPosition()
            if (fieldSize == 0) {
                return null
            }
            val result = creator.createFromParcel(this) as Parcelable?
            setDataPosition(startPosition + fieldSize)
            return result
        }

        /**
         * Same length-then-seek pattern, using Parcel's own readBundle.
         */
        fun Parcel.readBundle(fieldId: Int): Bundle? {
            val length = readFieldSize(fieldId)

            val startPosition = dataPosition()
            if (length == 0) {
                return null
            }
            val bundle = readBundle()
            setDataPosition(startPosition + length)
            return bundle
        }

        /**
         * Same pattern for a strong binder reference.
         */
        fun Parcel.readBinder(fieldId: Int): IBinder? {
            val length = readFieldSize(fieldId)

            val start = dataPosition()
            if (length == 0) {
                return null
            }
            val binder = readStrongBinder()
            setDataPosition(start + length)
            return binder
        }

        /**
         * Looks up the private View field once and caches it in the companion; viewFlagsFetched is
         * set even when the lookup fails, so a missing field is never searched for again and
         * setViewFlags then does nothing.
         */
        private fun View.fetchViewFlagsField() {
            if (!viewFlagsFetched) {
                viewFlagsField = try {
                    View::class.java.getDeclaredField("mViewFlags")
                } catch (e: NoSuchFieldException) {
                    Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
                    null
                }
                if (viewFlagsField != null) {
                    viewFlagsField!!.isAccessible = true
                }
                viewFlagsFetched = true
            }
        }

        var alphaApiAvailable = true

        var viewFlagsFetched = false

        var viewFlagsField: Field? = null

        /**
         * Same pattern for a string; the no-argument readString inside is Parcel's own method.
         */
        fun Parcel.readString(fieldId: Int): String? {
            val fieldSize = readFieldSize(fieldId)

            val start = dataPosition()
            if (fieldSize == 0) {
                return null
            }
            val string = readString()
            setDataPosition(start + fieldSize)
            return string
        }

        /**
         * Moves past a field using only its declared length, without reading it.
         */
        fun Parcel.skipField(fieldId: Int) {
            val length = readFieldSize(fieldId)
            setDataPosition(dataPosition() + length)
        }

        /**
         * Same pattern for an array built by createTypedArray, whose elements may be null.
         */
        fun <T> Parcel.readTypedArray(
            fieldId: Int,
            creator: Parcelable.Creator<T>,
        ): Array<T?>? {
            val fieldSize = readFieldSize(fieldId)

            val start = dataPosition()
            if (fieldSize == 0) {
                return null
            }
            val result = createTypedArray(creator)
            setDataPosition(start + fieldSize)
            return result
        }



        /**
         * All four constants are zero; ZERO_INT supplies packColor's lower half.
         */
        const val ZERO_INT: Int = 0
        val ZERO_MASK: Int = 0b0000_0000_0000_0000_0000_0000_0000_0000

        val ZERO_FLAG: Int = 0b0000_0000_0000_0000_0000_0000_0000_0000
        val ZERO_SIZE: Int = 0b0000_0000_0000_0000_0000_0000_0000_0000

        /**
         * Returns Nothing, so each catch branch in instantiateGlideModule type-checks as the
         * module value.
         */
        fun throwGlideModuleError(clazz: Class<*>, result: ReflectiveOperationException): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", result)
        }

        /**
         * Creates the named class through its no-argument constructor. A missing class becomes
         * IllegalArgumentException, reflection failures are wrapped in RuntimeException naming the
         * class, and an instance of another type is rejected with RuntimeException.
         */
        fun instantiateGlideModule(className: String): OkHttpGlideModule {
            val clazz: Class<*>
            try {
                clazz = Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException(
                    "Unable to find GlideModule implementation",
                    e
                )
            }
            val module = try {
                clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                throwGlideModuleError(clazz, e)
            } catch (e: IllegalAccessException) {
                throwGlideModuleError(clazz, e)
            } catch (e: NoSuchMethodException) {
                throwGlideModuleError(clazz, e)
            } catch (e: InvocationTargetException) {
                throwGlideModuleError(clazz, e)
            }
            if (module !is OkHttpGlideModule) {
                throw RuntimeException("Expected instanceof GlideModule, but found: $module")
            }
            return module
        }


        /**
         * When the upper 16 bits of the header are not all ones they are the length; otherwise the
         * length is the next int in the parcel. Header 0x00080002 gives 8 with no read, while
         * 0xFFFF0002 reads the following int.
         */
        fun Parcel.readFieldSize(fieldId: Int): Int {
            return if (fieldId and -0x10000 != -0x10000)
                (fieldId shr 16).toChar().code
            else
                readInt()
        }

        /**
         * Throws ParseException unless the declared length is exactly 4 bytes; readLong below
         * checks 8.
         */
        fun Parcel.readInt(fieldId: Int): Int {
            enforceFieldSize(fieldId, Int.SIZE_BYTES)
            return readInt()
        }

        fun Parcel.readLong(fieldId: Int): Long {
            enforceFieldSize(fieldId, Long.SIZE_BYTES)
            return readLong()
        }

        /**
         * Stored as a 4-byte int; any nonzero value reads as true.
         */
        fun Parcel.readBoolean(fieldId: Int): Boolean {
            enforceFieldSize(fieldId, Int.SIZE_BYTES)
            return readInt() != 0
        }

        /**
         * Throws when the cursor is anywhere but the given position, before or after it.
         */
        fun Parcel.checkReadEnd(start: Int) {
            if (dataPosition() != start)
                throw ParseException("Overread allowed size end=$start", this)
        }

        /**
         * Returns the position where the object's data ends. The low 16 bits of the header must
         * equal a fixed marker, and start plus length must neither wrap below the start nor pass
         * the data size; start 40, length 60 and data size 80 give end 100, which fails.
         */
        fun Parcel.readObjectHeader(): Int {
            val interestingBits = readInt()
            val size: Int = readFieldSize(interestingBits)

            val start = dataPosition()
            // toChar keeps only the low 16 bits, so the length in the upper half does not affect
            // this check.
            if (interestingBits.toChar() != 0x4f45.toChar()) {
                throw ParseException(
                    "Expected object header. Got 0x${Integer.toHexString(interestingBits)}", this
                )
            }
            val end = start + size
            if (end < start || end > dataSize()) {
                throw ParseException("Size read is invalid start=$start end=$end", this)
            }
            return end
        }

        fun Parcel.checkExactSize(size: Int, expectedSize: Int) {
            if (size != expectedSize)
                throw ParseException(
                    "Expected size $expectedSize got $size (0x${Integer.toHexString(size)})",
                    this
                )
        }

        fun Parcel.enforceFieldSize(fieldId: Int, size: Int) {
            val fieldSize = readFieldSize(fieldId)
            checkExactSize(fieldSize, size)
        }

        /**
         * The sign extension of toLong is shifted out, so a negative color such as 0xFF000000
         * yields exactly 0xFF000000_00000000.
         */
        fun packColor(color: Int): Long {
            return color.toLong() shl 32 or (ZERO_INT.toLong() and 0xFFFFFFFFL)
        }

        /**
         * The mask is needed because toLong sign-extends: a negative val2 has its top bit set and
         * would otherwise fill the upper half with ones, destroying val1.
         */
        fun packFloats(val1: Float, val2: Float): Long {
            val v1 = val1.toRawBits().toLong()
            val v2 = val2.toRawBits().toLong()
            return (v1 shl 32).or(v2.and(0xFFFFFFFFL))
        }

        /**
         * Direction -1 asks about scrolling toward the top; false means the list is at the top or
         * cannot scroll.
         */
        fun RecyclerView.canScrollUp(): Boolean {
            return this.canScrollVertically(-1)
        }


        /**
         * Up to charCount characters ending at the selection start, clamped at 0; "hello world"
         * with the cursor at 6 and charCount 3 gives "lo ". Using min and max makes reversed
         * selections behave the same.
         */
        fun TextFieldValue.getTextBefore(charCount: Int): AnnotatedString = annotatedString.subSequence(
            (selection.min - charCount).coerceAtLeast(0),
            selection.min
        )

        /**
         * Up to charCount characters from the selection end, clamped at the text length.
         */
        fun TextFieldValue.getTextAfter(charCount: Int): AnnotatedString = annotatedString.subSequence(
            selection.max,
            (selection.max + charCount).coerceAtMost(annotatedString.length)
        )

        fun TextFieldValue.getSelectedText(): AnnotatedString =
            annotatedString.subSequence(selection.min, selection.max)

        /**
         * For EXIF orientations 6, 3 and 8, overwrites the content at the URI with the rotated
         * bitmap as PNG. The URI is opened three times, for bounds, pixels and EXIF, since each
         * read consumes its stream.
         */
        fun applyExifRotation(context: Context, uri: Uri): Uri {
            val options = BitmapFactory.Options()
            // This pass only fills the size fields; no sampling is set before the second pass, so
            // the full bitmap is decoded.
            options.inJustDecodeBounds = true
            val imageStream = context.contentResolver.openInputStream(uri)
            BitmapFactory.decodeStream(imageStream, null, options)
            imageStream?.close()

            options.inJustDecodeBounds = false
            val bitmap = context.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, options)
            }

            val rotatedBitmap: Bitmap?
            if (bitmap != null) {
                val orientationStream = context.contentResolver.openInputStream(uri)
                val ei = if (orientationStream != null) orientationStream.use { ExifReader(it) } else null
                orientationStream?.close()

                // Any other value, a missing tag or no EXIF reader leaves rotatedBitmap null, and
                // the content is not rewritten.
                val orientation = ei?.getIntegerTag(1, "Orientation")
                // EXIF orientation values: 6 = rotated 90°, 3 = rotated 180°, 8 = rotated 270°
                rotatedBitmap = when (orientation) {
                    6 -> rotate(bitmap, 90)
                    3 -> rotate(bitmap, 180)
                    8 -> rotate(bitmap, 270)
                    else -> null
                }
            } else {
                rotatedBitmap = null
            }

            if (rotatedBitmap != null) {
                context.contentResolver.openOutputStream(uri)?.use {
                    try {
                        // PNG is lossless, so the quality of 100 has no effect; a compression
                        // failure is logged, not rethrown.
                        rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    } catch (ex: Exception) {
                        Logger3.logger.logException(ex)
                    }
                }
            }
            // The result is parsed from the input's path alone, without its scheme or authority;
            // the input itself is returned only when it has no path.
            return uri.path?.let { Uri.parse(it) } ?: uri
        }

        /**
         * A null annotation list gives false; otherwise any LinkAnnotation whose range intersects
         * 0 to the text length counts.
         */
        fun AnnotatedString.hasUrlAnnotation(): Boolean {
            val length = text.length
            return annotations?.any { range ->
                range.item is LinkAnnotation && intersect(
                    0, length,
                    range.start, range.end
                )
            } == true
        }

        /**
         * destination.path is appended directly after targetId with no separator.
         */
        fun CommentQueryParams.toPathString() = "$targetId${destination.path}"

    }

}
