/*
 * The helpers follow the safe-parcel order. validateObjectHeader reads the object header and
 * returns where the object ends. Each field header then chooses which read to make, and fields the
 * reader does not know are skipped. ensureAtEnd then checks that reading stopped exactly at that
 * end.
 */
package app.parcelreader

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

/**
 * The safe-parcel read helpers under the names the analytics creators call; each hands on to
 * [SafeParcelReader].
 */
object Definitions {
    fun validateObjectHeader(parcel: Parcel): Int = SafeParcelReader.validateObjectHeader(parcel)

    fun readString(parcel: Parcel, header: Int): String? = SafeParcelReader.createString(parcel, header)

    fun <T : Parcelable> createParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? =
        SafeParcelReader.createParcelable(parcel, header, creator)

    fun createBundle(parcel: Parcel, header: Int): Bundle? = SafeParcelReader.createBundle(parcel, header)

    fun readLong(parcel: Parcel, header: Int): Long = SafeParcelReader.readLong(parcel, header)

    fun readInt(parcel: Parcel, header: Int): Int = SafeParcelReader.readInt(parcel, header)

    fun readBoolean(parcel: Parcel, header: Int): Boolean = SafeParcelReader.readBoolean(parcel, header)

    fun readSize(parcel: Parcel, header: Int): Int = SafeParcelReader.readSize(parcel, header)

    fun skipUnknownField(parcel: Parcel, header: Int) = SafeParcelReader.skipUnknownField(parcel, header)

    fun ensureAtEnd(parcel: Parcel, end: Int) = SafeParcelReader.ensureAtEnd(parcel, end)

    /** A fixed-size field must hold exactly [expected] bytes. */
    fun checkSize(parcel: Parcel, size: Int, expected: Int) {
        // For example, a size of 8 against an expected 4 throws a ParseException reading "Expected
        // size 4 got 8 (0x8)", and the exception carries the parcel.
        if (size != expected) {
            throw SafeParcelReader.ParseException(
                "Expected size $expected got $size (0x${Integer.toHexString(size)})", parcel
            )
        }
    }
}
