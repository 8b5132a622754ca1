/*
 * Wraps a Sender with selection flags and makes it parcelable. writeToParcel writes checked and
 * committed as 1/0 ints and then the sender, and CREATOR reads them back in that same order.
 */
package app.belrorel

import android.os.Parcel
import android.os.Parcelable
import app.model2.ParcelCreator
import app.model2.Sender
import java.io.Serializable

data class SenderItem(
    val checked: Boolean,
    var committed: Boolean,
    val sender: Sender
) : Serializable, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (checked) 1 else 0)
        dest.writeInt(if (committed) 1 else 0)
        sender.writeToParcel(dest, flags)
    }

    override fun toString(): String {
        return "SenderItem(checked=$checked, comitted=$committed, sender=$sender)"
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator { parcel: Parcel ->
            SenderItem(
                parcel.readInt() == 1,
                parcel.readInt() == 1,
                Sender.CREATOR.createFromParcel(parcel)
            )
        }
    }
}
