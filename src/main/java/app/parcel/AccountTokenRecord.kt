/*
 * Carries an account-access result across a parcel: a version, the accessor as a raw binder, a
 * ConnectionResult and two flags. writeToParcel lays these out under ids 1 to 5 and skips the two
 * nullable ones when null. equals decides identity from only the connection and the accessor.
 */
package app.parcel

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.IAccountAccessor
import com.google.android.gms.common.internal.Objects
import app.model2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

class AccountTokenRecord(
    val version: Int,
    val accessorBinder: IBinder?,
    val connection: ConnectionResult?,
    val hasAccess: Boolean,
    val allowed: Boolean,
) : AbstractSafeParcelable() {

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true
        if (other !is AccountTokenRecord) return false
        val thisConnection = connection
        val otherConnection = other.connection
        // Only connection and the accessor take part in equality. version, hasAccess and allowed
        // are ignored, so two records that differ only in those fields compare equal.
        if (!thisConnection!!.equals(otherConnection)) return false
        val thisBinder = accessorBinder
        // Each binder is wrapped through the AIDL stub before comparing. This yields the local
        // IAccountAccessor when the binder lives in this process and a proxy otherwise. A null
        // binder stays null, and Objects.equal treats two nulls as equal.
        val thisAccessor: IAccountAccessor? = if (thisBinder == null) null else IAccountAccessor.Stub.asInterface(thisBinder)
        val otherBinder = other.accessorBinder
        val otherAccessor: IAccountAccessor? = if (otherBinder == null) null else IAccountAccessor.Stub.asInterface(otherBinder)
        return Objects.equal(thisAccessor, otherAccessor)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(parcel)
        val version = version
        SafeParcelWriter.writeInt(parcel, 1, version)
        accessorBinder?.let { SafeParcelWriter.writeIBinder(parcel, 2, it, false) }
        connection?.let { SafeParcelWriter.writeParcelable(parcel, 3, it, flags, false) }
        val hasAccess = hasAccess
        SafeParcelWriter.writeBoolean(parcel, 4, hasAccess)
        val allowed = allowed
        SafeParcelWriter.writeBoolean(parcel, 5, allowed)
        SafeParcelWriter.finishObjectHeader(parcel, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountTokenRecord> = ParcelCreator(20)
    }
}
