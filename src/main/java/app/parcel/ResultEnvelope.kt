/*
 * Holds a result that callers fill field by field after the no-argument constructor. writeToParcel
 * then writes extras, a Feature array, a status and a nested PartialState under ids 1 to 4. That
 * state embeds DisplaySettings in turn, so one write can nest three object headers.
 */
package app.parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.feature.Feature
import app.model2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

class ResultEnvelope : AbstractSafeParcelable() {
    @JvmField var extras: Bundle? = null
    @JvmField var items: Array<Feature>? = null
    /**
     * status defaults to 0 and, being primitive, is written even if never set. The three nullable
     * fields are omitted while null.
     */
    @JvmField var status: Int = 0
    @JvmField var details: PartialState? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(parcel)
        extras?.let { SafeParcelWriter.writeBundle(parcel, 1, it, false) }
        items?.let { SafeParcelWriter.writeTypedArray(parcel, 2, it, flags, false) }
        val status = status
        SafeParcelWriter.writeInt(parcel, 3, status)
        details?.let { SafeParcelWriter.writeParcelable(parcel, 4, it, flags, false) }
        SafeParcelWriter.finishObjectHeader(parcel, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultEnvelope> = ParcelCreator(22)
    }
}
