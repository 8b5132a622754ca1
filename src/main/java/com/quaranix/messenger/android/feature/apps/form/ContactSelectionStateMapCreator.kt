/*
 * Rebuilds a ContactSelectionStateMap from a Parcel. It reads an entry count, then for each entry
 * a key, a list length and that many SenderItems through SenderItem.CREATOR. The read order has to
 * match the writer exactly, or every later value is misread.
 */
package com.quaranix.messenger.android.feature.apps.form

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList
import java.util.LinkedHashMap

import app.belrorel.SenderItem

class ContactSelectionStateMapCreator :
    Parcelable.Creator<FormAppViewModel.ContactSelectionStateMap> {
    override fun createFromParcel(parcel: Parcel): FormAppViewModel.ContactSelectionStateMap {
        val size = parcel.readInt()
        // The LinkedHashMap keeps parcel order. Keys may be null. A repeated key replaces the
        // earlier list, so size 2 with keys "a" and "a" yields a single entry.
        val map = LinkedHashMap<String?, ArrayList<SenderItem>>(size)
        for (i in 0 until size) {
            val key = parcel.readString()
            val listSize = parcel.readInt()
            val list = ArrayList<SenderItem>(listSize)
            for (j in 0 until listSize) {
                list.add(SenderItem.CREATOR.createFromParcel(parcel))
            }
            map[key] = list
        }
        return FormAppViewModel.ContactSelectionStateMap(map as Map<String, List<SenderItem>>)
    }

    override fun newArray(size: Int): Array<FormAppViewModel.ContactSelectionStateMap?> =
        arrayOfNulls(size)
}
