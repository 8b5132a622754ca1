/*
 * Defines a parcelable layout state whose shared SMALL instance passes 0, 4 and R.anim.hide_button
 * to ExpandableLayout2State. Its policy, PreviewCallback(0), returns the layout's lastWidth.
 */
package app.chat2

import com.quaranix.messenger.android.R
import android.os.Parcel
import android.os.Parcelable
import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout2
import layout.ExpandPolicy

class SmallPreviewStyle(containerVisibility: Int, imageWidth: Int, imageHeight: Int, overflowCallback: (ExpandableImageButtonLayout2) -> Any?):
        ExpandableLayout2State(containerVisibility, imageWidth, imageHeight, ExpandPolicy { overflowCallback(it as ExpandableImageButtonLayout2) as Int }), Parcelable {
    override fun describeContents() = 0
    // Only the int 1 is written, so none of the state's values go into the parcel.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    companion object {
        @JvmField
        val SMALL = SmallPreviewStyle(0, 4, R.anim.hide_button, PreviewCallback(0))

        @JvmField
        val CREATOR: Parcelable.Creator<SmallPreviewStyle> = ExpandableLayoutStateCreator(5)
    }
}
