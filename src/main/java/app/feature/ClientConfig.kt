package app.feature

import android.os.Parcel
import app.model2.ParcelCreator

import kotlin.jvm.internal.v_2

/** ClientConfig is a message that represents a client configuration. */
class ClientConfig(accountName: String?, type: Int, mode: Int, enabled: Boolean) : m9.a_2() {
  /** The name of the account. */
  @JvmField val accountName: String? = accountName

  /** The type of the enum. */
  @JvmField val type: Int = android.support.v4.media.session.b_2.y(type) - 1

  /** The mode of the enum. */
  @JvmField val mode: Int = a.a_2.v(mode) - 1

  /** Whether the enum is enabled. */
  @JvmField val enabled: Boolean = enabled

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    val beginObjectHeader = v_2.D(parcel, 20293)
    v_2.F(parcel, 1, 4)
    parcel.writeInt(if (enabled) 1 else 0)
    v_2.A(parcel, 2, accountName)
    v_2.F(parcel, 3, 4)
    parcel.writeInt(type)
    v_2.F(parcel, 4, 4)
    parcel.writeInt(mode)
    v_2.E(parcel, beginObjectHeader)
  }

  companion object {
    @JvmField val CREATOR = ParcelCreator(3)
  }
}
