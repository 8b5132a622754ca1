/*
 * Defines a parcelable layout state whose shared LARGE instance passes 8, 0 and R.anim.show_button
 * to ExpandableLayout2State. Its policy, PreviewCallback(1), returns the layout's lastHeight.
 */
package app.chat2

import com.quaranix.messenger.android.R
import android.os.Parcel
import android.os.Parcelable
import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout2
import layout.ExpandPolicy

class LargePreviewStyle(containerVisibility: Int, imageWidth: Int, imageHeight: Int, overflowCallback: (ExpandableImageButtonLayout2) -> Any?):
        ExpandableLayout2State(containerVisibility, imageWidth, imageHeight, ExpandPolicy { overflowCallback(it as ExpandableImageButtonLayout2) as Int }), Parcelable {
    override fun describeContents() = 0
    // Only the int 1 is written, so none of the state's values go into the parcel.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
    companion object {
        @JvmField
        val LARGE = LargePreviewStyle(8, 0, R.anim.show_button, PreviewCallback(1))

        @JvmField
        val CREATOR: Parcelable.Creator<LargePreviewStyle> = ExpandableLayoutStateCreator(6)
    }
}
