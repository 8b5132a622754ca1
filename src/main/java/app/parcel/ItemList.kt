/*
 * Writes a page index and an optional list of entries as SafeParcelable fields 1 and 2. entries is
 * mutable, so whatever list it holds when writeToParcel runs is what gets written.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.model2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

class ItemList(
    val pageIndex: Int,
    var entries: List<*>?,
) : AbstractSafeParcelable() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(parcel)
        val pageIndex = pageIndex
        SafeParcelWriter.writeInt(parcel, 1, pageIndex)
        // Elements go through Parcel's generic value writer, so each entry must be a type Parcel
        // can marshal or the write throws. A null list leaves id 2 out.
        entries?.let { SafeParcelWriter.writeList(parcel, 2, it, false) }
        SafeParcelWriter.finishObjectHeader(parcel, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemList> = ParcelCreator(17)
    }
}
