package app.parcel

import android.accounts.Account
import android.os.Parcel
import android.os.Parcelable
import app.model2.ParcelCreator
import app.safeparcel.ParcelBase
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlin.jvm.internal.v_2

/**
 * Ids 1 to 4 in order; the two parcelable fields are written through the nested-object helper with
 * the caller's flags.
 */
class AccountRequest(
    val requestId: Int,
    val account: Account?,
    val scopeFlags: Int,
    val signInAccount: GoogleSignInAccount?,
) : ParcelBase() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val start = v_2.D(parcel, 20293)
        // Copied into a local before writing, as the other primitive fields are.
        val requestId = requestId
        v_2.F(parcel, 1, 4)
        parcel.writeInt(requestId)
        v_2.z(parcel, 2, account, flags)
        val scopeFlags = scopeFlags
        v_2.F(parcel, 3, 4)
        parcel.writeInt(scopeFlags)
        v_2.z(parcel, 4, signInAccount, flags)
        v_2.E(parcel, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountRequest> = ParcelCreator(19)
    }
}
