package app.parcel

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.feature.ConnectionInfo
import app.model2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable as ParcelBase
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * Equality compares the connection, then the accessors obtained from the two binders.
 */
class AccountTokenRecord(
    val version: Int,
    val accessorBinder: IBinder?,
    val connection: ConnectionInfo?,
    val hasAccess: Boolean,
    val allowed: Boolean,
) : ParcelBase() {

    /**
     * Null, identity and type are checked first; a null connection on this side throws.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true
        if (other !is AccountTokenRecord) return false
        val thisConnection = connection
        val otherConnection = other.connection
        if (!thisConnection!!.equals(otherConnection)) return false
        var otherAccessor: AccountAccessor? = null
        val thisBinder = accessorBinder
        val thisAccessor: AccountAccessor?
        if (thisBinder == null) {
            thisAccessor = null
        } else {
            // Loads the stub class before the lookup.
            AccountAccessorStub.code
            // An in-process implementation is used directly; otherwise a proxy wraps the remote
            // binder.
            val local = thisBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor")
            thisAccessor = if (local is AccountAccessor) local
            else AccountAccessorProxy(thisBinder, "com.google.android.gms.common.internal.IAccountAccessor", 2)
        }
        val otherBinder = other.accessorBinder
        if (otherBinder != null) {
            // Loads the stub class before the lookup.
            AccountAccessorStub.code
            val local = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor")
            otherAccessor = if (local is AccountAccessor) local
            else AccountAccessorProxy(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor", 2)
        }
        // Accessors are compared with a null-aware equals, not by binder identity.
        return ObjectUtils.areEqual(thisAccessor, otherAccessor)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(parcel)
        val version = version
        SafeParcelWriter.writeInt(parcel, 1, version)
        // The binder is written as a strong binder under id 2.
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
