package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.model2.ParcelCreator
import app.safeparcel.ParcelBase
import kotlin.jvm.internal.v_2

/**
 * Page index goes under id 1 and the entry list under id 2.
 */
class ItemList(
    val pageIndex: Int,
    var entries: List<*>?,
) : ParcelBase() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val start = v_2.D(parcel, 20293)
        val pageIndex = pageIndex
        v_2.F(parcel, 1, 4)
        parcel.writeInt(pageIndex)
        // The list is written generically, so its elements must be types the parcel can write.
        v_2.C(parcel, 2, entries)
        v_2.E(parcel, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemList> = ParcelCreator(17)
    }
}
