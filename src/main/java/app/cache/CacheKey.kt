/*
 * Cache key of a string plus string extras, written to an Android Parcel by writeToParcel and read
 * back through CREATOR.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable
import v4.ParcelableCreator

data class CacheKey(
    val key: String,
    val extras: Map<String, String>
) : Parcelable {

    companion object {
        @Suppress("unused", "UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CacheKey> = ParcelableCreator(1) as Parcelable.Creator<CacheKey>
    }

    override fun describeContents() = 0x00

    override fun toString() = "Key(key=$key, extras=$extras)"

    /**
     * Writes the key, then the pair count, then each pair's key and value in map order; a reader
     * must follow this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(extras.size)
        extras.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }
}
