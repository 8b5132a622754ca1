package app.chat2

import android.os.Parcel
import android.os.Parcelable

/** Parcel creator of the preview styles, which parcel only a marker: mode 5 gives SmallPreviewStyle.SMALL, 6 LargePreviewStyle.LARGE. */
class ExpandableLayoutStateCreator<T : ExpandableLayout2State>(private val mode: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T {
        source.readInt()
        return (if (mode == 5) SmallPreviewStyle.SMALL else LargePreviewStyle.LARGE) as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = arrayOfNulls<ExpandableLayout2State>(size) as Array<T>
}
