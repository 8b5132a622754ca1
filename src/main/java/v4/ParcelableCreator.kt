package v4

import android.os.Parcel
import android.os.Parcelable
import app.cache.CacheKey

/**
 * Creator shared by parcelable classes; [parcelableType] 1 reads an [CacheKey]: its key, the
 * number of extras, then each extra's name and value, as CacheKey.writeToParcel wrote them.
 */
class ParcelableCreator(val parcelableType: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any = when (parcelableType) {
        1 -> {
            val key = parcel.readString()!!
            val size = parcel.readInt()
            val extras = LinkedHashMap<String, String>(size)
            repeat(size) {
                extras[parcel.readString()!!] = parcel.readString()!!
            }
            CacheKey(key, extras)
        }
        else -> throw IllegalArgumentException("No parcelable type $parcelableType")
    }

    override fun newArray(size: Int): Array<Any?> = when (parcelableType) {
        1 -> arrayOfNulls<CacheKey>(size)
        else -> arrayOfNulls<Any>(size)
    } as Array<Any?>
}
