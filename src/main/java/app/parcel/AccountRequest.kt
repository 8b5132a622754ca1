/*
 * Packs an account request into a SafeParcelable parcel. writeToParcel writes a size header, then
 * each field under a fixed numeric id, then fills in the header so a reader can skip the whole
 * object. CREATOR is the static field Android looks up by name to rebuild instances.
 */
package app.parcel

import android.accounts.Account
import android.os.Parcel
import android.os.Parcelable
import app.model2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

class AccountRequest(
    val requestId: Int,
    val account: Account?,
    val scopeFlags: Int,
    val signInAccount: GoogleSignInAccount?,
) : AbstractSafeParcelable() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(parcel)
        val requestId = requestId
        SafeParcelWriter.writeInt(parcel, 1, requestId)
        // A null account is skipped entirely, so id 2 is absent from the parcel rather than
        // written as null. The same holds for signInAccount under id 4.
        account?.let { SafeParcelWriter.writeParcelable(parcel, 2, it, flags, false) }
        val scopeFlags = scopeFlags
        SafeParcelWriter.writeInt(parcel, 3, scopeFlags)
        signInAccount?.let { SafeParcelWriter.writeParcelable(parcel, 4, it, flags, false) }
        SafeParcelWriter.finishObjectHeader(parcel, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountRequest> = ParcelCreator(19)
    }
}
