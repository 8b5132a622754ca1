package app.feature

import android.os.Parcel
import app.model2.ParcelCreator

import kotlin.jvm.internal.v_2

/** Feature is a class that represents a feature. */
class Feature(@JvmField val rawVersion: Long, @JvmField val legacyVersion: Int, @JvmField val name: String?) : m9.a_2() {
  /** Creates the client telemetry feature at version 1. */
  constructor() : this(1, -1, "CLIENT_TELEMETRY")

  override fun equals(other: Any?): Boolean {
    if (other is Feature) {
      return name == other.name && version == other.version
    }
    return false
  }

  /** The version, falling back to the legacy version when unset. */
  val version: Long
    get() = if (rawVersion == -1L) legacyVersion.toLong() else rawVersion

  override fun hashCode(): Int {
    return java.util.Arrays.hashCode(arrayOf<Any?>(name, version))
  }

  override fun toString(): String {
    val toStringHelper = k5.e_2(this)
    toStringHelper.F(name, "name")
    toStringHelper.F(version, "version")
    return toStringHelper.toString()
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    val beginObjectHeader = v_2.D(parcel, 20293)
    v_2.A(parcel, 1, name)
    v_2.F(parcel, 2, 4)
    parcel.writeInt(legacyVersion)
    val version = this.version
    v_2.F(parcel, 3, 8)
    parcel.writeLong(version)
    v_2.E(parcel, beginObjectHeader)
  }

  companion object {
    @JvmField val CREATOR = ParcelCreator(2)
  }
}
