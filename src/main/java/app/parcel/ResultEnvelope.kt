package app.parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.feature.Feature
import app.model2.ParcelCreator
import app.safeparcel.ParcelBase
import kotlin.jvm.internal.v_2

/**
 * Fields are written under ids 1 to 4 in declaration order; a reader matches fields by id, so an
 * id must not be reused for a different field.
 */
class ResultEnvelope : ParcelBase() {
    @JvmField var extras: Bundle? = null
    @JvmField var items: Array<Feature>? = null
    @JvmField var status: Int = 0
    @JvmField var details: PartialState? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val start = v_2.D(parcel, 20293)
        v_2.x(parcel, 1, extras)
        v_2.B(parcel, 2, items, flags)
        val status = status
        // Status is written as a fixed four-byte int header, then the value itself.
        v_2.F(parcel, 3, 4)
        parcel.writeInt(status)
        v_2.z(parcel, 4, details, flags)
        v_2.E(parcel, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultEnvelope> = ParcelCreator(22)
    }
}
