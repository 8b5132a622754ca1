package app.parcel

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.feature.ConnectionInfo
import app.model2.ParcelCreator
import app.safeparcel.ParcelBase
import kotlin.jvm.internal.v_2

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
        val start = v_2.D(parcel, 20293)
        val version = version
        v_2.F(parcel, 1, 4)
        parcel.writeInt(version)
        // The binder is written as a strong binder under id 2.
        v_2.y(parcel, 2, accessorBinder)
        v_2.z(parcel, 3, connection, flags)
        val hasAccess = hasAccess
        v_2.F(parcel, 4, 4)
        parcel.writeInt(if (hasAccess) 1 else 0)
        val allowed = allowed
        v_2.F(parcel, 5, 4)
        parcel.writeInt(if (allowed) 1 else 0)
        v_2.E(parcel, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountTokenRecord> = ParcelCreator(20)
    }
}
